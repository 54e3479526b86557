/*
 * Mutable holder for one reminder row: an int type, plus interval and time kept as strings.
 * ReminderOnViewHolder parses the time with Joda and matches the interval against ReminderInterval
 * constant names.
 */
package com.velvevia.ccm.hypertension.reminder;

public class ReminderItem {
    public int type;
    public String reminderInterval;
    public String reminderTime;

    public String getReminderInterval() {
        return reminderInterval;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public int getType() { return type; }

    public void setReminderInterval(String reminderInterval) {
        this.reminderInterval = reminderInterval;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public void setType(int type) { this.type = type; }

    /**
     * Each view holder posts typeId 0 or 1 in its InflateReminderActivityEvent. The name field
     * repeats the constant's own name.
     */
    public enum ReminderType{
        REMINDER_NONE("REMINDER_NONE", 0),
        REMINDER_ON("REMINDER_ON", 1);

        public final String name;
        public final int typeId;

        ReminderType(String name, int typeId) {
            this.name = name;
            this.typeId = typeId;
        }
    }
}
