/*
 * Sends analytics through one static MixpanelAPI client and, for logged-on users, also posts each
 * tracked event to the app's own server. initMixpanelAPIObject must run first: until it sets
 * mixpanelApi, every Mixpanel call here is skipped, but server posting still happens. trackEvent
 * adds network status and local time to the attributes, hands them to Mixpanel, then builds an
 * EventTrackingRequest that also carries the programs and diagnoses stored by
 * setProgramsAndDiagnosesProperties. All state is static, so the singleton from getInstance holds
 * nothing of its own.
 */
package com.velvevia.analytics;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.velvevia.ccm.analytics.ApptentiveHelper;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.repository.UserRepository;
import com.velvevia.ccm.user.EventTrackingRequest;
import com.velvevia.ccm.user.User;
import com.velvevia.lvmobilitycommons.utils.Logger;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {

    /**
     * Filled lazily by getInstance; every method and field of the class is static, so this object
     * carries no state.
     */
    public static AnalyticsHelper instance;

    /**
     * Stays null until initMixpanelAPIObject runs with a non-empty token; each method null-checks
     * it before use.
     */
    public static MixpanelAPI mixpanelApi;

    public static final String logTag = AnalyticsHelper.class.getName();

    public static AnalyticsHelper getInstance() {
        // double-checked locking
        if (instance == null) {
            synchronized (AnalyticsHelper.class) {
                if (instance == null) {
                    instance = new AnalyticsHelper();
                }
            }
        }
        return instance;
    }

    public static void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    /**
     * Starts the library's timer for this name so that the next track of the same event carries
     * its duration; does nothing before Mixpanel is set up.
     */
    public static void trackTimedMixpanelEvent(String eventName) {
        if (mixpanelApi != null) {
            mixpanelApi.timeEvent(eventName);
        }
    }


    /**
     * Shared formatter for the localTime attribute, giving 24-hour time with milliseconds such as
     * 14:05:09:042; SimpleDateFormat is not thread-safe, so each use locks on it.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss:SSS",
            Locale.US);

    public static void trackEvent(String eventName, JSONObject eventAttributes) {
        trackEvent(eventName, eventAttributes, true);
    }

    /**
     * The caller's attributes object is changed in place. When Mixpanel is not set up, a null
     * attributes object stays null here and buildEventTrackingRequest replaces it, so the server
     * copy then lacks networkStatus and localTime.
     */
    public static void trackEvent(String eventName, JSONObject eventAttributes, boolean sendEventToServer) {
        if (mixpanelApi != null) {
            if (eventAttributes == null) {
                eventAttributes = new JSONObject();
            }
            // attach the network status and the device's local time to every event
            try {
                eventAttributes.put(EventsHelper.EventAttributesNames.networkStatus.getAttributeName(), com.velvevia.ccm.core.Runtime.INSTANCE.isOnline());

                String localTime;
                synchronized (timeFormat) {
                    localTime = timeFormat.format(Calendar.getInstance().getTime());
                }
                eventAttributes.put(EventsHelper.EventAttributesNames.localTime.getAttributeName(), localTime);
            } catch (JSONException e) {
                Logger.e(logTag, "error happens when we are adding time param");
            }

            mixpanelApi.track(eventName, eventAttributes);
        }

        // Server posting does not depend on Mixpanel: it needs only a logged-on user and
        // sendEventToServer set to true.
        if(User.INSTANCE.isLoggedOn() && sendEventToServer) {
            EventTrackingRequest eventTrackingRequest = buildEventTrackingRequest(eventName, eventAttributes);
            // A null request means the JSON step failed, for example because programs or diagnoses
            // are missing from the super properties, and the event is then not posted.
            if (eventTrackingRequest != null)
                new UserRepository(false).postEventTracking(eventTrackingRequest, new Continuation<Unit>() {
                    @NonNull
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(@NonNull Object o) {

                    }
                });
        }
    }

    public static void trackApptentiveEvents(String eventName) {
        ApptentiveHelper.trackApptentiveEvents(eventName);
    }

    public static void flushMixPanel() {
        if (mixpanelApi != null) {
            mixpanelApi.flush();
        }
    }


    /**
     * This function creates mixpanel API object using passed mixpanel token.
     */
    public static void initMixpanelAPIObject(Context context, String mixpanelToken) {
        // An empty token leaves mixpanelApi as it was; the token must not be null, since isEmpty
        // is called on it.
        if (mixpanelToken.isEmpty())
            return;

        mixpanelApi = MixpanelAPI.getInstance(context, mixpanelToken);
    }

    public static void setUserNotificationSettings(Map<String, Object>notificationSettings) {
        if (mixpanelApi != null) {
            mixpanelApi.getPeople().setMap(notificationSettings);
        }
    }

    public static void setWatchProperties(boolean hasWatch,boolean hasWatchApp){
        if (mixpanelApi != null) {
            mixpanelApi.getPeople().set(EventsHelper.UserProperties.hasWatch.getUserPropertyName(), hasWatch);
            mixpanelApi.getPeople().set(EventsHelper.UserProperties.hasWatchApp.getUserPropertyName(), hasWatchApp);

        }
    }

    public static void setPeopleProperties(String userMail,String userName){
        if (mixpanelApi != null) {
            mixpanelApi.getPeople().set(EventsHelper.UserProperties.email.getUserPropertyName(), userMail);
            mixpanelApi.getPeople().set(EventsHelper.UserProperties.name.getUserPropertyName(), userName);
        }
    }


    /**
     * Stores both arrays on the people profile and as super properties; the super-property copy is
     * what buildEventTrackingRequest later reads back for server events.
     */
    public static void setProgramsAndDiagnosesProperties(JSONArray programs,JSONArray diagnoses){
        if (mixpanelApi != null) {
            mixpanelApi.getPeople().set(EventsHelper.UserProperties.programs.getUserPropertyName(), programs);
            mixpanelApi.getPeople().set(EventsHelper.UserProperties.diagnoses.getUserPropertyName(), diagnoses);

            Map<String,Object> superProperties = new HashMap<>();
            superProperties.put(EventsHelper.UserProperties.programs.getUserPropertyName(), programs);
            superProperties.put(EventsHelper.UserProperties.diagnoses.getUserPropertyName(), diagnoses);
            mixpanelApi.registerSuperPropertiesMap(superProperties);
        }
    }

    /**
     * Identifies the people profile, whereas identifyMixpanelEventsWithID sets the id attached to
     * tracked events.
     */
    public static void identifyMixpanelUser(String mixPanelID){
        if (mixpanelApi != null) {
            mixpanelApi.getPeople().identify(mixPanelID);
        }
    }

    public static void identifyMixpanelEventsWithID(String userID){
        if (mixpanelApi != null) {
            mixpanelApi.identify(userID);
        }
    }

    public static void addSuperProperties(JSONObject propertyWithValue){
        if (mixpanelApi != null) {
            mixpanelApi.registerSuperProperties(propertyWithValue);
        }
    }

    /**
     * Wraps the single name and value in a JSONObject for addSuperProperties, which does nothing
     * if Mixpanel is not set up.
     */
    public static void setSuperProperty(EventsHelper.SuperProperties property, String value) {
        JSONObject msgStats = new JSONObject();

        try {
            msgStats.put(property.getSuperPropertyName(), value);
            AnalyticsHelper.addSuperProperties(msgStats);
        } catch (JSONException e) {
            Logger.e(logTag,"error when attempting to add/ update " +property.getSuperPropertyName() + " super property");
        }
    }

    public static EventTrackingRequest buildEventTrackingRequest(String eventName, JSONObject eventAttributes) {
        // The version name, a space, then the version code in parentheses, both read from
        // ChronicCare.appContext.
        String appVersion = ContextExtensionsKt.getVersionName(ChronicCare.appContext) + " (" + ContextExtensionsKt.getVersionCode(ChronicCare.appContext) + ")";

        try {
            if (eventAttributes == null)
                eventAttributes = new JSONObject();

            // add programs and diagnoses values
            if (mixpanelApi != null) {
                // getJSONArray throws JSONException when a key is absent or not an array, so
                // unless both keys hold arrays in the super properties this method returns null.
                JSONObject superProperties = mixpanelApi.getSuperProperties();
                eventAttributes.put(EventsHelper.UserProperties.programs.getUserPropertyName(),
                        superProperties.getJSONArray(EventsHelper.UserProperties.programs.getUserPropertyName()));
                eventAttributes.put(EventsHelper.UserProperties.diagnoses.getUserPropertyName(),
                        superProperties.getJSONArray(EventsHelper.UserProperties.diagnoses.getUserPropertyName()));
            }

            // The attributes, including any added above, travel as a JSON string together with the
            // platform name, the OS release and the app version.
            return new EventTrackingRequest(eventName, EventsHelper.EventAttributeValues.android.getAttributeName(), Build.VERSION.RELEASE, appVersion, eventAttributes.toString());
        } catch (JSONException e) {
            return null;
        }


    }
}
