/*
 * Sends video call events and statistics to a VideoLoggerCaller on its own background thread. Each
 * report is a map. logStatus wraps a single status constant under log_status_cd, and logStats
 * takes the per-stream statistic reports from a VideoStatManager. sendData stamps each map with
 * the session JWT and posts it to a Handler on this thread's looper, so submitData runs off the
 * calling thread in posting order. With no caller, or while no looper is available, data is
 * silently dropped.
 */
package com.gardafen.members.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.gardafen.concurrency.NamedHandlerThread;

import java.util.HashMap;
import java.util.Iterator;

public final class VideoLogger extends NamedHandlerThread
{
    /**
     * These keys are added to outgoing maps; log_status_cd holds one of the status names below.
     */
    public static final String JWT_KEY = "jwt";
    public static final String LOG_STATUS_KEY = "log_status_cd";

    public static final String SESSION_ARCHIVE_STARTED = "SESSION_ARCHIVE_STARTED";
    public static final String SESSION_ARCHIVE_STOPPED = "SESSION_ARCHIVE_STOPPED";
    public static final String SESSION_CONNECTION_CREATED = "SESSION_CONNECTION_CREATED";
    public static final String SESSION_CONNECTION_DESTROYED = "SESSION_CONNECTION_DESTROYED";
    public static final String SESSION_SESSION_CONNECTED = "SESSION_SESSION_CONNECTED";
    public static final String SESSION_SESSION_DISCONNECTED = "SESSION_SESSION_DISCONNECTED";
    public static final String SESSION_SESSION_RECONNECTED = "SESSION_SESSION_RECONNECTED";
    public static final String SESSION_SESSION_RECONNECTING = "SESSION_SESSION_RECONNECTING";
    public static final String SESSION_STREAM_CREATED = "SESSION_STREAM_CREATED";
    public static final String SESSION_STREAM_DESTROYED = "SESSION_STREAM_DESTROYED";
    public static final String SESSION_ERROR = "SESSION_ERROR";
    public static final String PUBLISHER_STREAM_CREATED = "PUBLISHER_STREAM_CREATED";
    public static final String PUBLISHER_STREAM_DESTROYED = "PUBLISHER_STREAM_DESTROYED";
    public static final String PUBLISHER_ERROR = "PUBLISHER_ERROR";
    public static final String SUBSCRIBER_CONNECTED = "SUBSCRIBER_CONNECTED";
    public static final String SUBSCRIBER_DISCONNECTED = "SUBSCRIBER_DISCONNECTED";
    public static final String SUBSCRIBER_ERROR = "SUBSCRIBER_ERROR";
    public static final String SUBSCRIBER_RECONNECTED = "SUBSCRIBER_RECONNECTED";
    public static final String SUBSCRIBER_VIDEO_DISABLE_WARNING = "SUBSCRIBER_VIDEO_DISABLE_WARNING";
    public static final String SUBSCRIBER_VIDEO_DISABLE_WARNING_LIFTED = "SUBSCRIBER_VIDEO_DISABLE_WARNING_LIFTED";
    public static final String SUBSCRIBER_VIDEO_DISABLED = "SUBSCRIBER_VIDEO_DISABLED";
    public static final String SUBSCRIBER_VIDEO_ENABLED = "SUBSCRIBER_VIDEO_ENABLED";

    /**
     * Read at send time, so a new value applies only to data sent afterwards.
     */
    public String sessionJwt;
    /**
     * Created lazily and cached by getHandler; it stays null until a looper is available.
     */
    public Handler handler;

    public VideoLoggerCaller caller;


    public VideoLogger(String jwt, VideoLoggerCaller caller)
    {
        super("VideoLogger");
        sessionJwt = jwt;
        this.caller = caller;
        // start() must come before getHandler(), which needs this thread's looper; if no looper is
        // returned yet, the handler stays null and each later sendData tries again.
        start();
        getHandler();
    }

    public final void sendData(HashMap<String, Object> data)
    {
        if (caller == null || data == null || data.isEmpty())
        {
            return;
        }

        Handler handler = getHandler();
        if (handler == null)
        {
            return;
        }

        // The JWT is written into the caller's own map, overwriting any jwt entry already there,
        // before the map is queued.
        data.put(JWT_KEY, sessionJwt);

        // submitData runs later on this logger's thread, not on the thread that called sendData.
        handler.post(() -> submitToCaller(data));
    }

