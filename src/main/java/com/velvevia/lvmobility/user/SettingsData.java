/*
 * Holds notification, visit and session counters for the user. The two clear methods reset
 * different groups: clearLastVisitInfo zeroes the day visit count and last visit time, while
 * clearSettingsData zeroes the session count and first BG view session. The push flag and first
 * insight date are reset by neither.
 */
package com.velvevia.lvmobility.user;

public class SettingsData {
    private boolean disablePushNotification;
    private long firstInsightViewDate;
    private int sessionCount;
    private long lastVisitTimeStamp;
    private int dayVisitCount;
    private int firstBgViewSession = 0;

    public void clearLastVisitInfo() {
        setDayVisitCount(0);
        setLastVisitTimeStamp(0);
    }

    public void clearSettingsData() {
        sessionCount = 0;
        firstBgViewSession = 0;
    }

    public int getDayVisitCount() {
        return dayVisitCount;
    }

    public int getFirstBgViewSession() {
        return firstBgViewSession;
    }

    public long getFirstInsightViewDate() {
        return firstInsightViewDate;
    }

    public long getLastVisitTimeStamp() {
        return lastVisitTimeStamp;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public boolean isDisablePushNotification() {
        return disablePushNotification;
    }

    public void setDayVisitCount(int count) {
        dayVisitCount = count;
    }

    public void setDisablePushNotification(boolean disableNotification) {
        disablePushNotification = disableNotification;
    }

    public void setFirstBgViewSession(int session) {
        firstBgViewSession = session;

    }

    public void setFirstInsightViewDate(long date) {
        firstInsightViewDate = date;
    }

    public void setLastVisitTimeStamp(long timeStamp) {
        lastVisitTimeStamp = timeStamp;
    }

    public void setSessionCount(int count) {
        // Counts above 30 are ignored and the old value is kept. For example, stepping from 30 to
        // 31 leaves 30 stored, so this setter never raises the count past 30.
        if (count <= 30) {
            sessionCount = count;
        }
    }
}
