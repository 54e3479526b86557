/*
 * Stand-in back end (stubs/server): the medication-optimisation flow admin gRPC service ("Your Care"): the member's
 * enrollment state and flavor (account field "medopt": {"state": <AlertState name>, "flavor": "DM" | "HTN",
 * "specialtyFlavor": ...}; none = not in the flow), and, for an enrolled member, the virtual-care SDK's login
 * token (a stand-in token of kind "gardafen.sso", which the screen server GardafenRoutes takes at token_login).
 */
package com.velvevia.stubserver.grpc;

import com.google.gson.JsonObject;
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts.AlertState;
import com.velvevia.protobuf.grpc.external.med_opt.FlowAdmin;
import com.velvevia.protobuf.grpc.external.med_opt.FlowAdminServiceGrpc;
import com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.MedoptFlavor;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import io.grpc.stub.StreamObserver;
import java.util.EnumSet;

public final class FlowAdminService extends FlowAdminServiceGrpc.FlowAdminServiceImplBase {
    /** The states in which the member has virtual care and gets an SDK login. */
    private static final EnumSet<AlertState.Values> WITH_CARE = EnumSet.of(AlertState.Values.MEDOPT_ENROLLMENT_COMPLETED,
            AlertState.Values.MEDOPT_ACTIVE, AlertState.Values.MEDOPT_RECENTLY_GRADUATED);

    private static JsonObject medopt(Member member) {
        return member.account.has("medopt") ? member.account.getAsJsonObject("medopt") : new JsonObject();
    }

    private static AlertState.Values state(Member member) {
        String state = Json.string(medopt(member), "state");
        return state == null ? AlertState.Values.INVALID : AlertState.Values.valueOf(state);
    }

    @Override
    public void getFlowStatus(FlowAdmin.GetFlowStatusRequest request,
            StreamObserver<FlowAdmin.GetFlowStatusResponse> responses) {
        Member member = GrpcAuth.member();
        String flavor = Json.string(medopt(member), "flavor");
        responses.onNext(FlowAdmin.GetFlowStatusResponse.newBuilder().setCurrentState(state(member))
                .setMedoptFlavor(MedoptFlavor.newBuilder().setValues(
                        flavor == null ? MedoptFlavor.Values.INVALID : MedoptFlavor.Values.valueOf(flavor)))
                .build());
        responses.onCompleted();
    }

    @Override
    public void createGardafenSdkInfo(FlowAdmin.CreateGardafenSdkInfoRequest request,
            StreamObserver<FlowAdmin.CreateGardafenSdkInfoResponse> responses) {
        Member member = GrpcAuth.member();
        FlowAdmin.CreateGardafenSdkInfoResponse.Builder answer = FlowAdmin.CreateGardafenSdkInfoResponse.newBuilder();
        if (WITH_CARE.contains(state(member))) {
            JsonObject medopt = medopt(member);
            String flavor = Json.string(medopt, "flavor");
            String specialty = Json.string(medopt, "specialtyFlavor");
            answer.setGardafenSdkInfo(FlowAdmin.GardafenSdkInfo.newBuilder()
                    .setAuthToken(Members.get().issue("gardafen.sso", member, 600))
                    .setHealthCategory(flavor == null ? "" : flavor)
                    .setSpecialtyFlavor(specialty == null ? "" : specialty));
        } else {
            answer.setFailureReason("member " + member.id + " has no virtual care (state " + state(member) + ")");
        }
        responses.onNext(answer.build());
        responses.onCompleted();
    }
}
