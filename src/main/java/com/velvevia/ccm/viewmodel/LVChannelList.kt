/*
 * Pairs a mutable list of channel views with an optional Sendbird error, which defaults to null.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.chat.MessagesScreenViews
import com.sendbird.android.exception.SendbirdException

data class LVChannelList(var channels: List<MessagesScreenViews>, var error: SendbirdException? = null) {
}
