/*
 * Carries an optional Sendbird group channel and an optional Sendbird exception, both defaulting
 * to null.
 */
package com.velvevia.ccm.viewmodel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException

data class CurrentChannel(val channel: GroupChannel? = null, val error: SendbirdException? = null)
