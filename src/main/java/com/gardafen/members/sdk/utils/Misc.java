/*
 * Holds static helpers for the SDK's screens and services. They parse and format server date
 * strings with Joda-Time, split phone numbers inside a URLRequest's params before it is sent, run
 * a Luhn card check, measure views, and adjust the keyboard and accessibility. They also put links
 * and markdown on TextViews, create notification channels, and build the device and app info
 * string sent to the API. The class keeps no fields of its own beyond constants. Shared state
 * lives in ApiInstance and in Cache.dbk, which getDbk fills once by signing getRawOut with an RSA
 * key kept under KEY_ALIAS in the Android key store. The DateTime parsers return null when parsing
 * fails, while shortStyleDateFormatWithTimeZone and fullDateTimeFormatWithTimeZonePlus return
 * their input string unchanged.
 */
package com.gardafen.members.sdk.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.security.KeyPairGeneratorSpec;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.location.LocationManagerCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.activeandroid.Cache;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.Data;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.ResponseFile;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.controllers.IFieldControllerActions;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Link;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.extensions.StringUtils;
import com.gardafen.members.sdk.views.BoldClickableSpan;

import in.uncod.android.bypass.Bypass;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.security.auth.x500.X500Principal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public final class Misc {

    /**
     * Joined to the package name in getSDKPref to name the preferences file, so "com.example.app"
     * reads "com.example.app.gardafen_sdk".
     */
    public static final String GARDAFEN_SDK_PREFIX = "gardafen_sdk";
    public static final String APP_PLATFORM = "android";

    /**
     * Z matches a numeric offset such as +0000. In Joda-Time, Y is year of era, so for modern
     * dates these patterns read the same as yyyy.
     */
    public static final String messageCenterDateInputFormat =  "YYYY-MM-dd'T'HH:mm:ssZ";
    public static final String messageCenterFullOutputFormat =  "hh:mm a z 'on' MM/dd/yy";
    /**
     * The quoted 'Z' is matched as literal text rather than an offset, so callers add withZoneUTC
     * to read the time as UTC.
     */
    public static final String rawDateFormat =  "YYYY-MM-dd'T'HH:mm:ss'Z'";
    public static final String fullDateFormat =  "EEEE, MMMM d, yyyy 'at' h:mm a z";
    public static final String full24HoursDateFormat =  "EEEE, MMMM d, yyyy HH:mm z";

    /**
     * Both suffixes are appended to the package name to form a FileProvider authority.
     * actionViewIntent uses FILE_PROVIDER_AUTHORITY_SUFFIX, so that authority must equal the one
     * the provider is registered under, or getUriForFile throws.
     */
    public static final String PICTURES_FILE_PROVIDER_AUTHORITY_SUFFIX = ".teladocpicturesprovider";
    public static final String FILE_PROVIDER_AUTHORITY_SUFFIX = ".teladocfilesprovider";

    /**
     * Alias under which createDbkSignature stores the RSA key pair and getDbk looks it up.
     */
    public static final String KEY_ALIAS = "td_db_key";
    public static final String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    public static final String SIGNATURE_SHA256withRSA = "SHA256withRSA";
    public static final String TYPE_RSA = "RSA";
    /**
     * getRawOut reads characters from this string by index at odd positions, so it must be longer
     * than the largest odd index used there or charAt throws.
     */
    public static final String USAGE_SETTING = "0aec1fF67X028edd1a7axC9cfca5cL4";

    public static final String PUSH_TOKEN_PARAM = "FirebaseToken";

    /**
     * Boolean intent extra read by isSdkStandaloneActivity; activities started without it count as
     * not standalone.
     */
    public static final String SDK_INTENT_STANDALONE_ACTIVITY = "sdk_intent_standalone_activity";

    public static final String INTENT_GEOFENCE_LABEL = "intent_geofence_label";
    public static final String INTENT_GEOFENCE_NOTIFICATION_NAME = "intent_geofence_notification_name";

    /**
     * Channel ids registered in setNotificationChannels; a notification built with either id
     * appears only after that method has run on API 26 and later.
     */
    public static final String NOTIFICATION_CHANNEL_ID_USER_SESSION = "NOTIFICATION_CHANNEL_ID_USER_SESSION";
    public static final String NOTIFICATION_CHANNEL_ID_GENERAL = "NOTIFICATION_CHANNEL_ID_GENERAL";
    /**
     * Separate notification ids keep general, session and foreground-service notifications from
     * replacing each other, since posting with an id that is already shown replaces that
     * notification.
     */
    public static final int NOTIFICATION_ID_GENERAL = 1;
    public static final int NOTIFICATION_ID_SESSION = 2;
    public static final int NOTIFICATION_ID_FOREGROUND_SERVICE = 3;
    public static final String PUSH_FROM_NOTIFICATION_KEY = "push_from_notification";

    /**
     * Opens a local file in another app through a content URI. If no app can handle the MIME type,
     * it shows a localized error and runs onFailure instead.
     */
    public static void actionViewIntent(MainActivity activity, File file, String mimeType, Runnable onFailure) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + FILE_PROVIDER_AUTHORITY_SUFFIX, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 65568);
        if (resolveInfos.size() > 0) {
            // Read access is granted to every package that can handle the intent, so whichever
            // handler ends up started can open the URI.
            for (ResolveInfo resolveInfo : resolveInfos) {
                activity.grantUriPermission(resolveInfo.activityInfo.packageName, intent.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(intent);
        } else {
            // The error names the file extension mapped from the MIME type. onFailure is posted to
            // the activity's handler, so it runs after this method returns, not inside it.
            String extension = ResponseFile.Extensions.extensionForType(mimeType);
            activity.showError(ApiInstance.activityHelper.getLocalizedString("error_cant_open_file_type", extension));
            if (onFailure != null) {
                activity.getHandler().post(onFailure);
            }
        }
    }

    /** Make bold every line prefix that ends with a colon **/
    public static void applyBoldToPrefix(SpannableStringBuilder builder, String text) {
        // The span runs from lineStart through the colon. After the first pass, lineStart is the
        // index of the newline itself. With "Name: Bob\nAge: 3", the spans cover 0 to 5, then 9 to
        // 14. A colon at index 0 ends the loop before any span is set, because of the > 0 test.
        int colonIndex = text.indexOf(":");
        int lineStart = 0;
        while (colonIndex > 0) {
            CustomTypefaceSpan span = new CustomTypefaceSpan(TDFonts.fieldBodyFont().inMedium().inBold().getTypeface());
            colonIndex++;
            builder.setSpan(span, lineStart, colonIndex, 0);
            // Stepping past the current position before searching keeps indexOf from finding the
            // same newline again. A result of -1 (no newline left) ends the loop.
            lineStart++;
            lineStart = text.indexOf("\n", lineStart);
            if (lineStart <= 0) {
                break;
            }
            colonIndex = text.indexOf(":", lineStart);
        }
    }

    /**
     * Counts non-overlapping matches, because the search resumes after each whole match. "aaaa"
     * with pattern "aa" gives 2, not 3. Null or empty arguments give 0.
     */
    public static int countStringMatches(String text, String pattern) {
        if (text == null || text.isEmpty() || pattern == null || pattern.isEmpty()) {
            return 0;
        }
        int count = 0;
        int fromIndex = 0;
        while (true) {
            int index = text.indexOf(pattern, fromIndex);
            if (index == -1) {
                return count;
            }
            count++;
            fromIndex = index + pattern.length();
        }
    }

    /**
     * Parses the rawDateFormat form as UTC and returns null after logging when the string does not
     * match.
     */
    public static DateTime dateFromRawFormat(String source) {
        DateTime date = null;
        try {
            DateTimeFormatter parser = DateTimeFormat.forPattern(Misc.rawDateFormat).withZoneUTC();
            date = parser.parseDateTime(source);
        } catch (Exception e) {
            Logger.TDLogE(Misc.class, " dateFromRawFormat conversion error: " + source + "\n" + e.getMessage());
        }
        return date;
    }

    /**
     * Reads the numeric offset in the string to find the instant, and withZoneUTC expresses the
     * result in UTC whatever offset was given. Returns null on failure.
     */
    public static DateTime dateFromPlusRawFormat(String source) {
        DateTime date = null;
        try {
            DateTimeFormatter parser = DateTimeFormat.forPattern(Misc.messageCenterDateInputFormat).withZoneUTC();
            date = parser.parseDateTime(source);
        } catch (Exception e) {
            Logger.TDLogE(Misc.class, " dateFromPlusRawFormat conversion error: " + source + "\n" + e.getMessage());
        }
        return date;
    }

    /**
     * Same pattern as dateFromPlusRawFormat but without a zone override, so the instant is the
     * same and the result is expressed in the device's default zone. The log text reuses the other
     * method's name.
     */
    @Nullable
    public static DateTime dateTimeFromRawFormatMCV2(String source) {
        DateTime date = null;
        try {
            DateTimeFormatter parser = DateTimeFormat.forPattern(Misc.messageCenterDateInputFormat);
            date = parser.parseDateTime(source);
        } catch (Exception e) {
            Logger.TDLogE(Misc.class, " dateFromPlusRawFormat conversion error: " + source + "\n" + e.getMessage());
        }
        return date;
    }

    /**
     * Reverses fullDateFormat. The last space-separated token is taken as the zone abbreviation
     * and removed from the string. What remains, ending in a space, is parsed in that zone with
     * the pattern minus its z. Any failure returns null.
     */
    public static DateTime dateFromFullDateFormat(String source) {
        DateTime date = null;
        DateTimeZone timeZone = null;
        try {
            String[] components = source.split(" ");
            // get time zone
            String zone = components[components.length - 1];
            // replace removes every occurrence of the token, not just the last. The trailing space
            // left behind is what the parser pattern's final space matches.
            source = source.replace(zone, "");

            DateTimeFormatter tzOffsetFormatter = DateTimeFormat.forPattern("z");

            // AKDT is mapped by hand to America/Anchorage. Every other abbreviation is handed to
            // Joda's z parser and its zone taken from the result.
            if (zone.equalsIgnoreCase("AKDT")) {
                timeZone = DateTimeZone.forID("America/Anchorage");
            } else {
                timeZone = tzOffsetFormatter.parseDateTime(zone).getZone();
            }

            DateTimeFormatter parser = DateTimeFormat.forPattern("EEEE, MMMM d, yyyy 'at' h:mm a ");

            date = parser.withZone(timeZone).parseDateTime(source);
        } catch (Exception e) {
            Logger.TDLogE(Misc.class, " dateFromFullDateFormat conversion error: " + source + "\n" + e.getMessage());
        }
        return date;
    }

    /**
     * Deletes only the direct entries of the shared directory. File.delete returns false for a
     * directory that still has contents, and the log line is written whatever the result.
     */
    public static void deleteGardafenSharedDocuments(Context context) {
        File sharedDocumentsDir = getSharedDocumentsDir(context);
        if (sharedDocumentsDir.exists() && sharedDocumentsDir.isDirectory()) {
            String[] children = sharedDocumentsDir.list();
            for (int i = 0; i < children.length; i++) {
                File file = new File(sharedDocumentsDir, children[i]);
                file.delete();
                Logger.TDLogI(Misc.class, "deleted shared document file: " + file);
            }
        }
    }

    /**
     * Resolves the id from its resource name at runtime. getIdentifier returns 0 when no id of
     * that name exists in the app package.
     */
    public static <T extends View> T findViewByName(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /**
     * Reads a UTC raw date and prints it as month/day/two-digit year without leading zeros in the
     * given zone. A null zone or the text "null" means UTC. An unknown zone id or unparseable
     * input returns dateToFormat unchanged.
     */
    public static String shortStyleDateFormatWithTimeZone(String timezone, String dateToFormat) {
        String outputDate = dateToFormat;
        try {
            DateTimeFormatter inFormatter = DateTimeFormat.forPattern(Misc.rawDateFormat).withZoneUTC();
            DateTime date = inFormatter.parseDateTime(dateToFormat);

            String outFormat = "M/d/yy";
            DateTimeZone tz = (timezone != null && !timezone.toLowerCase().equals("null")) ? DateTimeZone.forID(timezone) : DateTimeZone.UTC;
            DateTimeFormatter fmt = DateTimeFormat.forPattern(outFormat).withZone(tz);

            outputDate = date.toString(fmt);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return outputDate;
    }

    /**
     * Reads the offset form used by the message center and prints the long form in the zone chosen
     * by timeZone(). The pattern is 24-hour when is24Hours is set and 12-hour with AM/PM
     * otherwise. On any failure the input is returned as is.
     */
    public static String fullDateTimeFormatWithTimeZonePlus(String timeZoneId, String dateToFormat, boolean is24Hours) {
        String outputDate = dateToFormat;
        try {
            DateTimeFormatter inFormatter = DateTimeFormat.forPattern(Misc.messageCenterDateInputFormat).withZoneUTC();
            DateTime date = inFormatter.parseDateTime(dateToFormat);

            String outFormat = is24Hours ? Misc.full24HoursDateFormat : Misc.fullDateFormat;
            DateTimeZone tz = timeZone(timeZoneId);
            DateTimeFormatter fmt = DateTimeFormat.forPattern(outFormat).withZone(tz);

            outputDate = date.toString(fmt);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return outputDate;
    }

    public static String fullDateTimeFormatWithTimeZonePlus(String timeZoneId, String dateToFormat) {
        return fullDateTimeFormatWithTimeZonePlus(timeZoneId, dateToFormat, false);
    }


    /**
     * Removes only parentheses, dashes and spaces: "(555) 123-4567" becomes "5551234567". Dots and
     * a leading plus stay, and a null argument throws.
     */
    public static String removeSpecialPhoneNumberCharacters(String phoneNumber) {
        phoneNumber = phoneNumber.replaceAll("\\(", "");
        phoneNumber = phoneNumber.replaceAll("\\)", "");
        phoneNumber = phoneNumber.replaceAll("-", "");
        phoneNumber = phoneNumber.replaceAll(" ", "");
        return phoneNumber;
    }

    /**
     * Copies every key of newer into original, overwriting keys already there. A key whose copy
     * throws JSONException is skipped and the rest continue.
     */
    public static void addEntriesFromJson(JSONObject original, JSONObject newer) {
        Iterator<String> iter = newer.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            try {
                original.put(key, newer.get(key));
            } catch (JSONException e) {
                // Something went wrong!
            }
        }
    }

    /**
     * Same merge into a HashMap; values are stored as JSONObject returns them, so nested objects
     * stay JSONObject or JSONArray.
     */
    public static void addEntriesFromJson(HashMap<String, Object> original, JSONObject newer) {
        Iterator<String> iter = newer.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            try {
                original.put(key, newer.get(key));
            } catch (JSONException e) {
                // Something went wrong!
            }
        }
    }

    /**
     * Index 4 skips the frames of the stack walk itself and of this method, so it names a method
     * further up the caller chain. A trace of four or fewer frames gives an empty string.
     */
    public static String getCallingMethodName() {
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int index = 0;

        if (stackTrace.length > 4) {
            index = 4;
            return stackTrace[index].getMethodName();
        } else {
            return "";
        }
    }

    public static SharedPreferences getSDKPref(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "." + GARDAFEN_SDK_PREFIX, Context.MODE_PRIVATE);
    }

    /**
     * Returns the trace rather than printing it. It starts at frame 3 to skip the stack-walk
     * frames, and each entry reads method.class(line) followed by " - ".
     */
    public static String printStackTrace() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i=3; i < elements.length ; i++) {
            stringBuilder.append(elements[i].getMethodName()).append(".").append(elements[i].getClassName()).append("(").append(elements[i].getLineNumber()).append(") - ");
        }
        return stringBuilder.toString();
    }

    public static URLRequest formatPhoneForURLRequest(URLRequest request, String basePath) {
        return formatPhoneForURLRequest(request ,basePath, false);
    }

    /**
     * basePath is a key prefix such as "pcp.phone_faxes.0.". The phone_number value must be a
     * String, or the cast throws.
     */
    public static URLRequest formatPhoneForURLRequest(URLRequest request, String basePath, boolean removeFaxType) {

        if (basePath == null) {
            basePath = "";
        }
        // phone number
        String phoneNumber;
        String areaCode;
        String number;
        if (request.params.containsKey(basePath + "phone_number")) {
            String source = (String)request.params.get(basePath + "phone_number");
            phoneNumber = removeSpecialPhoneNumberCharacters(source);
            // Only a number that is exactly 10 digits after cleanup is split. "(555) 123-4567"
            // gives area_code "555" and phone_number "1234567". Any other length leaves the params
            // untouched, including the fax type.
            if (phoneNumber.length() == 10) {
                areaCode = phoneNumber.substring(0, 3);
                number = phoneNumber.substring(3);
                request.params.put(basePath + "area_code", areaCode);
                request.params.put(basePath + "phone_number", number);
                // With removeFaxType the type key is dropped. Otherwise, for the first two pcp
                // entries, a fixed type is written under the full pcp key, whatever basePath added
                // after that prefix.
                if (removeFaxType) {
                    request.params.remove(basePath + "phone_fax_type_cd");
                } else {
                    if (basePath.startsWith("pcp.phone_faxes.0")) {
                        request.params.put("pcp.phone_faxes.0.phone_fax_type_cd", "PHONEFAXTYPE_WORK");
                    } else if (basePath.startsWith("pcp.phone_faxes.1")) {
                        request.params.put("pcp.phone_faxes.1.phone_fax_type_cd", "PHONEFAXTYPE_WORKFAX");
                    }
                }
            }
        }

        return request;
    }

    /**
     * Splits the first two phone_faxes entries the same way as formatPhoneForURLRequest. With pcp
     * set, the keys start with "pcp." and each split entry also gets its work or work-fax type
     * code.
     */
    public static URLRequest formatPhonesInURLRequest(URLRequest request, boolean pcp) {
        String prefix = "";
        if (pcp) {
            prefix = "pcp.";
        }

        String phoneNumber;
        String areaCode;
        String number;
        if (request.params.containsKey(prefix + "phone_faxes.0.phone_number")) {
            String source = (String)request.params.get(prefix + "phone_faxes.0.phone_number");
            phoneNumber = removeSpecialPhoneNumberCharacters(source);
            if (phoneNumber.length() == 10) {
                areaCode = phoneNumber.substring(0, 3);
                number = phoneNumber.substring(3);
                request.params.put(prefix + "phone_faxes.0.area_code", areaCode);
                request.params.put(prefix + "phone_faxes.0.phone_number", number);

                if (pcp) {
                    request.params.put("pcp.phone_faxes.0.phone_fax_type_cd", "PHONEFAXTYPE_WORK");
                }
            }
        }

        if (request.params.containsKey(prefix + "phone_faxes.1.phone_number")) {
            String source = (String)request.params.get(prefix + "phone_faxes.1.phone_number");
            // The second entry may be present but empty; an empty value is skipped rather than
            // passed to the cleanup.
            if (!source.isEmpty()) {
                phoneNumber = removeSpecialPhoneNumberCharacters(source);
                if (phoneNumber.length() == 10) {
                    areaCode = phoneNumber.substring(0, 3);
                    number = phoneNumber.substring(3);
                    request.params.put(prefix + "phone_faxes.1.area_code", areaCode);
                    request.params.put(prefix + "phone_faxes.1.phone_number", number);

                    if (pcp) {
                        request.params.put("pcp.phone_faxes.1.phone_fax_type_cd", "PHONEFAXTYPE_WORKFAX");
                    }
                }
            }
        }

        return request;
    }

    // validate credit card
    public static boolean validateCreditCard(String cc) {
        // Luhn check. numbersOnly must leave only digits, because each character goes through
        // Integer.parseInt. A string with no digits fails.
        cc = StringUtils.numbersOnly(cc);
        if (cc.isEmpty())
            return false;
        int sum = 0;
        int digit = 0;
        int addend = 0;
        boolean timesTwo = false;

        // Walks from the rightmost digit and doubles every second one, subtracting 9 when the
        // double exceeds 9. For "18", 8 stays 8 and 1 doubles to 2, a sum of 10, so the card is
        // valid. For "19", the sum is 11, so it is not.
        for (int index = cc.length() - 1; index >= 0; index--) {
            digit = Integer.parseInt(cc.substring(index, index + 1));
            if (timesTwo) {
                addend = digit * 2;
                if (addend > 9) {
                    addend -= 9;
                }
            } else {
                addend = digit;
            }
            sum += addend;
            timesTwo = !timesTwo;
        }

        int checkDigit = sum % 10;
        return checkDigit == 0;
    }

    /**
     * Picks the large or small top padding by the screen height in dp. ApiInstance.screenHeight is
     * divided by the density, so 1920px at density 3 is 640dp and gets the large padding, while
     * 1280px at density 2.5 is 512dp and gets the small one.
     */
    public static int getTopPadding(Context context) {
        if (context == null) {
            return 0;
        }
        int screenHeight = ApiInstance.getApiInstance().screenHeight;
        int densityHeight = Math.round(screenHeight / context.getResources().getDisplayMetrics().density);

        if (densityHeight >= 580) {
            return context.getResources().getDimensionPixelSize(R.dimen.gardafen_topPadding);
        } else {
            return context.getResources().getDimensionPixelSize(R.dimen.gardafen_topPaddingSmall);
        }
    }

    /**
     * Returns the measured height plus top and bottom margins. It needs a prior measure pass, such
     * as measureViewToMax, or the height is 0. The layout params must be MarginLayoutParams, or
     * the cast throws.
     */
    public static int getVerticalSpaceForView(View view) {
        if (view == null || view.getVisibility() == View.GONE) {
            return 0;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    /**
     * Null, empty and unparseable input all give -1, so a caller cannot tell them apart from a
     * real -1.
     */
    public static int parseInt(@Nullable String strValueInt) {
        try {
            if (strValueInt != null && !strValueInt.isEmpty()) {
                return Integer.parseInt(strValueInt);
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * Turns "{120,80}" into Rect(0, 0, 120, 80). A part that fails parseInt, even " 80" with a
     * space, becomes -1. A string without a comma throws inside the try and gives null.
     */
    public static Rect parseImageSize(String imgSizeValue) {
        try {
            String strVallue = imgSizeValue.replace("{", "").replace("}", "");
            String[] arr = strVallue.split(",");
            return new Rect(0, 0, parseInt(arr[0]), parseInt(arr[1]));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for empty or unparseable text. A null argument also ends up as null, because
     * the exception it raises is caught.
     */
    public static Float parseFloat(@NonNull String value) {
        try {
            if (value.isEmpty()) {
                return null;
            }

            return Float.parseFloat(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null, empty or "null" in any case means UTC. Any other unknown id makes DateTimeZone.forID
     * throw IllegalArgumentException to the caller.
     */
    public static DateTimeZone timeZone(String timezone) {
        return (timezone == null || timezone.isEmpty() || timezone.toLowerCase().equals("null")) ? DateTimeZone.UTC : DateTimeZone.forID(timezone);
    }

    /**
     * Turns a picker label such as "Today, 3:30 PM" into a raw UTC string. The day word picks the
     * date in the target zone and the time is parsed in that zone. Anything other than exactly one
     * comma returns null.
     */
    @Nullable
    public static String rawFormatFromReadableFormat(String dateToFormat, String timezone, boolean is24Hours) {
        String outputDate = null;
        String separator = "-";
        try {
            String[] components = dateToFormat.split(",");
            if (components.length != 2) {
                return outputDate;
            }

            String day = components[0];
            String time = components[1].replace(" ", "");
            DateTimeZone timeZoneObject = timeZone(timezone);
            DateTime appTime = new DateTime(System.currentTimeMillis());

            DateTimeFormatter formatDate = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(new Locale("en_US_POSIX"));

            // "Today" keeps the current date and "Tomorrow" adds one day. Any other day word adds
            // two days.
            if (day.equals("Tomorrow")) {
                appTime = appTime.plusDays(1);
            } else if (!day.equals("Today")) {
                appTime = appTime.plusDays(2);
            }

            // The date is printed in the target zone before the time is appended, so near midnight
            // the day follows that zone rather than the device. "3:30PM" on that date in a zone
            // five hours behind UTC comes out as 20:30:00Z.
            dateToFormat = appTime.toString(formatDate.withZone(timeZoneObject)) + separator + time;

            DateTimeFormatter inFormatter  = DateTimeFormat.forPattern(is24Hours ? new String("YYYY-MM-dd-HH:mm") : new String("YYYY-MM-dd-hh:mmaa"))
                    .withZone(timeZoneObject)
                    .withLocale(new Locale("en_US_POSIX"));
            DateTime date = inFormatter.parseDateTime(dateToFormat);

            String outFormat = "YYYY-MM-dd'T'HH:mm:ss'Z'";
            DateTimeZone tz = DateTimeZone.UTC;
            outputDate = date.toString(DateTimeFormat.forPattern(outFormat).withZone(tz));
        } catch (Exception ex) {
            outputDate = null;
        }
        return outputDate;
    }

    /**
     * Parses "HH:mm - dd MM YYYY", that is hours and minutes, a spaced dash, then day, month and
     * year separated by spaces. Spaces in the zone name become underscores, so "America/New York"
     * resolves to America/New_York. A null or unknown zone falls back to UTC, and a parse failure
     * returns null.
     */
    public static DateTime dateFromAmosFormat(String source, @Nullable String timeZoneIdentifier) {
        DateTime date = null;
        try {
            DateTimeZone timeZoneObj;
            if (timeZoneIdentifier != null) {
                try {
                    timeZoneObj = DateTimeZone.forID(timeZoneIdentifier.replace(" ", "_"));
                } catch (IllegalArgumentException e) {
                    timeZoneObj = null;
                }
            } else {
                timeZoneObj = null;
            }

            DateTimeFormatter parser;
            if (timeZoneIdentifier != null && timeZoneObj != null) {
                parser = DateTimeFormat.forPattern("HH:mm - dd MM YYYY").withZone(timeZoneObj);
            } else {
                parser = DateTimeFormat.forPattern("HH:mm - dd MM YYYY").withZoneUTC();
            }

            date = parser.parseDateTime(source);
        } catch (Exception e) {
            Logger.TDLogE(Misc.class, " dateFromAmosFormat conversion error: " + source + "\n" + e.getMessage());
        }
        return date;
    }

    /**
     * Reads a resource stored as a float, following references because resolveRefs is true. A
     * resource of another type gives whatever getFloat reads from that TypedValue.
     */
    public static float getFloatResource(Context context, int subscaleaspectra) {
        TypedValue value = new TypedValue();
        context.getResources().getValue(subscaleaspectra, value, true);
        return value.getFloat();
    }

    /**
     * Resource names allow only lowercase and underscores, so "Icon-Home" is looked up as drawable
     * "icon_home". A missing name or drawable gives 0.
     */
    public static int getImageResourceId(Context context, @Nullable String imageName) {
        if (imageName == null || imageName.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(imageName.toLowerCase().replace("-", "_"), "drawable", context.getPackageName());
    }

    /**
     * True only when there is an active network that reports itself connected.
     */
    public static boolean isNetworkAvailable(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Tries the Play Store app's market URI first and falls back to the web listing when no app
     * handles it. The fallback startActivity can throw too and is not caught.
     */
    public static void launchPlayStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static Map<String, String> getDebugProperty() {
        Map<String, String> info = new HashMap<>();
        info.put("debug", getDebugString());
        return info;
    }

    /**
     * Brand, model and OS release. A trailing Y or N for biometrics is added only when a user is
     * logged in.
     */
    public static String getDebugString() {
        String result = Build.BRAND + ", " + Build.MODEL + ", " + Build.VERSION.RELEASE + " ";
        if (ApiInstance.currentUser != null) {
            boolean isBiometricEnabled = ApiInstance.currentUser.hasBiometricsEnabled();
            result += (isBiometricEnabled) ? "Y" : "N";
        }
        return result;
    }

    /** Get device Info **/
    public static String getDeviceInfoForApp(Context context) {
        // Builds the JSON device description sent to the API. The app name is URL-encoded. piwik
        // is added only when known, and the SDK flags only in SDK mode. Any exception returns an
        // empty string rather than a partial object.
        String result = "";
        try {
            JSONObject info = new JSONObject();
            info.put("platform", APP_PLATFORM);
            info.put("platform_version", Build.VERSION.RELEASE);
            info.put("app_name", URLEncoder.encode(getAppName(context), "utf-8"));
            info.put("app_version", context.getString(R.string.APP_VERSION));
            info.put("sdk_version", context.getString(R.string.SDK_VERSION));
            info.put("device_info", Build.BRAND + " " + Build.MODEL);
            info.put("bundle_identifier", SDKConfig.INSTANCE.packageName(context));
            info.put("device_token", Installation.id(context));
            info.put("locale", getDeviceLocale());
            info.put("timezone", TimeZone.getDefault().getID());

            String piwik = ApiInstance.getPiwikID();
            if (piwik != null) {
                info.put("piwik", piwik);
            }

            if (Misc.isSdk()) {
                info.put("is_sdk", true);
                // Demo mode is reported only when SDK mode, a non-production endpoint and the demo
                // flag all hold.
                if (!GardafenAPI.useProductionEndpoint && ApiInstance.sdkDemoModeEnabled) {
                    info.put("demo_mode_enabled", true);
                }
            }

            result = info.toString();
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Package-name tests used to vary behaviour per host app; the first two match a substring
     * anywhere in the name, and the last two match a prefix.
     */
    public static boolean isBestDoctors(Context context) {
        return context.getPackageName().contains("com.bestdoctors.members");
    }

    public static boolean isCVS(Context context) {
        return context.getPackageName().contains("com.cvs");
    }

    public static boolean isGardafen(Context context) {
        return context.getPackageName().startsWith("com.gardafen");
    }

    public static boolean isCanada(Context context) {
        return context.getPackageName().startsWith("com.gardafen.members.canada");
    }

    /**
     * Compares class names, so it is true only when ApiInstance.data is exactly Data; a subclass
     * gives false.
     */
    public static boolean isSdk() { return ApiInstance.data.getClass().getName().equals(Data.class.getName());  }

    public static boolean isSdkStandaloneActivity(Activity activity) {
        return activity.getIntent().getBooleanExtra(SDK_INTENT_STANDALONE_ACTIVITY, false);
    }

    public static String getAppName(Context context) {
        return context.getString(R.string.gardafen_app_name);
    }

    /**
     * Returns 0 if the package cannot be found.
     */
    public static int getBuildVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static float getDefaultLetterSpacing(Context context) {
        return 0.0f;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the field listed just before currentField on its screen, with that field's view.
     * Both are null for the first field, for a field not in the list, or when the screen or its
     * fields are missing. The view can be null even when the field is not.
     */
    public static Pair<Field, View> getPreviousField(Field currentField) {
        Field prevField = null;
        View prevView = null;
        Screen screen = currentField.screen;
        if (screen != null && screen.fields != null){
            int indexOfCurrent = screen.fields.indexOf(currentField);
            if (indexOfCurrent != -1 && indexOfCurrent > 0) {
                prevField = currentField.screen.fields.get(indexOfCurrent - 1);

                if (prevField != null){
                    prevView = prevField.view;
                }
            }
            return new Pair<>(prevField, prevView);
        }

        return new Pair<>(null, null);
    }

    public static RadioButton createRadioButton(Context context) {
        RadioButton button = new RadioButton(context);

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
        );
        // 6dp converted to pixels: at density 2 each margin is 12px.
        int doubleMarginPadding = 6;
        float density = context.getResources().getDisplayMetrics().density;
        int margin = Math.round(doubleMarginPadding * density);
        params.topMargin = margin;
        params.bottomMargin = margin;
        button.setLayoutParams(params);

        int textColor = ContextCompat.getColor(context, R.color.bokara_gray);
        button.setTextColor(textColor);

        ColorStateList colorStateList = ColorUtils.INSTANCE.createRadioButtonColorStateList(context);
        button.setButtonTintList(colorStateList);

        TDFont font = TDFonts.regularFont().withMediumBodySize(context);
        TDFont.setFont(button, font);

        return button;
    }

    /**
     * True when every permission in the list is granted; an empty list gives true, as Kotlin's all
     * does for an empty collection.
     */
    public static boolean arePermissionsGranted(final Context context, final List<String> permissions) {
        return CollectionsKt.all(permissions, new Function1<String, Boolean>() {
            @Override
            public Boolean invoke(final String permission) {
                return checkPermissionGranted(context, permission);
            }
        });
    }

    public static Boolean checkPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Make accessibility services announce the view as a button **/
    public static void defineViewAsButton(View view) {
        // The class name makes accessibility services such as TalkBack announce the view as a
        // button. The super call keeps the rest of the default node info.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName("android.widget.Button");
            }
        });
    }

    public static boolean doesHavePubNub() {
        return true;
    }

    /**
     * True only when the app's meta-data holds the geo API key as a non-empty String; a missing
     * package is logged and gives false.
     */
    public static boolean doesHaveGeoApiKey(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = ai.metaData.get("com.google.android.geo.API_KEY");
            if (value instanceof String) {
                String strValue = (String)value;
                if (!strValue.isEmpty()) {
                    return true;
                }
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            Logger.TDLogE(Misc.class, " error reading geo api key: " + e.getMessage());
        }
        return false;
    }

    public static boolean doesHaveGoogleMaps() {
        return true;
    }

    /**
     * First entry of the user's preferred locale list.
     */
    public static Locale getDeviceLocale() {
        return LocaleList.getDefault().get(0);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sizes the buffer from available() and fills it with one read. The bytes are decoded with the
     * platform default charset.
     */
    public static String loadFileFromAssets(Context context, String filename) throws IOException {
        InputStream input = context.getAssets().open(filename);

        int size = input.available();
        byte[] buffer = new byte[size];

        input.read(buffer);
        input.close();

        return new String(buffer);
    }

    public static boolean hideSoftKeyboard(ActivityBase activity) {
        return hideSoftKeyboard(activity, true);
    }

    /**
     * Hides the keyboard using the content view's window token and, if asked, clears focus. It
     * returns true and calls onKeyboardHidden only when activity.keyboardOpen was set; the flag is
     * false afterwards in both cases.
     */
    public static boolean hideSoftKeyboard(ActivityBase activity, boolean removeFocus) {
        if (activity == null) {
            return false;
        } else {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
            View currentFocusedView = activity.getCurrentFocus();
            if (removeFocus && currentFocusedView != null) {
                currentFocusedView.clearFocus();
            }

            if (activity.keyboardOpen) {
                activity.onKeyboardHidden();
                activity.keyboardOpen = false;
                return true;
            } else {
                activity.keyboardOpen = false;
                return false;
            }
        }
    }

    /**
     * Shows the keyboard only if the view accepts focus. Setting keyboardOpen is what later lets
     * hideSoftKeyboard fire onKeyboardHidden.
     */
    public static void showSoftKeyboard(ActivityBase activity, View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            activity.keyboardOpen = true;
        }
    }

    /**
     * Hash of the screen data's JSON text; -1 in SDK mode or when there is no data. Two objects
     * with the same entries but different text give different hashes.
     */
    public static int getScreenHash(JSONObject resultData) {
        if (isSdk()) {
            return -1;
        }

        if (resultData == null) {
            return -1;
        }
        String output = resultData.toString();
        if (output == null) {
            return -1;
        }
        return output.hashCode();
    }

    /**
     * "shared" directory under the app's internal files dir. It is created on first use, and mkdir
     * is enough because the files dir already exists.
     */
    public static File getSharedDocumentsDir(Context context) throws SecurityException {
        File sharedDir = new File(context.getFilesDir() + "/shared");
        if (!sharedDir.exists()) {
            sharedDir.mkdir();
        }
        return sharedDir;
    }

    /**
     * Walks the ui_state string resource. Even positions copy its character and odd positions copy
     * USAGE_SETTING's character at the same index. Positions 5 and 11 are replaced by the fixed
     * fragments, so the result is longer than the resource. The output is what getDbk signs.
     */
    public static String getRawOut() {
        String ec = ApiInstance.getContext().getResources().getString(R.string.ui_state);
        StringBuilder resultBuilder = new StringBuilder();
        for (int i = 0; i < ec.length(); i++) {
            if (i == 5) {
                resultBuilder.append("cx4");
            } else if (i == 11) {
                resultBuilder.append("Yp");
            } else {
                if (i%2 == 0) {
                    resultBuilder.append(ec.charAt(i));
                } else {
                    resultBuilder.append(Misc.USAGE_SETTING.charAt(i));
                }
            }
        }
        String rawOut = resultBuilder.toString();
        return rawOut;
    }

    /**
     * Create an RSA key pair in the Android key store and sign the raw out string with it
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String createDbkSignature() throws Exception {
        // Generates a new RSA key pair in the Android key store under KEY_ALIAS. It is valid from
        // now for one year, with a fixed subject and serial, and the method returns the Base64
        // signature of getRawOut made with the new private key.
        int yearsUntilExpiry = 1;
        String rawOut = getRawOut();
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        end.add(Calendar.YEAR, yearsUntilExpiry);
        KeyPairGeneratorSpec kpgSpec = new KeyPairGeneratorSpec.Builder(
                ApiInstance.getContext())
                .setAlias(KEY_ALIAS)
                .setSubject(new X500Principal( "CN=" + KEY_ALIAS))
                .setSerialNumber(BigInteger.valueOf(1337))
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();

        KeyPairGenerator kpg = KeyPairGenerator.getInstance(TYPE_RSA, KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
        kpg.initialize(kpgSpec);
        KeyPair keyPair = kpg.generateKeyPair();

        String result = getPsig(rawOut, keyPair.getPrivate());
        return result;
    }

    /**
     * Returns the cached value from Cache.dbk when set, otherwise the signature of getRawOut with
     * the stored key, creating the key if needed. An empty result after a failure is cached too,
     * so later calls return it without touching the key store.
     */
    public static String getDbk() {
        String dbk = Cache.dbk;
        if (dbk != null) {
            return dbk;
        }

        String result = "";

        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            // The Android key store must be loaded, with null parameters, before containsAlias or
            // getEntry can be used.
            keyStore.load(null);

            if (keyStore.containsAlias(KEY_ALIAS)) {
                PrivateKey privateKey;
                KeyStore.Entry entry = keyStore.getEntry(KEY_ALIAS, null);

                // An entry under the alias that is not a private key entry is deleted and replaced
                // by a new key pair.
                if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                    keyStore.deleteEntry(KEY_ALIAS);
                    result = createDbkSignature();
                } else {
                    String rawOut = getRawOut();
                    privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                    // SHA256withRSA signing with PKCS#1 padding is deterministic, so the same
                    // stored key and raw string give the same value on every launch.
                    result = getPsig(rawOut, privateKey);
                }
            }
            //no key available create one here
            else {
                result = createDbkSignature();
            }
        } catch (Exception e) {
            Logger.TDLogE(Misc.class, "KeyStore exception: " + e.getMessage());
            result = "";
        }

        Cache.dbk = result;
        return result;
    }

    /**
     * Signs the string's bytes in the platform default charset. Base64.DEFAULT wraps long output
     * with newline characters, and those newlines are part of the returned string.
     */
    public static String getPsig(String data, PrivateKey privateKey) throws SignatureException, NoSuchAlgorithmException, InvalidKeyException, NullPointerException {
        byte[] dataBytes = data.getBytes();
        Signature s = Signature.getInstance(SIGNATURE_SHA256withRSA);
        s.initSign(privateKey);
        s.update(dataBytes);
        byte[] signatureBytes = s.sign();
        String encoded = Base64.encodeToString(signatureBytes, Base64.DEFAULT);
        return encoded;
    }

    /** Remove * from a string End **/
    public static String trimAsteriskFromStringEnd(String text) {
        // Removes a single trailing asterisk: "Name**" becomes "Name*". Null is returned as null.
        if (text == null) {
            return text;
        }

        if (text.endsWith("*")) {
            return text.substring(0, text.length() - 1);
        }

        return text;
    }

    /**
     * Returns -1, 0 or 1. It compares the first dot-separated segment that differs as integers, so
     * "1.2.10" against "1.2.9" gives 1. When one string is a prefix of the other, the longer one
     * is greater, so "1.2" against "1.2.0" gives -1. A non-numeric differing segment throws
     * NumberFormatException.
     */
    public static int versionCompare(String str1, String str2){
        String[] strArr1 = str1.split("\\.");
        String[] strArr2 = str2.split("\\.");
        int i = 0;
        while ((i < strArr1.length) && (i < strArr2.length) && (strArr1[i].equals(strArr2[i]))){
            i++;
        }
        if ((i < strArr1.length) && (i < strArr2.length)) {
            return Integer.signum(Integer.valueOf(strArr1[i]).compareTo(Integer.valueOf(strArr2[i])));
        }
        else{
            return Integer.signum(strArr1.length - strArr2.length);
        }
    }

    /**
     * Reads in 1024-char chunks until end of stream, decoding with the platform default charset.
     * The stream is left open for the caller to close.
     */
    public static String readInputStream(InputStream stream) throws IOException {
        Reader reader = new InputStreamReader(stream);
        StringBuilder builder = new StringBuilder();

        final char[] buffer = new char[1024];
        int readSize = 0;
        while ((readSize = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, readSize);
        }

        return builder.toString();
    }

    /**
     * Callbacks for locationServicesStatus: onSuccess gets the settings response when the device
     * meets the request, and onFailure gets the exception otherwise.
     */
    public interface LocationServiceResult {

        void onSuccess(LocationSettingsResponse locationSettingsResponse);

        void onFailure(@NonNull Exception e);

    }

    public static void locationServicesStatus(@NonNull Activity activity, @NonNull LocationServiceResult stateObserver) {
        // A request with a zero interval is used only as the requirement passed to the settings
        // check; no location updates are requested here.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(0);

        LocationSettingsRequest.Builder locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);


        SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest.build());

        // Listeners registered with an activity are removed when that activity stops, so the
        // observer is not called after the activity stops.
        task.addOnSuccessListener(activity, stateObserver::onSuccess);
        task.addOnFailureListener(activity, stateObserver::onFailure);
    }

    /**
     * Any exception, such as a missing location service, gives false.
     */
    public static boolean isLocationEnabled(Context context) {

        try {
            return LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * getDefaultAdapter returns null on devices without Bluetooth; the resulting exception is
     * caught and gives false.
     */
    public static boolean isBluetoothEnabled() {

        try {
            return BluetoothAdapter.getDefaultAdapter().isEnabled();
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Applies the typeface named by the custom_font typeface attribute. Four fixed names map to
     * typefaces held in ApiInstance, and any other name goes through TDFonts.fontFromString.
     * Nothing is applied in layout edit mode, and the TypedArray is recycled in finally even if
     * that throws.
     */
    public static void manageTextViewTypeface(Context context, TextView textView, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.custom_font, 0, 0);
        try {
            String typeface = attributes.getString(R.styleable.custom_font_typeface);
            if (!textView.isInEditMode() && typeface != null && !TextUtils.isEmpty(typeface)) {
                if (typeface.equals("effra-medium")) {
                    textView.setTypeface(ApiInstance.EFFRA_MEDIUM);
                } else if (typeface.equals("effra-regular")) {
                    textView.setTypeface(ApiInstance.EFFRA_REGULAR);
                } else if (typeface.equals("effra-light-italic")) {
                    textView.setTypeface(ApiInstance.EFFRA_LIGHT_ITALIC);
                } else if (typeface.equals("effra-light")) {
                    textView.setTypeface(ApiInstance.EFFRA_LIGHT);
                } else {
                    TDFont.setFont(textView, TDFonts.fontFromString(typeface));
                }
            }
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Measures with AT_MOST the display size, so the view takes its content size capped at the
     * screen. getMeasuredHeight is valid afterwards without a layout pass.
     */
    public static void measureViewToMax(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, heightSpec);
    }

    public static SpannableStringBuilder setLinks(Field field, TextView textView, int highlightColor, IFieldControllerActions actions, ActivityBase activityBase) {
        String text = field.text;
        if (text.isEmpty() && !field.title.isEmpty()) {
            text = field.title;
        }
        SpannableStringBuilder spanStr =
                new SpannableStringBuilder(text);
        if (field.params.contains("TDFieldOptionHTML")) {
            // With the HTML option the title is parsed and its plain text is used for the search,
            // so the link offsets match the spanned HTML rather than the raw markup.
            Spanned html = Html.fromHtml(field.title);
            text = html.toString();
            spanStr = new SpannableStringBuilder(html);
        }

        for (Link link : field.links) {
            if (link.string.isEmpty()) continue;

            if (text.contains(link.string)) {
                int i = text.indexOf(link.string);
                if (link.url.equals("http://bold")) {
                    // The movement method is reset for each link, so the last matched link decides
                    // which one the view keeps.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    spanStr.setSpan(new CustomTypefaceSpan(TDFonts.fieldBodyFont().inBold().getTypeface()), i, i + link.string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    textView.setMovementMethod(new LinkTouchMovementMethod());
                    spanStr.setSpan(new BoldClickableSpan(highlightColor) {
                        @Override public void onClick(View widget) {
                            // Clicks are ignored while a context menu is open, and when TalkBack
                            // is on and the field has more than one link.
                            if (activityBase.contextMenuOpen) {
                                return;
                            }
                            if (ApiInstance.isTalkbackEnabled() && field.links.size() > 1) {
                                return;
                            }
                            actions.openUrl(link.url, field);

                        }
                    }, i, i + link.string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }

        textView.setText(spanStr);
        return spanStr;
    }

    public static CharSequence setTextWithMarkdown(Context context, TextView textView, String markdown) {
        return setTextWithMarkdown(context, textView, markdown, null);
    }

    /**
     * Each newline is doubled before conversion so markdown treats a single line break as a
     * paragraph break: "a\nb" becomes "a\n\nb". textView may be null to get only the spannable.
     */
    public static CharSequence setTextWithMarkdown(Context context, TextView textView, String markdown, List<String> list) {
        CharSequence spannable = new Bypass(context).markdownToSpannable(markdown.replaceAll("\n", "\n\n"), list);
        if (textView != null) {
            textView.setText(spannable);
        }
        return spannable;
    }

    /** Set notification bars channels **/
    @TargetApi(26)
    public static void setNotificationChannels(Context context) {
        // Requires API 26. Creating a channel whose id already exists does not change its
        // importance, so changes to these settings do not reach users who already have the
        // channels.
        NotificationManager notificationManagerService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManagerService == null) {
            return;
        }

        NotificationChannel userSessionChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID_USER_SESSION, "User session events", NotificationManager.IMPORTANCE_DEFAULT);
        userSessionChannel.enableVibration(false);
        notificationManagerService.createNotificationChannel(userSessionChannel);

        NotificationChannel generalChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID_GENERAL, "General", NotificationManager.IMPORTANCE_HIGH);
        generalChannel.enableVibration(true);
        notificationManagerService.createNotificationChannel(generalChannel);
    }

    public static Notification createForegroundNotification(Context context, @Nullable String channelId) {
        return createForegroundNotification(context, channelId, null);
    }

    /**
     * Builds an ongoing notification, which the user cannot swipe away, with the SDK's
     * notification icon. The title defaults to "Healthapp", and the channel is set only on API 26
     * and later when an id is given.
     */
    public static Notification createForegroundNotification(Context context, @Nullable String channelId, @Nullable String title) {
        if (title == null) {
            title = "Healthapp";
        }

        int notificationIcon = ApiInstance.activityHelper.getNotificationIcon();

        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(title)
                .setSmallIcon(notificationIcon)
                .setOngoing(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelId != null) {
            builder.setChannelId(channelId);
        }

        return builder.build();
    }

    /**
     * Looks up the MediaStore DATA column for the intent's URI. It returns null for a missing URI,
     * an empty or null cursor, or a column that cannot be read, and the cursor is closed on every
     * path that opens one.
     */
    public static String getFilePathFromIntentData(Context context, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }

        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        int column_index = cursor.getColumnIndex(projection[0]);
        try {
            String result = cursor.getString(column_index);
            cursor.close();
            return result;
        } catch (Exception e) {
            cursor.close();
            return null;
        }
    }

    /**
     * Synchronized on the class, so concurrent calls decode one at a time. It returns null when
     * the asset cannot be opened or decodeStream returns null.
     */
    public static synchronized Bitmap getBitmapFromAsset(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            // returns whatever was decoded before the failure
        }

        return bitmap;
    }

    /**
     * Looks up key in the JSONObject stored under "field_data"; a null field, missing data or
     * missing key gives null.
     */
    public static Object fieldDataObject(Field field, String key) {
        if (field == null) {
            return null;
        }

        Object data = field.data.get("field_data");
        if (data instanceof JSONObject) {
            return (((JSONObject)data).opt(key));
        }

        return null;
    }

    @Nullable
    public static Object screenDataObject(Screen screen, String key) {
        if (screen == null) {
            return null;
        }

        Object data = screen.data.get("screen_data");
        if (data instanceof JSONObject) {
            return (((JSONObject)data).opt(key));
        }

        return null;
    }

    /**
     * Sets the private selection divider drawable of NumberPicker through reflection. If no field
     * with that name exists, nothing changes, and errors while setting it are printed and ignored.
     */
    public static void setNumberPickerDividerColor(NumberPicker input, int color) {
        java.lang.reflect.Field[] f = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field field : f) {
            if(field.getName().equals("mSelectionDivider")){
                field.setAccessible(true);
                try {
                    field.set(input,new ColorDrawable(color));
                }   catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }   catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }   catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
