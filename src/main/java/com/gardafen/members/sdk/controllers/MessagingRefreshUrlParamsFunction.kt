/*
 * Calls getMessagingRefreshUrlParams on the receiver when invoked. The receiver must be a
 * MessageRoomViewController, or the cast throws.
 */
package com.gardafen.members.sdk.controllers

import kotlin.jvm.functions.Function0

/**
 * Bound function reference to MessageRoomViewController.getMessagingRefreshUrlParams.
 */
class MessagingRefreshUrlParamsFunction(private val receiver: Any?) : Function0<Map<String, Any>> {

    override fun invoke(): Map<String, Any> {
        return (this.receiver as MessageRoomViewController).getMessagingRefreshUrlParams()
    }
}
