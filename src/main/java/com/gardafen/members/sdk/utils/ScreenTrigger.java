package com.gardafen.members.sdk.utils;

/**
 * Screen events that can be tracked; the key names the tracking config under the screen data's
 * "screenTracking" object (see ApiInstance.screenTrigger). No screen event is tracked yet.
 */
public enum ScreenTrigger {
    ;

    private final String key;

    ScreenTrigger(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
