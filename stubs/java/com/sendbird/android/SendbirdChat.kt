// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls. It works through the chat service of the back-end stand-in (ChatApi).
package com.sendbird.android

import android.os.Handler
import android.os.Looper
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushRequestCompleteHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User

/**
 * The chat client: init stores the app id, connect opens a session for a user with the session
 * token that the app's back end issued, disconnect closes it. While a session is open, messages
 * that others post in my channels reach the channel handlers on the main thread (the service's
 * event feed is read every EVENT_POLL_MS, standing in for the live connection). Call results go to
 * their handlers on the calling thread.
 */
object SendbirdChat {
    private const val EVENT_POLL_MS = 300L

    private var appId: String? = null
    private var currentUser: User? = null
    private var connectionState = ConnectionState.CLOSED
    private var session = 0
    private val pendingPushTokens = LinkedHashSet<String>()
    private val connectionHandlers = LinkedHashMap<String, ConnectionHandler>()
    private val channelHandlers = LinkedHashMap<String, GroupChannelHandler>()

    /** Client-wide options. */
    object Options {
        /** Shortest gap in ms between two typing updates of one channel. */
        @Volatile
        internal var typingIndicatorThrottle: Long = 1000

        @JvmStatic
        fun setTypingIndicatorThrottle(ms: Int) {
            typingIndicatorThrottle = ms.toLong()
        }
    }

    /** Fails when the app id is blank; otherwise stores it and succeeds. */
    @JvmStatic
    @Synchronized
    fun init(params: InitParams, handler: InitResultHandler) {
        if (params.appId.isBlank()) {
            handler.onInitFailed(SendbirdException("App id is empty", SendbirdException.ERR_INVALID_INITIALIZATION))
            return
        }
        appId = params.appId
        handler.onInitSucceed()
    }

    @JvmStatic
    @Synchronized
    fun getConnectionState(): ConnectionState = connectionState

    @JvmStatic
    @Synchronized
    fun getCurrentUser(): User? = currentUser

    /** Opens a session for userId with its session token; fails before init, or when the chat service refuses it. */
    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        val error = when {
            synchronized(this) { appId == null } ->
                SendbirdException("SendbirdChat.init was not called", SendbirdException.ERR_INVALID_INITIALIZATION)
            userId.isBlank() -> SendbirdException("User id is empty", SendbirdException.ERR_INVALID_PARAMETER)
            else -> null
        }
        if (error != null) {
            handler?.onConnected(null, error)
            return
        }
        val user = try {
            User.from(ChatApi.call("GET", "/users/" + ChatApi.encode(userId), key = accessToken))
        } catch (e: SendbirdException) {
            handler?.onConnected(null, e)
            return
        }
        val cursor = try {
            ChatApi.call("GET", "/users/${ChatApi.encode(userId)}/events?after=${Long.MAX_VALUE}", key = accessToken)
                .getLong("last")
        } catch (e: SendbirdException) {
            handler?.onConnected(null, e)
            return
        }
        val pending = synchronized(this) {
            ChatApi.sessionKey = accessToken
            currentUser = user
            connectionState = ConnectionState.OPEN
            session++
            startEvents(session, user.userId, cursor)
            pendingPushTokens.toList().also { pendingPushTokens.clear() }
        }
        pending.forEach { registerPushToken(it, null) }
        handler?.onConnected(user, null)
        connectionHandlers().forEach { it.onConnected(user.userId) }
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        val userId = synchronized(this) {
            val id = currentUser?.userId?.takeIf { connectionState == ConnectionState.OPEN }
            currentUser = null
            connectionState = ConnectionState.CLOSED
            ChatApi.sessionKey = null
            session++
            id
        }
        handler?.onDisconnected()
        if (userId != null) connectionHandlers().forEach { it.onDisconnected(userId) }
    }

    /** Adds (or replaces) the handler told of connects and disconnects under this id. */
    @JvmStatic
    @Synchronized
    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        connectionHandlers[identifier] = handler
    }

    @JvmStatic
    @Synchronized
    fun removeConnectionHandler(identifier: String): ConnectionHandler? = connectionHandlers.remove(identifier)

    /** Adds (or replaces) the handler told of received messages under this id. */
    @JvmStatic
    @Synchronized
    fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
        channelHandlers[identifier] = handler
    }

    @JvmStatic
    @Synchronized
    fun removeChannelHandler(identifier: String): GroupChannelHandler? = channelHandlers.remove(identifier)

    @Synchronized
    private fun connectionHandlers(): List<ConnectionHandler> = connectionHandlers.values.toList()

    /** Registers the token with the chat service for the current user, or keeps it pending until a session opens. */
    @JvmStatic
    fun registerPushToken(token: String, handler: PushRequestCompleteHandler?) {
        val user = synchronized(this) {
            currentUser.takeIf { connectionState == ConnectionState.OPEN } ?: run {
                pendingPushTokens.add(token)
                null
            }
        }
        if (user == null) {
            handler?.onComplete(PushTokenRegistrationStatus.PENDING, null)
            return
        }
        try {
            ChatApi.call("POST", "/users/${ChatApi.encode(user.userId)}/push/gcm", org.json.JSONObject().put("gcm_reg_token", token))
            handler?.onComplete(PushTokenRegistrationStatus.SUCCESS, null)
        } catch (e: SendbirdException) {
            handler?.onComplete(PushTokenRegistrationStatus.PENDING, e)
        }
    }

    @JvmStatic
    fun unregisterPushToken(token: String, handler: CompletionHandler?) {
        val user = synchronized(this) {
            pendingPushTokens.remove(token)
            currentUser.takeIf { connectionState == ConnectionState.OPEN }
        }
        if (user == null) {
            handler?.onResult(SendbirdException("Connection required", SendbirdException.ERR_CONNECTION_REQUIRED))
            return
        }
        handler?.onResult(try {
            ChatApi.call("DELETE", "/users/${ChatApi.encode(user.userId)}/push/gcm/${ChatApi.encode(token)}")
            null
        } catch (e: SendbirdException) {
            e
        })
    }

    /** Reads the service's event feed while this session lasts and hands new messages to the channel handlers. */
    private fun startEvents(id: Int, userId: String, from: Long) {
        val main = Handler(Looper.getMainLooper())
        Thread({
            var cursor = from
            while (synchronized(this) { session == id }) {
                try {
                    val feed = ChatApi.call("GET", "/users/${ChatApi.encode(userId)}/events?after=$cursor")
                    val events = feed.getJSONArray("events")
                    for (i in 0 until events.length()) {
                        val event = events.getJSONObject(i)
                        val channel = GroupChannel.from(event.getJSONObject("channel"))
                        val message = BaseMessage.from(event)
                        main.post {
                            if (synchronized(this) { session == id }) {
                                synchronized(this) { channelHandlers.values.toList() }
                                    .forEach { it.onMessageReceived(channel, message) }
                            }
                        }
                    }
                    cursor = feed.getLong("last")
                    Thread.sleep(EVENT_POLL_MS)
                } catch (e: SendbirdException) {
                    Thread.sleep(EVENT_POLL_MS)
                } catch (e: InterruptedException) {
                    return@Thread
                }
            }
        }, "sendbird-events").apply { isDaemon = true }.start()
    }
}
