/*
 * Reacts to a reminder broadcast by posting a notification that opens MainActivity with a
 * "Notification Type" extra, then calls BPAlarmManager.resetAlarm. The tap intent goes through
 * TaskStackBuilder, so the activity's parent stack is rebuilt behind it. On Android O and later
 * the channel is created before notify. The builder and the channel use the same id string, so
 * both must change together. Posting always uses the same tag and id, so a new reminder replaces
 * any earlier one still shown.
 */
package com.velvevia.ccm.settings

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Conf
import com.velvevia.ccm.core.MainActivity
import com.velvevia.ccm.hypertension.BPAlarmManager
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.lvmobilitycommons.utils.Logger

class ReminderAlarmReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Paired with ID in notify, these identify the single reminder notification that each
         * broadcast overwrites.
         */
        const val TAG = "HF_REMINDER_NOTIFICATION"
        private const val ID = 125
        private val DEBUG_TAG = ReminderAlarmReceiver::class.java.name
    }

    override fun onReceive(context: Context, intent: Intent?) {
        Logger.d(DEBUG_TAG, "receiver triggered")
        //add the intent using a stack builder to make sure that pressing the back key
        // takes the user to the app initially
        val resultIntent = Intent(context, MainActivity::class.java).putExtra("Notification Type", "HF Reminder")

        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(resultIntent)

        // One request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, and its extras are
        // replaced each time. FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            Conf.NOTIFICATION_HF_REMINDER_REQUEST_CODE,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // setAutoCancel dismisses the notification when tapped. On Android O and later a
        // notification whose channel id has no matching channel is not shown, so this id must
        // equal the one created below.
        val mBuilder = NotificationCompat.Builder(context, "lv_reminder_channel_id")
            .setContentTitle(context.getString(R.string.reminder_notification_header))
            .setSmallIcon(R.drawable.ic_status_bar)
            .setColor(UIHelper.getColor(context, R.color.color_navy))
            .setContentText(context.getString(R.string.reminder_notification_description))
            .setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            )
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setContentIntent(resultPendingIntent)
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel that already exists does not reset its importance, so running this on
        // every broadcast keeps any change the user made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "lv_reminder_channel_id",
                "Sample Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            mNotificationManager.createNotificationChannel(channel)
        }

        // mId allows you to update the notification later on.
        mNotificationManager.notify(TAG, ID, mBuilder.build())
        // This runs after notify, so the notification is already posted even if rescheduling
        // throws.
        BPAlarmManager.resetAlarm(context)
    }
}
