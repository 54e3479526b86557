/*
 * Holds the SDK's process-wide state in static fields, such as the API client, current user,
 * installed ActivityHelper, theme values, typefaces, translations and application context. It also
 * sends usage tracking to a Matomo tracker that is built lazily from GardafenAPI.tasBaseUrl and
 * appContext, so appContext must be set before any tracking or typeface loading. Plain events and
 * screen views get a standard set of dimensions from buildTrackHelper. Action and screen triggers
 * read a piwikEvent config from JSON and go through sendPiwikEvent, whose dimension values persist
 * across calls in eventDimensions until an event asks to clear them.
 */
package com.gardafen.members.sdk;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.accessibility.UtilsKt;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.DataManager;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.User;
import com.gardafen.members.sdk.utils.ActionTrigger;
import com.gardafen.members.sdk.utils.BackgroundDownloader;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.LocationHandler;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.PiwikEvent;
import com.gardafen.members.sdk.utils.ScreenTrigger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.TrackHelper;

public final class ApiInstance
{
	/**
	 * Each construction stores the new object in the static instance field, so it replaces any
	 * earlier one.
	 */
	public ApiInstance()
	{
		instance = this;
	}

	public static GardafenAPI gardafenAPI;
    public static View headerView;
	public static BackgroundDownloader backgroundDownloader;
    public static User currentUser;
	public static  Data data;
	public static DataManager dataManager;
	public static ActivityHelper activityHelper;
	public static ApiInstance instance;
	public static int headerViewHeight;
	public static String apiKey;

	public static boolean isAutomatedTesting = false;
	public static boolean isProduction = false;
	public static boolean isRootedDevice = false;

	public static Typeface EFFRA_LIGHT;
	public static Typeface EFFRA_LIGHT_ITALIC;
	public static Typeface EFFRA_REGULAR;
	public static Typeface EFFRA_REGULAR_ITALIC;
	public static Typeface EFFRA_MEDIUM;
	public static Typeface EFFRA_MEDIUM_ITALIC;
	public static Typeface EFFRA_BOLD;
	public static Typeface EFFRA_BOLD_ITALIC;

	public static boolean sdkDemoModeEnabled = false;

	public static String theme = "";
	public static Integer primaryColor;
	public static Integer secondaryColor;
	public static Integer tertiaryColor;
	public static Integer headerViewLayoutId;
	public static Integer errorColor;
	public static Integer errorTextColor;

    public static int cornerRadius;

	public static URLResponse lastUrlResponse;

	public static boolean userInteractionEnabled = true;

	public static float lastNavLevel = -1;

	public static long lastRequestTime = -1;

	public static int pollingConsultId = -1;

	public static boolean videoConsultRunning = false;

	public static float scaledDensity;

	public static float density;

	/**
	 * Maps translation keys to text and is read by ActivityHelper.getLocalizedString, which falls
	 * back to the key itself when a key is absent.
	 */
	public static HashMap<String, String> translations = new HashMap<String, String>();

	public static Context getContext()
	{
		return appContext;
	}

	public static Context appContext;

    public static ApiInstance getApiInstance()
	{
		// Creates an instance only when none exists; the constructor then stores it, so later
		// calls return that same object.
		if (instance != null)
			return instance;
		else
			return new ApiInstance();
	}

	public int screenHeight;

	public static Tracker piwikTracker;

	@Nullable
	public static synchronized Tracker getPiwikTracker()
	{
		// Returns the cached tracker once it has been built. If building fails the field stays
		// null, so every later call retries and logs again.
		if (piwikTracker != null)
		{
			return piwikTracker;
		}

		try
		{
			String tasBaseUrl = GardafenAPI.tasBaseUrl;
			// A base URL without a trailing slash gets one, so exactly one slash always separates
			// the base from "piwik/piwik.php".
			if (!tasBaseUrl.endsWith("/"))
			{
				tasBaseUrl = tasBaseUrl + "/";
			}
			String piwikUrl = tasBaseUrl + "piwik/piwik.php";
			// The site id is read from the app's integer resource piwik_site_id.
			int siteId = appContext.getResources().getInteger(R.integer.piwik_site_id);
			Logger.TDLogI(ApiInstance.class, "setting piwik , url:" + piwikUrl + " ,siteId: " + siteId);
			piwikTracker = new TrackerBuilder(piwikUrl, siteId, "Android Tracker")
					.build(Matomo.getInstance(appContext));
			return piwikTracker;
		}
		catch (Exception e)
		{
			String errMsg = String.valueOf(e);
			Logger.TDLogE(ApiInstance.class, "Piwik url is malformed: " + errMsg);
		}
		return null;
	}

