/*
 * Serves as the base set of overridable hooks that the SDK calls through the static
 * ApiInstance.activityHelper field. Many hooks here are empty or return fixed values. The working
 * ones build push notifications, format translated strings from ApiInstance.translations, start
 * geofencing from the device's last known location, register the push token with the backend on a
 * separate thread, and forward tracked events to the Matomo helpers in ApiInstance. Both geofence
 * paths share one GeofenceHandler kept in a field and created on first use.
 */
package com.gardafen.members.sdk;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gardafen.concurrency.NamedThread;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.utils.AnalyticsEventType;
import com.gardafen.members.sdk.utils.CreditCardScanInfo;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.geofence.GeofenceHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivityHelper {
	/**
	 * Created lazily by prepareGeofences or onLastLocationReceived, so it stays null until
	 * geofencing is first touched.
	 */
	public GeofenceHandler geofenceHandler;

	public void onNavigationConfigurationReceived(@NonNull JSONObject navConfig)
	{

	}

	/**
	 * Whether Crashlytics is used. The base implementation returns false.
	 */
	public boolean useCrashlytics()
	{
		return false;
	}

	public void logException(Exception e)
	{
	}

	/**
	 * The activity the user is sent to when launching from a push notification.
	 */
	public Class getLaunchActivity()
	{
        return MainActivity.class;
	}

	/**
	 * The icon shown for a push notification.
     */
	public int getNotificationIcon()
	{
		return R.drawable.icn_stat;
	}

	/**
	 * Display e-mail used throughout the SDK, or an empty String if none is set.
	 */
	public String getDisplayEmail() {
		return Gardafen.getDisplayEmail() ==  null?"" :Gardafen.getDisplayEmail();
	}

	/**
	 * Display phone number used throughout the SDK, or an empty String if none is set.
	 */
	public String getDisplayPhone() {
		return Gardafen.getDisplayPhone() == null ? "" : Gardafen.getDisplayPhone();
	}

	/**
	 * Display brand used throughout the SDK, or an empty String if none is set.
	 */
	public String getDisplayBrand() {
		return Gardafen.getDisplayBrand() == null?"" :Gardafen.getDisplayBrand();
	}

	public void markPushNotificationOpened(int mPushNotificationId) {

	}

	public Notification createNotification(String title, String text, Context context, Class<?> activityClass,
			Map<String, String> pushData, boolean ringing, String channelId)
	{
		// The small icon comes from the helper installed in ApiInstance.activityHelper rather than
		// from this object, so a subclass installed there decides the icon.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(ApiInstance.activityHelper.getNotificationIcon())
				.setContentText(text)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(text))
				.setContentTitle(title);

		if (ringing)
		{
			// The ringing sound is a raw resource named phone_ring in the calling app's own
			// package.
			builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/phone_ring"));
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator != null)
			{
				// Vibration starts at once and is separate from the notification. The pattern
				// lists alternating off and on durations in milliseconds, starting with an off
				// delay, and -1 plays it once without repeating.
				vibrator.vibrate(new long[]{100L, 1500L, 2500L, 1500L, 2500L, 1500L, 2500L, 1500L, 2500L, 1500L,
						2500L, 1500L}, -1);
			}
		}

		builder.setCategory(NotificationCompat.CATEGORY_ALARM);

		int sdkInt = Build.VERSION.SDK_INT;
		// Channels exist only from Android 8.0, and a null channelId leaves the builder without
		// one.
		if (sdkInt >= Build.VERSION_CODES.O && channelId != null)
		{
			builder.setChannelId(channelId);
		}

		Intent intent = new Intent();
		if (pushData != null && pushData.size() > 0)
		{
			// Copies the push payload onto the intent. The base addPushData does nothing, so a
			// subclass must override it for the data to reach the opened activity.
			addPushData(intent, pushData);
		}

		// The target is the given class, or else the installed helper's launch activity. If both
		// are null, the intent carries no component.
		if (activityClass != null)
		{
			intent.setClass(context, activityClass);
		}
		else
		{
			ActivityHelper helper = ApiInstance.activityHelper;
			if (helper != null && helper.getLaunchActivity() != null)
			{
				intent.setClass(context, ApiInstance.activityHelper.getLaunchActivity());
			}
		}

		// Request code 0 with FLAG_UPDATE_CURRENT means that notifications whose intents match by
		// target share one PendingIntent, and the newest extras replace older ones. From Android
		// 12 a mutability flag is required, which is why FLAG_IMMUTABLE is added there.
		builder.setContentIntent(sdkInt >= Build.VERSION_CODES.S
				? PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
				: PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		return builder.build();
	}

    public String getLocalizedString(String key, Object... args)
    {
	    // A missing translation falls back to the key itself, which is then used as the format
	    // pattern.
	    String result = ApiInstance.translations.get(key);
	    if (result == null)
	    {
		    result = key;
	    }

        try
        {
            // For example, a translation "Total: %d" with argument 3 gives "Total: 3". A pattern
            // whose specifiers don't match the arguments throws, and the unformatted text is
            // returned after logging.
            return String.format(Misc.getDeviceLocale(), result, args);
        }
        catch (Exception e)
        {
            Logger.TDLogE(this, "getLocalizedString error: " + e.getMessage() + ", for string: " + result);
	        return result;
        }
    }

	public void trackScreen(String title) {
		ApiInstance.trackPiwikScreen(title);
	}

	public void beginInteraction(String title) {

	}

    public void endInteraction(String title) {

    }

    /**
     * Receives the result of the last-location request. The location can be null when the device
     * has none, and it is passed to the handler as is.
     */
    public void onLastLocationReceived(Location lastLocation)
    {
        if (geofenceHandler == null) {
            geofenceHandler = new GeofenceHandler();
        }
        geofenceHandler.setGeofences(lastLocation);
    }

    public void clearGeofences()
    {
        // No-op in the base implementation.
    }

	public void prepareGeofences()
	{
		if (geofenceHandler == null)
		{
			geofenceHandler = new GeofenceHandler();
		}

        // A NoSuchMethodError from the location library is swallowed, which leaves geofencing
        // unset with no log entry.
        try
        {
            // getLastLocation is asynchronous and the listener runs later, so geofences are set
            // only after this method has returned.
            FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(ApiInstance.getContext());
            Task<Location> locationTask = locationClient.getLastLocation();
            locationTask.addOnCompleteListener((task) -> onLocationTaskComplete(locationTask, task));
        }
        catch (NoSuchMethodError err)
        {
            // Guard against an incompatible location services library.
        }
	}

	private void onLocationTaskComplete(Task<Location> locationTask, Task<Location> task)
	{
		// A failed or cancelled task is ignored; only a successful one reaches
		// onLastLocationReceived.
		if (locationTask.isSuccessful())
		{
			Location geofenceLocation = locationTask.getResult();
			onLastLocationReceived(geofenceLocation);
		}
	}

	public void registerDeviceInfoForPush()
	{
		// The token as far as already fetched; null while the first fetch is still running.
		Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
		final String token = tokenTask.isComplete() && tokenTask.isSuccessful() ? tokenTask.getResult() : null;

		Logger.TDLogI(this, "registerDeviceInfoForPush, is sdk: " + Misc.isSdk() + " ,has token: " + (token != null));
		// Registration needs a token, an API client and non-SDK mode; otherwise only an error is
		// logged. A missing logged-in user is checked separately below and ends the call early
		// with an info log.
		if ((token != null) && (ApiInstance.gardafenAPI != null) && (!Misc.isSdk()))
		{
			if (ApiInstance.currentUser == null)
			{
				Logger.TDLogI(this, "registerDeviceInfoForPush, exiting: no logged in user");
				return;
			}

			// The network call runs on its own named thread so the caller does not wait for it,
			// and its outcome is only logged.
			Thread t = NamedThread.Factory.create(new Runnable()
			{
				public void run()
				{
					HashMap<String, Object> params = new HashMap<>();
					params.put("FirebaseToken", token);

					// The current user is read again here on the worker thread, so the member id
					// is added only if a login is still reported and that user still has an id.
					if (Gardafen.isLoggedIn())
					{
                        if ((ApiInstance.currentUser != null)
                                && (ApiInstance.currentUser.getMemberID() != null))
                        {
                            params.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                        }
					}

					// The first element of the call's result is read as the success flag.
					boolean succeeded = (Boolean) ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "/push/register", params, false).first;

					if (succeeded)
					{
						Logger.TDLogI(this, "registerDeviceInfoForPush: device successfully registered");
					}
					else
					{
						Logger.TDLogE(this, "registerDeviceInfoForPush: failed to register device");
					}
				}
			}, "registerDeviceInfoForPush");
			t.start();
		}
		else
		{
			Logger.TDLogE(this, "registerDeviceInfoForPush, exiting");
		}

	}

    public void handleCCMAction(Action action, Activity currentActivity)
    {
    }

    public void handleCCMLogout(Boolean value)
    {
    }

    /** Return the result of the scanned card. **/
    public CreditCardScanInfo getCreditCardInfo(Intent data) {
        // The base implementation has no scanner and always returns null.
        return null;
    }

    public void initData(Context context) {

    }

	public void addPushData(Intent intent, Map<String, String> pushData)
    {

    }

    public void setAnalyticsMemberID(@Nullable String memberId)
    {

    }

	public void trackEvent(String action, String category, String label)
	{
		// Delegates with isGoal set to false, so only the log entry and the Matomo event happen.
		trackEvent(action, category, label, false);
	}

	public void trackEvent(String action, String category, String label, boolean isGoal)
	{
		Logger.TDLogI(ApiInstance.class, " analytics event: " + action + ", category: " + category + ", label: " + label);
		// Every event goes to Matomo; the steps below run only for goals.
		ApiInstance.trackPiwikEvent(action, category, label);
		if (isGoal)
		{
			// Goals also notify the app's tracking listener, if one is set, with a map whose type
			// is "event" and whose name is the action. The action is then passed with success set
			// to true to trackAppsFlyerEvent, which here only logs.
			Gardafen.TrackingEventListener trackingEventListener = Gardafen.getTrackingEventListener();
			if (trackingEventListener != null)
			{
				HashMap<String, String> trackingEvent = new HashMap<String, String>();
				trackingEvent.put("type", "event");
				trackingEvent.put("name", action);
				trackingEventListener.onTrackingEvent(trackingEvent);
			}

			Map<String, Object> dimensions = new HashMap<>();
			dimensions.put("success", true);
			trackAppsFlyerEvent(action, dimensions);
		}
	}

	public void trackAppsFlyerEvent(String action, String category, String label)
	{
		Logger.TDLogI(ApiInstance.class, " App Flyer analytics event: " + action + ", category: " + category + ", label: " + label);
	}

	public void trackAppsFlyerEvent(String action, Map<String, Object> dimensions)
	{
		// String.valueOf turns a null map into "null" instead of throwing.
		String dimensionsStr = String.valueOf(dimensions);
		Logger.TDLogI(ApiInstance.class, " App Flyer analytics event: " + action + ", values: " + dimensionsStr);
	}

	public void logEvent(AnalyticsEventType eventType, String eventName) {

	}

	public void logEvent(AnalyticsEventType eventType, String eventContent, Map<String, String> params) {

	}

}
