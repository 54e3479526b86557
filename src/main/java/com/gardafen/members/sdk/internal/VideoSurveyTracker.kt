/*
 * Accumulates the wall-clock time during which at least one user is connected and reports whether
 * it reaches two whole minutes. The first connect starts a timer, and the last disconnect adds the
 * running span to the total and stops the timer. surveyCriteriaMet adds any running span first, so
 * it also works mid-session. Each step is reported to the optional listener as a DEBUG event.
 */
package com.gardafen.members.sdk.internal

import java.util.concurrent.TimeUnit

/**
 * Tracks how long users stay connected, to decide whether the survey criteria are met.
 */
internal class VideoSurveyTracker(
    private val eventListener: VideoEventListener?
) {

    private var userCount = 0
    private var accruedMillis = 0L
    /**
     * Zero means no span is running, and updateAccruedTime then does nothing.
     */
    private var connectStartMillis = 0L

    private fun updateAccruedTime() {
        if (connectStartMillis > 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            accruedMillis += currentTimeMillis - connectStartMillis
            // This allows to count the accrued time at any point of time
            // and keep counting subsequently
            connectStartMillis = currentTimeMillis
            eventListener?.onEvent(
                VideoEventListener.EventType.DEBUG,
                "Time counted, current accrued time (seconds): ${
                    TimeUnit.MILLISECONDS.toSeconds(
                        accruedMillis
                    )
                }"
            )
        }
    }

    fun surveyCriteriaMet(): Boolean {
        updateAccruedTime()
        // toMinutes truncates, so 119999 ms gives 1 and false, while 120000 ms gives true.
        return TimeUnit.MILLISECONDS.toMinutes(accruedMillis) >= 2L
    }

    fun userConnected() {
        ++userCount
        eventListener?.onEvent(
            VideoEventListener.EventType.DEBUG,
            "User connected, current count is $userCount"
        )
        if (userCount == 1) {
            connectStartMillis = System.currentTimeMillis()
        }
    }

    fun userDisconnected() {
        --userCount
        eventListener?.onEvent(
            VideoEventListener.EventType.DEBUG,
            "User disconnected, current count is $userCount"
        )
        if (userCount == 0) {
            updateAccruedTime()
            connectStartMillis = 0L
        }
    }

}
