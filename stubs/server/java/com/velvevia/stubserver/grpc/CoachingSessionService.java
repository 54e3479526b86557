/*
 * Stand-in back end (stubs/server): the CoachingSessionManager gRPC service (emphasized coaching). It answers the
 * signed-in member's coaching sessions, each session's details and the member's goals, from the member's sessions in
 * data/chat/coaching.json (by member id), kept per member: the summaries newest first, a session's goals split by
 * status, and the member's goals as each goal's latest status over all sessions.
 */
package com.velvevia.stubserver.grpc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.StringValue;
import com.google.protobuf.Timestamp;
import com.velvevia.protobuf.grpc.external.coaching.Coaching;
import com.velvevia.protobuf.grpc.external.coaching.CoachingSessionManagerGrpc;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.StubServer;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CoachingSessionService extends CoachingSessionManagerGrpc.CoachingSessionManagerImplBase {

    /** The member's coaching record ({coach, sessions}), seeded from data/chat/coaching.json; synchronize on it. */
    public static JsonObject coaching(Member member) {
        return member.data("coaching.sessions", () -> {
            try {
                JsonObject all = JsonParser.parseString(Files.readString(StubServer.dataFile("chat/coaching.json")))
                        .getAsJsonObject();
                return all.has(member.id) ? all.getAsJsonObject(member.id).deepCopy() : new JsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server: can't read chat/coaching.json", e);
            }
        });
    }

    @Override
    public void listCoachingSessions(Coaching.ListCoachingSessionsRequest request,
            StreamObserver<Coaching.ListCoachingSessionsResponse> response) {
        Coaching.ListCoachingSessionsResponse.Builder list = Coaching.ListCoachingSessionsResponse.newBuilder();
        for (JsonObject session : sessions(GrpcAuth.member())) {
            list.addSummaries(Coaching.CoachingSessionSummary.newBuilder().setCaseId(Json.string(session, "caseId"))
                    .setTitle(Json.string(session, "title")).setSessionTime(time(session, "sessionTime")));
        }
        response.onNext(list.build());
        response.onCompleted();
    }

    @Override
    public void getCoachingSessionDetails(Coaching.GetCoachingSessionDetailsRequest request,
            StreamObserver<Coaching.GetCoachingSessionDetailsResponse> response) {
        JsonObject session = null;
        for (JsonObject s : sessions(GrpcAuth.member())) {
            if (request.getCaseId().equals(Json.string(s, "caseId"))) session = s;
        }
        if (session == null) {
            response.onError(Status.NOT_FOUND.withDescription("No session " + request.getCaseId()).asRuntimeException());
            return;
        }
        Coaching.GetCoachingSessionDetailsResponse.Builder detail = Coaching.GetCoachingSessionDetailsResponse.newBuilder()
                .setCaseId(Json.string(session, "caseId")).setTitle(Json.string(session, "title"))
                .setSessionTime(time(session, "sessionTime")).setCoachName(Json.string(session, "coachName"))
                .setStatus(Json.string(session, "status")).setStatusTime(time(session, "statusTime"));
        session.getAsJsonArray("topics").forEach(t -> detail.addTopics(t.getAsString()));
        session.getAsJsonObject("resources").entrySet().forEach(e -> detail.putResources(e.getKey(), e.getValue().getAsString()));
        for (Coaching.CoachingSessionGoal goal : goals(session)) {
            switch (goal.getStatus()) {
                case "Started": detail.addNewGoals(goal); break;
                case "Completed": detail.addCompletedGoals(goal); break;
                default: detail.addContinuedGoals(goal);
            }
        }
        response.onNext(detail.build());
        response.onCompleted();
    }

    @Override
    public void listMemberGoals(Coaching.ListMemberGoalsRequest request,
            StreamObserver<Coaching.ListMemberGoalsResponse> response) {
        // Oldest session first, so that a goal's latest status wins.
        Map<String, Coaching.CoachingSessionGoal> latest = new LinkedHashMap<>();
        List<JsonObject> sessions = sessions(GrpcAuth.member());
        for (int i = sessions.size() - 1; i >= 0; i--) {
            for (Coaching.CoachingSessionGoal goal : goals(sessions.get(i))) latest.put(goal.getGoalId(), goal);
        }
        Coaching.ListMemberGoalsResponse.Builder goals = Coaching.ListMemberGoalsResponse.newBuilder();
        for (Coaching.CoachingSessionGoal goal : latest.values()) {
            if ("Completed".equals(goal.getStatus())) goals.addCompletedGoals(goal);
            else goals.addContinuedGoals(goal);
        }
        response.onNext(goals.build());
        response.onCompleted();
    }

    /** The member's sessions, newest first. */
    private static List<JsonObject> sessions(Member member) {
        JsonObject coaching = coaching(member);
        List<JsonObject> sessions = new ArrayList<>();
        synchronized (coaching) {
            if (coaching.has("sessions")) {
                for (JsonElement s : coaching.getAsJsonArray("sessions")) sessions.add(s.getAsJsonObject());
            }
        }
        sessions.sort(Comparator.comparing((JsonObject s) -> Instant.parse(Json.string(s, "sessionTime"))).reversed());
        return sessions;
    }

    private static List<Coaching.CoachingSessionGoal> goals(JsonObject session) {
        List<Coaching.CoachingSessionGoal> goals = new ArrayList<>();
        if (!session.has("goals")) return goals;
        for (JsonElement g : session.getAsJsonArray("goals")) {
            JsonObject goal = g.getAsJsonObject();
            goals.add(Coaching.CoachingSessionGoal.newBuilder().setGoalId(Json.string(goal, "goalId"))
                    .setCaseId(Json.string(session, "caseId")).setCategory(Json.string(goal, "category"))
                    .setText(StringValue.of(Json.string(goal, "text"))).setStatus(Json.string(goal, "status"))
                    .setStatusDate(time(session, "statusTime")).build());
        }
        return goals;
    }

    private static Timestamp time(JsonObject object, String name) {
        return Timestamp.newBuilder().setSeconds(Instant.parse(Json.string(object, name)).getEpochSecond()).build();
    }
}
