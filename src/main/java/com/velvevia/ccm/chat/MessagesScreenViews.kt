/*
 * Defines the rows of the messages screen: either a channel entry or the single MedOptBanner item.
 * LVGroupChannel holds mutable channel data. Its flags are recomputed on every read from chatType,
 * groupChannel and lastMessage.
 */
package com.velvevia.ccm.chat

import com.velvevia.protobuf.grpc.external.chat.Chat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage

sealed class MessagesScreenViews {
  data class LVGroupChannel constructor(
    var chatType: String,
    var groupChannel: GroupChannel? = null,
    var unreadMessageCount: Int = 0,
    var lastMessage: BaseMessage? = null
  ) :
    MessagesScreenViews() {
    val messageFromMe: Boolean
      get() {
        val message = lastMessage
        // Returns false when there is no last message or it is not a UserMessage.
        return if (message is UserMessage) ChatUtils.isMe(message.sender) else false
      }

    val hasMultipleMembers: Boolean
      get() = groupChannel?.let { ChatUtils.hasMultipleMembers(it) } ?: false

    /**
     * chatType must hold the exact enum constant name for this and the next check to match.
     */
    val isOneOnOneChannel: Boolean
      get() = chatType == Chat.ChannelCustomType.Values.MEMBER_ONE_ON_ONE.name

    val isFoodLoggingChannel: Boolean
      get() = chatType == Chat.ChannelCustomType.Values.MEMBER_FOOD_LOGGING.name

    /**
     * Compared against a plain string literal rather than an enum constant name.
     */
    val isCareTeamMessagingChannel: Boolean
      get() = chatType == "CARE_TEAM_MESSAGING_CHANNEL"
  }

  object MedOptBanner : MessagesScreenViews()
}
