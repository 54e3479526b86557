package com.gardafen.members.sdk.utils;

import android.os.Handler;
import android.view.View;

import com.gardafen.members.sdk.views.CallToActionButton;

import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

/**
 * Use to handle sticky widgets that can be enabled or
 * change their color etc after some time past trigger date.
 */
public class UITimer {

    /**
     * Defines what kind of behaviour would be expected on timer
     * if color has to be only applied only after timer runs out
     * the enclosed value is {@link TriggerType#COLOR}, if only
     * enabling of the widget on timer is needed - value of
     * {@link TriggerType#ENABLE}, and {@link TriggerType#ENABLE_WITH_COLOR}
     * figures out if timed widget has to be enabled and its
     * background color changed
     */
    public enum TriggerType {COLOR, ENABLE, ENABLE_WITH_COLOR}

    /**
     * Bound to the thread that constructs this timer. Timer callbacks post through it, so view
     * changes run there and not on the Timer thread.
     */
    public Handler handler = new Handler();

    //timed View
    public View view;

    //handling logic
    public int color;
    public TriggerType triggerType = TriggerType.ENABLE;

    public UITimer(View view, JSONObject jsonobject) {
        this.view = view;

        // A missing or empty trigger_type keeps the ENABLE default.
        String type = jsonobject.optString("trigger_type");
        if (!type.isEmpty())
            parseTriggerType(type);

        if (triggerType == TriggerType.COLOR || triggerType == TriggerType.ENABLE_WITH_COLOR)
            this.color = ColorUtils.colorForColorString(view.getContext(), jsonobject.optString("color"));

        Integer secondsDiff = computeSecondsUntilEnable(jsonobject);
        // If enable_timestamp is missing or can't be parsed, the view is left untouched.
        if (secondsDiff == null) return;
        Logger.TDLogI(this, "secondsDiff: " + secondsDiff);

        // For a future time the view is held disabled until the timer fires. For a time now or in
        // the past, the color is applied at once.
        if (secondsDiff > 0) {
            if (triggerType == TriggerType.ENABLE || triggerType == TriggerType.ENABLE_WITH_COLOR)
                view.setEnabled(false);
            scheduleEnableTimer(secondsDiff);
        } else if (triggerType == TriggerType.COLOR || triggerType == TriggerType.ENABLE_WITH_COLOR) {
            applyBackgroundColor();
        }
    }

    /**
     * Returns whole seconds from now until enable_timestamp, or null if the string doesn't match
     * yyyy-MM-dd'T'HH:mm:ssZ. The value is negative once that time has passed.
     */
    public final Integer computeSecondsUntilEnable(JSONObject tdField) {
        String enableTimeString = tdField.optString("enable_timestamp");

        DateTime d = new DateTime(System.currentTimeMillis());
        DateTime enableTime;
        Integer retDigit = null;
        try {
            enableTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(enableTimeString);
            Seconds secs = Seconds.secondsBetween(d, enableTime);
            retDigit = secs.getSeconds();
        } catch (Exception e) {
            Logger.TDLogE(this, "error parsing input values: " + e.getMessage());
        }
        return retDigit;
    }

    public final void applyBackgroundColor() {
        if (view instanceof CallToActionButton)
            ((CallToActionButton) view).changeBackgroundColor(color);
        else
            view.setBackgroundColor(color);
    }

    public final void scheduleEnableTimer(int seconds) {
        // skip timers longer than an hour
        if (seconds > 60 * 60) return;
        Logger.TDLogI(this, "setting enable timer for " + seconds + " seconds");

        // Each call starts its own Timer thread for a single task, ended once the task runs.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                handler.post(() -> {
                    if (triggerType == TriggerType.ENABLE) {
                        view.setEnabled(true);
                    } else if (triggerType == TriggerType.COLOR) {
                        applyBackgroundColor();
                    } else if (triggerType == TriggerType.ENABLE_WITH_COLOR) {
                        view.setEnabled(true);
                        applyBackgroundColor();
                    }
                });
            }
        };

        timer.schedule(timerTask, seconds * 1000);
    }

    public final void parseTriggerType(String type) {
        // Any unrecognized value falls back to ENABLE.
        if (type.equals("enable_with_color_change")) triggerType = TriggerType.ENABLE_WITH_COLOR;
        else if (type.equals("color_change")) triggerType = TriggerType.COLOR;
        else triggerType = TriggerType.ENABLE;
    }

}
