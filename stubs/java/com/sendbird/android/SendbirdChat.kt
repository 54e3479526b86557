// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls, working in memory in this process (no chat server behind it).
package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushRequestCompleteHandler
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User

/**
 * The chat client: init stores the app id, connect opens a session for a user, disconnect closes
 * it. Handlers are called back at once on the calling thread.
 */
object SendbirdChat {

    private var appId: String? = null
    private var currentUser: User? = null
    private var connectionState = ConnectionState.CLOSED
    private val pushTokens = LinkedHashSet<String>()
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

    /** Opens a session for userId; fails before init or with a blank user id. */
    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        val user: User
        synchronized(this) {
            val error = when {
                appId == null -> SendbirdException("SendbirdChat.init was not called", SendbirdException.ERR_INVALID_INITIALIZATION)
                userId.isBlank() -> SendbirdException("User id is empty", SendbirdException.ERR_INVALID_PARAMETER)
                else -> null
            }
            if (error != null) {
                handler?.onConnected(null, error)
                return
            }
            user = currentUser?.takeIf { it.userId == userId } ?: User(userId)
            currentUser = user
            connectionState = ConnectionState.OPEN
            pushTokens.addAll(pendingPushTokens)
            pendingPushTokens.clear()
        }
        handler?.onConnected(user, null)
        connectionHandlers().forEach { it.onConnected(user.userId) }
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        val userId = synchronized(this) {
            val wasOpen = connectionState == ConnectionState.OPEN
            val id = currentUser?.userId?.takeIf { wasOpen }
            currentUser = null
            connectionState = ConnectionState.CLOSED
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

    /** Registers the token for the current user, or keeps it pending until a session opens. */
    @JvmStatic
    fun registerPushToken(token: String, handler: PushRequestCompleteHandler?) {
        val status = synchronized(this) {
            if (connectionState == ConnectionState.OPEN) {
                pushTokens.add(token)
                PushTokenRegistrationStatus.SUCCESS
            } else {
                pendingPushTokens.add(token)
                PushTokenRegistrationStatus.PENDING
            }
        }
        handler?.onComplete(status, null)
    }

    @JvmStatic
    fun unregisterPushToken(token: String, handler: CompletionHandler?) {
        val error = synchronized(this) {
            pendingPushTokens.remove(token)
            if (connectionState == ConnectionState.OPEN) {
                pushTokens.remove(token)
                null
            } else {
                SendbirdException("Connection required", SendbirdException.ERR_CONNECTION_REQUIRED)
            }
        }
        handler?.onResult(error)
    }
}
