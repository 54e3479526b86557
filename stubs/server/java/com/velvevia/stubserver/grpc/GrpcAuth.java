/*
 * Stand-in back end (stubs/server): checks the bearer access token (JWTCallCredentials' Authorization header) on
 * every gRPC call. A missing, unknown or expired token closes the call with UNAUTHENTICATED, which the app's
 * GRPCInterceptor answers by refreshing the token and retrying. Services get the caller with GrpcAuth.member().
 */
package com.velvevia.stubserver.grpc;

import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.Status;

public final class GrpcAuth implements ServerInterceptor {
    private static final Context.Key<Member> MEMBER = Context.key("member");
    private static final Metadata.Key<String> AUTHORIZATION =
            Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER);

    /** The signed-in member making the current call. */
    public static Member member() {
        return MEMBER.get();
    }

    @Override
    public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers,
            ServerCallHandler<ReqT, RespT> next) {
        String authorization = headers.get(AUTHORIZATION);
        Member member = authorization != null && authorization.startsWith("Bearer ")
                ? Members.get().check("access", authorization.substring(7).trim()) : null;
        if (member == null) {
            call.close(Status.UNAUTHENTICATED.withDescription("A valid access token is required"), new Metadata());
            return new ServerCall.Listener<ReqT>() {
            };
        }
        return Contexts.interceptCall(Context.current().withValue(MEMBER, member), call, headers, next);
    }
}
