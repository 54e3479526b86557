package com.gardafen.members.sdk.internal;

import com.opentok.android.Connection;
import com.opentok.android.PublisherKit;
import com.opentok.android.SubscriberKit;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * Tracks audio and video bitrates for one OpenTok connection, from construction until endSession()
 * stamps endTime.
 */
public class VideoStatSession {
    public BitrateTracker audioStats = new BitrateTracker();
    public BitrateTracker videoStats = new BitrateTracker();

    public Date startTime = Calendar.getInstance().getTime();
    public Date endTime;
    /** String id for the connection which backs this video stat session */
    public String connectionId;

    /** String id for the attendee in the session (or "0" if unknown) */
    public String attendeeId;

    public VideoStatSession(SubscriberKit subscriberKit) {
        this(subscriberKit.getStream().getConnection());
    }

    public VideoStatSession(PublisherKit publisherKit) {
        this(publisherKit.getStream().getConnection());
    }

    /** Create an instance of this object for tracking stats from an OpenTok connection */
    public VideoStatSession(Connection connection) {
        connectionId = connection.getConnectionId();
        try {
            String sessionData = connection.getData();
            JSONObject sessionDataJSON = new JSONObject(sessionData);
            // Missing, non-JSON or keyless connection data all leave attendeeId as "0", because
            // any exception from parsing lands in the catch below.
            attendeeId = sessionDataJSON.optString("attendeeId", "0");
        } catch (Exception ex) {
            attendeeId = "0";
        }
    }

    /** Check if the session has not ended. Once endSession() is called, the session is dead. **/
    public boolean isAlive() {
        return endTime == null;
    }

    /**
     * Call this once when the session is over to finish the calculations.
     **/
    public void endSession() {
        endTime = Calendar.getInstance().getTime();
        audioStats.finish();
        videoStats.finish();
    }

    public void sampleAudio(SubscriberKit.SubscriberAudioStats stats) {
        audioStats.addSample(stats.timeStamp, stats.audioBytesReceived);
    }

    /**
     * Only the first entry of the publisher stats array is sampled. An empty array is ignored.
     */
    public void sampleAudio(PublisherKit.PublisherAudioStats[] stats) {
        if (stats.length < 1)
            return;
        PublisherKit.PublisherAudioStats sample = stats[0];
        audioStats.addSample(sample.timeStamp, sample.audioBytesSent);
    }

    public void sampleVideo(SubscriberKit.SubscriberVideoStats stats) {
        videoStats.addSample(stats.timeStamp, stats.videoBytesReceived);
    }

    public void sampleVideo(PublisherKit.PublisherVideoStats[] stats) {
        if (stats.length < 1)
            return;
        PublisherKit.PublisherVideoStats sample = stats[0];
        videoStats.addSample(sample.timeStamp, sample.videoBytesSent);
    }

    /**
     * Bitrate is bits per timestamp unit. minBitrate, maxBitrate and avgBitrate stay at their
     * sentinels until a second sample with new bytes arrives.
     */
    public class BitrateTracker {
        public int sampleCount = 0;

        public long lastBytes = 0;
        public double lastTimeStamp = 0;

        public double minBitrate = Integer.MAX_VALUE;
        public double maxBitrate = -1;
        public double avgBitrate = -1;

        public void addSample(double timeStamp, long totalBytes) {
            // A lastTimeStamp of 0 means there is no baseline yet, so a later sample stamped
            // exactly 0 is taken as a fresh baseline.
            if (lastTimeStamp == 0) {
                // only record the first sample but don't compute stats. Not enough data.
                lastBytes = totalBytes;
                lastTimeStamp = timeStamp;
                ++sampleCount;
                return;
            }

            long bytesDiff = (totalBytes - lastBytes);
            double tsDiff = (timeStamp - lastTimeStamp);

            // The skipped sample does not move the baseline, so the next difference spans the
            // whole gap.
            if (bytesDiff == 0) {
                // ignore this sample when no bytes were transferred since the previous sample
                return;
            }

            // For example, 5000 bytes over a timestamp difference of 2.0 gives 5000 / 2.0 * 8 =
            // 20000.
            double bitrate = bytesDiff / tsDiff * 8;

            minBitrate = Math.min(minBitrate, bitrate);
            maxBitrate = Math.max(maxBitrate, bitrate);

            if (avgBitrate == -1) {
                avgBitrate = bitrate;
            } else {
                // This is a running mean over the computed rates. sampleCount also counts the
                // baseline sample, so it is one more than the number of rates so far. For example,
                // avg 100 with sampleCount 2 and a new 400 gives (100 + 400) / 2 = 250.
                avgBitrate = (avgBitrate * (sampleCount - 1) + bitrate) / sampleCount;
            }

            lastBytes = totalBytes;
            lastTimeStamp = timeStamp;
            ++sampleCount;
        }

        public void finish() {
            // If no bitrate was ever computed, min reports -1 like max and avg.
            if (minBitrate == Integer.MAX_VALUE) minBitrate = -1;
        }
    }

}
