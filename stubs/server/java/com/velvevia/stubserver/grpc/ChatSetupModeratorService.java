/*
 * Stand-in back end (stubs/server): the ChatSetupModerator gRPC service. It issues the signed-in member's chat
 * credentials, opens the member's one-on-one coaching channel with a first message, and asks for a coach, on the chat
 * service of rest/ChatRoutes.
 */
package com.velvevia.stubserver.grpc;

import com.google.protobuf.Empty;
import com.velvevia.protobuf.grpc.external.chat.Chat;
import com.velvevia.protobuf.grpc.external.chat.ChatSetupModeratorGrpc;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.rest.ChatRoutes;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;

public final class ChatSetupModeratorService extends ChatSetupModeratorGrpc.ChatSetupModeratorImplBase {

    @Override
    public void getSendBirdUserCredentials(Chat.GetSendBirdUserCredentialsRequest request,
            StreamObserver<Chat.SendBirdCredentials> response) {
        response.onNext(credentials(GrpcAuth.member()));
        response.onCompleted();
    }

    @Override
    public void createOneOnOneChat(Chat.CreateOneOnOneChatRequest request, StreamObserver<Chat.OneOnOneChat> response) {
        Member member = GrpcAuth.member();
        String url = ChatRoutes.openChannel(member, Chat.ChannelCustomType.Values.MEMBER_ONE_ON_ONE.name(),
                request.getSubject());
        response.onNext(Chat.OneOnOneChat.newBuilder().setAuth(credentials(member)).setChannelId(url).build());
        response.onCompleted();
    }

    @Override
    public void createRequestCoach(Chat.CreateRequestCoachRequest request, StreamObserver<Empty> response) {
        if (request.getChatType() == Chat.ChannelCustomType.Values.INVALID
                || request.getChatType() == Chat.ChannelCustomType.Values.UNRECOGNIZED) {
            response.onError(Status.INVALID_ARGUMENT.withDescription("Unknown chat type").asRuntimeException());
        } else if (!ChatRoutes.requestCoach(GrpcAuth.member(), request.getChatType().name())) {
            response.onError(Status.NOT_FOUND.withDescription("No chat of this type").asRuntimeException());
        } else {
            response.onNext(Empty.getDefaultInstance());
            response.onCompleted();
        }
    }

    private static Chat.SendBirdCredentials credentials(Member member) {
        String[] session = ChatRoutes.issueSession(member);
        return Chat.SendBirdCredentials.newBuilder().setUserId(session[0]).setSessionToken(session[1])
                .setSessionTokenExpiration(Long.parseLong(session[2])).build();
    }
}
