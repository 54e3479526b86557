/*
 * Records touch positions with timestamps in a caller-owned queue and turns the last 100 ms of a
 * one-direction horizontal drag into a velocity scaled to the view width. Each new event first
 * calls the caller's TouchEventHandler, and the static removeEventsOverLimit drops events older
 * than the window from the queue head.
 */
package com.gardafen.members.sdk.utils;

import android.view.MotionEvent;

import java.util.LinkedList;

public final class TouchEvent {
    /**
     * Width of the sliding window, in milliseconds, that removeEventsOverLimit keeps in the queue.
     */
    public static final long EVENT_WINDOW_MS = 100;

    public float posX;
    public float posY;
    public long time;

    /**
     * The timestamp is taken at construction, and the handler callback runs before the caller adds
     * this event to the queue.
     */
    public TouchEvent(float x, float y, TouchEventHandler touchEventHandler) {
        this.posX = x;
        this.posY = y;
        this.time = System.currentTimeMillis();
        touchEventHandler.removeEventsOverLimit();
    }

    /**
     * Relies on events being appended in time order, so it can stop at the first event inside the
     * window; e.g. at 1,000 ms, events at 850 and 950 ms leave only the 950 ms one.
     */
    public static void removeEventsOverLimit(LinkedList<TouchEvent> queue) {
        long windowStart = System.currentTimeMillis() - EVENT_WINDOW_MS;

        while (!queue.isEmpty()) {
            if (queue.peekFirst() == null) break;

            if (queue.peekFirst().time < windowStart) {
                queue.poll();
            } else {
                break;
            }
        }
    }

    /**
     * Returns null unless at least two down/move events remain and the last step moves the same
     * way as the whole span.
     */
    public static Float calculateGestureVelocity(MotionEvent motionEvent, LinkedList<TouchEvent> queue, TouchEventHandler touchEventHandler, float viewWidth) {
        int actionMasked = motionEvent.getAction() & MotionEvent.ACTION_MASK;

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                // Only posX feeds the velocity; it uses raw screen X, so scrolling the view does
                // not shift it.
                queue.add(new TouchEvent(motionEvent.getRawX(), motionEvent.getY(), touchEventHandler));
                break;
            case MotionEvent.ACTION_MOVE:
                queue.add(new TouchEvent(motionEvent.getRawX(), motionEvent.getY(), touchEventHandler));
                break;
            // Up, cancel and every other action empty the queue, so a lifted finger always yields
            // null.
            default:
                // clean up
                queue.clear();
        }

        if (queue.size() < 2) return null;

        float firstPosX = queue.peekFirst().posX;
        float lastPosX = queue.peekLast().posX;
        // Equal X values count as leftward, for both the whole span and the last step.
        int initialDirection = lastPosX > firstPosX ? +1 : -1;
        int endDirection = 0;
        if (lastPosX > queue.get(queue.size() - 2).posX) {
            endDirection = +1;
        } else {
            endDirection = -1;
        }
        // A last step against the overall direction signals a reversal; the history is dropped so
        // the next gesture starts fresh.
        if (initialDirection != endDirection) {
            queue.clear();
            return null;
        }

        // movement relative to the view width, scaled by 5
        float velocity = ( lastPosX - firstPosX) / viewWidth * 5;

        return velocity;
    }

    public interface TouchEventHandler {
        void removeEventsOverLimit();
    }
}
