/*
 * Polls the consult-status API on a background thread while the service runs and rebroadcasts each
 * status as a local CONSULT_STATUS_INTENT broadcast. Every iteration picks a foreground or
 * background delay, checks that ApiInstance holds data, an API key and a client, then fetches the
 * status for a consult id. A null response instead stretches that iteration's delay by the failure
 * coefficient. When the user is neither in a video consult nor on MainActivity, a status that is
 * not Requested and differs from the last processed one also updates waitingRoomAction and,
 * outside SDK mode, posts a notification. The service stops itself on Completed or Cancelled, on
 * missing API state, or once the polling time limit passes.
 */
package com.gardafen.members.sdk.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gardafen.concurrency.NamedThread;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.GardafenSdkPreferences;
import com.gardafen.members.sdk.api.GardafenAPI;

import org.json.JSONObject;

public final class WaitingRoomPollingService extends Service {

    /**
     * These keys name both the fields read from the API response and the extras put on the
     * broadcast intent.
     */
    public static final String INTENT_EXTRA_CONSULT_STATUS = "consult_status";
    public static final String INTENT_EXTRA_STATUS_TEXT = "status_text";
    public static final String INTENT_EXTRA_PROVIDER_TITLE = "provider_title";
    public static final String INTENT_EXTRA_MEMBER_ID = "member_id";
    public static final String INTENT_EXTRA_CONSULTATION_ID = "consultation_id";
    //Consult status values
    public static final String CONSULT_STATUS_REQUESTED = "Requested";
    public static final String CONSULT_STATUS_CANCELLED = "Cancelled";
    public static final String CONSULT_STATUS_LOCKED = "Locked";
    public static final String CONSULT_STATUS_COMPLETED = "Completed";
    public static final String CONSULT_STATUS_STARTED = "Started";
    /**
     * Action string of the local broadcast; receivers filter on it to get status updates.
     */
    public static final String CONSULT_STATUS_INTENT = "consult_status_intent";
    // -1 means not set
    public static int waitingRoomAction = -1;