	/**
	 * Holds the dimensions set by setTrackingDimension, which buildTrackHelper adds to every plain
	 * event and screen view. A repeated id replaces the earlier value.
	 */
	public static final Map<Integer,String> trackingDimensions = new HashMap<>();

	public static void setTrackingDimension(int id, @NonNull String value)
	{
		trackingDimensions.put(id, value);
	}

	public static void applyUserTrackingData(TrackHelper th)
	{
		if (ApiInstance.currentUser != null && ApiInstance.currentUser.trackingData != null)
		{
			try
			{
				// The user's trackingData is JSON whose keys are dimension ids as text. A key for
				// which Misc.parseInt returns -1 is skipped, and so is a null value. Any parse
				// error is swallowed, and the dimensions added before it are kept.
				JSONObject json = new JSONObject(ApiInstance.currentUser.trackingData);
				Iterator<String> keys = json.keys();
				while (keys.hasNext())
				{
					String key = keys.next();
					int dimId = Misc.parseInt(key);
					Object value = json.opt(key);
					if (dimId != -1 && value != null)
					{
						th.dimension(dimId, value.toString());
					}
				}
			}
			catch (Exception ignored)
			{

			}
		}
	}

	public static TrackHelper buildTrackHelper()
	{
		// Set some standard dimensions on every track event
		TrackHelper.Dimension th = TrackHelper.track()
				.dimension(2, "android")
				.dimension(3, getDeviceSettings())
				.dimension(4,appContext.getPackageName());

		for (int key : trackingDimensions.keySet())
		{
			th.dimension(key, trackingDimensions.get(key));
		}
		applyUserTrackingData(th);

		return th;
	}

	public static void trackPiwikEvent(String action, String category, String label)
	{
		data.currentUser();
		Tracker tracker = getPiwikTracker();
		if (tracker != null)
		{
			// Nothing is sent when no tracker could be built.
			buildTrackHelper()
					.event(category, action).name(label)
					.with(tracker);
		}
	}

	public static void dispatchPiwikEvents(){
		Tracker tracker = getPiwikTracker();
		if (tracker != null)
		{
			tracker.dispatch();
		}
	}

	public static void actionTrigger(@NonNull Action action, @NonNull ActionTrigger trigger, @NonNull BaseViewController controller)
	{
		JSONObject data = action.data;
		if (data == null) return;

		// The config path is action.data, then actionTracking, then the trigger key, then
		// piwikEvent. A missing level at any step ends the call without tracking.
		JSONObject actionTracking = data.optJSONObject("actionTracking");
		if (actionTracking == null) return;

		JSONObject triggerConfig = actionTracking.optJSONObject(trigger.getKey());
		sendPiwikEvent(triggerConfig, "actionTrigger", trigger.toString(), controller.fields);
	}

	public static void screenTrigger(@NonNull Screen screen, @NonNull ScreenTrigger trigger, @NonNull BaseViewController controller)
	{
		// Only a JSONObject stored under screenTracking is used; any other type, or none at all,
		// ends the call.
		Object screenTracking = Misc.screenDataObject(screen, "screenTracking");
		if (!(screenTracking instanceof JSONObject))
		{
			return;
		}

		JSONObject data = (JSONObject)screenTracking;
		JSONObject triggerConfig = data.optJSONObject(trigger.getKey());
		sendPiwikEvent(triggerConfig, "screenTrigger", trigger.toString(), controller.fields);
	}

