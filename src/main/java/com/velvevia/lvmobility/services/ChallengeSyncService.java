/*
 * Queues challenge syncing in the background. startChallengeSync enqueues an ACTION_SYNC intent
 * under job ID 103, and onHandleWork hands off to ChallengeManager.sync when it receives that
 * action.
 */
package com.velvevia.lvmobility.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.velvevia.lvmobility.challenge.ChallengeManager;
import com.velvevia.lvmobilitycommons.log.AppLogger;

public class ChallengeSyncService extends JobIntentService {
    private static final String TAG = ChallengeSyncService.class.getName();

    public static void startChallengeSync(Context context) {
        Intent intentService = new Intent(context, ChallengeSyncService.class);
        intentService.setAction(Intent.ACTION_SYNC);
        JobIntentService.enqueueWork(context, ChallengeSyncService.class, 103, intentService);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A null intent does nothing, and so does any other action; the match here is
        // case-sensitive.
        if (intent != null && Intent.ACTION_SYNC.equals(intent.getAction())) {
            AppLogger.debug(TAG, "Syncing Challenges....");
            ChallengeManager.getInstance().sync();
        }
    }

}
