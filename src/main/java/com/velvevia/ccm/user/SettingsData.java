/*
 * Holds visit and session counters and the last visit and last access timestamps as plain fields.
 */
package com.velvevia.ccm.user;

public class SettingsData {

    private int sessionCount;
    private int dayVisitCount;

    private long lastVisitTimeStamp;

    private long lastAccessedTimeStamp;

    public int getDayVisitCount() {
        return dayVisitCount;
    }

    public long getLastAccessedTimeStamp() {
        return lastAccessedTimeStamp;
    }

    public long getLastVisitTimeStamp() {
        return lastVisitTimeStamp;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public void setDayVisitCount(int dayVisitCount) {
        this.dayVisitCount = dayVisitCount;
    }

    public void setLastAccessedTimeStamp(long lastVisitTimeStamp) {
        this.lastAccessedTimeStamp = lastVisitTimeStamp;
    }

    public void setLastVisitTimeStamp(long lastVisitTimeStamp) {
        this.lastVisitTimeStamp = lastVisitTimeStamp;
    }

    public void setSessionCount(int sessionCount) {
        // Values above 30 are ignored and the previous count kept, so setting 31 after 30 leaves
        // 30; zero and negative values are accepted.
        if (sessionCount <= 30) {
            this.sessionCount = sessionCount;
        }
    }
}
