/*
 * Detects a rooted device and decides whether a root warning should appear, storing the user's
 * acknowledgement from the login screen in private SharedPreferences. isRooted runs the RootBeer
 * checks in isRootDetected on its first call and caches the outcome in static fields. It logs an
 * analytics event for the check that fired and another when root is found.
 * showRootWarningOnHomeScreen combines the stored acknowledgement, that cached result and the
 * user's day visit count. getSecurityWarningDialog builds the dialog with its in-app flag already
 * placed in its arguments.
 */
package com.velvevia.ccm.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.user.User;
import com.scottyab.rootbeer.RootBeer;

public class SecurityManager {
    /**
     * Becomes true once isRooted has run the checks; after that, rooted is returned without
     * checking again.
     */
    public static boolean rootChecked = false;
    public static boolean rooted = false;
    public static final String SECURITY_PREFERENCE_KEY ="SETTINGS_SECURITY_PREFERENCE_KEY";
    public static final String ROOT_WARNING_ACKNOWLEDGED_KEY = "SETTINGS_ROOT_WARNING_ACKNOWLEDGED_FROM_LOGIN_SCREEN";

    /**
     * The checks run in this fixed order and stop at the first hit. Each call therefore logs at
     * most one check-specific event, naming the first check that matched, and false means none
     * matched.
     */
    public static boolean isRootDetected(Context context)
    {
        RootBeer rootBeer =  new RootBeer(context);
        if (rootBeer.detectRootManagementApps() ){
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootDetectRootManagementApps.getEventName(),null);
            return true;
        }
        if (rootBeer.detectPotentiallyDangerousApps()){
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootDetectPotentiallyDangerousApps.getEventName(),null);
            return true;
        }
        if (rootBeer.checkForBinary("su")){
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootCheckForBinarySU.getEventName(),null);
            return true;
        }
        if (rootBeer.checkForDangerousProps()){
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootCheckForDangerousProps.getEventName(),null);
            return true;
        }
        if (rootBeer.checkForRWPaths()){
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootCheckForRWPaths.getEventName(),null);
            return true;
        }
        if (rootBeer.detectTestKeys()){
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootDetectTestKeys.getEventName(),null);
            return true;
        }
        if (rootBeer.checkSuExists()){
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootCheckSuExists.getEventName(),null);
            return true;
        }
        if (rootBeer.checkForRootNative()){
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootCheckForRootNative.getEventName(),null);
            return true;
        }
        if (rootBeer.checkForMagiskBinary()) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootCheckForMagiskBinary.getEventName(),null);
            return true;
        }
        return false;
    }

    public static SecurityWarningDialog getSecurityWarningDialog(boolean isAppMainActivity)
    {
        SecurityWarningDialog securityWarningDialog= new SecurityWarningDialog();
        Bundle bundle = new Bundle();
        // Because the flag travels in the fragment arguments, the dialog reads it in onCreate,
        // including after the fragment is recreated.
        bundle.putBoolean(SecurityWarningDialog.ARG_IN_APP,isAppMainActivity);
        securityWarningDialog.setArguments(bundle);
        return securityWarningDialog;
    }
    public static boolean isRootWarningAcknowledged()
    {
        // Defaults to false, so a user who never acknowledged, or whose settings were cleared,
        // counts as unacknowledged.
        return getPreferences().getBoolean(ROOT_WARNING_ACKNOWLEDGED_KEY,false);

    }
    public static void userAcknowledgedRootFromLoginScreenWarning()
    {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ROOT_WARNING_ACKNOWLEDGED_KEY,true);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
    public static void clearSecuritySettings()
    {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();

        // Writing false has the same effect on isRootWarningAcknowledged as removing the key,
        // because that method defaults to false.
        editor.putBoolean(ROOT_WARNING_ACKNOWLEDGED_KEY,false);
        editor.apply();
    }
    public static SharedPreferences getPreferences()
    {
        // ChronicCare.appContext must be set before any preference method runs; a null context
        // throws on the next call.
        Context context = ChronicCare.appContext;
        return context
                .getSharedPreferences(SECURITY_PREFERENCE_KEY, Context.MODE_PRIVATE);
    }
    public static boolean isRooted(Context context)
    {
        if (rootChecked)
        {
            return rooted;
        }
        // Only the first call reaches the checks, so rootDetected is logged at most once while
        // rootChecked stays true.
        rooted =  isRootDetected(context);
        if (rooted)
        {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootDetected.getEventName(),null);
        }
        rootChecked = true;
        return rooted;
    }

    public static boolean showRootWarningOnHomeScreen(Context context)
    {
        // The acknowledgement is checked first, so once it is stored this method runs no root
        // checks.
        if (isRootWarningAcknowledged())
        {
            return false;
        }
        if (!isRooted(context))
        {
            return false;
        }
        User user = User.INSTANCE;
        // The home screen warning is shown only during the first three day visits
        boolean shouldShowWarning = (user.getDayVisitCount()<=3);
        // For example, a day visit count of 3 shows the warning and logs the card event, while a
        // count of 4 returns false with no event.
        if (shouldShowWarning) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootHomescreenSecuritycardLoaded.getEventName(), null);
        }
        return shouldShowWarning;
    }
}
