/*
 * Sets up and uses chat for the current user through two backends: a gRPC moderator service for
 * credentials, one-on-one chats and coach requests, and the Sendbird SDK for the connection,
 * channels, messages and metadata. Callback APIs are turned into suspend functions with
 * suspendCoroutine, either through inline Futures callbacks or through small handler classes that
 * resume the continuation with a value or an exception. Login goes through loginToSendBird, which
 * fetches fresh credentials when the session token has expired, stores them in User.INSTANCE and
 * then connects. The only shared state is the User.INSTANCE credential and token fields and the
 * global SendbirdChat connection state.
 */
package com.velvevia.ccm.repository

import android.annotation.SuppressLint
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.protobuf.BoolValue
import com.google.protobuf.Empty
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.user.User
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.grpc.external.chat.Chat
import com.velvevia.protobuf.grpc.external.chat.ChatSetupModeratorGrpc
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNotSupportedException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.GroupChannelsCallbackHandler
import com.sendbird.android.handler.MetaDataHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.user.User as SendbirdUser
import io.grpc.Status
import io.grpc.StatusRuntimeException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Singleton with no fields of its own, so every call reads the credentials and connection state
 * from User.INSTANCE and SendbirdChat at the moment it runs.
 */
object ChatRepository {

    @SuppressLint("RestrictedApi")
    suspend fun createOneOnOneChannel(subject: String): Chat.OneOnOneChat? {
        // Resumes with the created chat, or with null on any failure, so callers cannot tell a
        // network error from a server rejection. The parent path is fixed to the current user's
        // chat resource.
        return suspendCoroutine {
            val channelHandler = VelveviaChannelHandler.get()
            val stub = ChatSetupModeratorGrpc.newFutureStub(channelHandler.channel)
            val moderatorStub = stub.buildCallOptions
            val request = Chat.CreateOneOnOneChatRequest.newBuilder()
            request.parent = "user/liv/me/chat"
            request.subject = subject
            val laterResponse = moderatorStub.createOneOnOneChat(request.build())
            // The direct executor runs the callback on whichever thread completes the future, and
            // that thread resumes the coroutine.
            Futures.addCallback(laterResponse, object : FutureCallback<Chat.OneOnOneChat> {
                override fun onSuccess(result: Chat.OneOnOneChat?) {
                    it.resume(result)
                }

                override fun onFailure(t: Throwable) {
                    it.resume(null)
                }
            }, MoreExecutors.newDirectExecutorService())
        }
    }

    /**
     * Acts on the current SDK state. CLOSED starts a connection with the stored credentials, and
     * OPEN reports success at once. Any other state, such as a connection already in progress,
     * reports an error only when the device is offline, so while online the callback is not called
     * from here.
     */
    private fun connect(callback: ConnectionCallback?) {
        Logger.d("ldd-chat", "try to connect : ${SendbirdChat.getConnectionState()}")
        when (SendbirdChat.getConnectionState()) {
            ConnectionState.CLOSED -> {
                // The user id and session token must already be in User.INSTANCE, which
                // getSendBirdCredentials sets before it calls connect.
                SendbirdChat.connect(User.INSTANCE.sendBirdUserId, User.INSTANCE.sendBirdSessionToken) { user, e ->
                    handleConnectResult(callback, user, e)
                }
            }
            ConnectionState.OPEN -> {
                callback?.onConnected()
            }
            else -> {
                if (!Runtime.INSTANCE.isOnline()) {
                    callback?.onError(NoNetworkException("No network connection"))
                }
            }
        }
    }

    /**
     * A non-null user means the connection succeeded. The push token is registered before
     * onConnected runs. On failure the SDK exception, which may be null, is passed through as it
     * is.
     */
    private fun handleConnectResult(
        callback: ConnectionCallback?,
        user: SendbirdUser?,
        e: SendbirdException?
    ) {
        if (user != null) {
            updateUserPushToken()
            callback?.onConnected()
        } else {
            callback?.onError(e)
        }
    }

    /**
     * Does nothing when no Firebase token is stored yet.
     */
    fun updateUserPushToken() {
        User.INSTANCE.firebaseToken?.let { token ->
            // The registration result is not used.
            SendbirdChat.registerPushToken(token) { _, _ -> }
        }
    }

