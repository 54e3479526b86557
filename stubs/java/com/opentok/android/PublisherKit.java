// Stands in for the OpenTok video SDK's PublisherKit (com.opentok.android; the SDK's core is not
// served by any registry): holds a publisher's capturer, renderer, listeners and audio/video
// switches, and the stream the session gives it when publishing (no frames are sent); its view is
// the renderer's view, or a plain View.
package com.opentok.android;

import android.content.Context;
import android.view.View;

/**
 * Session.publish sets the package-private stream and later calls onStreamCreated, while unpublish
 * calls onStreamDestroyed before clearing the stream. setPublishAudio and setPublishVideo only
 * record flags that nothing here reads, whereas the SDK's publisher starts or stops sending that
 * track. The audio-level and stats listeners are stored but never called in this stub.
 */
public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    public interface AudioLevelListener {
        void onAudioLevelUpdated(PublisherKit publisher, float audioLevel);
    }

    public interface AudioStatsListener {
        void onAudioStats(PublisherKit publisher, PublisherAudioStats[] stats);
    }

    public interface VideoStatsListener {
        void onVideoStats(PublisherKit publisher, PublisherVideoStats[] stats);
    }

    public static class PublisherAudioStats {
        public String connectionId;
        public String subscriberId;
        public long audioPacketsLost;
        public long audioPacketsSent;
        public long audioBytesSent;
        public double timeStamp;
        public double startTime;
    }

    public static class PublisherVideoStats {
        public String connectionId;
        public String subscriberId;
        public long videoPacketsLost;
        public long videoPacketsSent;
        public long videoBytesSent;
        public double timeStamp;
        public double startTime;
    }

    protected final Context context;
    protected final BaseVideoCapturer capturer;
    protected final BaseVideoRenderer renderer;
    protected PublisherListener publisherListener;
    protected AudioLevelListener audioLevelListener;
    protected AudioStatsListener audioStatsListener;
    protected VideoStatsListener videoStatsListener;
    private boolean publishAudio = true;
    private boolean publishVideo = true;
    private View plainView;
    Stream stream;

    PublisherKit(Context context, BaseVideoCapturer capturer, BaseVideoRenderer renderer) {
        this.context = context;
        this.capturer = capturer;
        this.renderer = renderer;
    }

    public void setPublisherListener(PublisherListener listener) {
        publisherListener = listener;
    }

    public void setAudioLevelListener(AudioLevelListener listener) {
        audioLevelListener = listener;
    }

    public void setAudioStatsListener(AudioStatsListener listener) {
        audioStatsListener = listener;
    }

    public void setVideoStatsListener(VideoStatsListener listener) {
        videoStatsListener = listener;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }

    /** The published stream; null while not published. */
    public Stream getStream() {
        return stream;
    }

    public View getView() {
        if (renderer != null) {
            return renderer.getView();
        }
        if (plainView == null) {
            plainView = new View(context);
        }
        return plainView;
    }

    void onStreamCreated() {
        PublisherListener listener = publisherListener;
        if (listener != null) {
            listener.onStreamCreated(this, stream);
        }
    }

    void onStreamDestroyed() {
        PublisherListener listener = publisherListener;
        if (listener != null) {
            listener.onStreamDestroyed(this, stream);
        }
    }
}
