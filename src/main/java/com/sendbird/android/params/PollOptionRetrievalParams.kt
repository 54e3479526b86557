package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType

/**
 * `PollOptionRetrievalParams` is in charge of parameters when retrieving a poll's option.
 */
data class PollOptionRetrievalParams(
    val pollId: Long,
    val pollOptionId: Long,
    val channelType: ChannelType,
    val channelUrl: String
)
