package com.velvevia.lvmobility.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.lvmobilitycommons.utils.Logger

class LVFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        val TAG: String = LVFirebaseMessagingService::class.java.name
    }

    /**
     * Called when the messaging token is refreshed; passes it on to ChronicCare.
     */
    override fun onNewToken(token: String) {
        Logger.d(TAG, "Refreshed token")

        // Every new messaging token is forwarded so ChronicCare stays in step with it; only the
        // fact of a refresh is logged, never the token.
        ChronicCare.updateFirebaseToken(token)
    }

    /**
     * Called when message is received.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Logger.d(TAG, "Message data payload: ${remoteMessage.data}")
            ChronicCare.handleFirebaseMessage(data = remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Logger.d(TAG, "Message Notification Body: ${it.body}")
        }
    }

    fun handleNow() {
        Logger.d(TAG, "Short lived task is done.")
    }
}
