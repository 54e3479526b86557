/*
 * Stand-in back end (stubs/server): the DPPCoachingManager gRPC service's coach calls. It answers the signed-in
 * member's assigned coach (the "coach" first name of the member's record in data/chat/coaching.json, see
 * CoachingSessionService) and whether the member has yet to see that coach, which MarkCoachViewed ends.
 */
package com.velvevia.stubserver.grpc;

import com.google.gson.JsonObject;
import com.google.protobuf.BoolValue;
import com.google.protobuf.StringValue;
import com.velvevia.protobuf.grpc.external.coaching.Coaching;
import com.velvevia.protobuf.grpc.external.coaching.DPPCoachingManagerGrpc;
import com.velvevia.stubserver.Json;
import io.grpc.stub.StreamObserver;

public final class DppCoachingService extends DPPCoachingManagerGrpc.DPPCoachingManagerImplBase {

    @Override
    public void getMemberAssignedCoach(Coaching.GetMemberAssignedCoachRequest request,
            StreamObserver<Coaching.GetMemberAssignedCoachResponse> response) {
        JsonObject coaching = CoachingSessionService.coaching(GrpcAuth.member());
        Coaching.GetMemberAssignedCoachResponse.Builder coach = Coaching.GetMemberAssignedCoachResponse.newBuilder();
        synchronized (coaching) {
            if (coaching.has("coach")) {
                coach.setFirstName(StringValue.of(Json.string(coaching, "coach")))
                        .setFirstTime(BoolValue.of(!coaching.has("coachViewed")));
            }
        }
        response.onNext(coach.build());
        response.onCompleted();
    }

    @Override
    public void markCoachViewed(Coaching.MarkCoachViewedRequest request,
            StreamObserver<Coaching.MarkCoachViewedResponse> response) {
        JsonObject coaching = CoachingSessionService.coaching(GrpcAuth.member());
        boolean firstTime;
        synchronized (coaching) {
            firstTime = !coaching.has("coachViewed");
            coaching.addProperty("coachViewed", true);
        }
        response.onNext(Coaching.MarkCoachViewedResponse.newBuilder().setFirstTime(BoolValue.of(firstTime)).build());
        response.onCompleted();
    }
}