    /**
     * The push token is unregistered while the session is still open, and disconnect runs only in
     * that call's completion callback, so the two steps run in that order.
     */
    fun logoutFromSendBird() {
        val token = User.INSTANCE.firebaseToken
        if (token != null) {
            // Disconnect whether or not unregistering the token succeeded.
            SendbirdChat.unregisterPushToken(token) {
                disconnect()
            }
        } else {
            disconnect()
        }
    }

    /**
     * Closes the SDK session. Only a log line runs once it has closed.
     */
    private fun disconnect() {
        SendbirdChat.disconnect {
            // SendbirdChat session is closed.
            logDisconnected()
        }
    }

    private fun logDisconnected() {
        Logger.d("ldd-chat", "logout SB : ${SendbirdChat.getConnectionState()}")
    }

    /**
     * Expired token: fetch new credentials first, and connect runs after they are stored.
     * Otherwise connect straight away with the cached credentials. With the default null callback
     * the result is not reported.
     */
    fun loginToSendBird(callback: ConnectionCallback? = null) {
        if (User.INSTANCE.isSendBirdSessionTokenExpired()) {
            getSendBirdCredentials(callback)
        } else {
            connect(callback)
        }
    }

    /**
     * The fetched id, token and expiration are stored in User.INSTANCE before connecting. The
     * later expiry check in loginToSendBird relies on that expiration. A null response or a
     * NOT_FOUND status becomes UserNotFoundException, and any other failure goes to the callback
     * unchanged.
     */
    fun getSendBirdCredentials(callback: ConnectionCallback?) {
        val request = Chat.GetSendBirdUserCredentialsRequest.newBuilder()
            .setName("user/liv/me/chat").build()

        val stub = ChatSetupModeratorGrpc.newFutureStub(VelveviaChannelHandler.get().channel)
        val serviceStub = stub.buildCallOptions
        val response = serviceStub?.getSendBirdUserCredentials(request)
        Futures.addCallback(response, object : FutureCallback<Chat.SendBirdCredentials> {
            override fun onSuccess(credentials: Chat.SendBirdCredentials?) {
                if (credentials != null) {
                    User.INSTANCE.sendBirdUserId = credentials.userId
                    User.INSTANCE.sendBirdSessionToken = credentials.sessionToken
                    User.INSTANCE.sendBirdSessionTokenExpiration = credentials.sessionTokenExpiration
                    connect(callback)
                } else {
                    callback?.onError(UserNotFoundException("User not found", null))
                }
            }

            override fun onFailure(error: Throwable) {
                // Compares the numeric status codes, so only a gRPC NOT_FOUND maps to
                // UserNotFoundException. Other status codes and non-gRPC throwables take the else
                // branch.
                if (error is StatusRuntimeException
                    && error.status.code.value() == Status.NOT_FOUND.code.value()
                ) {
                    callback?.onError(
                        UserNotFoundException(
                            "User not found",
                            cause = error
                        )
                    )
                } else {
                    callback?.onError(error)
                }
            }
        }, MoreExecutors.newDirectExecutorService())
    }

    /**
     * Lists the user's channels of the two custom types shown, including channels with no
     * messages, and does not check the connection first.
     */
    suspend fun fetchGroupChannels(): List<GroupChannel> {
        return suspendCoroutine {
            val params = GroupChannelListQueryParams().apply {
                includeEmpty = true
                customTypesFilter = listOf(
                    Chat.ChannelCustomType.Values.MEMBER_ONE_ON_ONE.name,
                    Chat.ChannelCustomType.Values.MEMBER_FOOD_LOGGING.name
                )
            }
            val listQuery = GroupChannel.createMyGroupChannelListQuery(params)

            // next is called once, so only the first page of the query is returned. A null list
            // with no error is treated as a failure by ChannelListHandler.
            listQuery.next(ChannelListHandler(it))
        }
    }

    @SuppressLint("RestrictedApi")
    suspend fun requestNewCoach(
        channelFilter: String,
        subject: String,
        connectPreviousCoach: Boolean = false
    ): Boolean {
        // Resumes true when the server accepts the request and false on any failure, with the
        // error itself dropped.
        return suspendCoroutine {
            val channelHandler = VelveviaChannelHandler.get()
            val stub = ChatSetupModeratorGrpc.newFutureStub(channelHandler.channel)
            val moderatorStub = stub.buildCallOptions
            val request = Chat.CreateRequestCoachRequest.newBuilder()
            request.parent = "user/liv/me/chat"
            // The filter string maps to an int, for example the MEMBER_FOOD_LOGGING name gives 2
            // and any unknown string gives 0.
            request.chatTypeValue = toChatTypeValue(channelFilter)
            // An empty subject is left unset, so the field keeps its proto default.
            if (subject.isNotEmpty()) request.subject = subject
            // Wrapping the flag in BoolValue sends it even when it is false.
            request.connectPreviousCoach = BoolValue.of(connectPreviousCoach)
            val laterResponse = moderatorStub.createRequestCoach(request.build())
            Futures.addCallback(laterResponse, object : FutureCallback<Empty> {
                override fun onSuccess(result: Empty?) {
                    it.resume(true)
                }

                override fun onFailure(t: Throwable) {
                    it.resume(false)
                }
            }, MoreExecutors.newDirectExecutorService())
        }
    }

