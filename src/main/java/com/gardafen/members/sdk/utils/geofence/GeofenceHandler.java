/*
 * Keeps a bounded set of Google Play geofences around the device's latest location, rebuilding
 * them from campaign data only when the device has moved far enough and enough time has passed.
 * Each location is posted to this low-priority handler thread, where it is filtered and turned
 * into one candidate fence per notification and campaign fence pair. The candidates are sorted and
 * at most MAX_GEOFENCES of them are kept. Registration and a passive location subscription wait
 * for a connected GoogleApiClient, with work queued in pendingTasks until the connection callback
 * drains it. Each location from that subscription feeds back into setGeofences. In SDK mode the
 * chosen campaigns and notifications are saved to shared preferences, so buildNotificationPayload
 * can later assemble notification content by notification name.
 */
package com.gardafen.members.sdk.utils.geofence;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.gardafen.concurrency.NamedHandlerThread;
import com.gardafen.concurrency.NamedThread;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.Data;
import com.gardafen.members.sdk.data.geofencing.GeoCampaign;
import com.gardafen.members.sdk.data.geofencing.MonitoredGeofence;
import com.gardafen.members.sdk.data.geofencing.Notification;
import com.gardafen.members.sdk.data.geofencing.TDGeofence;
import com.gardafen.members.sdk.utils.BackgroundDownloader;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.LocationHandler;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Runs as its own handler thread, started in the constructor. lastLocation, lastUpdateTime,
 * trackedRadius and geofences are updated by the runnable that setGeofences posts to this thread,
 * so changes to them belong there.
 */
public final class GeofenceHandler extends NamedHandlerThread {

    public static final String GARDAFEN_SDK_PREF_FILE_SUFFIX = ".gardafen_sdk";
    /**
     * Preference key for a JSON object mapping each campaign name to an object holding its updated
     * date. It is written in SDK mode by setGeofences and read by buildNotificationPayload.
     */
    public static final String GARDAFEN_SDK_PREF_GEOFENCE_CAMPAIGNS = "gardafen_sdk_pref_geofence_campaigns";
    /**
     * Preference key for a JSON object mapping each notification name to its fields plus
     * campaign_name. It is written and read the same way as the campaigns entry.
     */
    public static final String GARDAFEN_SDK_PREF_GEOFENCE_NOTIFICATIONS = "gardafen_sdk_pref_geofence_notifications";
    /**
     * maximum number of geofences registered at once.
     */
    private static final int MAX_GEOFENCES = 20;
    /**
     * time window to check for location updates.
     */
    private static final int LOCATION_REQUEST_TIME = 15 * 60 * 1000;
    /**
     * fastest interval for location updates.
     */
    private static final int LOCATION_REQUEST_TIME_MINIMAL = 5 * 60 * 1000;

    /**
     * minimum time between processed location updates.
     */
    private static final int MIN_GEOFENCE_UPDATE_FREQ_MINUTES = 10;

    private static final String TAG = "GeofenceHandler";

    /**
     * Multiplying a distance in meters by this gives miles; for example the default 100 m radius
     * is about 0.062 miles.
     */
    private static final float METERS_TO_MILES = (float) 0.00062137119223733;
    /**
     * Used when a candidate's resolved radius is exactly 0.0, so no fence is built with a
     * zero-sized circle.
     */
    private final float defaultRadius = 100; // meters
    /**
     * Last location that passed every filter in setGeofences and triggered a rebuild; null until
     * the first one, which also disables the distance check.
     */
    private Location lastLocation;
    /**
     * Wall-clock milliseconds of the last rebuild, or -1 before the first, which disables the time
     * check.
     */
    private long lastUpdateTime = -1;

    /**
     * Created by the first connectGoogleApiClientAndExecute call and reused by every later one.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Non-null while the passive location subscription is active. It is checked and changed under
     * locationLock, so the subscription is started at most once and stopped only when present.
     */
    private LocationCallback locationCallback = null;
    private final Object locationLock = new Object();
    /**
     * Tasks waiting for the client to connect; runPendingTasks drains them in the order they were
     * added.
     */
    private final List<OnConnectTask> pendingTasks = new ArrayList<>();

