// Stand-in for com.bugfender.sdk.Bugfender (Bugfender Android SDK, not served by any registry
// in the version the code calls). No remote service is reached: logs go to android.util.Log,
// device keys are kept in memory, and the device/session URLs are built from the configured
// base URL once init has been given a key.
package com.bugfender.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Bugfender {
    private static final String TAG = "Bugfender";

    private static String appKey;
    private static boolean debug;
    private static String baseUrl;
    private static String apiUrl;
    private static String deviceId;
    private static String sessionId;
    private static boolean crashReportingEnabled;
    private static boolean uiEventLoggingEnabled;
    private static final Map<String, String> deviceKeys =
            Collections.synchronizedMap(new LinkedHashMap<String, String>());

    private Bugfender() {
    }

    /** Stores the app key; a device id and a session id are made for this process. */
    public static synchronized void init(Context context, String key, boolean printToConsole) {
        appKey = key;
        debug = printToConsole;
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static synchronized void setApiUrl(String url) {
        apiUrl = url;
    }

    /** Logs uncaught exceptions before handing them to the previous handler. */
    public static synchronized void enableCrashReporting() {
        if (crashReportingEnabled) {
            return;
        }
        crashReportingEnabled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, "Crash in thread " + thread.getName(), throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /** Logs activity lifecycle events of the application. */
    public static synchronized void enableUIEventLogging(Application application) {
        if (uiEventLoggingEnabled || application == null) {
            return;
        }
        uiEventLoggingEnabled = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                uiEvent("created", activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                uiEvent("started", activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                uiEvent("resumed", activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                uiEvent("paused", activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                uiEvent("stopped", activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                uiEvent("destroyed", activity);
            }
        });
    }

    private static void uiEvent(String event, Activity activity) {
        Log.d(TAG, "UI event: activity " + event + ": " + activity.getClass().getName());
    }

    public static void setDeviceString(String key, String value) {
        deviceKeys.put(key, value);
    }

    public static void removeDeviceKey(String key) {
        deviceKeys.remove(key);
    }

    /** The device URL, or null before init was given a key or while no base URL is set. */
    public static synchronized URL getDeviceUrl() {
        return buildUrl("device/" + deviceId);
    }

    /** The session URL, or null before init was given a key or while no base URL is set. */
    public static synchronized URL getSessionUrl() {
        return buildUrl("session/" + sessionId);
    }

    private static URL buildUrl(String path) {
        if (appKey == null || appKey.isEmpty() || baseUrl == null || baseUrl.isEmpty()) {
            return null;
        }
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        try {
            return new URL(base + path);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static void t(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void f(String tag, String message) {
        Log.wtf(tag, String.valueOf(message));
    }

    /** Logs a line with its source position at the given level. */
    public static void log(int lineNumber, String method, String file, LogLevel logLevel,
                           String tag, String message) {
        String text = file + ":" + lineNumber + " " + method + " - " + message;
        Log.println(priority(logLevel), tag, text);
    }

    private static int priority(LogLevel level) {
        if (level == null) {
            return Log.DEBUG;
        }
        switch (level) {
            case Trace:
                return Log.VERBOSE;
            case Info:
                return Log.INFO;
            case Warning:
                return Log.WARN;
            case Error:
                return Log.ERROR;
            case Fatal:
                return Log.ASSERT;
            case Debug:
            default:
                return Log.DEBUG;
        }
    }
}
