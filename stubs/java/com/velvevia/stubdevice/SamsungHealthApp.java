// Stand-in for the Samsung Health app on the device (the platform behind the Samsung Health Data SDK, which can't be
// had here): whether it is installed, the data types the user has let this app read (and how the user answers its
// permission screen), the devices it knows and the step counts they recorded. The SDK stand-in
// (stubs/java/com/samsung/android/sdk/healthdata) connects to it and reads from it. Not installed until a test (or
// whoever sets up the device) installs it; everything lives in memory for the device's life.
package com.velvevia.stubdevice;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SamsungHealthApp {
    /** A device's group: the phone itself, a paired wearable. */
    public static final int GROUP_MOBILE = 360001;
    public static final int GROUP_WEARABLE = 360003;

    /** A device the platform knows. */
    public record Device(String uuid, String manufacturer, int group) { }

    /** One step_count record: a device's count from startTime (epoch ms, UTC) at the local offset (ms). */
    public record StepCount(String deviceUuid, long startTime, long timeOffset, int count) { }

    private static boolean installed;
    private static boolean userAllows = true;
    private static final Set<String> GRANTED = new LinkedHashSet<>();
    private static final List<Device> DEVICES = new ArrayList<>();
    private static final List<StepCount> STEPS = new ArrayList<>();

    private SamsungHealthApp() {
    }

    public static synchronized void install() {
        installed = true;
    }

    /** Removes the app and all it held. */
    public static synchronized void uninstall() {
        installed = false;
        userAllows = true;
        GRANTED.clear();
        DEVICES.clear();
        STEPS.clear();
    }

    public static synchronized boolean isInstalled() {
        return installed;
    }

    /** How the user answers the permission screen: allow every type asked, or none. */
    public static synchronized void setUserAllows(boolean allows) {
        userAllows = allows;
    }

    public static synchronized boolean userAllows() {
        return userAllows;
    }

    /** Whether the user has let this app read the data type. */
    public static synchronized boolean isGranted(String dataType) {
        return GRANTED.contains(dataType);
    }

    public static synchronized void grant(String dataType) {
        GRANTED.add(dataType);
    }

    public static synchronized void addDevice(String uuid, String manufacturer, int group) {
        DEVICES.add(new Device(uuid, manufacturer, group));
    }

    public static synchronized List<Device> devices() {
        return new ArrayList<>(DEVICES);
    }

    public static synchronized void addSteps(String deviceUuid, long startTime, long timeOffset, int count) {
        STEPS.add(new StepCount(deviceUuid, startTime, timeOffset, count));
    }

    public static synchronized List<StepCount> steps() {
        return new ArrayList<>(STEPS);
    }
}
