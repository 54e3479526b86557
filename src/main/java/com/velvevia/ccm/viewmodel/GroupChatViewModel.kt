package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.velvevia.ccm.chat.ChatUtils
import com.velvevia.ccm.repository.ChatRepository
import com.velvevia.ccm.user.User
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GroupChatViewModel : ChatBaseViewModel() {

    private var unreadCount = 0
    private var latestMessageCreatedAt = Long.MAX_VALUE
    var userHasSentMessageBefore: Boolean = false

    fun getLatestMessageList(
        channel: GroupChannel,
        startMessageId: Long? = null,
        limit: Int = 30
    ) {
        synchronized(getMessageListData()) {
            viewModelScope.launch {
                try {
                    val originalMessageList: MutableList<BaseMessage> =
                        getMessageListData().value?.messages?.toMutableList() ?: mutableListOf()
                    val startId = startMessageId ?: latestMessageCreatedAt
                    val messagesPage = ChatRepository.getLatestMessageList(channel, startId, limit)
                    if (messagesPage.isNotEmpty()) {
                        latestMessageCreatedAt = messagesPage.last().createdAt
                        unreadCount += channel.unreadMessageCount
                        val earliestUnreadMessageId =
                            findEarliestUnreadMessageId(messagesPage)
                        unreadCount =
                            if (unreadCount > messagesPage.size) unreadCount - messagesPage.size else 0
                        val filteredMessages = ChatRepository.filterUserAdminMessages(messagesPage)
                        if (filteredMessages.isNotEmpty()) {
                            originalMessageList.addAll(filteredMessages)
                            val messageList =
                                originalMessageList.distinctBy { message -> message.messageId }
                            val sortedMessageList = messageList.sortedByDescending { o ->
                                o.createdAt
                            }
                            var earliestUnreadMessagePosition = -1
                            if (earliestUnreadMessageId > -1) {
                                getEarliestUnreadMessageIdData().postValue(earliestUnreadMessageId)
                                earliestUnreadMessagePosition = sortedMessageList.indexOfFirst {
                                    it.messageId == earliestUnreadMessageId
                                }
                            }
                            getMessageListData().postValue(MessageList(
                                sortedMessageList,
                                earliestUnreadMessagePosition
                            ))
                        } else {
                            getLatestMessageList(channel)
                        }
                    } else {
                        getMessageListData().postValue(MessageList(originalMessageList))
                    }
                } catch (exception: SendbirdException) {
                    getMessageListData().postValue(MessageList(error = exception))
                }
            }
        }
    }

    fun setTypingStatus(channel: GroupChannel?, isTyping: Boolean): Unit? {
        return if (isTyping) {
            channel?.startTyping()
        } else {
            channel?.endTyping()
        }
    }

    fun requestNewCoach(channelType: String, subject: String, force: Boolean = false) {
        viewModelScope.launch {
            val requestCoachSuccess = ChatRepository.requestNewCoach(channelType, subject, force)
            getCoachRequestedData().postValue(requestCoachSuccess)
        }
    }

    fun notifyCoachingTaskCompleted() {
    }

    fun sendMessage(channel: GroupChannel, message: String) {
        viewModelScope.launch {
            try {
                val userMessage = ChatRepository.sendUserMessage(channel, message)
                updateMessageListWithNewMessage(userMessage)
                getMessageSentData().postValue(true)
                userHasSentMessageBefore = true
            } catch (exception: SendbirdException) {
                getMessageSentData().postValue(false)
            }
        }
    }

    fun updateMessageListWithNewMessage(message: BaseMessage) {
        viewModelScope.launch {
            synchronized(getMessageListData()) {
                val originalMessageList: MutableList<BaseMessage> =
                    (getMessageListData().value?.messages?.toMutableList() ?: mutableListOf())
                originalMessageList.add(0, message)
                val messageList = originalMessageList.distinctBy { it.messageId }
                getMessageListData().postValue(MessageList(messageList))
            }
        }
    }

    fun checkChannelMetaData(channel: GroupChannel) {
        viewModelScope.launch {

            // If the metadata can't be read, both values fall back to false.
            try {
                val metaData = ChatRepository
                    .getChannelMetaData(channel, arrayListOf("awaiting_coach", "pinged_message_id"))
                val prevMessageId = metaData?.get("pinged_message_id")
                userHasSentMessageBefore = !prevMessageId.isNullOrEmpty()

                val isAwaitingCoachMetaData = metaData?.get("awaiting_coach")
                getAwaitingCoachData().postValue(isAwaitingCoachMetaData?.toBoolean())
            } catch (exception: SendbirdException) {
                userHasSentMessageBefore = false
                getAwaitingCoachData().postValue(false)
            }
        }
    }

    fun getAwaitingCoachMetaDataAsync(channel: GroupChannel): Deferred<Boolean> {
        return viewModelScope.async {
            try {
                val metaData = ChatRepository
                    .getChannelMetaData(channel, arrayListOf("awaiting_coach"))
                metaData?.get("awaiting_coach")?.toBoolean() ?: false
            } catch (exception: SendbirdException) {
                false
            }
        }
    }

    private fun findEarliestUnreadMessageId(messageList: List<BaseMessage>): Long {
        var earliestUnreadMessageId = -1L
        for (i in messageList.size.coerceAtMost(unreadCount) - 1 downTo 0) {
            val element = messageList[i]
            if ((element is UserMessage && !ChatUtils.isMe(element.sender)) || element is AdminMessage) {
                earliestUnreadMessageId = messageList[i].messageId
                break
            }
        }
        return earliestUnreadMessageId
    }

    private val messageListLazy = lazy { MutableLiveData<MessageList>() }
    private val currentChannelLazy = lazy { MutableLiveData<CurrentChannel>() }
    private val earliestUnreadMessageIdLazy = lazy { MutableLiveData<Long>() }
    private val messageSentLazy = lazy { MutableLiveData<Boolean>() }
    private val coachRequestedLazy = lazy { MutableLiveData<Boolean>() }
    private val awaitingCoachLazy = lazy { MutableLiveData<Boolean>() }
    private val channelCreatedLazy = lazy { MutableLiveData<String>() }

    val messageList: LiveData<MessageList>
        get() = getMessageListData()

    val currentChannel: LiveData<CurrentChannel>
        get() = getCurrentChannelData()

    val earliestUnreadMessageId: LiveData<Long>
        get() = getEarliestUnreadMessageIdData()

    val messageSent: LiveData<Boolean>
        get() = getMessageSentData()

    val coachRequested: LiveData<Boolean>
        get() = getCoachRequestedData()

    val awaitingCoach: LiveData<Boolean>
        get() = getAwaitingCoachData().distinctUntilChanged()

    val channelCreated: LiveData<String>
        get() = getChannelCreatedData()

    /**
     * Clears the awaiting-coach status.
     */
    fun clearAwaitingCoachLiveData() {
        getAwaitingCoachData().postValue(null)
    }

    fun markChannelAsRead(channel: GroupChannel?) {
        channel?.markAsRead {
            ignoreSendbirdError(it)
        }
    }

    fun createOneOnOneChannel(initialMessage: String, silent: Boolean) {
        viewModelScope.launch {
            val oneOnOneChat = ChatRepository.createOneOnOneChannel(initialMessage)
            if (oneOnOneChat != null) {
                User.INSTANCE.sendBirdUserId = oneOnOneChat.auth.userId
                User.INSTANCE.sendBirdSessionToken = oneOnOneChat.auth.sessionToken
                User.INSTANCE.sendBirdSessionTokenExpiration = oneOnOneChat.auth.sessionTokenExpiration
                userHasSentMessageBefore = true
                if (!silent) {
                    getChannelCreatedData().postValue(oneOnOneChat.channelId)
                }
            } else {
                getChannelCreatedData().postValue(null)
            }
        }
    }

    fun refreshCurrentChannel(
        currentChannel: GroupChannel?,
        channelUrl: String?,
        chatType: String
    ) {
        viewModelScope.launch {
            var channel: GroupChannel?
            try {
                if (channelUrl.isNullOrBlank()) {
                    val channels = ChatRepository.fetchGroupChannels()
                    channel = channels.find { it.customType == chatType }
                } else {
                    channel = ChatRepository.refreshCurrentChannel(currentChannel, channelUrl)
                }
                if (channel != null) {
                    getCurrentChannelData().postValue(CurrentChannel(channel))
                }
            } catch (exception: SendbirdException) {
                getCurrentChannelData().postValue(CurrentChannel(error = exception))
            }
        }
    }

    private fun getMessageListData(): MutableLiveData<MessageList> {
        return messageListLazy.value
    }

    private fun getCurrentChannelData(): MutableLiveData<CurrentChannel> {
        return currentChannelLazy.value
    }

    private fun getEarliestUnreadMessageIdData(): MutableLiveData<Long> {
        return earliestUnreadMessageIdLazy.value
    }

    private fun getMessageSentData(): MutableLiveData<Boolean> {
        return messageSentLazy.value
    }

    private fun getCoachRequestedData(): MutableLiveData<Boolean> {
        return coachRequestedLazy.value
    }

    private fun getAwaitingCoachData(): MutableLiveData<Boolean> {
        return awaitingCoachLazy.value
    }

    private fun getChannelCreatedData(): MutableLiveData<String> {
        return channelCreatedLazy.value
    }

    private fun ignoreSendbirdError(exception: SendbirdException?) {}
}
