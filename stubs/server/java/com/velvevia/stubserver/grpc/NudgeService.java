/*
 * Stand-in back end (stubs/server): the NudgeService gRPC service. It offers the signed-in member the first of their
 * nudges (data/home/nudges.json) that they have not answered yet, keeps each answer the app sends, and answers with
 * that answer's follow-up.
 */
package com.velvevia.stubserver.grpc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.StringValue;
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass;
import com.velvevia.protobuf.grpc.external.nudge.NudgeServiceGrpc;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.StubServer;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NudgeService extends NudgeServiceGrpc.NudgeServiceImplBase {

    @Override
    public void getNudge(NudgeOuterClass.GetNudgeRequest request, StreamObserver<NudgeOuterClass.NudgeOpt> response) {
        Member member = GrpcAuth.member();
        Map<String, String> answered = answered(member);
        NudgeOuterClass.NudgeOpt.Builder answer = NudgeOuterClass.NudgeOpt.newBuilder();
        for (JsonElement element : nudges(member)) {
            JsonObject nudge = element.getAsJsonObject();
            String name = "users/" + member.id + "/nudges/" + Json.string(nudge, "id");
            if (answered.containsKey(name)) continue;
            NudgeOuterClass.NudgeContent.Builder content = NudgeOuterClass.NudgeContent.newBuilder()
                    .setBody(Json.string(nudge, "body"));
            for (JsonElement a : nudge.getAsJsonArray("answers")) {
                content.addAnswers(NudgeOuterClass.Answer.newBuilder()
                        .setName(name + "/answers/" + Json.string(a.getAsJsonObject(), "id"))
                        .setDisplayText(Json.string(a.getAsJsonObject(), "text")));
            }
            answer.setNudge(NudgeOuterClass.Nudge.newBuilder().setName(name).setNudgeContent(content));
            break;
        }
        response.onNext(answer.build());
        response.onCompleted();
    }

    @Override
    public void processNudgeFollowUp(NudgeOuterClass.ProcessNudgeFollowUpRequest request,
            StreamObserver<NudgeOuterClass.NudgeFollowUp> response) {
        Member member = GrpcAuth.member();
        // users/{member}/nudges/{nudge}/answers/{answer}/followUp
        String[] parts = request.getName().split("/");
        JsonObject followUp = null;
        if (parts.length == 7 && parts[1].equals(member.id) && parts[6].equals("followUp")) {
            for (JsonElement n : nudges(member)) {
                if (!parts[3].equals(Json.string(n.getAsJsonObject(), "id"))) continue;
                for (JsonElement a : n.getAsJsonObject().getAsJsonArray("answers")) {
                    if (parts[5].equals(Json.string(a.getAsJsonObject(), "id"))) {
                        followUp = a.getAsJsonObject().getAsJsonObject("followUp");
                    }
                }
            }
        }
        if (followUp == null) {
            response.onError(Status.NOT_FOUND.withDescription("No such nudge answer").asRuntimeException());
            return;
        }
        Map<String, String> answered = answered(member);
        synchronized (answered) {
            answered.put(String.join("/", parts[0], parts[1], parts[2], parts[3]), parts[5]);
        }
        NudgeOuterClass.NudgeFollowUp.Builder answer = NudgeOuterClass.NudgeFollowUp.newBuilder()
                .setDisplayMessage(Json.string(followUp, "message"));
        if (followUp.has("action")) {
            answer.setActionType(NudgeOuterClass.ActionType.Values.valueOf(Json.string(followUp, "action")));
        }
        if (followUp.has("url")) answer.setUrl(StringValue.of(Json.string(followUp, "url")));
        response.onNext(answer.build());
        response.onCompleted();
    }

    /** The member's answers: nudge name to the chosen answer's id. */
    private static Map<String, String> answered(Member member) {
        return member.data("home.nudges.answered", LinkedHashMap::new);
    }

    private static JsonArray nudges(Member member) {
        try {
            JsonObject all = Json.object(Files.readString(StubServer.dataFile("home/nudges.json")));
            return all.has(member.email()) ? all.getAsJsonArray(member.email()) : new JsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
