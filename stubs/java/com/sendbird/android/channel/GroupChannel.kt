// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls, working in memory in this process (no chat server behind it).
package com.sendbird.android.channel

import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.MetaDataHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.user.User

/**
 * A group channel held in this process: its members, messages, metadata and my unread count.
 * Calls that need a session fail with ERR_CONNECTION_REQUIRED while SendbirdChat is not connected.
 */
class GroupChannel private constructor(url: String, val customType: String) : BaseChannel(url) {

    private val memberList = ArrayList<User>()
    private val messages = ArrayList<BaseMessage>()
    private val metaData = HashMap<String, String>()
    private var lastTypingUpdate = 0L
    private var typing = false

    val members: List<User>
        @Synchronized get() = ArrayList(memberList)

    @get:Synchronized
    var unreadMessageCount: Int = 0
        private set

    val lastMessage: BaseMessage?
        @Synchronized get() = messages.lastOrNull()

    /** Up to previousResultSize messages created before ts (at ts too when inclusive). */
    fun getMessagesByTimestamp(ts: Long, params: MessageListParams, handler: BaseMessagesHandler) {
        connectionError()?.let { return handler.onResult(null, it) }
        val found = synchronized(this) {
            messages.filter { message ->
                (message.createdAt < ts || params.isInclusive && message.createdAt == ts) &&
                    when (params.messageTypeFilter) {
                        MessageTypeFilter.ALL -> true
                        MessageTypeFilter.USER -> message is UserMessage
                        MessageTypeFilter.ADMIN -> message is AdminMessage
                    } &&
                    (params.customType == null || params.customType == message.customType)
            }.takeLast(params.previousResultSize.coerceAtLeast(0))
        }
        handler.onResult(if (params.isReverse) found.asReversed() else found, null)
    }

    /** Adds the text as a message from the current user and returns it. */
    fun sendUserMessage(text: String, handler: UserMessageHandler?): UserMessage {
        val sender = SendbirdChat.getCurrentUser()
        val message = UserMessage(url, System.currentTimeMillis(), text, sender)
        val error = connectionError()
        if (error == null) {
            synchronized(this) {
                messages.add(message)
                if (sender != null && memberList.none { it.userId == sender.userId }) memberList.add(sender)
            }
        }
        handler?.onResult(if (error == null) message else null, error)
        return message
    }

    /** The stored values of the given keys; keys without a value are left out. */
    fun getMetaData(keys: List<String>, handler: MetaDataHandler) {
        connectionError()?.let { return handler.onResult(null, it) }
        val values = synchronized(this) {
            keys.mapNotNull { key -> metaData[key]?.let { key to it } }.toMap(LinkedHashMap())
        }
        handler.onResult(values, null)
    }

    /** Nothing newer exists anywhere else, so this only checks the session. */
    fun refresh(handler: CompletionHandler?) {
        handler?.onResult(connectionError())
    }

    fun markAsRead(handler: CompletionHandler?) {
        val error = connectionError()
        if (error == null) synchronized(this) { unreadMessageCount = 0 }
        handler?.onResult(error)
    }

    /** Marks me as typing, at most once per SendbirdChat.Options throttle. */
    @Synchronized
    fun startTyping() {
        val now = System.currentTimeMillis()
        if (!typing || now - lastTypingUpdate >= SendbirdChat.Options.typingIndicatorThrottle) {
            typing = true
            lastTypingUpdate = now
        }
    }

    @Synchronized
    fun endTyping() {
        typing = false
        lastTypingUpdate = System.currentTimeMillis()
    }

    private fun hasMember(userId: String): Boolean = synchronized(this) { memberList.any { it.userId == userId } }

    private fun hasMessages(): Boolean = synchronized(this) { messages.isNotEmpty() }

    companion object {
        private val channels = LinkedHashMap<String, GroupChannel>()

        /** My channels, filtered by the params, a page per next() call. */
        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
            GroupChannelListQuery(params)

        /**
         * The channel with this url. The channels are made by the app's back end, which this
         * stand-in does not reach: an url first seen here becomes a channel with me as its member.
         */
        @JvmStatic
        fun getChannel(url: String, handler: GroupChannelCallbackHandler) {
            connectionError()?.let { return handler.onResult(null, it) }
            if (url.isBlank()) {
                return handler.onResult(null, SendbirdException("Channel url is empty", SendbirdException.ERR_CHANNEL_NOT_FOUND))
            }
            val channel = synchronized(channels) {
                channels.getOrPut(url) {
                    GroupChannel(url, "").also { created ->
                        SendbirdChat.getCurrentUser()?.let { created.memberList.add(it) }
                    }
                }
            }
            handler.onResult(channel, null)
        }

        internal fun myChannels(params: GroupChannelListQueryParams): List<GroupChannel> {
            val me = SendbirdChat.getCurrentUser() ?: return emptyList()
            val types = params.customTypesFilter
            return synchronized(channels) { channels.values.toList() }.filter { channel ->
                channel.hasMember(me.userId) &&
                    (types == null || channel.customType in types) &&
                    (params.includeEmpty || channel.hasMessages())
            }
        }

        internal fun connectionError(): SendbirdException? =
            if (SendbirdChat.getConnectionState() == ConnectionState.OPEN) null
            else SendbirdException("Connection required", SendbirdException.ERR_CONNECTION_REQUIRED)
    }
}