	/**
	 * Shared by all trigger events: values set by one event stay and are sent with later events
	 * until an event with clearDimensions set clears the map.
	 */
	public static final Map<Integer,String> eventDimensions = new HashMap<>();

	public static void sendPiwikEvent(@Nullable JSONObject triggerConfig, String cause, String detail, @NonNull HashMap<String, View> fields)
	{
		if (triggerConfig == null) return;

		JSONObject piwikEventObject = triggerConfig.optJSONObject("piwikEvent");
		if (piwikEventObject == null) return;

		PiwikEvent piwikEvent = PiwikEvent.Factory.fromJson(piwikEventObject);
		Logger.TDLogI(ApiInstance.class, cause + ": " + detail + ", event: " + piwikEvent);

		TrackHelper th = TrackHelper.track();

		Tracker tracker = getPiwikTracker();
		// Without a tracker the event is dropped before any dimension is stored.
		if (tracker == null) return;

		for (PiwikEvent.PiwikDimension dim : piwikEvent.getDimensions())
		{
			// A fixed value takes precedence over a field name. Otherwise the named view supplies
			// the value, but only if it implements FieldValueHandler and returns non-null. For
			// example, a dimension with an empty value and the field name "email" takes the
			// toString of what the "email" view returns.
			if (!dim.getValue().isEmpty())
			{
				eventDimensions.put(dim.getId(), dim.getValue());
                Logger.TDLogI(ApiInstance.class, "piwik event. Setting event value dimension id: " + (dim.getId()) + ", value: " + dim.getValue());
			}
			else if (!dim.getFieldName().isEmpty())
			{
				View field = fields.get(dim.getFieldName());
				if (field instanceof FieldValueHandler)
				{
					Object value = ((FieldValueHandler)field).getFieldValue();
					if (value != null)
					{
						eventDimensions.put(dim.getId(), value.toString());
                        Logger.TDLogI(ApiInstance.class, "piwik event. Setting event fieldValue dimension id: " + (dim.getId()) + ", value: " + value.toString());
					}
				}
			}
		}

		// Every stored dimension is sent, including ones kept from earlier events, not just those
		// set above.
		for (int key : eventDimensions.keySet())
		{
			th.dimension(key, eventDimensions.get(key));
		}

		th.event(piwikEvent.getCategory(), piwikEvent.getAction())
				.name(piwikEvent.getEvent())
				.with(tracker);

		// Clearing happens after sending, so the clearing event itself still carries the
		// dimensions.
		if (piwikEvent.getClearDimensions())
		{
			eventDimensions.clear();
		}
	}

	public static void trackPiwikScreen(String screenTitle)
	{
		data.currentUser();
		Tracker tracker = getPiwikTracker();
		if (tracker != null)
		{
			buildTrackHelper().screen(screenTitle)
					.with(tracker);
		}
	}

	public static String getPiwikID()
	{
		String result = null;
		Tracker tracker = getPiwikTracker();
		if (tracker != null)
		{
			result = tracker.getUserId();
		}
		return result;
	}

	public static int getCornerRadius()
	{
		// Zero means the radius has not been loaded yet. If no main activity exists, the value
		// stays 0 and is looked up again on the next call.
		if (cornerRadius == 0)
		{
			useDesignPulseRev1();
		}

		return cornerRadius;
	}

	/**
	 * Returns true in every case; its only other effect is loading cornerRadius from the dimension
	 * resource when a main activity exists.
	 */
	public static boolean useDesignPulseRev1()
	{
		{
			if (MainActivity.mainActivity != null)
			{
				cornerRadius = MainActivity.mainActivity.getResources().getDimensionPixelSize(R.dimen.pulse_rev_1_corner_radius);
			}
			return true;
		}
	}

    public static boolean useDesignPulseRev1Fonts()
    {
        return useDesignPulseRev1();
    }

