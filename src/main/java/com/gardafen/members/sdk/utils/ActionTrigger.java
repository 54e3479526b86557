package com.gardafen.members.sdk.utils;

/**
 * Outcomes of an action that can be tracked; the key names the tracking config under the action
 * data's "actionTracking" object (see ApiInstance.actionTrigger).
 */
public enum ActionTrigger {
    CALENDAR_EVENT_ALREADY_EXISTS("calendarEventAlreadyExists"),
    CALENDAR_EVENT_ADDED("calendarEventAdded"),
    CALENDAR_INFO_PROMPT_REJECTED("calendarInfoPromptRejected"),
    CALENDAR_INFO_PROMPT_ACCEPTED("calendarInfoPromptAccepted"),
    CALENDAR_PERMISSION_GRANTED("calendarPermissionGranted"),
    CALENDAR_PERMISSION_DENIED("calendarPermissionDenied");

    private final String key;

    ActionTrigger(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
