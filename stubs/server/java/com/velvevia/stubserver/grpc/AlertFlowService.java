/*
 * Stand-in back end (stubs/server): the AlertFlow gRPC service (the heart-failure symptom collector). A member whose
 * account has an open alert (hfAlert) goes through the flow of data/home/alert_flow.json: the service keeps each answer
 * the app sends and computes the stage from them: the next question, then the outro for whether a reach-out is needed
 * (an answer in reachOutAnswers), then the completed flow; a CLOSE answer closes the alert. A new answer to an earlier
 * question of the open flow drops the answers given after it. A member without an open alert gets an INVALID stage.
 */
package com.velvevia.stubserver.grpc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Timestamp;
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts;
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts.AlertState;
import com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowGrpc;
import com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.StubServer;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class AlertFlowService extends AlertFlowGrpc.AlertFlowImplBase {

    /** A member's open alert: its answers so far and its state. */
    public static final class Alert {
        public final long id;
        public final Instant started = Instant.now();
        public final List<String[]> answers = new ArrayList<>();
        public AlertState.Values state = AlertState.Values.SYMPTOM_COLLECTION;

        Alert(long id) {
            this.id = id;
        }
    }

    /** The member's open alert, or null when they have none. */
    public static Alert alert(Member member) {
        if (!member.account.has("hfAlert") || !member.account.get("hfAlert").getAsBoolean()) return null;
        return member.data("home.hfAlert", () -> new Alert(Math.abs((long) member.id.hashCode())));
    }

    @Override
    public void getAlertStage(AlertFlowOuterClass.GetAlertStageRequest request,
            StreamObserver<AlertFlowOuterClass.AlertStage> response) {
        Alert alert = alert(GrpcAuth.member());
        if (alert == null) {
            // A whole INVALID stage, every part set as the app reads each: no alert (id 0), zero times, an empty question.
            response.onNext(AlertFlowOuterClass.AlertStage.newBuilder().setAlertId(Int64Value.of(0))
                    .setAlertState(AlertState.Values.INVALID).setStateStartedUtc(Timestamp.getDefaultInstance())
                    .setStateTimeoutUtc(Timestamp.getDefaultInstance())
                    .setQuestion(BiometricAlerts.Question.getDefaultInstance()).build());
        } else {
            synchronized (alert) {
                response.onNext(stage(alert));
            }
        }
        response.onCompleted();
    }

    @Override
    public void updateAlertStage(AlertFlowOuterClass.UpdateAlertStageRequest request,
            StreamObserver<AlertFlowOuterClass.AlertStage> response) {
        Alert alert = alert(GrpcAuth.member());
        if (alert == null) {
            response.onError(Status.NOT_FOUND.withDescription("No open alert").asRuntimeException());
            return;
        }
        synchronized (alert) {
            JsonObject question = question(alert);
            String code = request.getQuestionAnswer().getQuestionCode();
            String answer = request.getQuestionAnswer().getAnswerCode();
            // A new answer to an earlier question of the open flow (the member went back to it) replaces the answers
            // given from that question on.
            int earlier = alert.state == AlertState.Values.CLOSED || alert.state == AlertState.Values.COMPLETED_FLOW ? -1
                    : alert.answers.stream().map(a -> a[0]).toList().indexOf(code);
            if (earlier >= 0) question = flow().getAsJsonArray("questions").get(earlier).getAsJsonObject();
            if (question == null || !code.equals(Json.string(question, "code"))
                    || !contains(question.getAsJsonArray("answers"), answer)) {
                response.onError(Status.FAILED_PRECONDITION.withDescription("Not a question of the flow so far, or not its answer")
                        .asRuntimeException());
                return;
            }
            if (earlier >= 0) {
                alert.answers.subList(earlier, alert.answers.size()).clear();
                alert.state = AlertState.Values.SYMPTOM_COLLECTION;
            }
            alert.answers.add(new String[] {code, answer});
            if (answer.equals("CLOSE")) {
                alert.state = AlertState.Values.CLOSED;
            } else if (alert.state != AlertState.Values.SYMPTOM_COLLECTION) {
                alert.state = AlertState.Values.COMPLETED_FLOW;
            } else if (alert.answers.size() == flow().getAsJsonArray("questions").size()) {
                boolean reachOut = alert.answers.stream()
                        .anyMatch(a -> contains(flow().getAsJsonArray("reachOutAnswers"), a[1]));
                alert.state = reachOut ? AlertState.Values.REACHOUT_NEEDED : AlertState.Values.REACHOUT_NOT_NEEDED;
            }
            response.onNext(stage(alert));
        }
        response.onCompleted();
    }

    /** The question the member is at: the next of the flow's questions, or the outro; null once the flow ended. */
    private static JsonObject question(Alert alert) {
        JsonObject flow = flow();
        if (alert.state == AlertState.Values.SYMPTOM_COLLECTION) {
            return flow.getAsJsonArray("questions").get(alert.answers.size()).getAsJsonObject();
        }
        JsonObject outro = flow.getAsJsonObject("outro");
        return outro.has(alert.state.name()) ? outro.getAsJsonObject(alert.state.name()) : null;
    }

    private static AlertFlowOuterClass.AlertStage stage(Alert alert) {
        int total = flow().getAsJsonArray("questions").size();
        boolean urgent = alert.state == AlertState.Values.REACHOUT_NEEDED || alert.answers.stream()
                .anyMatch(a -> contains(flow().getAsJsonArray("reachOutAnswers"), a[1]));
        AlertFlowOuterClass.AlertStage.Builder stage = AlertFlowOuterClass.AlertStage.newBuilder()
                .setAlertId(Int64Value.of(alert.id))
                .setAlertState(alert.state)
                .setStateStartedUtc(Timestamp.newBuilder().setSeconds(alert.started.getEpochSecond()))
                .setStateTimeoutUtc(Timestamp.newBuilder().setSeconds(
                        alert.started.getEpochSecond() + flow().get("timeoutHours").getAsLong() * 3600))
                .setAlertResult(alert.state == AlertState.Values.SYMPTOM_COLLECTION ? BiometricAlerts.AlertResult.Values.NONE
                        : urgent ? BiometricAlerts.AlertResult.Values.URGENT : BiometricAlerts.AlertResult.Values.NONE);
        // Once the flow has ended, the stage still names the last question answered, with no answers left.
        JsonObject question = question(alert);
        BiometricAlerts.Question.Builder q = BiometricAlerts.Question.newBuilder()
                .setQuestionCode(question != null ? Json.string(question, "code")
                        : alert.answers.get(alert.answers.size() - 1)[0])
                .setOrdinal(Int32Value.of(Math.min(alert.answers.size(), total)))
                .setTotalCount(Int32Value.of(total));
        if (question != null) question.getAsJsonArray("answers").forEach(a -> q.addAnswerCodes(a.getAsString()));
        return stage.setQuestion(q).build();
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static JsonObject flow() {
        try {
            return Json.object(Files.readString(StubServer.dataFile("home/alert_flow.json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
