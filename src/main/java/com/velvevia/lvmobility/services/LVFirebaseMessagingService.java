/*
 * Receives push messages and token refreshes. When a data payload's "sendbird" entry holds JSON
 * with a channel URL, onMessageReceived posts a high-priority chat notification that opens
 * GroupChatActivity on that channel. Other payloads and notification bodies are only logged.
 * onNewToken stores a refreshed token for a logged-on user and enqueues
 * FirebaseTokenRegistrationService when an access token exists. It then asks PushTokenManager to
 * update the push token.
 */
package com.velvevia.lvmobility.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.app.h_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jeremyliao.liveeventbus.R;
import com.velvevia.lvmobility.chat.GroupChatActivity;
import com.velvevia.lvmobility.messaging.PushTokenManager;
import com.velvevia.lvmobility.user.User;
import com.velvevia.lvmobilitycommons.log.AppLogger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LVFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = LVFirebaseMessagingService.class.getName();
    /**
     * Every chat notification is posted under this one ID, so each new one replaces the previous
     * one instead of adding another.
     */
    private static final int SEND_BIRD_CHAT_NOTIFY_ID = 124;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppLogger.debug(TAG, "From: " + remoteMessage.getFrom());

        Map<String, String> data = remoteMessage.getData();

        if (data != null && data.size() > 0) {
            AppLogger.debug(TAG, "Message data payload: " + data);

            String sendBirdChannel = data.get("sendbird");
            String channelUrl = null;
            String chatType = null;
            // Expects JSON shaped like {"channel":{"channel_url":...,"custom_type":...}}. If a key
            // is missing, the JSONException is logged and the later fields stay unset. For
            // example, a channel without "custom_type" still sets channelUrl, so a notification is
            // posted without a chat type extra.
            if (!TextUtils.isEmpty(sendBirdChannel)) {
                try {
                    final JSONObject json = new JSONObject(sendBirdChannel);
                    final JSONObject channel = (JSONObject) json.get("channel");
                    channelUrl = (String) channel.get("channel_url");
                    chatType = (String) channel.get("custom_type");
                } catch (JSONException e) {
                    AppLogger.error(TAG, "JSONException", e);
                }
            }

            // Without a channel URL, no notification is posted. This covers a "sendbird" entry
            // that is absent, empty or unparsable.
            if (!TextUtils.isEmpty(channelUrl)) {
                String message = data.get("message");
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Notification channels exist only from API 26 on. Creating a channel whose ID
                // already exists leaves it unchanged, so running this on every message is
                // harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(new NotificationChannel("lv_chat_channel_id", "Message Notification", NotificationManager.IMPORTANCE_HIGH));
                }

                Intent intent = new Intent(this, GroupChatActivity.class);
                intent.putExtra("groupChannelUrl", channelUrl);
                if (!TextUtils.isEmpty(chatType)) {
                    intent.putExtra("EXTRA_CHAT_TYPE", chatType);
                }

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.d(intent);
                // The request code 1 is fixed, and FLAG_UPDATE_CURRENT replaces the extras of an
                // existing matching pending intent. Tapping therefore opens the channel of the
                // latest message.
                PendingIntent pendingIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this, "lv_chat_channel_id")
                                .setSmallIcon(2131231085)
                                .setColor(Color.TRANSPARENT)
                                .setContentTitle(getResources().getString(R.string.app_name))
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setPriority(Notification.PRIORITY_MAX)
                                .setDefaults(Notification.DEFAULT_ALL)
                                .setContentIntent(pendingIntent)
                                .setContentText(message);

                h_2 style = new h_2();
                style.b(message);
                notificationBuilder.setStyle(style);

                notificationManager.notify(SEND_BIRD_CHAT_NOTIFY_ID, notificationBuilder.build());
            }
        }

        if (remoteMessage.getNotification() != null) {
            AppLogger.debug(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    @Override
    public void onNewToken(String refreshedToken) {
        AppLogger.debug(TAG, "Refreshed token");
        // For a logged-out user nothing happens: the token is neither stored nor registered.
        if (User.INSTANCE.isLoggedOn()) {
            User.INSTANCE.setFirebaseToken(refreshedToken);
            if (!TextUtils.isEmpty(User.INSTANCE.getAccessToken())) {
                // Registration runs only when an access token is present. The push token update
                // below runs for any logged-on user.
                FirebaseTokenRegistrationService.startTokenRegistration(getApplicationContext());
            }
            PushTokenManager.INSTANCE.updatePushToken();
        }
    }
}
