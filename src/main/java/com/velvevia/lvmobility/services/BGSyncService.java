/*
 * Runs blood-glucose settings sync as queued background work. startSync enqueues an ACTION_SYNC
 * intent under job ID 101. For that action, onHandleWork calls BgSettingsManager.sync, then
 * fetches threshold settings and attaches two handlers to the returned object. An
 * ACTION_INSERT_OR_EDIT intent is only logged.
 */
package com.velvevia.lvmobility.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.velvevia.lvmobility.bg.BgSettingsManager;
import com.velvevia.lvmobility.bg.BgThresholdSettings;
import com.velvevia.lvmobility.user.User;
import com.velvevia.lvmobilitycommons.log.AppLogger;

public class BGSyncService extends JobIntentService {

    private static final String TAG = BGSyncService.class.getName();

    /**
     * Any caller with a Context may use this. The job ID 101 must stay the same for all work
     * enqueued to this class.
     */
    public static void startSync(Context context) {
        Intent intentService = new Intent(context, BGSyncService.class);
        intentService.setAction(Intent.ACTION_SYNC);
        JobIntentService.enqueueWork(context, BGSyncService.class, 101, intentService);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) {
            return;
        }

        // Actions are compared ignoring case. Any action other than the two handled here is
        // dropped without a log entry.
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SYNC)) {
            AppLogger.debug(TAG, "BG Syncing....");

            BgSettingsManager.INSTANCE.sync();
            k.b.b<BgThresholdSettings, BgThresholdSettings, BgThresholdSettings> obs = BgSettingsManager.INSTANCE.fetchThresholdSettings();

            ((k.b.g.b) obs).a(response -> {
            });

            ((k.b.g.b) obs).b(response -> {
                // Writes the user's current pre-meal and post-meal values back through the User
                // setters once the threshold fetch reaches this handler.
                User.INSTANCE.setPreMealBGSetting(User.INSTANCE.getPreMealBGSetting());
                User.INSTANCE.setPostMealBGSetting(User.INSTANCE.getPostMealBGSetting());
            });
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_INSERT_OR_EDIT)) {
            AppLogger.debug(TAG, "BG Editing....");
        }
    }
}
