/*
 * Stand-in back end (stubs/server): the partner credentials gRPC service: the member's id and token with the device
 * SDK's upload service (a stand-in token of kind "belnovel", which that service checks), issued on first ask and
 * kept.
 */
package com.velvevia.stubserver.grpc;

import com.google.protobuf.Int64Value;
import com.velvevia.protobuf.grpc.external.partner.Partner.GetPartnerUserCredentialRequest;
import com.velvevia.protobuf.grpc.external.partner.Partner.GetPartnerUserCredentialResponse;
import com.velvevia.protobuf.grpc.external.partner.Partner.PartnerToken;
import com.velvevia.protobuf.grpc.external.partner.Partner.UserCredentialPartner;
import com.velvevia.protobuf.grpc.external.partner.PartnerServiceGrpc;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PartnerCredentialService extends PartnerServiceGrpc.PartnerServiceImplBase {

    /** The member's device-SDK token, or null before the first ask. */
    public static AtomicReference<String> token(Member member) {
        return member.data("partner.belnovel.token", AtomicReference::new);
    }

    @Override
    public void getPartnerUserCredential(GetPartnerUserCredentialRequest request,
            StreamObserver<GetPartnerUserCredentialResponse> responses) {
        if (request.getUserCredentialPartner() != UserCredentialPartner.Values.BELNOVEL) {
            responses.onError(Status.NOT_FOUND.withDescription("no such partner").asRuntimeException());
            return;
        }
        Member member = GrpcAuth.member();
        String token = token(member).updateAndGet(t -> t != null ? t
                : Members.get().issue("belnovel", member, TimeUnit.DAYS.toSeconds(365)));
        responses.onNext(GetPartnerUserCredentialResponse.newBuilder()
                .setMemberExternalId(member.id)
                .setPartnerToken(PartnerToken.newBuilder().setToken(token)
                        .setUserId(Int64Value.of(Long.parseLong(member.id.replaceAll("\\D", "")))))
                .build());
        responses.onCompleted();
    }
}