    /**
     * Bound to this thread's looper by getHandler and cached for later posts.
     */
    private Handler handler;
    private PendingIntent pendingIntent;
    /**
     * Largest distance, in miles, from the last processed location to any registered fence. It
     * starts at -1 and is recomputed on every rebuild.
     */
    private float trackedRadius = -1;
    /**
     * Fences chosen by the latest rebuild, never more than MAX_GEOFENCES; buildGeofencingRequest
     * registers exactly this list.
     */
    private List<Geofence> geofences = new ArrayList<>();


    /**
     * Starts the thread first because a HandlerThread has a looper only after it starts;
     * getHandler then caches a handler bound to that looper.
     */
    public GeofenceHandler() {
        super("geofence_handler", Thread.MIN_PRIORITY);
        this.start();
        getHandler();
    }


    /**
     * generate map containing the following data to the presentation layer.
     * example return of the method:
     * notification: {
     * title:
     * message:
     * name: ne
     * },
     * campaign: {
     * name: ca
     * updatedDate: uuuu
     * },
     * name: ge
     *
     * @param geofenceName name of the geofence that we're launching this notification in response to
     */
    public static HashMap<String, Object> buildNotificationPayload(Context context, String notificationName, String geofenceName) {
        // Returns null rather than a map when the geofence name is null or the notification name
        // is null or empty. An empty geofence name is allowed and only leaves out the name key.
        if (geofenceName == null || notificationName == null || notificationName.isEmpty()) return null;

        HashMap<String, Object> ret = new HashMap<>();

        // Both JSON strings come from the SDK-mode save in setGeofences. If either is absent,
        // parsing it fails and the catch below returns whatever was added up to that point.
        SharedPreferences settings = Misc.getSDKPref(context);
        String s_campaigns = settings.getString(GARDAFEN_SDK_PREF_GEOFENCE_CAMPAIGNS, null);
        String s_notifications = settings.getString(GARDAFEN_SDK_PREF_GEOFENCE_NOTIFICATIONS, null);

        try {
            // getJSONObject throws for a name that is not stored, which lands in the catch and
            // yields a map holding at most the geofence name.
            JSONObject notificationJson = new JSONObject(s_notifications).getJSONObject(notificationName);

            if (notificationJson != null) {
                HashMap<String, Object> map = new HashMap<>();

                // title and message with variable substitution
                Pair<String, String> titleAndMessage = GeofenceHandler.getTitleAndMessage(notificationJson.optString("title"), notificationJson.optString("message"), notificationJson.optString("titleDynamic"), notificationJson.optString("messageDynamic"), geofenceName);
                // Example: titleDynamic "Near {geofence_name}" with geofence name Park gives the
                // title "Near Park". If either dynamic text is empty, the static title and message
                // are used.
                map.put("title", titleAndMessage.first);
                map.put("message", titleAndMessage.second);
                map.put("name", notificationJson.optString("name"));
                map.put("type", notificationJson.optString("type"));
                // optInt yields 0 for absent keys, so delay, weekLimit and minimumRepeatDelay
                // default to 0.
                map.put("delay", notificationJson.optInt("delay"));
                map.put("weekLimit", notificationJson.optInt("weekLimit"));
                map.put("minimumRepeatDelay", notificationJson.optInt("minimumRepeatDelay"));
                // The notification section is stored before the campaign lookup, so a later
                // failure to parse campaigns still leaves it in the result.
                ret.put("notification", map);

                // campaign_name is the extra field setGeofences adds to each saved notification.
                // An empty value skips the campaign section entirely.
                String campaignName = notificationJson.optString("campaign_name");
                if (!campaignName.isEmpty()) {
                    map = new HashMap<>();
                    map.put("name", campaignName);
                    JSONObject campaignJson = new JSONObject(s_campaigns).getJSONObject(campaignName);
                    // updatedDate is added only when the saved campaign has an updated key;
                    // otherwise the campaign section holds just its name.
                    if (campaignJson != null && campaignJson.has("updated")) {
                        map.put("updatedDate", campaignJson.optLong("updated"));
                    }
                    ret.put("campaign", map);
                }
            }
        } catch (Exception e) {
            // Parsing errors are logged and swallowed, and the sections added before the failure
            // are still returned.
            Logger.TDLogI(GeofenceHandler.class, "error processing: " + e.getMessage());
        }

        if (!geofenceName.isEmpty()) ret.put("name", geofenceName);
        return ret;
    }