    /**
     * Volatile because onDestroy writes it on the main thread while the polling thread reads it.
     */
    public volatile boolean running = true;
    public GardafenSdkPreferences prefs = GardafenSdkPreferences.Companion.getInstance();
    /**
     * Created with the service instance but started only in onCreate, so each instance runs at
     * most one loop.
     */
    public Thread pollingThread = NamedThread.Factory.create(new Runnable() {
        @Override
        public void run() {
            while (running) {
                // The delay is recomputed every iteration, so a failure multiplier lasts for one
                // sleep only.
                long pollingDelay = computePollingDelay();

                // check if mobile API is available first
                if (ApiInstance.data == null) {
                    // Without API data nothing can be polled, so the service ends itself and this
                    // thread returns.
                    stopSelf();
                    return;
                }

                // Inside this Runnable, this refers to the anonymous Runnable, not the service, so
                // log calls receive the Runnable.
                Logger.TDLogI(this, "WaitingRoomPollingService polling: ApiInstance.videoConsultRunning: " + ApiInstance.videoConsultRunning);

                if (ApiInstance.apiKey == null) {
                    stopSelf();
                    return;
                }
                // The client is rebuilt from the current key on each pass and stored back into
                // ApiInstance.
                ApiInstance.gardafenAPI = GardafenAPI.getInstance(getApplicationContext(), ApiInstance.apiKey);

                // Defaults to the last opened consult from preferences; in SDK mode an explicit
                // pollingConsultId other than -1 overrides it.
                String consultId = "" + prefs.getLastOpenedConsultId();
                if (Misc.isSdk() && ApiInstance.pollingConsultId != -1)
                    consultId = "" + ApiInstance.pollingConsultId;

                Logger.TDLogI(this, "WaitingRoomPollingService polling for consult_id: " + consultId);

                JSONObject respJson = null;

                GardafenAPI gardafenAPI = ApiInstance.gardafenAPI;
                // A null JSON result is treated below as an API failure.
                if (gardafenAPI != null)
                    respJson = gardafenAPI.getConsultStatus(consultId);
                else {
                    stopSelf();
                    return;
                }

                Logger.TDLogI(this, "WaitingRoomPollingService response: " + respJson);

                if (respJson != null) {
                    Intent intent = new Intent(CONSULT_STATUS_INTENT);
                    // optString yields an empty string for a missing field, so the
                    // equalsIgnoreCase calls below never see null.
                    String consultStatus = respJson.optString(INTENT_EXTRA_CONSULT_STATUS);
                    String statusText = respJson.optString(INTENT_EXTRA_STATUS_TEXT);
                    final String messageText = respJson.optString("message_text");
                    String providerTitle = respJson.optString(INTENT_EXTRA_PROVIDER_TITLE);
                    int consultationId = respJson.optInt(INTENT_EXTRA_CONSULTATION_ID);
                    Logger.TDLogI(this, "WaitingRoomPollingService consultStatus: " + consultStatus);
                    intent.putExtra(INTENT_EXTRA_STATUS_TEXT, statusText);
                    intent.putExtra(INTENT_EXTRA_CONSULTATION_ID, consultationId);
                    intent.putExtra(INTENT_EXTRA_PROVIDER_TITLE, providerTitle);
                    intent.putExtra(INTENT_EXTRA_MEMBER_ID, respJson.optInt("member_id"));
                    intent.putExtra(INTENT_EXTRA_CONSULT_STATUS, consultStatus);

                    //only if user not in video room
                    if(!ApiInstance.videoConsultRunning && !MainActivity.isMainActResumed) {
                        // skip the initial Requested status and statuses that were already processed
                        if(!consultStatus.equalsIgnoreCase(CONSULT_STATUS_REQUESTED) && !consultStatus.equalsIgnoreCase(prefs.getLastProcessedConsultStatus())) {

                            // remember the consult unless it has ended
                            if (!consultStatus.equalsIgnoreCase(CONSULT_STATUS_CANCELLED) && !consultStatus.equalsIgnoreCase(CONSULT_STATUS_COMPLETED))
                                waitingRoomAction = consultationId;

                            // The last processed status is saved only in this non-SDK branch, so
                            // in SDK mode the duplicate check compares against an unchanged stored
                            // value.
                            if (!Misc.isSdk()) {
                                Logger.TDLogI(this, "WaitingRoomPollingService setting notification...");

                                // Prefers the server's message text and falls back to the status
                                // text when it is empty.
                                String textText = messageText.isEmpty()?statusText:messageText;

                                try {
                                    // The target activity is loaded by name; if that class or
                                    // anything else here throws, the notification is skipped
                                    // silently.
                                    Class clazz = Class.forName("com.gardafen.members.AppMainActivity");
                                    String notificationTitle = getString(R.string.gardafen_app_name);
                                    Notification notification = ApiInstance.activityHelper.createNotification(notificationTitle, textText,
                                            getApplicationContext(),clazz,null,
                                            false, "NOTIFICATION_CHANNEL_ID_GENERAL");
                                    NotificationManager notificationManager = (NotificationManager)getSystemService(Service.NOTIFICATION_SERVICE);
                                    // A fixed id of 1 means each new notification replaces the
                                    // previous one.
                                    notificationManager.notify(1, notification);
                                }
                                catch (Exception ignored) {
                                    // ignore
                                }
                                // Recorded even when building the notification failed, so the same
                                // status will not be retried.
                                prefs.setLastProcessedConsultStatus(consultStatus);
                            }
                        }
                    }

                    // Sent on every successful poll, whether or not the status passed the filters
                    // above.
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    // Completed and Cancelled are final, so polling stops after they are
                    // broadcast.
                    if (consultStatus.equalsIgnoreCase(CONSULT_STATUS_COMPLETED) || consultStatus.equalsIgnoreCase(CONSULT_STATUS_CANCELLED)) {
                        stopSelf();
                        return;
                    }
                } else { // null response - api failure
                    // increase polling delay by configured factor
                    pollingDelay *= getFailureCoefficient();
                    // Example: a 5 s background delay and a coefficient of 2 give a 10 s sleep;
                    // the compound assignment truncates the float product back to a long.
                    Logger.TDLogI(this, "api call failure, polling delay: " + pollingDelay + ", coeff: " + getFailureCoefficient());
                }
                // while in a video session, keep restarting the time limit
                if(ApiInstance.videoConsultRunning) {
                    // Resetting the start time while a video consult runs keeps the time limit
                    // from ever expiring during the session.
                    prefs.setWaitingRoomPoolingStartTimestamp(System.currentTimeMillis());
                }
                else {
                    // check if we complied with time limit
                    long timeElapsed = System.currentTimeMillis() - prefs.getWaitingRoomPoolingStartTimestamp();
                    // Milliseconds converted to minutes for logging only; the limit check below
                    // uses milliseconds.
                    float fTimeElapsed = (float)timeElapsed / 1000.0f / 60.0f;
                    Logger.TDLogI(this, "WaitingRoomPollingService: polling for " + fTimeElapsed + " minutes");

                    // Example: a 30-minute limit is 1,800,000 ms, so polling stops on the first
                    // pass after that many milliseconds since the stored start.
                    if (timeElapsed > getTimeLimitMs()) {
                        Logger.TDLogI(this, "WaitingRoomPollingService stopped polling over time limit");
                        stopSelf();
                        return;
                    }
                }

                try {
                    // An interrupt is swallowed, and the loop continues while running is still
                    // true.
                    Thread.sleep(pollingDelay);
                } catch (Exception e) {
                }
            }
        }
    }, "waitingRoomPolling");

    /**
     * A visible MainActivity or a running video consult selects the foreground delay; otherwise
     * the background delay is used.
     */
    public final long computePollingDelay() {
        if(MainActivity.isMainActResumed || ApiInstance.videoConsultRunning)
            return getForegroundDelayMs();
        else
            return getBackgroundDelayMs();
    }

    public final long getForegroundDelayMs() {
        // The 1000L literal makes the multiplication long, so large second values do not overflow
        // an int.
        return prefs.getPollingConfigForegroundDelaySeconds() * 1000L;
    }

    public final long getBackgroundDelayMs(){
        return prefs.getPollingConfigBackgroundDelaySeconds() * 1000L;
    }

    public final long getTimeLimitMs(){
        // Converts the configured minutes to milliseconds using long arithmetic.
        return prefs.getPollingMaxTimeMinutes() * 1000L * 60L;
    }

    public final float getFailureCoefficient() {
        return prefs.getPollingConfigFailureCoef();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent arg0) {
        // Clients cannot bind to this service; it is only started.
        return null;
    }

    @Override
    public void onCreate() {
        pollingThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop sees the flag only at its next check, so an ongoing sleep or API call finishes
        // first.
        this.running = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after it is killed, and that recreation
        // starts a new polling thread in onCreate.
        return START_STICKY;
    }
}
