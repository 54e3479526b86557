// Stands in for the OpenTok video SDK's SubscriberKit (com.opentok.android; the SDK's core is not
// served by any registry): holds a subscriber's stream, session, listeners and view styles. Once
// connected it reports that video data arrived, but no frames arrive; its view is a plain View.
package com.opentok.android;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one subscriber's stream, session, listeners and styles; getView creates one View on first
 * call and returns it after, and onConnected tells the subscriber listener, then the video
 * listener, skipping either when unset.
 */
public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    public interface StreamListener {
        void onReconnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);
    }

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoEnabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }

    public interface VideoStatsListener {
        void onVideoStats(SubscriberKit subscriber, SubscriberVideoStats stats);
    }

    public interface AudioStatsListener {
        void onAudioStats(SubscriberKit subscriber, SubscriberAudioStats stats);
    }

    public static class SubscriberAudioStats {
        public int audioPacketsLost;
        public int audioPacketsReceived;
        public int audioBytesReceived;
        public double timeStamp;
    }

    public static class SubscriberVideoStats {
        public int videoPacketsLost;
        public int videoPacketsReceived;
        public int videoBytesReceived;
        public double timeStamp;
    }

    protected final Context context;
    protected final Stream stream;
    protected Session session;
    protected SubscriberListener subscriberListener;
    protected StreamListener streamListener;
    protected VideoListener videoListener;
    protected VideoStatsListener videoStatsListener;
    protected AudioStatsListener audioStatsListener;
    private final Map<String, String> styles = new HashMap<>();
    private View view;

    SubscriberKit(Context context, Stream stream) {
        this.context = context;
        this.stream = stream;
    }

    public void setSubscriberListener(SubscriberListener listener) {
        subscriberListener = listener;
    }

    public void setStreamListener(StreamListener listener) {
        streamListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setVideoStatsListener(VideoStatsListener listener) {
        videoStatsListener = listener;
    }

    public void setAudioStatsListener(AudioStatsListener listener) {
        audioStatsListener = listener;
    }

    public Session getSession() {
        return session;
    }

    public Stream getStream() {
        return stream;
    }

    /**
     * The style is only stored here and nothing reads it, unlike the SDK, where a style such as
     * video scale changes how the view renders.
     */
    public void setStyle(String key, String value) {
        styles.put(key, value);
    }

    public View getView() {
        if (view == null) {
            view = new View(context);
        }
        return view;
    }

    /** Connected: its listener hears so, then its video listener that video data arrived (no frames). */
    void onConnected() {
        SubscriberListener listener = subscriberListener;
        if (listener != null) {
            listener.onConnected(this);
        }
        VideoListener video = videoListener;
        if (video != null) {
            video.onVideoDataReceived(this);
        }
    }
}
