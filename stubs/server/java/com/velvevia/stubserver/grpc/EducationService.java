/*
 * Stand-in back end (stubs/server): the education (DPP lessons) user manager gRPC service. A member in the
 * prediabetes program gets the addresses of their lesson pages and the programme introduction, each carrying a
 * stand-in token of kind "education" for the member; Pages (a REST area) serves those pages to a live token.
 */
package com.velvevia.stubserver.grpc;

import com.google.protobuf.Empty;
import com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo;
import com.velvevia.protobuf.grpc.external.education.UserManagerGrpc;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.rest.Reply;
import com.velvevia.stubserver.rest.Router;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;

public final class EducationService extends UserManagerGrpc.UserManagerImplBase {

    @Override
    public void getServiceInfo(Empty request, StreamObserver<ServiceInfo> responses) {
        Member member = GrpcAuth.member();
        if (!"ACTIVE".equals(DiagnosisService.programs(member).get("PREDIABETES"))) {
            responses.onError(Status.NOT_FOUND.withDescription("not in the prediabetes program").asRuntimeException());
            return;
        }
        String site = "http://127.0.0.1:" + Integer.getInteger("stubserver.rest.port", 8089) + "/education/";
        String token = Members.get().issue("education", member, 3600);
        responses.onNext(ServiceInfo.newBuilder().setWebUrl(site + "lessons?token=" + token)
                .setDppIntroWebUrl(site + "intro?token=" + token).build());
        responses.onCompleted();
    }

    /** The lesson pages and the introduction, for the member whose education token the address carries. */
    public static final class Pages implements Router.Area {
        @Override
        public void register(Router router) {
            router.open("GET", "/education/{page}", call -> {
                Member member = Members.get().check("education", call.query("token"));
                if (member == null) return Reply.error(401, "invalid_token", "Unknown or expired education token");
                String title = "intro".equals(call.param("page")) ? "Welcome to your prevention programme" : "Your lessons";
                return Reply.html("<!doctype html><html><head><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>" + Json.string(member.account, "firstName") + "</p></body></html>");
            });
        }
    }
}