	// Build our settings string for tracking.
	public static String getDeviceSettings()
	{
		// Collects setting tags that are sorted and joined into one string, which buildTrackHelper
		// sends as dimension 3.
		ArrayList<String> settings = new ArrayList<String>();
        GardafenSdkPreferences prefs = GardafenSdkPreferences.Companion.getInstance();

        boolean locationAllowed = prefs.isLocationAllowed();
        if (locationAllowed && prefs.isMonitoringLocationEnabled())
        {
            settings.add("geofencing");
        }

        if ((currentUser != null) && (currentUser.hasBiometricsEnabled()))
        {
            settings.add("fingerprint");
        }

        if (LocationHandler.locationPermissionGranted(ApiInstance.getContext()))
        {
            settings.add("location");
        }

        if (isRootedDevice)
        {
            settings.add("root");
        }

        if (isTalkbackEnabled())
        {
            settings.add("voice_assistant");
        }

        // For example, scaledDensity 3.3 and density 3.0 give 1.10. A dot is always used as the
        // decimal separator.
        float fontScaleResult = scaledDensity / density;
        // If density is still 0, the float division yields Infinity or NaN, and that word ends up
        // in the tag.
        String pattern = "font_size_" + String.format(Locale.US, "%.2f", fontScaleResult);
        settings.add(pattern);

        // Sorting fixes the order no matter which checks passed. For example, location and root
        // with a ratio of 1.00 give "font_size_1.00, location, root" once the brackets are
        // stripped from the list's text.
        Collections.sort(settings);

		return settings.toString().replace("[", "").replace("]", "");
	}

    public static boolean isTalkbackEnabled()
    {
        // Without a context there is nothing to query, so screen-reader use is reported as off.
        if (ApiInstance.getContext() == null)
        {
            return false;
        }

        return UtilsKt.touchExplorationEnabled(ApiInstance.getContext());
    }

    public static void populateTypefaces()
    {
        // Each typeface is loaded from the app assets only while its field is null, so repeated
        // calls reuse the earlier ones. getContext() must return a context before the first call.
        if (EFFRA_LIGHT == null)
        {
            EFFRA_LIGHT = Typeface.createFromAsset(ApiInstance.getContext().getAssets(),
                    "gardafen_sdk/fonts/Effra Family/Dalton Maag - Effra Light.ttf");
        }

        if (EFFRA_LIGHT_ITALIC == null)
        {
            EFFRA_LIGHT_ITALIC = Typeface.createFromAsset(ApiInstance.getContext().getAssets(),
                    "gardafen_sdk/fonts/Effra Family/Dalton Maag - Effra Light Italic.ttf");
        }

        if (EFFRA_REGULAR == null)
        {
            EFFRA_REGULAR = Typeface.createFromAsset(ApiInstance.getContext().getAssets(),
                    "gardafen_sdk/fonts/Effra Family/Dalton Maag - Effra.ttf");
        }

        if (EFFRA_REGULAR_ITALIC == null)
        {
            EFFRA_REGULAR_ITALIC = Typeface.createFromAsset(ApiInstance.getContext().getAssets(),
                    "gardafen_sdk/fonts/Effra Family/Dalton Maag - Effra Italic.ttf");
        }

        if (EFFRA_MEDIUM == null)
        {
            EFFRA_MEDIUM = Typeface.createFromAsset(ApiInstance.getContext().getAssets(),
                    "gardafen_sdk/fonts/Effra Family/Dalton Maag - Effra Medium.ttf");
        }

        if (EFFRA_MEDIUM_ITALIC == null)
        {
            EFFRA_MEDIUM_ITALIC = Typeface.createFromAsset(ApiInstance.getContext().getAssets(),
                    "gardafen_sdk/fonts/Effra Family/Dalton Maag - Effra Medium Italic.ttf");
        }

        if (EFFRA_BOLD == null)
        {
            EFFRA_BOLD = Typeface.createFromAsset(ApiInstance.getContext().getAssets(),
                    "gardafen_sdk/fonts/Effra Family/Dalton Maag - Effra Bold.ttf");
        }

        if (EFFRA_BOLD_ITALIC == null)
        {
            EFFRA_BOLD_ITALIC = Typeface.createFromAsset(ApiInstance.getContext().getAssets(),
                    "gardafen_sdk/fonts/Effra Family/Dalton Maag - Effra Bold Italic.ttf");
        }
    }
}
