/*
 * Stand-in back end (stubs/server): the education (DPP lessons) user manager gRPC service. A member in the
 * prediabetes program gets the addresses of their lesson pages and the programme introduction, each carrying a
 * stand-in token of kind "education" for the member; Pages (a REST area) serves those pages to a live token.
 * Activity is the education UserActivity service: whether the member has watched the programme's videos. The
 * introduction video (DPP_INTRO) plays on the introduction page, so a member who has opened that page has watched it.
 */
package com.velvevia.stubserver.grpc;

import com.google.protobuf.BoolValue;
import com.google.protobuf.Empty;
import com.google.protobuf.StringValue;
import com.velvevia.protobuf.grpc.external.education.Education.GetVideoStatusRequest;
import com.velvevia.protobuf.grpc.external.education.Education.GetVideoStatusResponse;
import com.velvevia.protobuf.grpc.external.education.Education.VideoStatus;
import com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo;
import com.velvevia.protobuf.grpc.external.education.UserActivityGrpc;
import com.velvevia.protobuf.grpc.external.education.UserManagerGrpc;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.rest.Reply;
import com.velvevia.stubserver.rest.Router;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.util.HashSet;
import java.util.Set;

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

    /** The programme's video that plays on the introduction page. */
    static final String INTRO_VIDEO = "DPP_INTRO";

    /** The names of the videos the member has watched. */
    static Set<String> watched(Member member) {
        return member.data("education.watched", HashSet::new);
    }

    /** The member's watched status of the programme's videos (of the one asked for, or of each). */
    public static final class Activity extends UserActivityGrpc.UserActivityImplBase {
        @Override
        public void getVideoStatus(GetVideoStatusRequest request, StreamObserver<GetVideoStatusResponse> responses) {
            Set<String> watched = watched(GrpcAuth.member());
            GetVideoStatusResponse.Builder answer = GetVideoStatusResponse.newBuilder();
            if (!request.hasVideoName() || INTRO_VIDEO.equals(request.getVideoName().getValue())) {
                synchronized (watched) {
                    answer.addVideoStatus(VideoStatus.newBuilder().setVideoName(StringValue.of(INTRO_VIDEO))
                            .setWatched(BoolValue.of(watched.contains(INTRO_VIDEO))));
                }
            }
            responses.onNext(answer.build());
            responses.onCompleted();
        }
    }

    /** The lesson pages and the introduction, for the member whose education token the address carries. */
    public static final class Pages implements Router.Area {
        @Override
        public void register(Router router) {
            router.open("GET", "/education/{page}", call -> {
                Member member = Members.get().check("education", call.query("token"));
                if (member == null) return Reply.error(401, "invalid_token", "Unknown or expired education token");
                if ("intro".equals(call.param("page"))) {
                    Set<String> watched = watched(member);
                    synchronized (watched) {
                        watched.add(INTRO_VIDEO);
                    }
                }
                String title = "intro".equals(call.param("page")) ? "Welcome to your prevention programme" : "Your lessons";
                return Reply.html("<!doctype html><html><head><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>" + Json.string(member.account, "firstName") + "</p></body></html>");
            });
        }
    }
}
