/*
 * Handles geofence transition intents by taking the request id of the first triggering geofence,
 * loading the matching geofence, notification, title and message into instance fields, and then
 * either broadcasting a payload (SDK mode) or posting a system notification (app mode).
 * loadGeofenceData must run before showNotification and the SDK branch, because they read the
 * fields it sets. Trigger history lives in the campaign's serialized data under
 * "triggered_notifications", a map from notification name to a list of "millis:geofence" strings.
 * isLimitReached reads that history to throttle notifications, and recordTrigger appends to it
 * after each posted notification.
 */
package com.gardafen.members.sdk.utils.geofence;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.Data;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.Gardafen;
import com.gardafen.members.sdk.data.geofencing.GeoCampaign;
import com.gardafen.members.sdk.data.geofencing.Notification;
import com.gardafen.members.sdk.data.geofencing.TDGeofence;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listener for geofence transition changes.
 * <p>
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition. Creates a notification
 * (app) or broadcasts a payload (SDK) as the output.
 */
public final class GeofenceTransitionsIntentService extends IntentService {

    /**
     * Action of the broadcast sent in SDK mode; onHandleIntent restricts its delivery to this
     * app's own package.
     */
    public static final String GEOFENCE_EVENT_ACTION = "gardafen.intent.action.GEOFENCE_EVENT";
    // Intent fields
    public String notificationName = "";
    public String geofenceName = "";
    // Notification fields
    public String title = "";
    public String message = "";
    // Current user selection
    public TDGeofence currentGeofence = null;
    public Notification currentNotification = null;


    /**
     * The name passed to IntentService is used for the service's worker thread.
     */
    public GeofenceTransitionsIntentService() {
        super(GeofenceTransitionsIntentService.class.getSimpleName());
    }


    /**
     * Check whether or not the adequate conditions to trigger a new notification are met.
     * Current conditions are minimum repeat time per geofence, and max number of repeats per week.
     * The trigger history is read from the campaign's database data.
     */
    public final boolean isLimitReached(Notification notification, TDGeofence geofence) {
        // A missing notification or campaign counts as limit reached, so app mode posts nothing
        // for request ids that could not be resolved.
        if (notification == null || notification.campaign == null) {
            return true;
        }

        // Reloads the campaign map from its stored dbData, so the check sees the persisted history
        // rather than whatever map the campaign held before.
        notification.campaign.setData(Data.deSerializeData(notification.campaign.dbData));
        HashMap<String, Object> cmpData = notification.campaign.getData();
        Object obj = cmpData.get("triggered_notifications");
        // If there is no history map, or no entries for this notification name, the method falls
        // through to false and the notification may be shown.
        if (obj instanceof HashMap) {
            ArrayList<String> timestamps =
                (ArrayList<String>) ((HashMap) obj).get(notification.name);
            if (timestamps != null && timestamps.size() > 0) {

                // Remove the old data
                long timestampWindow = 60 * 60 * 24 * 7 * 1000L;
                // The window is 7 days in milliseconds (604,800,000). Entries older than that are
                // dropped from the in-memory list. The i-- cancels the i++ so the element shifted
                // into slot i is also checked: with [old, recent], old is removed at i=0, i
                // returns to 0, and recent is then examined.
                int i = 0;
                while (i < timestamps.size()) {
                    long then = Long.parseLong(timestamps.get(i).split(":")[0]);
                    if (System.currentTimeMillis() - timestampWindow > then) {
                        timestamps.remove(i);
                        i--;
                    }
                    i++;
                }

                // With weekLimit 3, two recent entries lead on to the per-geofence delay check,
                // while three or more mean the limit is reached.
                if (timestamps.size() < notification.weekLimit) {
                    return isWithinRepeatDelay(timestamps, notification.minimumRepeatDelay, geofence);
                }

                return true;
            }
        }
        return false;
    }


