/*
 * Adds a scheduled consultation to the device's primary calendar, gated behind an in-app consent
 * prompt and the Android calendar read and write permissions. A caller first runs init, which
 * stores the screen's controller, action, activity and time zone in instance fields. It then shows
 * the consent alert, posts the given runnable, or requests the OS permissions.
 * createCalendarEventWithConsultation checks for an existing event, finds the primary calendar,
 * inserts the event and an optional reminder, and reports each outcome through
 * ApiInstance.actionTrigger and an alert. Accepting the prompt is saved in GardafenSdkPreferences,
 * which later permission checks read.
 */
package com.gardafen.members.sdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.GardafenSdkPreferences;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 *   Helper class to save consultation information to device calendar
*/
public final class TDCalendarUtility {

    public static final int STATUS_NONE           = 0;
    public static final int STATUS_ADDED          = 1;
    public static final int STATUS_PENDING        = 2;
    public static final int STATUS_DENIED         = 3;
    public static final int STATUS_GRANTED        = 4;

    /**
     * getDefaultCalendarID reads these columns by position, 0 for the ID and 4 for IS_PRIMARY, so
     * reordering this array changes what those reads return.
     */
    public static final String[] EVENT_PROJECTION_17 = new String[] {
            CalendarContract.Calendars._ID,                     // 0
            CalendarContract.Calendars.ACCOUNT_NAME,            // 1
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,   // 2
            CalendarContract.Calendars.OWNER_ACCOUNT,           // 3
            CalendarContract.Calendars.IS_PRIMARY,              // 4
    };

    // Returns the primary calendar's ID and display name, or -1 and "" if none was found.
    @SuppressLint("MissingPermission")
    public static Pair<Integer,String> getDefaultCalendarID(MainActivity activity) {
        final String[] recoveryProj = EVENT_PROJECTION_17;
        String calendarName = "";
        ContentResolver cr = activity.getContentResolver();
        int primaryId = -1;
        try {
            // Any failure here, including a null cursor, is swallowed by the catch below. The
            // result then keeps whatever was found so far, or -1 and "" if nothing was found.
            Cursor recoveryCursor = cr.query(CalendarContract.Calendars.CONTENT_URI, recoveryProj, null, null, null);
            try {
            // Every calendar row is scanned, and each row whose IS_PRIMARY is "1" overwrites both
            // the ID and the name, so when several rows match, the last one scanned wins.
            while (recoveryCursor.moveToNext()) {
                long eventID = recoveryCursor.getLong(0);
                String primary = recoveryCursor.getString(4);
                if ("1".equals(primary)) {
                    // The long row ID is narrowed to int to fit the Pair, and callers compare it
                    // with -1 to tell whether a primary calendar was found.
                    primaryId = (int) eventID;
                    calendarName = (recoveryCursor.getString(recoveryCursor.getColumnIndexOrThrow(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)));
                }
            }
            } finally {
            recoveryCursor.close();
            }
        } catch (Exception e) {}

        return new Pair<>(primaryId,calendarName);
    }

    /**
     * These fields are filled by init and read by the alert, permission and event methods without
     * null checks, so init must run before any of those methods.
     */
    @NonNull
    public BaseViewController viewController;
    @NonNull
    public Action action;
    /**
     * Used only to format the scheduled date in the success message; the event's own times and
     * time zone come from the device's default zone.
     */
    public String timeZone;

    public MainActivity activity;

    /**
     * Replaces any visible alert with the consent prompt. Okay goes through acceptCalendarPrompt
     * to onCalendarPromptAccepted, which saves consent and then runs or defers the runnable. Not
     * now calls calendarPromptRejected, and the runnable is not run on that path.
     */
    public void askForCalendarPermission(final MainActivity view, final Runnable runnable) {
        view.dismissAlertView(false);

        ArrayList<Field> buttonFields = new ArrayList<>();

        Field button = new Field();
        button.title = ApiInstance.activityHelper.getLocalizedString("Okay");
        button.color = "purple";
        // The lambda passes this utility rather than the view argument, so the accepted path works
        // on the activity stored by init.
        button.clickActionListener = pressedField -> acceptCalendarPrompt(this, runnable);
        buttonFields.add(button);

        view.showAlertView(ApiInstance.activityHelper.getLocalizedString("Put this on your calendar"), ApiInstance.activityHelper.getLocalizedString("Don't Forget"),
                ApiInstance.activityHelper.getLocalizedString("Enable calendar access to remind you of your visit"),
                ApiInstance.activityHelper.getLocalizedString("Not now"), buttonFields, false, this::calendarPromptRejected);
    }

