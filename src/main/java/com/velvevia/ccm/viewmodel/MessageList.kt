/*
 * Message-list state: the messages (null by default), a scroll position defaulting to -1, and an
 * optional Sendbird error.
 */
package com.velvevia.ccm.viewmodel

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

data class MessageList(val messages: List<BaseMessage>? = null, val scrollPosition: Int = -1, val error: SendbirdException? = null)
