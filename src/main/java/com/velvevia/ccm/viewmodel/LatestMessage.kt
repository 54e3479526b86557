/*
 * A mutable pairing of a Sendbird group channel with a base message.
 */
package com.velvevia.ccm.viewmodel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

data class LatestMessage(var channel: GroupChannel, var message: BaseMessage) {
}
