/*
 * Turns a push data payload carrying a JSON "sendbird" entry into a chat notification.
 * handleSendBirdMessage parses that entry, reads the channel URL and optional custom type, and,
 * when the URL is non-empty, calls showMessageNotification. That method ensures the channel exists
 * on Android 8 and above, builds a back-stack PendingIntent to GroupChatActivity and posts the
 * notification. Because the notification id and request code are constants, a new message replaces
 * the previous notification and its intent extras.
 */
package com.velvevia.ccm.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velvevia.ccm.R
import com.velvevia.ccm.chat.GroupChatActivity
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.lvmobilitycommons.utils.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state, so a new instance per message is enough.
 */
class MessageCenter {
    /**
     * This method is used to show notification for received message.
     * @param context
     * @param message
     * @param channelUrl
     * @param customType
     */
    private fun showMessageNotification(
        context: Context,
        message: String?,
        channelUrl: String,
        customType: String?
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //From Android 8 on, the notification channel has to be created manually.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id does not reset the importance the user may
            // have changed.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "lv_chat_channel_id",
                    "Message Notification",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        val intent = Intent(context, GroupChatActivity::class.java)
        intent.putExtra("groupChannelUrl", channelUrl)
        intent.putExtra("Notification Type", "Coaching Message")
        // A null type gives null, not false, so the extra is added only for a non-null, non-empty
        // type.
        if (customType?.isEmpty() == false) {
            intent.putExtra("EXTRA_CHAT_TYPE", customType)
        }
        val stackBuilder = TaskStackBuilder.create(context)
        // Adds the parent activities declared for GroupChatActivity, so back from the chat leads
        // to its parent rather than out of the app.
        stackBuilder.addNextIntentWithParentStack(intent)
        // With a constant request code, FLAG_UPDATE_CURRENT swaps the extras of any earlier
        // pending intent for the latest channel; FLAG_IMMUTABLE is required from API 31.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            Conf.NOTIFICATION_CHAT_REQUEST_CODE,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Sound, priority and defaults take effect only before Android 8; from then on the
        // channel's importance governs.
        val notificationBuilder =
            NotificationCompat.Builder(context, "lv_chat_channel_id")
                .setSmallIcon(R.drawable.ic_status_bar)
                .setColor(UIHelper.getColor(context, R.color.color_navy))
                .setContentTitle(context.resources.getString(R.string.app_name))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(resultPendingIntent)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        // The fixed id replaces any earlier chat notification instead of adding another.
        notificationManager.notify(Conf.NOTIFICATION_CHAT_ID, notificationBuilder.build())
    }

    /**
     * Handles data payload of FCM messages.
     * @param context
     * @param data
     */
    fun handleSendBirdMessage(context: Context, data: Map<String, String>) {
        val rawSendBird = data[SENDBIRD]
        // A missing or empty entry is ignored without logging.
        if (rawSendBird == null || rawSendBird.isEmpty()) {
            return
        }
        try {
            // Text that is not a JSON object throws JSONException, caught below.
            val sendBirdJson = JSONObject(rawSendBird)
            // JSONObject.get throws JSONException for an absent key, so a payload lacking channel
            // or channel_url only logs and shows nothing. An absent or null custom_type is passed as null.
            val channel = sendBirdJson[CHANNEL] as JSONObject
            val channelUrl = channel[CHANNEL_URL] as String
            // isNull is true both for an absent key and for an explicit JSON null.
            val customType = if (channel.isNull(CUSTOM_TYPE)) null else channel.getString(CUSTOM_TYPE)
            //check for presence of a channel url
            if (channelUrl.isNotEmpty()) {
                // data[MESSAGE] may be absent, in which case the notification has no body text.
                showMessageNotification(
                    context,
                    data[MESSAGE],
                    channelUrl,
                    customType
                )
            }
        } catch (e: JSONException) {
            Logger.e(TAG, "JSONException", e)
        }
    }

    companion object {
        private val TAG: String = MessageCenter::class.java.getName()

        //protocol to read sendbird data
        const val SENDBIRD = "sendbird"
        const val MESSAGE = "message"
        const val CHANNEL = "channel"
        const val CHANNEL_URL = "channel_url"
        const val CUSTOM_TYPE = "custom_type"
    }
}
