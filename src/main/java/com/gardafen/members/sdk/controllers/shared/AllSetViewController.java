/*
 * Confirmation screen that, on start, registers the device for push when the resource flag allows
 * it, clears the Kinsa data and moves on by itself after 1.5 seconds. Leaving the screen before
 * then cancels that move.
 */
package com.gardafen.members.sdk.controllers.shared;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.KinsaViewController;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;

import java.util.HashMap;

public final class AllSetViewController extends BaseViewController {
    public static final String NAME = "AllSetViewController";

    /**
     * Kept as one field so that removeCallbacks in onPause and onStop matches the exact instance
     * posted in onStart.
     */
    public Runnable autoAdvanceRunnable = new Runnable() {
        @Override
        public void run() {
            screenActionRequested();
        }
    };

    @Override
    public void onStart(@NonNull ScreenActivityType type,
            @Nullable HashMap<ScreenTransitionDataKey, Object> navigationTransitionData) {
        super.onStart(type, navigationTransitionData);

        if (MainActivity.mainActivity.getResources().getBoolean(R.bool.enablePushNotifications)) {
            ApiInstance.activityHelper.registerDeviceInfoForPush();
        }

        // clear kinsa data
        KinsaViewController.kinsaData = null;

        // Auto advance to the next screen after 1500ms.
        mainAct.getHandler().postDelayed(autoAdvanceRunnable, 1500);
    }

    @Override
    public void onPause() {
        // Pausing before the 1500 ms delay ends cancels the advance; onStart posts it again when
        // the screen starts once more.
        mainAct.getHandler().removeCallbacks(autoAdvanceRunnable);
    }

    @Override
    public void onStop() {
        mainAct.getHandler().removeCallbacks(autoAdvanceRunnable);
    }

}
