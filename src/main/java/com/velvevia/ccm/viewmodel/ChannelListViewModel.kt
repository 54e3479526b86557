package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.velvevia.ccm.chat.MessagesScreenViews
import com.velvevia.ccm.chat.MessagesScreenViewsKt.CARE_TEAM_MESSAGING_CHANNEL
import com.velvevia.ccm.medopt.MedOptFeature
import com.velvevia.ccm.medopt.isMedOptActive
import com.velvevia.ccm.repository.ChatRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.grpc.external.chat.Chat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The rows of the messages screen: the user's Sendbird channels (a one-on-one coaching row is
 * always there, even before its channel exists) and, while MedOpt is active, the care team
 * messaging row.
 */
class ChannelListViewModel : ChatBaseViewModel() {
    private val channelList = MutableLiveData<LVChannelList>()
    private var channelRows: List<MessagesScreenViews.LVGroupChannel> = emptyList()
    private var showCareTeamMessaging = false

    val lvGroupChannels: LiveData<LVChannelList>
        get() = channelList

    /** The screen lists the channels once connected: the user state it observes comes from this login. */
    init {
        loginToSendBird()
    }

    /** Follows MedOpt eligibility and shows the care team messaging row while it is active. */
    fun addCareTeamMessaging() {
        viewModelScope.launch {
            MedOptFeature.get().medOptEligibility.collectLatest {
                showCareTeamMessaging = it.isMedOptActive
                publish(channelList.value?.error)
            }
        }
    }

    /** The rows without Sendbird data, for when the channels cannot be read. */
    fun initiateLVChannelList() {
        channelRows = emptyList()
        publish(null)
    }

    fun refreshLVGroupChannelList() {
        viewModelScope.launch {
            try {
                channelRows = ChatRepository.fetchGroupChannels().map { channel ->
                    MessagesScreenViews.LVGroupChannel(
                        chatType = channel.customType,
                        groupChannel = channel,
                        unreadMessageCount = ChatRepository.getUnreadMessageCount(channel),
                        lastMessage = ChatRepository.getLastMessage(channel)
                    )
                }
                publish(null)
            } catch (e: SendbirdException) {
                Logger.e(TAG, "Failed to read the channel list", e)
                publish(e)
            }
        }
    }

    /** Shows [message] as the last message of [channel]'s row and counts it as unread. */
    fun updateLastMessageInChannelList(channel: GroupChannel, message: BaseMessage) {
        channelRows = channelRows.map { row ->
            if (row.groupChannel?.url == channel.url) {
                row.copy(lastMessage = message, unreadMessageCount = channel.unreadMessageCount)
            } else {
                row
            }
        }
        publish(channelList.value?.error)
    }

    private fun publish(error: SendbirdException?) {
        val rows = ArrayList<MessagesScreenViews>()
        if (showCareTeamMessaging) {
            rows.add(MessagesScreenViews.LVGroupChannel(chatType = CARE_TEAM_MESSAGING_CHANNEL))
        }
        val oneOnOne = Chat.ChannelCustomType.Values.MEMBER_ONE_ON_ONE.name
        if (channelRows.none { it.chatType == oneOnOne }) {
            rows.add(MessagesScreenViews.LVGroupChannel(chatType = oneOnOne))
        }
        rows.addAll(channelRows)
        channelList.postValue(LVChannelList(rows, error))
    }

    companion object {
        private const val TAG = "ChannelListViewModel"
    }
}
