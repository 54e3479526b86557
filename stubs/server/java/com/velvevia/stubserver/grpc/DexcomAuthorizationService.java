/*
 * Stand-in back end (stubs/server): the Dexcom authorization gRPC service: exchanges the one-time code of the Dexcom
 * sign-in page (rest/DexcomRoutes) for the member's authorization, and answers whether the member is authorized.
 */
package com.velvevia.stubserver.grpc;

import com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.Authorization.AccessToken;
import com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.Authorization.AuthorizationStatus;
import com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.Authorization.CreateAccessTokenRequest;
import com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.Authorization.GetAuthorizationStatusRequest;
import com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.DexcomAuthorizationServiceGrpc;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.rest.DexcomRoutes;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Redeems the sign-in code through DexcomRoutes.redeem and, only on success, sets a per-member
 * flag that getAuthorizationStatus then reports; nothing in this class clears that flag, so a
 * member stays authorized.
 */
public final class DexcomAuthorizationService extends DexcomAuthorizationServiceGrpc.DexcomAuthorizationServiceImplBase {

    /** Whether the member has authorized the app to read their Dexcom data. */
    public static AtomicBoolean authorized(Member member) {
        return member.data("dexcom.authorized", AtomicBoolean::new);
    }

    @Override
    public void createAccessToken(CreateAccessTokenRequest request, StreamObserver<AccessToken> responses) {
        if (!DexcomRoutes.redeem(request.getAuthorizationCode())) {
            responses.onError(Status.PERMISSION_DENIED.withDescription("unknown or used code").asRuntimeException());
            return;
        }
        authorized(GrpcAuth.member()).set(true);
        responses.onNext(AccessToken.newBuilder().setName(request.getName()).build());
        responses.onCompleted();
    }

    @Override
    public void getAuthorizationStatus(GetAuthorizationStatusRequest request,
            StreamObserver<AuthorizationStatus> responses) {
        responses.onNext(AuthorizationStatus.newBuilder().setName(request.getName())
                .setStatus(authorized(GrpcAuth.member()).get()
                        ? AuthorizationStatus.Values.AUTHORIZED : AuthorizationStatus.Values.NOT_AUTHORIZED)
                .build());
        responses.onCompleted();
    }
}