    /**
     * method that handles variable substitution for value {geofence_name}
     *
     * @return pair of <title,message>
     */
    public static Pair<String, String> getTitleAndMessage(String title, String message, String titleKey, String messageKey, String geofenceName) {

        // Substitution happens only when both dynamic texts and the geofence name are non-empty,
        // and it replaces every {geofence_name} occurrence. The arguments are expected to be
        // non-null, since isEmpty is called on them.
        if (!titleKey.isEmpty() && !messageKey.isEmpty() && !geofenceName.isEmpty()) {
            title = titleKey.replace("{geofence_name}", geofenceName);
            message = messageKey.replace("{geofence_name}", geofenceName);
        }

        return new Pair<>(title, message);
    }

    /**
     * Runs the task with a connected GoogleApiClient: at once when already connected, otherwise
     * after onConnected fires. Without location permission, or with no app context on first use,
     * the task is dropped silently.
     */
    public void connectGoogleApiClientAndExecute(final OnConnectTask task) {

        if (!LocationHandler.locationPermissionGranted(ApiInstance.appContext)) return;

        // On first use the task is queued before connect() is called, so onConnected, which drains
        // the queue, cannot miss it.
        if (googleApiClient == null) {
            if (ApiInstance.appContext == null) return;
            synchronized (pendingTasks) {
                pendingTasks.add(task);
            }

            googleApiClient = new GoogleApiClient.Builder(ApiInstance.appContext)
                    .addConnectionCallbacks(
                            new GoogleApiClient.ConnectionCallbacks() {

                                @Override
                                public void onConnectionSuspended(int i) {
                                }

                                @Override
                                public void onConnected(@Nullable Bundle bundle) {
                                    Logger.TDLogI(this, "Google Api Client connected! ");
                                    // Runs every task queued while connecting, including tasks
                                    // added by later calls before the connection completed.
                                    runPendingTasks();
                                }
                            }
                    )
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                            // After a failure the queued tasks stay in pendingTasks. A later call
                            // takes the reconnect branch below, and they run if that connection
                            // succeeds.
                            Logger.TDLogE(this, "failed to connect Google Api Client: " + connectionResult);
                        }
                    })
                    .addApiIfAvailable(LocationServices.API)
                    .build();
            googleApiClient.connect();

        } else {
            if (googleApiClient.isConnected()) {
                task.run(googleApiClient);
            } else {
                synchronized (pendingTasks) {
                    pendingTasks.add(task);
                }
                // A successful reconnect fires onConnected again, which drains the queue,
                // including this task.
                googleApiClient.reconnect();
            }
        }
    }

    /**
     * Copies and clears the queue under the lock, then runs the tasks outside it. A task can
     * therefore queue new work through connectGoogleApiClientAndExecute without changing the list
     * being iterated.
     */
    private void runPendingTasks() {
        List<OnConnectTask> tasks;
        synchronized (pendingTasks) {
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (OnConnectTask t : tasks) {
            t.run(googleApiClient);
        }
    }

    /**
     * Builds the PendingIntent that delivers transitions to GeofenceTransitionsIntentService. The
     * same request code and target make each call resolve to the same system PendingIntent, so
     * removeGeofences with it drops fences added with an earlier one. From Android 12 (S) a
     * mutability flag is required, and it must be mutable so Play services can attach transition
     * data.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private PendingIntent getGeofencePendingIntent() {

        if (pendingIntent != null) {
            return pendingIntent;
        }
        Intent intent = new Intent(ApiInstance.appContext, GeofenceTransitionsIntentService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getService(ApiInstance.appContext, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getService(ApiInstance.appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Returns null when no fences were chosen, which registerGeofences treats as nothing to
     * register. With INITIAL_TRIGGER_ENTER, a fence the device is already inside reports an enter
     * as soon as it is added.
     */
    private GeofencingRequest buildGeofencingRequest() {
        if (geofences.size() == 0) return null;

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        // Notification to be triggered when the Geofence is created
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

        builder.addGeofences(geofences);

        return builder.build();
    }

    /**
     * Returns null only if getLooper yields none, which happens when the thread is not running;
     * callers skip their work in that case.
     */
    private Handler getHandler() {
        if (handler != null) return handler;
        Looper looper = this.getLooper();
        if (looper == null) return null;
        handler = new Handler(looper);
        return handler;
    }

    /**
     * Entry point for a new location, from outside callers or from the location subscription. All
     * filtering and rebuilding runs later on this thread, so the method returns at once, and a
     * null location or missing handler is ignored.
     */
    public void setGeofences(final Location location) {
        Handler h = getHandler();
        if (h == null) return;
        if (location == null) return;

        h.post(new Runnable() {
            @Override
            public void run() {

                if (ApiInstance.appContext == null) return;
                // Skipped while a background download of geofence data is running. lastLocation is
                // not updated, so a later update with the same coordinates is still processed.
                if (BackgroundDownloader.fetchingGeofencesInProgress) return;

                // location didn't change
                if (lastLocation == null
                        || location.getLatitude() != lastLocation.getLatitude()
                        || location.getLongitude() != lastLocation.getLongitude()) {
                    Logger.TDLogI(this, "GeofenceHandler: received location update " + location + ", last known location: " + lastLocation);
                } else {
                    // Identical latitude and longitude to the last processed location: there is
                    // nothing to rebuild.
                    return;
                }

                // time elapsed since the last processed location update
                if (lastUpdateTime != -1) {
                    // Example: a rebuild 6 minutes ago gives elapsed 6.0, below the 10-minute
                    // minimum, so the update is dropped; at 12 minutes it continues.
                    float elapsed = (System.currentTimeMillis() - lastUpdateTime) / (60000F);
                    Logger.TDLogI(this, "GeofenceHandler: " + elapsed + " elapsed from last location update");
                    if (elapsed < MIN_GEOFENCE_UPDATE_FREQ_MINUTES) {
                        return;
                    }
                }

                // trackedRadius is the distance to the farthest fence added by the last rebuild,
                // so fences are rebuilt only after the device moves at least that far. Example:
                // with the farthest fence at 3.2 miles, a 2-mile move is ignored and a 4-mile move
                // rebuilds.
                if (lastLocation != null && trackedRadius != -1) {
                    float d = metersToMiles(lastLocation.distanceTo(location));
                    Logger.TDLogI(this, "GeofenceHandler: " + d + " miles traveled from last location update, trackedRadius: " + trackedRadius);
                    if (d < trackedRadius) {
                        return;
                    }
                }

                // Both values are recorded before the rebuild inside the try. Even if the rebuild
                // throws, the next attempt must pass the time and distance checks from this point.
                lastUpdateTime = System.currentTimeMillis();
                lastLocation = location;
                try {
                    List<GeoCampaign> campaigns = ApiInstance.data.getGeoCampaigns();
                    ArrayList<TDGeofence> possibleFences = new ArrayList<>();

                    // Builds one candidate per notification and campaign fence pair. For example,
                    // a campaign with 2 notifications and 3 fences yields 6 candidates, each
                    // carrying that notification's transition type, delay and name.
                    for (GeoCampaign campaign : campaigns) {
                        for (Notification notification : campaign.notifications) {
                            for (TDGeofence geofence : campaign.geofences) {
                                TDGeofence td_geofence = new TDGeofence();
                                td_geofence.latitude = geofence.latitude;
                                td_geofence.longitude = geofence.longitude;
                                td_geofence.transitionType = getTransitionType(notification.type);
                                td_geofence.delay = notification.delay;
                                td_geofence.notificationName = notification.name;
                                td_geofence.id = geofence.id;
                                // A nonzero radius set on the fence wins; a zero radius falls back
                                // to the campaign's radius.
                                td_geofence.radius = geofence.radius != 0.0 || Double.NaN == geofence.radius ? geofence.radius : campaign.radius;
                                td_geofence.campaign = geofence.campaign;
                                td_geofence.name = geofence.name;
                                possibleFences.add(td_geofence);
                            }
                        }
                    }

                    // clear out existing geofences, we're about to establish new ones
                    geofences.clear();
                    // Reset along with the list so the maximum computed below starts fresh.
                    trackedRadius = -1;

                    // Distance in miles from the new location to each candidate, stored on the
                    // candidate before sorting and used for logging and trackedRadius.
                    for (TDGeofence geofence : possibleFences) {
                        Location l_dest = new Location("");
                        l_dest.setLatitude(geofence.latitude);
                        l_dest.setLongitude(geofence.longitude);
                        geofence.distMiles = metersToMiles(location.distanceTo(l_dest));
                    }

                    // sort
                    Collections.sort(possibleFences);
                    // In SDK mode these collect, keyed by campaign name and by notification name,
                    // the data saved to preferences after the loop. The first entry for each name
                    // wins.
                    HashMap<String, HashMap<String, Object>> campaigns_map = new HashMap<>();
                    HashMap<String, HashMap<String, Object>> notifications_map = new HashMap<>();


                    for (int i = 0; i < possibleFences.size(); i++) {
                        TDGeofence td_geofence = possibleFences.get(i);
                        // A candidate still at 0.0 after the campaign fallback gets defaultRadius
                        // of 100 meters.
                        float radius = td_geofence.radius == 0.0 ? defaultRadius : (float) td_geofence.radius;

                        // Locale.US fixes the decimal separator in the log line whatever the
                        // device locale is.
                        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
                        formatter.setMinimumFractionDigits(4);
                        Logger.TDLogI(this, "GeofenceHandler: adding geofence at distance: " + formatter.format(td_geofence.distMiles) + ", coordinate: " + td_geofence.latitude + ", " + td_geofence.longitude + ", id: " + td_geofence.id + ", type: " + td_geofence.transitionType + ", delay: " + td_geofence.delay + " minutes, radius: " + radius + " meters.");
                        // Request IDs take the form notificationName:fenceId, plus :__fenceName in
                        // SDK mode; for example arrival, 7 and Park give arrival:7:__Park. Two
                        // notifications on one fence therefore get distinct IDs.
                        String geofenceId = String.format("%s:%s", td_geofence.notificationName, td_geofence.id);
                        if (Misc.isSdk()) {
                            geofenceId = String.format("%s:__%s", geofenceId, td_geofence.name);
                        }
                        // truncate the request id to 100 characters
                        if (geofenceId.length() > 100) {
                            // Play services accepts request IDs of at most 100 characters.
                            geofenceId = geofenceId.substring(0, 100);
                        }

                        // Outside SDK mode each request ID is saved as a MonitoredGeofence, the
                        // list clearGeofences later reads to remove fences by ID. In SDK mode
                        // campaign and notification data are collected instead.
                        MonitoredGeofence monitoredGeofence = new MonitoredGeofence(geofenceId);
                        if (!Misc.isSdk()) {
                            monitoredGeofence.save();
                        } else {
                            if (td_geofence.campaign != null) {
                                if (!campaigns_map.containsKey(td_geofence.campaign.name)) {
                                    HashMap<String, Object> camp = new HashMap<>();
                                    camp.put("updated", td_geofence.campaign.updatedDate);
                                    campaigns_map.put(td_geofence.campaign.name, camp);
                                }

                                // Looked up for every candidate that has a campaign, but only the
                                // first candidate for each notification name adds an entry.
                                Notification notification = ApiInstance.data.getNotificationByName(td_geofence.notificationName);
                                if (notification != null && !notifications_map.containsKey(td_geofence.notificationName)) {

                                    HashMap<String, Object> notification_map = new HashMap<>();
                                    notification_map.put("name", notification.name);
                                    notification_map.put("type", notification.type);
                                    notification_map.put("title", notification.title);
                                    notification_map.put("message", notification.message);
                                    notification_map.put("delay", notification.delay);
                                    notification_map.put("weekLimit", notification.weekLimit);
                                    notification_map.put("minimumRepeatDelay", notification.minimumRepeatDelay);
                                    notification_map.put("titleDynamic", notification.titleDynamic);
                                    notification_map.put("messageDynamic", notification.messageDynamic);
                                    // used in buildNotificationPayload method
                                    notification_map.put("campaign_name", notification.campaign.name);
                                    notifications_map.put(td_geofence.notificationName, notification_map);
                                }
                            }
                        }

                        // Fences never expire and stay until removed. The loitering delay is
                        // converted from minutes to milliseconds, so a delay of 5 becomes 300000;
                        // it applies to dwell fences.
                        Geofence g = new Geofence.Builder()
                                // Set the request ID of the geofence. This is a string to identify this
                                // geofence.
                                .setRequestId(geofenceId)

                                .setCircularRegion(
                                        td_geofence.latitude,
                                        td_geofence.longitude,
                                        radius
                                )

                                .setExpirationDuration(Geofence.NEVER_EXPIRE)

                                // Set the transition types of interest. Alerts are only generated for these
                                // transition.
                                .setTransitionTypes(td_geofence.transitionType)

                                // Set the loitering delay (given in minutes) and create the geofence.
                                .setLoiteringDelay(td_geofence.delay * 60 * 1000)
                                .build();

                        geofences.add(g);

                        // trackedRadius ends as the largest distance among the fences actually
                        // added, not among all candidates.
                        if (td_geofence.distMiles > trackedRadius) {
                            trackedRadius = td_geofence.distMiles;
                        }

                        // Stops once 20 fences are held. Because the candidates are sorted first,
                        // which 20 are kept depends on TDGeofence's ordering.
                        if (geofences.size() > MAX_GEOFENCES - 1) {
                            break;
                        }

                    }

                    // set some stuff up to be consumed into SharedPrefs
                    if (Misc.isSdk()) {
                        // commit writes synchronously on this thread, so the data is stored before
                        // registration starts. An empty map leaves the previously stored value in
                        // place.
                        SharedPreferences prefs = Misc.getSDKPref(ApiInstance.appContext);
                        if (campaigns_map.size() > 0)
                            prefs.edit().putString(GARDAFEN_SDK_PREF_GEOFENCE_CAMPAIGNS, JSON.toJSON(campaigns_map).toString()).commit();
                        if (notifications_map.size() > 0)
                            prefs.edit().putString(GARDAFEN_SDK_PREF_GEOFENCE_NOTIFICATIONS, JSON.toJSON(notifications_map).toString()).commit();

                    }

                    // Registration needs a connected client, so this runs either now on this
                    // thread or later from the connection callback. The passive location
                    // subscription is started only if none is active, then the fences are
                    // registered.
                    connectGoogleApiClientAndExecute(new OnConnectTask() {
                        @Override
                        public void run(GoogleApiClient googleApiClient) {
                            // Holding locationLock keeps this check-and-start from overlapping the
                            // stop in clearGeofences.
                            synchronized (locationLock) {
                                if (locationCallback == null) {
                                    GeofenceHandler.this.startLocationUpdates();
                                }
                            }
                            GeofenceHandler.this.registerGeofences();
                        }
                    });

                } catch (Exception e) {
                    Logger.TDLogE(this, TAG + " :error adding geofences: " + e.getMessage());
                }
            }
        });

    }

    /**
     * Replaces the registered set: every fence tied to the PendingIntent is removed first, and the
     * new request is added only when that removal completes. The add runs whether the removal
     * succeeded or failed.
     */
    private void registerGeofences() {
        final GeofencingRequest request = buildGeofencingRequest();
        if (request == null) return;
        final GeofencingClient geofencingClient = LocationServices.getGeofencingClient(ApiInstance.appContext);
        geofencingClient.removeGeofences(getGeofencePendingIntent()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                geofencingClient.addGeofences(request, getGeofencePendingIntent());
            }
        });
    }

    /**
     * Subscribes passively: PRIORITY_NO_POWER delivers only locations requested by other apps,
     * aiming for every 15 minutes and no faster than every 5. The first location of each batch
     * goes to setGeofences, whose own filters decide whether to rebuild.
     */
    private void startLocationUpdates() {

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(LOCATION_REQUEST_TIME);
        locationRequest.setFastestInterval(LOCATION_REQUEST_TIME_MINIMAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) return;
                if (locationResult.getLocations().size() == 0) return;
                setGeofences(locationResult.getLocations().get(0));
            }
        };
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(ApiInstance.appContext);
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * Clearing locationCallback lets the next rebuild start a fresh subscription; its only caller
     * holds locationLock.
     */
    private void stopLocationUpdates() {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(ApiInstance.appContext);
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        locationCallback = null;
    }

    /**
     * Once the client is connected, stops location updates and removes fences on a new named
     * thread. It first removes every fence tied to the PendingIntent, then deletes the stored
     * MonitoredGeofence records and removes their IDs as well.
     */
    public void clearGeofences() {

        connectGoogleApiClientAndExecute(new OnConnectTask() {
            @Override
            public void run(GoogleApiClient googleApiClient) {
                NamedThread.Factory.create(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (locationLock) {
                            if (locationCallback != null) {
                                stopLocationUpdates();
                            }
                        }
                        LocationServices.getGeofencingClient(ApiInstance.appContext).removeGeofences(getGeofencePendingIntent());

                        Data data = ApiInstance.data;
                        if (data == null) return;
                        List<MonitoredGeofence> monitoredGeofenceList = data.getMonitoredGeofences();
                        if (monitoredGeofenceList == null) return;
                        // Returns early when nothing was stored; by then the removal through the
                        // PendingIntent has already been requested.
                        if (monitoredGeofenceList.size() == 0) return;

                        // delete the stored geofences, then remove them on Google
                        ArrayList<String> monitoredGeofenceIdList = new ArrayList<>();
                        // Each local record is deleted before removal by ID is requested, and the
                        // result of that removal is not awaited.
                        for (MonitoredGeofence g : monitoredGeofenceList) {
                            monitoredGeofenceIdList.add(g.requestId);
                            g.delete();
                        }
                        final GeofencingClient geofencingClient = LocationServices.getGeofencingClient(ApiInstance.appContext);
                        geofencingClient.removeGeofences(monitoredGeofenceIdList);

                        Logger.TDLogI(this, "clearGeofences: removed: " + monitoredGeofenceIdList.size() + " geofences");
                    }
                }).start();

            }
        });
    }

    /**
     * Example: 1609.344 m times the factor gives about 1.0 mile.
     */
    private float metersToMiles(float dist_meters) {
        return dist_meters * METERS_TO_MILES;
    }

    /**
     * Maps a notification type to a Play services transition: dwell and exit map directly, and any
     * other string becomes ENTER. A null type throws, since a switch on a String calls hashCode.
     */
    private int getTransitionType(final String exportedType) {
        switch (exportedType) {
            case "dwell":
                return Geofence.GEOFENCE_TRANSITION_DWELL;
            case "exit":
                return Geofence.GEOFENCE_TRANSITION_EXIT;
            default:
                return Geofence.GEOFENCE_TRANSITION_ENTER;
        }
    }

    /**
     * Work that needs a connected client. connectGoogleApiClientAndExecute calls run with the
     * client on whichever thread finds it connected.
     */
    public interface OnConnectTask {
        void run(GoogleApiClient googleApiClient);
    }
}
