package com.gardafen.members.sdk.internal;

/**
 * Receives log-worthy events of a video visit (VideoRoomManager, VideoSurveyTracker).
 */
public interface VideoEventListener {

    enum EventType {
        DEBUG,
        INFO,
        ERR
    }

    void onEvent(EventType eventType, String message);
}