    /**
     * Returns 0 without a network call when the SDK's cached unread count is zero or less.
     * Otherwise it fetches that many newest messages and counts only user and admin messages.
     * Example: unread 5, and the 5 newest hold one message of another type, which gives 4.
     */
    suspend fun getUnreadMessageCount(channel: GroupChannel): Int {
        return suspendCoroutine {
            if (channel.unreadMessageCount <= 0) {
                it.resume(0)
            } else {
                val params = MessageListParams().apply {
                    isInclusive = true
                    previousResultSize = channel.unreadMessageCount
                    isReverse = true
                    messageTypeFilter = MessageTypeFilter.ALL
                    customType = null
                }
                // Long.MAX_VALUE as the timestamp anchors the query at the newest message, and
                // reverse order returns newest first.
                channel.getMessagesByTimestamp(
                    Long.MAX_VALUE,
                    params,
                    UnreadCountHandler(it)
                )
            }
        }
    }

    /**
     * Returns an empty list without calling the SDK when not connected. Otherwise it returns up to
     * size messages older than the anchor, newest first and unfiltered.
     */
    suspend fun getLatestMessageList(
        channel: GroupChannel,
        lastMessageIncl: Long,
        size: Int
    ): List<BaseMessage> {
        return if (isConnected()) {
            suspendCoroutine {
                val params = MessageListParams().apply {
                    // The anchor is included only for Long.MAX_VALUE. Paging with a real message
                    // timestamp, for example 1700, excludes the message at 1700, so it is not
                    // returned twice.
                    isInclusive = lastMessageIncl == Long.MAX_VALUE
                    previousResultSize = size
                    isReverse = true
                    messageTypeFilter = MessageTypeFilter.ALL
                    customType = null
                }
                channel.getMessagesByTimestamp(
                    lastMessageIncl,
                    params,
                    LatestMessagesHandler(it)
                )
            }
        } else {
            emptyList()
        }
    }

    /**
     * Uses the channel's cached lastMessage when it is a user or admin message. Otherwise it
     * queries the newest user message, then the newest admin message, and returns the newer of the
     * two, or null when neither exists.
     */
    suspend fun getLastMessage(channel: GroupChannel): BaseMessage? {
        return suspendCoroutine {
            val lastMessage = channel.lastMessage
            if (lastMessage is UserMessage || lastMessage is AdminMessage) {
                it.resume(lastMessage)
            } else {
                var lastUserMessage: UserMessage? = null
                var lastAdminMessage: AdminMessage? = null
                val paramsUser = MessageListParams().apply {
                    isInclusive = true
                    previousResultSize = 1
                    isReverse = true
                    messageTypeFilter = MessageTypeFilter.USER
                    customType = null
                }
                // The admin query starts only inside the user query's callback, and the captured
                // variables carry both results into the final comparison.
                channel.getMessagesByTimestamp(Long.MAX_VALUE, paramsUser, LastUserMessageHandler(it) { message ->
                    lastUserMessage = message
                    val paramsAdmin = MessageListParams().apply {
                        isInclusive = true
                        previousResultSize = 1
                        isReverse = true
                        messageTypeFilter = MessageTypeFilter.ADMIN
                        customType = null
                    }
                    channel.getMessagesByTimestamp(Long.MAX_VALUE, paramsAdmin, LastAdminMessageHandler(it) { adminMessage ->
                        lastAdminMessage = adminMessage
                        // Both null takes the first branch and resumes with null.
                        when {
                            lastUserMessage == null -> {
                                it.resume(lastAdminMessage)
                            }
                            lastAdminMessage == null -> {
                                it.resume(lastUserMessage)
                            }
                            // Example: user createdAt 1000 and admin 900 gives the user message.
                            // Equal timestamps fall to else and give the admin message.
                            lastUserMessage!!.createdAt > lastAdminMessage!!.createdAt -> {
                                it.resume(lastUserMessage)
                            }
                            else -> {
                                it.resume(lastAdminMessage)
                            }
                        }
                    })
                })
            }
        }
    }

