/*
 * Syncs time zone data in the background. startTimezoneSync enqueues an ACTION_SYNC intent under
 * job ID 109, and onHandleWork calls TimezoneManager.sync for that action, matched ignoring case.
 */
package com.velvevia.lvmobility.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.velvevia.lvmobility.timezone.TimezoneManager;

public class TimezoneSyncService extends JobIntentService {

    public static void startTimezoneSync(Context context) {
        Intent intentService = new Intent(context, TimezoneSyncService.class);
        intentService.setAction(Intent.ACTION_SYNC);
        JobIntentService.enqueueWork(context, TimezoneSyncService.class, 109, intentService);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Any other action is ignored.
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SYNC)) {
            TimezoneManager.getInstance().sync();
        }
    }
}
