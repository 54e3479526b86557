/*
 * Collects audio and video bitrate statistics for the streams of one consultation, keyed by stream
 * id. startTracking opens a VideoStatSession for a publisher or subscriber stream, and the
 * trackAudio and trackVideo calls feed samples to that stream's session. stopTracking ends a
 * session. compileData then turns every tracked session into a report map and clears them all;
 * VideoLogger.logStats sends those reports.
 */
package com.gardafen.members.sdk.internal;

import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;
import com.opentok.android.SubscriberKit;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoStatManager
{

   public long consultationId;
   /**
    * Maps stream id to session; a later startTracking for the same stream id replaces the earlier
    * session and its samples.
    */
   public Map<String, VideoStatSession> sessions;
   public SimpleDateFormat timeFormat;
   public DecimalFormat bitrateFormat;

   public VideoStatManager(long consultationId)
   {
      sessions = new HashMap<>();
      // Times are formatted in the device's default locale and time zone.
      timeFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss zZ (zzzz)");
      // Rounds to at most two decimals and drops trailing zeros: 1234.567 becomes 1234.57 and 2.0
      // becomes 2.
      bitrateFormat = new DecimalFormat("#.##");

      this.consultationId = consultationId;
   }

   public final String formatBitrate(double bitrate)
   {
      return bitrateFormat.format(bitrate);
   }

   public final HashMap<String, Object> buildSessionReport(VideoStatSession session)
   {
      HashMap<String, Object> data = new HashMap<>();

      // A session that is still running is ended first, so it has an end time before that time is
      // formatted.
      if (session.isAlive())
      {
         session.endSession();
      }

      data.put("attendee_connection_id", session.connectionId);
      data.put("attendee_id", session.attendeeId);
      data.put("connection_start_time", timeFormat.format(session.startTime));
      data.put("connection_end_time", timeFormat.format(session.endTime));
      // average_count is taken from the video sample count only.
      data.put("average_count", session.videoStats.sampleCount);
      data.put("min_audio_bitrate", formatBitrate(session.audioStats.minBitrate));
      data.put("max_audio_bitrate", formatBitrate(session.audioStats.maxBitrate));
      data.put("avg_audio_bitrate", formatBitrate(session.audioStats.avgBitrate));
      data.put("min_video_bitrate", formatBitrate(session.videoStats.minBitrate));
      data.put("max_video_bitrate", formatBitrate(session.videoStats.maxBitrate));
      data.put("avg_video_bitrate", formatBitrate(session.videoStats.avgBitrate));


      // Report shape: consultation_id at the top, with the per-stream figures nested under
      // conference_statistic.
      HashMap<String, Object> result = new HashMap<>();
      result.put("consultation_id", consultationId);
      result.put("conference_statistic", data);

      return result;
   }

   public ArrayList<HashMap<String, Object>> compileData()
   {
      ArrayList<HashMap<String, Object>> sessionReports = new ArrayList<>();

      for (VideoStatSession session : sessions.values())
      {
         HashMap<String, Object> sessionReport = buildSessionReport(session);
         sessionReports.add(sessionReport);
      }

      // Clearing after building means each session is reported once; a second call with no new
      // tracking returns an empty list.
      sessions.clear();

      return sessionReports;
   }

   public void startTracking(SubscriberKit subscriber)
   {
      String streamId = subscriber.getStream().getStreamId();
      VideoStatSession session = new VideoStatSession(subscriber);
      sessions.put(streamId, session);
   }

   public void stopTracking(String streamId)
   {
      VideoStatSession session = sessions.get(streamId);
      if (session != null)
      {
         // The session is ended but stays in the map, so compileData still reports it; an unknown
         // stream id is ignored.
         session.endSession();
      }
   }

   public void trackAudio(SubscriberKit subscriber, SubscriberKit.SubscriberAudioStats audio)
   {
      String streamId = subscriber.getStream().getStreamId();
      // Samples for a stream that was never started, or whose session was already cleared by
      // compileData, are dropped.
      VideoStatSession session = sessions.get(streamId);
      if (session != null)
      {
         session.sampleAudio(audio);
      }
   }

   public void trackVideo(SubscriberKit subscriber, SubscriberKit.SubscriberVideoStats video)
   {
      String streamId = subscriber.getStream().getStreamId();
      VideoStatSession session = sessions.get(streamId);
      if (session != null)
      {
         session.sampleVideo(video);
      }
   }

   public void startTracking(PublisherKit publisher)
   {
      String streamId = publisher.getStream().getStreamId();
      VideoStatSession session = new VideoStatSession(publisher);
      sessions.put(streamId, session);
   }

   public void trackAudio(PublisherKit publisher, PublisherKit.PublisherAudioStats[] audio)
   {
      // A publisher may have no stream yet; the sample is then dropped, as it is when no session
      // exists for the stream.
      Stream stream = publisher.getStream();
      if (stream != null)
      {
         String streamId = stream.getStreamId();
         VideoStatSession session = sessions.get(streamId);
         if (session != null)
         {
            session.sampleAudio(audio);
         }
      }
   }

   public void trackVideo(PublisherKit publisher, PublisherKit.PublisherVideoStats[] video)
   {
      if (publisher.getStream() != null)
      {
         String streamId = publisher.getStream().getStreamId();

         VideoStatSession session = sessions.get(streamId);
         if (session != null)
         {
            session.sampleVideo(video);
         }
      }
   }

}