    @Throws(SendbirdNotSupportedException::class)
    suspend fun sendUserMessage(channel: GroupChannel, message: String): UserMessage {
        // Resumes with the message the SDK returns, or throws the SDK error or a generic exception
        // when neither is given.
        return suspendCoroutine {
            channel.sendUserMessage(
                message,
                UserMessageSendHandler(it)
            )
        }
    }

    @Throws(SendbirdNotSupportedException::class)
    suspend fun getChannelMetaData(channel: GroupChannel,keys: List<String>): Map<String, String>? {
        // Returns null without a call when not connected. Otherwise it returns the values for the
        // requested keys, and an SDK error is thrown to the caller.
        if (isConnected()) return suspendCoroutine { continuation: Continuation<Map<String, String>?> ->
            channel.getMetaData(keys, ChannelMetaDataHandler(continuation))
        } else  return null
    }

    /**
     * Only OPEN counts as connected, so a connection still in progress is treated as disconnected.
     */
    private fun isConnected(): Boolean = SendbirdChat.getConnectionState() == ConnectionState.OPEN

    /**
     * Passes the SDK's map through, which may be null when there is no error.
     */
    class ChannelMetaDataHandler(private val continuation: Continuation<Map<String, String>?>) :
        MetaDataHandler {
        override fun onResult(metaData: MutableMap<String, String>?, e: SendbirdException?) {
            if (e != null) {
                continuation.resumeWithException(e)
            } else {
                continuation.resume(metaData)
            }
        }
    }

    /**
     * Matches the filter against the enum value names, so it must be passed exactly one of those
     * names.
     */
    fun toChatTypeValue(channelFilter: String): Int {
        return when (channelFilter) {
            Chat.ChannelCustomType.Values.MEMBER_ONE_ON_ONE.name -> 1
            Chat.ChannelCustomType.Values.MEMBER_FOOD_LOGGING.name -> 2
            else -> 0
        }
    }

    /**
     * Filters the given messages to include only user and admin messages.
     *
     * @param list The list of BaseMessage objects to be filtered.
     * @return The filtered list of BaseMessage objects containing only user and admin messages.
     */
    fun filterUserAdminMessages(list: List<BaseMessage>): List<BaseMessage> =
        ArrayList<BaseMessage>().apply {
            // Keeps the input order and drops every message that is neither a UserMessage nor an
            // AdminMessage.
            list.forEach {
                when (it) {
                    is UserMessage, is AdminMessage -> add(it)
                }
            }
        }

    private class UnreadCountHandler(
        private val continuation: Continuation<Int>
    ) : BaseMessagesHandler {
        /**
         * An SDK error wins, and a null list becomes a generic exception. Otherwise only user and
         * admin messages are counted.
         */
        override fun onResult(list: List<BaseMessage>?, e: SendbirdException?) {
            if (e != null) {
                continuation.resumeWithException(e)
                return
            }
            if (list == null) {
                continuation.resumeWithException(Exception("Messages returned null"))
                return
            }
            continuation.resume(filterUserAdminMessages(list).size)
        }
    }

    /**
     * This handler class is used for making a channel list query.
     */
    private class ChannelListHandler(private val continuation: Continuation<List<GroupChannel>>) : GroupChannelsCallbackHandler {
        @SuppressLint("ExceptionUseParam.Type")
        override fun onResult(channelList: MutableList<GroupChannel>?, e: SendbirdException?) {
            // An error takes priority. A null list without an error is also a failure, while an
            // empty list resumes normally.
            when {
                e != null -> {
                    continuation.resumeWithException(e)
                }
                channelList != null -> {
                    continuation.resume(channelList)
                }
                else -> {
                    continuation.resumeWithException(Exception("empty list of channels"))
                }
            }
        }
    }

    /**
     * This handler class is used for retrieving the latest messages.
     */
    private class LatestMessagesHandler(private val continuation: Continuation<List<BaseMessage>>) : BaseMessagesHandler {
        /**
         * Same error rules as UnreadCountHandler, but the list is returned unfiltered.
         */
        override fun onResult(list: List<BaseMessage>?, e: SendbirdException?) {
            if (e != null) {
                continuation.resumeWithException(e)
                return
            }
            if (list == null) {
                continuation.resumeWithException(Exception("Messages returned null"))
                return
            }
            continuation.resume(list)
        }
    }