    private void submitToCaller(HashMap<String, Object> data)
    {
        caller.submitData(data);
    }

    public void logStats(VideoStatManager manager)
    {
        Iterator<HashMap<String, Object>> iterator;
        // The loop body is empty because the update clause sends each report. compileData also
        // clears the manager's sessions, so a second logStats call sends nothing unless new
        // streams were tracked in between.
        for(iterator = manager.compileData().iterator(); iterator.hasNext(); sendData(iterator.next()));
    }

    public final void logStatus(String status)
    {
        // A null or empty status is ignored; for SESSION_ERROR the map becomes
        // log_status_cd=SESSION_ERROR plus jwt once sendData adds the key.
        if (caller == null || status == null || status.isEmpty())
        {
            return;
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put(LOG_STATUS_KEY, status);

        sendData(data);
    }

    public final Handler getHandler()
    {
        if (handler != null)
        {
            // Once created, the handler is reused for every later send.
            return handler;
        }

        Looper looper = getLooper();
        if (looper == null)
        {
            return null;
        }

        handler = new Handler(looper);

        return handler;
    }

    /**
     * Each log method from here on sends one fixed status through logStatus and does nothing else.
     */
    public void logPublisherError()
    {
        logStatus(PUBLISHER_ERROR);
    }

    public void logPublisherStreamCreated()
    {
        logStatus(PUBLISHER_STREAM_CREATED);
    }

    public void logPublisherStreamDestroyed()
    {
        logStatus(PUBLISHER_STREAM_DESTROYED);
    }

    public void logArchiveStarted()
    {
        logStatus(SESSION_ARCHIVE_STARTED);
    }

    public void logArchiveStopped()
    {
        logStatus(SESSION_ARCHIVE_STOPPED);
    }

    public void logSessionConnected()
    {
        logStatus(SESSION_SESSION_CONNECTED);
    }

    public void logConnectionCreated()
    {
        logStatus(SESSION_CONNECTION_CREATED);
    }

    public void logConnectionDestroyed()
    {
        logStatus(SESSION_CONNECTION_DESTROYED);
    }

    public void logSessionDisconnected()
    {
        logStatus(SESSION_SESSION_DISCONNECTED);
    }

    public void logSessionError()
    {
        logStatus(SESSION_ERROR);
    }

    public void logSessionReconnected()
    {
        logStatus(SESSION_SESSION_RECONNECTED);
    }

    public void logSessionReconnecting()
    {
        logStatus(SESSION_SESSION_RECONNECTING);
    }

    public void logStreamCreated()
    {
        logStatus(SESSION_STREAM_CREATED);
    }

    public void logStreamDestroyed()
    {
        logStatus(SESSION_STREAM_DESTROYED);
    }

    public void logSubscriberConnected()
    {
        logStatus(SUBSCRIBER_CONNECTED);
    }

    public void logSubscriberDisconnected()
    {
        logStatus(SUBSCRIBER_DISCONNECTED);
    }

    public void logSubscriberError()
    {
        logStatus(SUBSCRIBER_ERROR);
    }

    public void logSubscriberReconnected()
    {
        logStatus(SUBSCRIBER_RECONNECTED);
    }

    public void logSubscriberVideoDisableWarning()
    {
        logStatus(SUBSCRIBER_VIDEO_DISABLE_WARNING);
    }

    public void logSubscriberVideoDisableWarningLifted()
    {
        logStatus(SUBSCRIBER_VIDEO_DISABLE_WARNING_LIFTED);
    }

    public void logSubscriberVideoDisabled()
    {
        logStatus(SUBSCRIBER_VIDEO_DISABLED);
    }

    public void logSubscriberVideoEnabled()
    {
        logStatus(SUBSCRIBER_VIDEO_ENABLED);
    }


    /**
     * Receives each finished map on the logger's thread; the implementation decides where the data
     * goes.
     */
    public interface VideoLoggerCaller
    {
        void submitData(HashMap<String, Object> data);
    }
}