    /**
     * Whether this notification was already shown for the same geofence less than
     * repeatDelay seconds ago.
     */
    public final boolean isWithinRepeatDelay(ArrayList<String> timestamps, int repeatDelay, TDGeofence geofence) {
        // A null geofence is treated as still inside the delay, which blocks the notification.
        if (geofence == null) {
            return true;
        }
        // A repeat delay of zero turns the delay check off.
        if (repeatDelay == 0) {
            return false;
        }

        for (int i = 0; i < timestamps.size(); i++) {
            // The first segment of each entry is read as epoch millis, and the second and third
            // are parsed as latitude and longitude.
            String[] parts = timestamps.get(i).split(":");
            double lat_val = Double.parseDouble(parts[1]);
            double lng_val = Double.parseDouble(parts[2]);
            // Coordinates are compared with exact double equality, so only entries for the very
            // same coordinates count.
            if (lat_val == geofence.latitude && lng_val == geofence.longitude) {
                long then = Long.parseLong(parts[0]);
                // Age is measured in whole seconds. With repeatDelay 3600, an entry 1800 s old
                // returns true; one 4000 s old does not.
                if ((System.currentTimeMillis() - then) / 1000L < repeatDelay) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Post a notification in the notification bar and manage it.
     */
    public final void showNotification() {

        try {
            // A null currentGeofence throws here and ends in the catch below, so nothing is posted
            // or recorded.
            String geofenceLabel = "<" + currentGeofence.latitude + "," + currentGeofence.longitude + ">";

            android.app.Notification.Builder notification = new android.app.Notification.Builder(getApplicationContext())
                .setSmallIcon(ApiInstance.activityHelper.getNotificationIcon())
                .setContentText(message)
                .setStyle(new android.app.Notification.BigTextStyle().bigText(message))
                .setContentTitle(title);

            notification.setCategory(android.app.Notification.CATEGORY_ALARM);
            // From Android O on, a notification needs a channel id to be shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android O and later require a channel id for the notification to be shown.
                notification.setChannelId("NOTIFICATION_CHANNEL_ID_GENERAL");
            }

            Intent appIntent = new Intent();
            // The target activity is looked up by class name at runtime; if that class is absent,
            // the exception is caught and logged below.
            appIntent.setClass(getApplicationContext(), Class.forName("com.gardafen.members.AppMainActivity"));
            appIntent.putExtra("intent_geofence_notification_name", notificationName);
            appIntent.putExtra("intent_geofence_label", geofenceLabel);

            PendingIntent pendingIntent;
            // Android 12 (S) and later require an explicit mutability flag, so FLAG_IMMUTABLE is
            // added there. With the fixed request code 0 and FLAG_UPDATE_CURRENT, each new
            // notification replaces the extras of the earlier pending intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    0,
                    appIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    0,
                    appIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notification.setContentIntent(pendingIntent);

            if (ApiInstance.activityHelper != null) {
                // Example: notification "promo" at 48.1,11.5 is tracked as
                // "notifications/geofence/promo<48.1,11.5>".
                ApiInstance.activityHelper.trackScreen("notifications/geofence/" + notificationName + geofenceLabel);
                ApiInstance.dispatchPiwikEvents();
            }

            // Build the notification.
            android.app.Notification notif = notification.build();

            // Retrieve the notification manager service.
            NotificationManager notifyManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Issue the notification.
            int NOTIFICATION_ID_GENERAL = 1;
            // The fixed id 1 makes each new geofence notification replace the previous one instead
            // of stacking.
            notifyManager.notify(NOTIFICATION_ID_GENERAL, notif);

            // The trigger is recorded only after notify succeeds; any earlier exception skips
            // recording.
            recordTrigger(currentNotification, currentGeofence);

        } catch (final Exception e) {
            Logger.TDLogE(this, "error displaying notification: " + e.getMessage());
        }
    }


    /**
     * Get geofence request id.
     */
    public final String getRequestId(List<Geofence> geofenceList) {

        // An empty result signals "no id", and onHandleIntent stops on it.
        String requestId = "";

        // Only the first geofence of the list is used
        for (Geofence gf : geofenceList) {

            // The id is cut from Geofence.toString() between "CIRCLE id:" (10 characters) and "
            // transitions:". For example, "...CIRCLE id:promo:42 transitions:3..." yields
            // "promo:42".
            int strIndex = gf.toString().indexOf("CIRCLE id:");
            int trIndex = gf.toString().indexOf(" transitions:");
            requestId = gf.toString().substring(strIndex + 10, trIndex);
            break;
        }

        return requestId;
    }


    /**
     * Load the data required by this handler.
     */
    public final void loadGeofenceData(String requestId) throws Exception {
        // All fields are cleared first so that values from an earlier intent handled by the same
        // instance never carry over.
        notificationName = "";
        geofenceName = "";
        title = "";
        message = "";
        currentGeofence = null;
        currentNotification = null;
        // Ids have the form "notificationName:geofenceId". An id without a colon leaves every
        // field empty or null.
        String[] data = requestId.split(":");
        if (data.length > 1) {
            String geofenceId = data[1];
            notificationName = data[0];

            // With two or more colons, the third segment minus its first two characters becomes
            // geofenceName (for example, "promo:42:abShop" gives "Shop"). No lookup happens, so
            // currentGeofence and currentNotification stay null and only SDK mode can act on it.
            if (Misc.countStringMatches(requestId, ":") > 1) {
                geofenceName = data[2].substring(2);
            } else {
                currentGeofence = ApiInstance.data.getGeofenceById(geofenceId);
                if (currentGeofence != null) {
                    if (notificationName != null && !notificationName.isEmpty()) {

                        geofenceName = currentGeofence.name;
                        currentNotification = ApiInstance.data.getNotificationByName(notificationName);

                        if (currentNotification != null) {
                            // Builds the final title and message from the static and dynamic texts
                            // plus the geofence name.
                            Pair<String, String> strings = GeofenceHandler.getTitleAndMessage(currentNotification.title,
                                                                                              currentNotification.message,
                                                                                              currentNotification.titleDynamic,
                                                                                              currentNotification.messageDynamic,
                                                                                              geofenceName);
                            title = strings.first;
                            message = strings.second;
                        }
                    }
                }
            }
        }
    }


    /**
     * Update the database with data from the shown notification
     */
    public final void recordTrigger(Notification notification, TDGeofence geofence) {
        // Recording is silently skipped when any required piece is missing.
        if (geofence != null && notification != null && notification.campaign != null && ApiInstance.data != null) {

            // Entry format is millis, a colon, then geofence.toString(). isWithinRepeatDelay
            // parses the parts after the first colon as coordinates.
            String timestamp = System.currentTimeMillis() + ":" + geofence.toString();

            notification.campaign.setData(Data.deSerializeData(notification.campaign.dbData));
            HashMap<String, Object> cmpData = notification.campaign.getData();
            Object obj = cmpData.get("triggered_notifications");

            // Three cases follow: append to an existing list, create a list for a new notification
            // name, or create the whole history map. Each case saves afterwards.
            if (obj instanceof HashMap) {

                HashMap<String, Object> triggers = (HashMap<String, Object>) obj;
                obj = triggers.get(notification.name);
                if (obj != null) {

                    ArrayList<String> timestamps = (ArrayList<String>) obj;
                    timestamps.add(timestamp);
                    saveCampaignData(notification.campaign, cmpData);
                } else {

                    ArrayList<String> timestamps = new ArrayList<>();
                    timestamps.add(timestamp);
                    triggers.put(notification.name, timestamps);
                    saveCampaignData(notification.campaign, cmpData);
                }

            } else {

                ArrayList<String> timestamps = new ArrayList<>();
                timestamps.add(timestamp);
                HashMap<String, Object> triggers = new HashMap<>();
                triggers.put(notification.name, timestamps);

                cmpData.put("triggered_notifications", triggers);
                saveCampaignData(notification.campaign, cmpData);
            }
        }
    }


    public final void saveCampaignData(GeoCampaign geoCampaign, HashMap<String, Object> data) {
        // The whole campaign map is serialized back into dbData before the campaign is saved.
        geoCampaign.dbData = ApiInstance.data.serializeData(data);
        geoCampaign.save();
    }


    /**
     * Handles incoming geofence intents.
     */
    @Override
    public void onHandleIntent(Intent intent) {

        // First check for errors
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // A null or erroneous event is logged and dropped.
        if (geofencingEvent == null || geofencingEvent.hasError()) {
            Logger.TDLogE(this, "geofencing intent error");
            return;
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

        String requestId;
        // A null list yields an empty id, which stops processing below.
        if (triggeringGeofences != null) {
            requestId = getRequestId(triggeringGeofences);
        } else {
            requestId = "";
        }

        if (requestId.isEmpty()) {
            Logger.TDLogE(this, "error: No request ID");
            return;
        }

        try {
            loadGeofenceData(requestId);
        } catch (Exception e) {
            Logger.TDLogE(this, "error: processing Request ID: " + e.getMessage());
            return;
        }

        // triggeringGeofences is non-null here, because a null list would already have returned on
        // the empty id.
        Logger.TDLogI(this, "received " + triggeringGeofences.size() + " geofence events, " +
                            "transition type: " + geofenceTransition + ", notification: " + requestId);

        // Limits apply only in app mode. SDK mode neither checks nor records triggers.
        if (!Misc.isSdk() && isLimitReached(currentNotification, currentGeofence)) {
            Logger.TDLogW(this, "limit reached for geofence notification");
            return;
        }

        // In SDK mode the payload goes both to the registered listener, if any, and out as a
        // package-local broadcast.
        if (Misc.isSdk()) {
            HashMap<String, Object> payload = GeofenceHandler.buildNotificationPayload(getApplicationContext(),
                                                                                       notificationName, geofenceName);

            if (Gardafen.getGeofenceEventListener() != null) {
                Gardafen.getGeofenceEventListener().onEvent(payload);
            }

            // Not an app, but an SDK, return data to user
            Intent notificationIntent = new Intent(GEOFENCE_EVENT_ACTION);
            if (payload != null) {
                notificationIntent.putExtra("gardafen_intent_geofence_payload", payload);
            }
            // setPackage keeps the broadcast inside this app.
            notificationIntent.setPackage(getPackageName());
            sendBroadcast(notificationIntent);
        } else {
            // App visible?
            if (!MainActivity.isMainActResumed) {
                // The notification is posted only while the main activity is not resumed.
                // Otherwise the event is dropped without being recorded.
                showNotification();
            }
        }
    }
}