    /**
     * Builds a 30-minute event from the consultation JSON and saves it to the primary calendar.
     * Missing keys fall back to optInt's 0 and optString's empty string, so a consultation with no
     * ID still gets the event ID "08362".
     */
    public void createCalendarEventWithConsultation(JSONObject consultation) {
        int consultID = consultation.optInt("consult_id");
        String consultType = consultation.optString("consult_type");
        String patientName = consultation.optString("patient_name");
        String title = ApiInstance.activityHelper.getDisplayBrand() + " " + consultType + " Visit";
        String notes = ApiInstance.activityHelper.getDisplayBrand() + " Visit #" + consultID;
        String date = consultation.optString("scheduled_dt");
        // When the scheduled date cannot be parsed, the event starts now and dateExists is false,
        // which later skips the reminder.
        DateTime scheduledDate = Misc.dateFromPlusRawFormat(date);
        boolean dateExists = true;
        if (scheduledDate == null) {
            scheduledDate = new DateTime(java.util.Calendar.getInstance().getTimeInMillis());
            dateExists = false;
        }
        java.util.Calendar beginTime = dateExists ? getCalendarForDateTime(scheduledDate) : java.util.Calendar.getInstance();
        java.util.Calendar endTime = java.util.Calendar.getInstance();
        // The end time is the start plus 1000 * 60 * 30 = 1,800,000 ms, so a 14:00 start ends at
        // 14:30.
        endTime.setTimeInMillis(beginTime.getTimeInMillis() + 1000 * 60 * 30); //add 30 mins
        // The message formats the raw scheduled_dt string with the controller's time zone rather
        // than using beginTime, so it can differ from the stored start when the date failed to
        // parse.
        String successMessage = consultType + "\n" + "for " + patientName + "\n" + Misc.fullDateTimeFormatWithTimeZonePlus(timeZone, date);

        // The same ID string is looked up here and written as the event's _ID below: the consult
        // ID with "8362" appended, so consult 42 gives "428362". This shared string is what lets a
        // second save be detected as a duplicate.
        if (isEventInCal(activity,consultID+"8362")) {
            ApiInstance.actionTrigger(action, ActionTrigger.CALENDAR_EVENT_ALREADY_EXISTS, viewController);
            activity.dismissAlertView(true);
            presentFailureAlertWithTitle(ApiInstance.activityHelper.getLocalizedString(
                    "Visit already saved to calendar"));
        } else  {
            Pair<Integer,String> cIdPair = getDefaultCalendarID(activity);

            // Saved consent, both OS permissions and a primary calendar are all required. If any
            // is missing, the call is reported as a rejected prompt and no alert is shown.
            if (hasFullPermission(activity) && cIdPair.first != -1) {
                try {
                    ContentResolver resolver = activity.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Events.DTSTART, beginTime.getTimeInMillis());
                    values.put(CalendarContract.Events.DTEND, endTime.getTimeInMillis());
                    values.put(CalendarContract.Events.TITLE, title);
                    values.put(CalendarContract.Events._ID,consultID+"8362");
                    values.put(CalendarContract.Events.DESCRIPTION, notes);
                    values.put(CalendarContract.Events.CALENDAR_ID, cIdPair.first);
                    // The event's time zone is the device default zone ID, the same zone
                    // getCalendarForDateTime used to build the start time.
                    values.put(CalendarContract.Events.EVENT_TIMEZONE,java.util.Calendar.getInstance().getTimeZone().getID());
                    Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);

                    // The provider returns the new row's URI, and its last path segment is parsed
                    // as the event ID. The ID stays -1 when no URI comes back, and a non-numeric
                    // segment throws NumberFormatException, which the catch below handles.
                    long eventID = -1;
                    if (uri != null && uri.getLastPathSegment() != null)
                        eventID = Long.parseLong(uri.getLastPathSegment());

                    if (eventID != -1) {
                        // A reminder is added only when a real scheduled date was parsed: an alert
                        // 15 minutes before the start, tied to the inserted event's ID.
                        if (dateExists) {
                            // add reminder
                            ContentValues reminders = new ContentValues();
                            reminders.put(CalendarContract.Reminders.MINUTES, 15);
                            reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
                            reminders.put(CalendarContract.Reminders.METHOD,
                                    CalendarContract.Reminders.METHOD_ALERT);
                            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
                        }
                        ApiInstance.actionTrigger(action, ActionTrigger.CALENDAR_EVENT_ADDED, viewController);
                        showSuccessAlert(ApiInstance.activityHelper.getLocalizedString("Visit event was added"), successMessage,cIdPair.second);
                    } else
                        presentFailureAlertWithTitle(ApiInstance.activityHelper.getLocalizedString(
                                "Visit could not be saved to calendar"));
                } catch (Exception e) {
                    // Any provider or parsing failure is logged and shown with the same failure
                    // alert used for a missing event ID.
                    Logger.TDLogE(TDCalendarUtility.this,e.getMessage());
                    presentFailureAlertWithTitle(ApiInstance.activityHelper.getLocalizedString(
                            "Visit could not be saved to calendar"));
                }
            } else {
                calendarPromptRejected();
            }
        }
    }


    /**
     * Opens the system details page for this app's package, started with FLAG_ACTIVITY_NEW_TASK.
     */
    public final void openAppSettings() {
        Intent i = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }

    /**
     * Sets up the utility for the given screen and asks for calendar access if needed.
     */
    public void init(@NonNull BaseViewController viewController, @NonNull Action action, Runnable runnable) {
        // The fields are assigned before branching because every branch below reads activity,
        // action or viewController.
        this.viewController = viewController;
        timeZone = viewController.getTimeZone();
        this.activity = (MainActivity) viewController.activity;
        this.action = action;

        // There are three outcomes. Consent not yet given shows the in-app prompt. Permissions
        // already granted post the runnable to the activity's handler. Otherwise the OS request is
        // made, but only when there is a runnable to run after it.
        if (shouldShowCalendarPrompt())
            askForCalendarPermission(activity, runnable);
        else {
            if (hasCalendarPermissions(activity)) {
                activity.getHandler().post(runnable);
            } else {
                if (null != runnable)
                    requestCalendarPermission(runnable);
            }
        }
    }

    /**
     * Returns true only when the events provider has a row whose _id equals the given string. A
     * null cursor or any exception during the query yields false.
     */
    public boolean isEventInCal(Context context,String id) {
        boolean eventExists = false;
        try {
            Cursor cursor = context.getContentResolver()
                    .query(Uri.parse("content://com.android.calendar/events"),
                            new String[]{"_id"}, " _id = ? ",
                            new String[]{id}, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    eventExists = true;
                }
            }
            if (cursor != null)
                cursor.close();

        }catch (Exception e) {}

        return eventExists;
    }

    /**
     * Reports the rejection to the action trigger only; it neither dismisses the alert nor changes
     * the saved consent.
     */
    public void calendarPromptRejected() {
        ApiInstance.actionTrigger(action, ActionTrigger.CALENDAR_INFO_PROMPT_REJECTED, viewController);
    }

    /**
     * Copies the Joda date's wall-clock fields into a Calendar in the device's default zone, then
     * moves the instant forward by that zone's raw offset, plus its DST savings when the result
     * falls in daylight time. For example, at UTC+1 with one hour of DST, a 10:00 summer input
     * comes back as 12:00. Seconds and milliseconds keep the values from Calendar.getInstance(),
     * because set() only reaches down to minutes. A null input uses the current time.
     */
    public final java.util.Calendar getCalendarForDateTime(DateTime d) {
        if (d == null)
            d = new DateTime(java.util.Calendar.getInstance().getTimeInMillis());

        java.util.Calendar calDate = java.util.Calendar.getInstance();
        calDate.set(d.getYear(), d.getMonthOfYear() - 1, d.getDayOfMonth(), d.getHourOfDay(), d.getMinuteOfHour());

        if (calDate.getTimeZone().inDaylightTime(calDate.getTime())) {
            calDate.setTime(new Date(calDate.getTime().getTime() + calDate.getTimeZone().getRawOffset() + calDate.getTimeZone().getDSTSavings()));
        } else {
            calDate.setTime(new Date(calDate.getTime().getTime() + calDate.getTimeZone().getRawOffset()));
        }

        return calDate;
    }

    /**
     * Consent is saved before the OS permission check, so hasFullPermission passes once the OS
     * grants access.
     */
    public final void onCalendarPromptAccepted(final Runnable runnable) {
        ApiInstance.actionTrigger(action, ActionTrigger.CALENDAR_INFO_PROMPT_ACCEPTED, viewController);
        GardafenSdkPreferences.Companion.getInstance().setCalendarAccessAllowed(true);
        activity.dismissAlertView(true);
        if (!hasCalendarPermissions(activity))
            requestCalendarPermission(runnable);
        else if (runnable != null)
            activity.getHandler().post(runnable);
    }


    /**
     * Nothing is shown while an auth overlay is visible. A null message becomes "Success", and the
     * calendar name is filled into the localized calendar template used as the second alert text.
     */
    public final void showSuccessAlert(String title, String message, @NonNull String calendarName) {
        if (!activity.isAuthOverlayShowing() && !activity.navigationController.isAuthOverlay) {
            if (message == null) {
                message = "Success";
            }
            ArrayList<Field> buttons = new ArrayList<>();
            // ok button
            Field okButton = new Field();
            okButton.title = ApiInstance.activityHelper.getLocalizedString("Okay");
            okButton.color = "purple";
            okButton.clickActionListener = field -> activity.dismissAlertView(true);
            buttons.add(okButton);
            String sCalendar = ApiInstance.activityHelper.getLocalizedString("Calendar: \"%s\"", calendarName);
            activity.showAlertView(title, sCalendar, message, null, buttons, false, null);
        }
    }

    /**
     * Both WRITE_CALENDAR and READ_CALENDAR must be granted; either one alone gives false.
     */
    @SuppressLint("NewApi")
    public static boolean hasCalendarPermissions(Context context) {
        return context.checkSelfPermission(android.Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(android.Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Does nothing when both permissions are already granted, so in that case it neither installs
     * a callback nor posts the runnable; callers handle the granted case themselves.
     */
    @SuppressLint("NewApi")
    public final void requestCalendarPermission(Runnable runnable) {
        if (!hasCalendarPermissions(activity)) {
            // The callback is installed before the request so it is in place when the result
            // arrives, and 908123 must match the code passed to requestPermissions below.
            activity.setOnRequestPermissionResultCallback((requestCode, permissions, grantResults) -> {
                activity.skipAuthPrompt = false;
                // Success needs the matching code, exactly two results and both of them granted.
                // Any other result, including the empty arrays Android delivers for an interrupted
                // request, shows the denied message. Only the two-result case also reports the
                // denial through the action trigger.
                if (requestCode == 908123 && grantResults.length == 2) {
                    // Permission granted.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        ApiInstance.actionTrigger(action, ActionTrigger.CALENDAR_PERMISSION_GRANTED, viewController);
                        if (null != runnable)
                            activity.getHandler().post(runnable);
                    } else {
                        ApiInstance.actionTrigger(action, ActionTrigger.CALENDAR_PERMISSION_DENIED, viewController);
                        String sFailureMessage = getPermissionDeniedMessage();
                        presentFailureAlertWithTitle(sFailureMessage);
                    }
                } else {
                    String sFailureMessage = getPermissionDeniedMessage();
                    presentFailureAlertWithTitle(sFailureMessage);
                }
            });
            // skipAuthPrompt is set before the system dialog opens and is cleared at the start of
            // the callback.
            activity.skipAuthPrompt = true;
            activity.requestPermissions(
                    new String[]{Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR},
                    908123);
        }
    }

    /**
     * As with the success alert, nothing is shown while an auth overlay is visible, so failures
     * then produce no alert beyond any action trigger already sent.
     */
    public void presentFailureAlertWithTitle(final String title) {
        if (!activity.isAuthOverlayShowing() && !activity.navigationController.isAuthOverlay) {
            ArrayList<Field> buttons = new ArrayList<>();
            // ok button
            Field okButton = new Field();
            okButton.title = ApiInstance.activityHelper.getLocalizedString("Okay");
            okButton.color = "gray";
            okButton.image = "icn-close-white";
            okButton.clickActionListener = field -> activity.dismissAlertView(true);
            buttons.add(okButton);
            activity.showAlertView(title, ApiInstance.activityHelper.getLocalizedString("Failure"), null, null, buttons, false, null);
        }
    }

    /**
     * This text is shared by both failure paths in the permission callback and by
     * getFailureMessage.
     */
    public final String getPermissionDeniedMessage() {
        return ApiInstance.activityHelper.getLocalizedString(
                "Visit could not be saved to your calendar. Please grant us permission to do so in settings.");
    }

    /**
     * True only when no consent prompt is pending and both OS permissions are granted;
     * createCalendarEventWithConsultation requires this before writing.
     */
    @SuppressLint("NewApi")
    public static boolean hasFullPermission(MainActivity activity) {
        return !shouldShowCalendarPrompt()
                && hasCalendarPermissions(activity);
    }

    /**
     * Whenever Misc.isSdk() returns true, no prompt is needed and the saved consent flag is
     * ignored.
     */
    public static boolean shouldShowCalendarPrompt() {
        return !Misc.isSdk() && !isCalendarAccessAllowed();
    }

    public static boolean isCalendarAccessAllowed() {
        return GardafenSdkPreferences.Companion.getInstance().isCalendarAccessAllowed();
    }

    /**
     * Static pass-throughs to an instance's fields and methods.
     */
    public static Action getAction(TDCalendarUtility tdCalendarUtility) {
        return tdCalendarUtility.action;
    }

    public static BaseViewController getViewController(TDCalendarUtility tdCalendarUtility) {
        return tdCalendarUtility.viewController;
    }

    public static String getFailureMessage(TDCalendarUtility tdCalendarUtility) {
        return tdCalendarUtility.getPermissionDeniedMessage();
    }

    /**
     * The consent prompt's Okay button calls this; it only forwards to onCalendarPromptAccepted on
     * the given instance.
     */
    public static void acceptCalendarPrompt(TDCalendarUtility tdCalendarUtility, Runnable runnable) {
        tdCalendarUtility.onCalendarPromptAccepted(runnable);
    }
}
