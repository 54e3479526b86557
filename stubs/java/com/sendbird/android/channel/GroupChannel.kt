// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls. The channels live in the chat service of the back-end stand-in (ChatApi);
// this client keeps one object a channel and updates it from the service's answers.
package com.sendbird.android.channel

import com.sendbird.android.ChatApi
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.MetaDataHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.user.User
import org.json.JSONObject

/**
 * A group channel: its members, my unread count and its last message, as the chat service last
 * reported them. Calls that need a session fail with ERR_CONNECTION_REQUIRED while SendbirdChat is
 * not connected; handlers are called on the calling thread.
 */
class GroupChannel private constructor(url: String, val customType: String) : BaseChannel(url) {

    private var memberList: List<User> = emptyList()
    private var lastTypingUpdate = 0L
    private var typing = false

    val members: List<User>
        @Synchronized get() = memberList

    @get:Synchronized
    var unreadMessageCount: Int = 0
        private set

    @get:Synchronized
    var lastMessage: BaseMessage? = null
        private set

    @Synchronized
    private fun update(json: JSONObject): GroupChannel {
        val members = json.getJSONArray("members")
        memberList = (0 until members.length()).map { User.from(members.getJSONObject(it)) }
        unreadMessageCount = json.getInt("unread_message_count")
        lastMessage = json.optJSONObject("last_message")?.let { BaseMessage.from(it) }
        return this
    }

    private val path: String get() = "/group_channels/" + ChatApi.encode(url)

    /** Up to previousResultSize messages created before ts (at ts too when inclusive). */
    fun getMessagesByTimestamp(ts: Long, params: MessageListParams, handler: BaseMessagesHandler) {
        val type = when (params.messageTypeFilter) {
            MessageTypeFilter.ALL -> ""
            MessageTypeFilter.USER -> "&message_type=MESG"
            MessageTypeFilter.ADMIN -> "&message_type=ADMM"
        }
        val result = request {
            val list = ChatApi.call("GET", "$path/messages?message_ts=$ts&inclusive=${params.isInclusive}" +
                "&prev_limit=${params.previousResultSize}$type").getJSONArray("messages")
            (0 until list.length()).map { BaseMessage.from(list.getJSONObject(it)) }
                .filter { params.customType == null || params.customType == it.customType }
        }
        handler.onResult(result.first?.let { if (params.isReverse) it.asReversed() else it }, result.second)
    }

    /** Sends the text as my message; the returned message is the sent one, or a local copy when sending failed. */
    fun sendUserMessage(text: String, handler: UserMessageHandler?): UserMessage {
        val result = request {
            BaseMessage.from(ChatApi.call("POST", "$path/messages", JSONObject().put("message", text))) as UserMessage
        }
        result.first?.let { synchronized(this) { lastMessage = it } }
        handler?.onResult(result.first, result.second)
        return result.first ?: UserMessage(url, System.currentTimeMillis(), text, SendbirdChat.getCurrentUser(), 0)
    }

    /** The stored values of the given keys; keys without a value are left out. */
    fun getMetaData(keys: List<String>, handler: MetaDataHandler) {
        val result = request {
            val values = ChatApi.call("GET", "$path/metadata?keys=" + ChatApi.encode(keys.joinToString(",")))
            values.keys().asSequence().associateWithTo(LinkedHashMap()) { values.getString(it) }
        }
        handler.onResult(result.first, result.second)
    }

    /** Reads the channel's members, unread count and last message again. */
    fun refresh(handler: CompletionHandler?) {
        handler?.onResult(request { update(ChatApi.call("GET", path)) }.second)
    }

    fun markAsRead(handler: CompletionHandler?) {
        handler?.onResult(request { update(ChatApi.call("PUT", "$path/messages/mark_as_read")) }.second)
    }

    /** Tells the others that I am typing, at most once per SendbirdChat.Options throttle. */
    fun startTyping() {
        val now = System.currentTimeMillis()
        synchronized(this) {
            if (typing && now - lastTypingUpdate < SendbirdChat.Options.typingIndicatorThrottle) return
            typing = true
            lastTypingUpdate = now
        }
        request { ChatApi.call("PUT", "$path/typing", JSONObject().put("typing", true)) }
    }

    fun endTyping() {
        synchronized(this) {
            if (!typing) return
            typing = false
            lastTypingUpdate = System.currentTimeMillis()
        }
        request { ChatApi.call("PUT", "$path/typing", JSONObject().put("typing", false)) }
    }

    companion object {
        private val channels = HashMap<String, GroupChannel>()

        /** My channels, filtered by the params, a page per next() call. */
        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
            GroupChannelListQuery(params)

        /** The channel with this url, as the chat service has it; it fails for a channel I am not in. */
        @JvmStatic
        fun getChannel(url: String, handler: GroupChannelCallbackHandler) {
            if (url.isBlank()) {
                return handler.onResult(null, SendbirdException("Channel url is empty", SendbirdException.ERR_CHANNEL_NOT_FOUND))
            }
            val result = request { from(ChatApi.call("GET", "/group_channels/" + ChatApi.encode(url))) }
            handler.onResult(result.first, result.second)
        }

        /** The one object of the channel that the json describes, updated from it. */
        internal fun from(json: JSONObject): GroupChannel = synchronized(channels) {
            channels.getOrPut(json.getString("channel_url")) {
                GroupChannel(json.getString("channel_url"), json.optString("custom_type"))
            }
        }.update(json)

        internal fun myChannels(params: GroupChannelListQueryParams): List<GroupChannel> {
            val me = SendbirdChat.getCurrentUser() ?: return emptyList()
            val types = params.customTypesFilter?.let { "&custom_types=" + ChatApi.encode(it.joinToString(",")) }.orEmpty()
            val list = ChatApi.call("GET", "/users/${ChatApi.encode(me.userId)}/my_group_channels?show_empty=${params.includeEmpty}$types")
                .getJSONArray("channels")
            return (0 until list.length()).map { from(list.getJSONObject(it)) }
        }

        /** Runs a call of an open session: its result, or the error. */
        internal fun <T> request(block: () -> T): Pair<T?, SendbirdException?> {
            connectionError()?.let { return null to it }
            return try {
                block() to null
            } catch (e: SendbirdException) {
                null to e
            }
        }

        internal fun connectionError(): SendbirdException? =
            if (SendbirdChat.getConnectionState() == ConnectionState.OPEN) null
            else SendbirdException("Connection required", SendbirdException.ERR_CONNECTION_REQUIRED)
    }
}
