// Stands in for the OpenTok video SDK's Session (com.opentok.android; the SDK's core is not served
// by any registry). There is no video service on this machine: connect() reports an error through
// the session listener on the main thread, as the SDK reports connection failures, and the session
// never connects, so publishing and subscribing report errors too.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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

    static final String NO_SERVICE = "no video service on this machine";

    private final String sessionId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingConnectError;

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

    /** Fails: the error reaches the session listener set at the time it is delivered. */
    public void connect(String token) {
        if (pendingConnectError != null) {
            return;
        }
        pendingConnectError = new Runnable() {
            @Override
            public void run() {
                pendingConnectError = null;
                SessionListener listener = sessionListener;
                if (listener != null) {
                    listener.onError(Session.this, new OpentokError(OpentokError.Domain.SessionErrorDomain,
                            OpentokError.ErrorCode.ConnectionFailed, NO_SERVICE));
                }
            }
        };
        mainHandler.post(pendingConnectError);
    }

    /** The session never connected, so nothing is reported; a connect error not yet delivered is dropped. */
    public void disconnect() {
        if (pendingConnectError != null) {
            mainHandler.removeCallbacks(pendingConnectError);
            pendingConnectError = null;
        }
    }

    /** Nothing runs in the background to pause. */
    public void onPause() {
    }

    /** Nothing runs in the background to resume. */
    public void onResume() {
    }

    public void publish(PublisherKit publisher) {
        if (publisher != null) {
            publisher.onError(new OpentokError(OpentokError.Domain.PublisherErrorDomain,
                    OpentokError.ErrorCode.PublisherUnableToPublish, NO_SERVICE));
        }
    }

    /** Publishing never succeeds here, so there is nothing to take down. */
    public void unpublish(PublisherKit publisher) {
    }

    public void subscribe(SubscriberKit subscriber) {
        if (subscriber != null) {
            subscriber.session = this;
            subscriber.onError(new OpentokError(OpentokError.Domain.SubscriberErrorDomain,
                    OpentokError.ErrorCode.SubscriberSessionDisconnected, NO_SERVICE));
        }
    }

    public void unsubscribe(SubscriberKit subscriber) {
        if (subscriber != null && subscriber.session == this) {
            subscriber.session = null;
        }
    }
}
