// Stands in for the OpenTok video SDK's Session (com.opentok.android; the SDK's core is not served
// by any registry). The video service is the back-end stand-in's (stubs/server, rest/GardafenCareRoutes,
// at -Dstubs.video.url): connect() checks the token there and connects (onConnected, on the main thread),
// then reads the session's event feed while connected, standing in for the live connection: each
// participant who joins (the care team's clinician, as the stand-in's console call makes them) is
// reported as a connection and a stream, each who leaves as their end. Publishing and subscribing
// succeed (a subscriber connects and reports its video data); no frames are sent or received.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface ReconnectionListener {
        void onReconnecting(Session session);

        void onReconnected(Session session);
    }

    public interface ArchiveListener {
        void onArchiveStarted(Session session, String archiveId, String archiveName);

        void onArchiveStopped(Session session, String archiveId);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);

        void onConnectionDestroyed(Session session, Connection connection);
    }

    public static class Builder {
        private final String sessionId;

        /** Context and API key would reach the video service; only the session id is kept. */
        public Builder(Context context, String apiKey, String sessionId) {
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(sessionId);
        }
    }

    /** How often the event feed is read. */
    private static final long EVENT_POLL_MS = 300L;

    private final String sessionId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private final Map<String, Stream> streams = new HashMap<>();
    /** Counts connects and disconnects: a feed reader or a delivery of an earlier one stops. */
    private volatile int generation;
    private boolean connecting;
    private int lastStream;

    private SessionListener sessionListener;
    private ReconnectionListener reconnectionListener;
    private ArchiveListener archiveListener;
    private ConnectionListener connectionListener;

    Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    public void setReconnectionListener(ReconnectionListener listener) {
        reconnectionListener = listener;
    }

    public void setArchiveListener(ArchiveListener listener) {
        archiveListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    /**
     * Connects with the token: onConnected, or onError when the service refuses the token or can't be
     * reached; both reach the session listener set at the time they are delivered.
     */
    public void connect(final String token) {
        if (connecting) {
            return;
        }
        connecting = true;
        final int run = ++generation;
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                long cursor = 0;
                boolean connected = false;
                while (generation == run) {
                    try {
                        JSONObject feed = events(token, cursor);
                        if (!connected) {
                            connected = true;
                            post(run, new Runnable() {
                                @Override
                                public void run() {
                                    if (sessionListener != null) sessionListener.onConnected(Session.this);
                                }
                            });
                        }
                        JSONArray list = feed.getJSONArray("events");
                        for (int i = 0; i < list.length(); i++) {
                            final JSONObject event = list.getJSONObject(i);
                            post(run, new Runnable() {
                                @Override
                                public void run() {
                                    deliver(event);
                                }
                            });
                        }
                        cursor = feed.getLong("last");
                    } catch (IOException | JSONException e) {
                        if (!connected) {
                            final String message = e.getMessage();
                            post(run, new Runnable() {
                                @Override
                                public void run() {
                                    connecting = false;
                                    if (sessionListener != null) sessionListener.onError(Session.this, new OpentokError(
                                            OpentokError.Domain.SessionErrorDomain, OpentokError.ErrorCode.ConnectionFailed, message));
                                }
                            });
                            return;
                        }
                    }
                    try {
                        Thread.sleep(EVENT_POLL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "opentok-session");
        reader.setDaemon(true);
        reader.start();
    }

    /** Leaves the session: onDisconnected if it was connecting; nothing more of it is reported. */
    public void disconnect() {
        if (!connecting) {
            return;
        }
        connecting = false;
        generation++;
        connections.clear();
        streams.clear();
        if (sessionListener != null) {
            sessionListener.onDisconnected(this);
        }
    }

    /** The feed is read on its own thread, so there is nothing to pause. */
    public void onPause() {
    }

    public void onResume() {
    }

    /** The publisher's stream is created (no frames go out): onStreamCreated, on the main thread. */
    public void publish(final PublisherKit publisher) {
        if (publisher != null) {
            String id = "publisher-" + ++lastStream;
            publisher.stream = new Stream(id, new Connection(id, ""));
            post(generation, new Runnable() {
                @Override
                public void run() {
                    publisher.onStreamCreated();
                }
            });
        }
    }

    public void unpublish(PublisherKit publisher) {
        if (publisher != null && publisher.stream != null) {
            publisher.onStreamDestroyed();
            publisher.stream = null;
        }
    }

    /** The subscriber connects to its stream (no frames come in): onConnected, then its video data, on the main thread. */
    public void subscribe(final SubscriberKit subscriber) {
        if (subscriber != null) {
            subscriber.session = this;
            post(generation, new Runnable() {
                @Override
                public void run() {
                    if (subscriber.session == Session.this) subscriber.onConnected();
                }
            });
        }
    }

    public void unsubscribe(SubscriberKit subscriber) {
        if (subscriber != null && subscriber.session == this) {
            subscriber.session = null;
        }
    }

    private void post(final int run, final Runnable delivery) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation == run) delivery.run();
            }
        });
    }

    /** A participant joined (a connection with its stream) or left (their end). */
    private void deliver(JSONObject event) {
        String connectionId = event.optString("connection_id");
        String streamId = event.optString("stream_id");
        if ("joined".equals(event.optString("type"))) {
            Connection connection = new Connection(connectionId, event.optString("data"));
            Stream stream = new Stream(streamId, connection);
            connections.put(connectionId, connection);
            streams.put(streamId, stream);
            if (connectionListener != null) connectionListener.onConnectionCreated(this, connection);
            if (sessionListener != null) sessionListener.onStreamReceived(this, stream);
        } else {
            Stream stream = streams.remove(streamId);
            Connection connection = connections.remove(connectionId);
            if (stream != null && sessionListener != null) sessionListener.onStreamDropped(this, stream);
            if (connection != null && connectionListener != null) connectionListener.onConnectionDestroyed(this, connection);
        }
    }

    /** The session's events after the cursor, from the video service; a refused token is an IOException. */
    private JSONObject events(String token, long after) throws IOException, JSONException {
        String base = System.getProperty("stubs.video.url", "http://127.0.0.1:8089/video");
        HttpURLConnection call = (HttpURLConnection) new URL(base + "/sessions/"
                + URLEncoder.encode(sessionId, "UTF-8") + "/events?after=" + after).openConnection();
        call.setConnectTimeout(5000);
        call.setReadTimeout(10000);
        call.setRequestProperty("Authorization", "Bearer " + token);
        int status = call.getResponseCode();
        InputStream in = status >= 400 ? call.getErrorStream() : call.getInputStream();
        String text = "";
        if (in != null) {
            try (InputStream body = in) {
                text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        if (status >= 400) throw new IOException("video service: HTTP " + status + " " + text);
        return new JSONObject(text);
    }
}
