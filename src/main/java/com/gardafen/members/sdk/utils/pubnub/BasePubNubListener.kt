/*
 * Receives PubNub subscribe callbacks and logs every event type, but forwards only published
 * messages to subclasses. message is final. It logs the channel, publisher and content, then posts
 * the payload text to the main looper, so handleSynchronizedMessage always runs on the main thread
 * in the order messages were posted. The other callbacks only log, and subclasses may override
 * them. The companion log helper adds one fixed prefix to every line before handing it to Logger.
 */
package com.gardafen.members.sdk.utils.pubnub

import android.os.Handler
import android.os.Looper
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import com.gardafen.members.sdk.utils.Logger

abstract class BasePubNubListener: SubscribeCallback() {

    /**
     * Bound to the main looper explicitly, so the listener can be constructed on any thread and
     * still deliver messages on the main thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        // Passes the companion object as the first Logger argument, so that value is the same for
        // every listener instance and subclass.
        fun log(message: String) {
            Logger.TDLogD(this, "Status callback: $message")
        }
    }

    /**
     * The payload must be a JSON string primitive, because asString is evaluated inside the posted
     * runnable, on the main thread, and not here.
     */
    final override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
        log("Message channel: ${pnMessageResult.channel}")
        log("Message publisher: ${pnMessageResult.publisher}")
        log("Message content: ${pnMessageResult.message}")

        // Handle the message on the main thread
        mainHandler.post { handleSynchronizedMessage(pnMessageResult.message.asString) }
    }

    override fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {
        log("Presence channel: ${pnPresenceEventResult.channel}")
        log("Presence event: ${pnPresenceEventResult.event}")
        log("Presence uuid: ${pnPresenceEventResult.uuid}")
    }

    override fun channel(pubnub: PubNub, pnChannelMetadataResult: PNChannelMetadataResult) {
        log("UUid callback: $pnChannelMetadataResult")
    }

    override fun file(pubnub: PubNub, pnFileEventResult: PNFileEventResult) {
        log("File callback: $pnFileEventResult")
    }

    /**
     * Always called on the main thread with the raw message text. Implementations decide how to
     * parse or decrypt it.
     */
    abstract fun handleSynchronizedMessage(message: String)

    override fun membership(
        pubnub: PubNub,
        pnMembershipResult: PNMembershipResult
    ) {
        log("Membership callback: $pnMembershipResult")
    }

    override fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {
        log("Message action callback: $pnMessageActionResult")
    }

    override fun signal(pubnub: PubNub, pnSignalResult: PNSignalResult) {
        log("Signal callback: $pnSignalResult")
    }

    override fun status(pubnub: PubNub, pnStatus: PNStatus) {
        log("Status callback: $pnStatus")
    }

    override fun uuid(pubnub: PubNub, pnUUIDMetadataResult: PNUUIDMetadataResult) {
        log("uuid callback: $pnUUIDMetadataResult")
    }
}