    /**
     * This handler class is used for retrieving the last user message.
     */
    private class LastUserMessageHandler(
        private val continuation: Continuation<BaseMessage?>,
        private val onMessage: ((UserMessage?) -> Unit)
    ) : BaseMessagesHandler {
        /**
         * Errors end getLastMessage at once through the shared continuation. On success it does
         * not resume but hands the first element, the newest given reverse order and size 1, to
         * onMessage, which goes on to the admin query.
         */
        override fun onResult(list: List<BaseMessage>?, e: SendbirdException?) {
            if (e != null) {
                continuation.resumeWithException(e)
                return
            }
            if (list == null) {
                continuation.resumeWithException(Exception("Messages returned null"))
                return
            }
            onMessage.invoke(list.firstOrNull() as UserMessage?)
        }
    }

    /**
     * This handler class is used for retrieving the last admin message.
     */
    private class LastAdminMessageHandler(
        private val continuation: Continuation<BaseMessage?>,
        private val onMessage: ((AdminMessage?) -> Unit)
    ) : BaseMessagesHandler {
        /**
         * An error here fails getLastMessage even when a user message was already found. On
         * success the newest admin message, or null, goes to onMessage.
         */
        override fun onResult(list: List<BaseMessage>?, e: SendbirdException?) {
            if (e != null) {
                continuation.resumeWithException(e)
                return
            }
            if (list == null) {
                continuation.resumeWithException(Exception("Messages returned null"))
                return
            }
            onMessage.invoke(list.firstOrNull() as AdminMessage?)
        }
    }

    /**
     * This handler class is used for refreshing a channel.
     */
    private class ChannelRefreshHandler(
        private val continuation: Continuation<GroupChannel>,
        private val channel: GroupChannel
    ) : CompletionHandler {
        /**
         * refresh updates the given channel object, and that same object is returned.
         */
        override fun onResult(e: SendbirdException?) {
            if (e != null) {
                continuation.resumeWithException(e)
            } else {
                continuation.resume(channel)
            }
        }
    }

    /**
     * This handler class is used for retrieving the latest channel information.
     */
    private class ChannelGetHandler(
        private val continuation: Continuation<GroupChannel>
    ) :
        GroupChannelCallbackHandler {
        /**
         * Fetches the channel by URL and then refreshes it before resuming, so the caller gets
         * data as fresh as from ChannelRefreshHandler.
         */
        override fun onResult(channel: GroupChannel?, e: SendbirdException?) {
            when {
                e != null -> {
                    continuation.resumeWithException(e)
                }
                channel != null -> {
                    channel.refresh(ChannelRefreshCompletionHandler(continuation, channel))
                }
            }
        }

        private class ChannelRefreshCompletionHandler(
            private val continuation: Continuation<GroupChannel>,
            private val channel: GroupChannel
        ) : CompletionHandler {
            /**
             * Resumes with the fetched channel after the refresh, or throws the refresh error.
             */
            override fun onResult(e: SendbirdException?) {
                if (e != null) {
                    continuation.resumeWithException(e)
                } else {
                    continuation.resume(channel)
                }
            }
        }
    }

    /**
     * This handler class is used for sending a user message.
     */
    private class UserMessageSendHandler(
        private val continuation: Continuation<UserMessage>
    ) : UserMessageHandler {
        /**
         * The exception is checked first, and a null message without an exception becomes a
         * generic error.
         */
        override fun onResult(message: UserMessage?, exception: SendbirdException?) {
            when {
                exception != null -> {
                    continuation.resumeWithException(exception)
                }
                message != null -> {
                    continuation.resume(message)
                }
                else -> {
                    continuation.resumeWithException(Exception("sendUserMessage error"))
                }
            }
        }
    }

    /**
     * With a channel object, refreshes it in place. With null, loads the channel by channelUrl,
     * which ChannelGetHandler also refreshes.
     */
    suspend fun refreshCurrentChannel(
        channel: GroupChannel?,
        channelUrl: String
    ): GroupChannel {
        return suspendCoroutine {
            channel?.run {
                // refresh returns Unit rather than null, so the elvis branch runs only when
                // channel is null.
                refresh(ChannelRefreshHandler(it, channel))
            } ?: GroupChannel.getChannel(channelUrl, ChannelGetHandler(it))
        }
    }

}
