/*
 * Hands each synchronized PubNub message string to a MessageDecryptManager, then passes subclasses
 * either the decrypted JSONObject or an Error through the two abstract callbacks.
 */
package com.gardafen.members.sdk.utils.pubnub

import org.json.JSONObject

abstract class BaseDecryptedPubNubListener(
    private val decryptManager: MessageDecryptManager
) : BasePubNubListener() {

    override fun handleSynchronizedMessage(message: String) {
        decryptManager.decrypt(message, this::onDecryptedMessageReceived, this::onDecryptionError)
    }

    abstract fun onDecryptedMessageReceived(response: JSONObject)

    abstract fun onDecryptionError(error: com.gardafen.members.sdk.api.Error)
}
