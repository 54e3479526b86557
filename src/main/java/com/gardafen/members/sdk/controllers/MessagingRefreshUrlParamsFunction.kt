package com.gardafen.members.sdk.controllers

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference to MessageRoomViewController.getMessagingRefreshUrlParams.
 */
class MessagingRefreshUrlParamsFunction(messageRoomViewController: Any?) :
    FunctionReferenceImpl(
        0,
        messageRoomViewController,
        MessageRoomViewController::class.java,
        "getMessagingRefreshUrlParams",
        "getMessagingRefreshUrlParams()Ljava/util/Map;",
        0
    ),
    Function0<Map<String, Any>> {

    override fun invoke(): Map<String, Any> {
        // The receiver is the controller given to the constructor; anything that is not a
        // MessageRoomViewController fails this cast.
        return (this.receiver as MessageRoomViewController).getMessagingRefreshUrlParams()
    }
}
