/*
 * Queues step-data work on one JobIntentService and runs it off the main thread. Each static
 * starter builds an Intent with its own action and enqueues it under the shared job id.
 * onHandleWork then dispatches on that action to one of four tasks: a GoogleFitManager daily read,
 * a SamsungHealthRepository sync, a FitbitRepository step request, or pruning stored step records
 * older than the retention window. Starters and handler share only the action strings, and an
 * Intent whose action matches none of them is ignored.
 */
package com.velvevia.ccm.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.velvevia.ccm.core.Conf;
import com.velvevia.ccm.db.LVDataRepository;
import com.velvevia.ccm.repository.steps.FitbitRepository;
import com.velvevia.ccm.repository.steps.SamsungHealthRepository;
import com.velvevia.ccm.step.GoogleFit.GoogleFitManager;
import com.velvevia.lvmobilitycommons.utils.Logger;

import org.joda.time.DateTime;

public class StepSyncService extends JobIntentService {
    public static final String SYNC_DAILY_STEP_TREND_ACTION = "sync_daily_step_trend";
    public static final String SYNC_FITBIT_STEPS_ACTION = "sync_fitbit_steps";
    public static final String DELETE_OLD_DATA_ACTION = "action_delete_old_data";
    public static final String TAG = StepSyncService.class.getName();
    /**
     * Number of whole days before today kept by deleteOldStepData; it sets the cutoff passed to
     * the repository.
     */
    public static final int RETENTION_DAYS = 30;


    public static void deleteOldStepRawData(Context context) {
        Intent intent = new Intent(context, StepSyncService.class);
        intent.setAction(DELETE_OLD_DATA_ACTION);
        // Every starter uses job id STEP_JOB_ID. JobIntentService rejects a different id for the same
        // service class, so any new starter must reuse it.
        enqueueWork(context, StepSyncService.class, Conf.STEP_JOB_ID, intent);
    }

    public static void startFitbitStepsSync(Context context) {
        Intent intent = new Intent(context, StepSyncService.class);
        intent.setAction(SYNC_FITBIT_STEPS_ACTION);
        enqueueWork(context, StepSyncService.class, Conf.STEP_JOB_ID, intent);
    }

    public static void startSHealthStepsSync(Context context) {
        // In one-app mode nothing is queued, so onHandleWork never sees this action from this
        // starter.
        if (com.velvevia.ccm.core.Runtime.INSTANCE.isOneApp()) {
            return;
        }

        Intent intent = new Intent(context, StepSyncService.class);
        intent.setAction(SYNC_DAILY_STEP_TREND_ACTION);
        enqueueWork(context, StepSyncService.class, Conf.STEP_JOB_ID, intent);
    }

    /**
     * Uses the platform ACTION_SYNC rather than a custom string; onHandleWork maps it to the
     * GoogleFitManager read.
     */
    public static void startStepSync(Context context) {
        Intent intent = new Intent(context, StepSyncService.class);
        intent.setAction(Intent.ACTION_SYNC);
        enqueueWork(context, StepSyncService.class, Conf.STEP_JOB_ID, intent);
    }

    /**
     * The cutoff is snapped to midnight, so every run during day D uses the same boundary: the
     * start of day D minus 30. How records exactly at that instant are treated is up to
     * deleteOldStepRecords.
     */
    public final void deleteOldStepData() {
        // Delete step data older than 30 days.
        DateTime beforeDate = DateTime.now().minusDays(RETENTION_DAYS).withTimeAtStartOfDay();
        LVDataRepository.getInstance().deleteOldStepRecords(beforeDate);
    }

    public final void syncFitbitSteps() {
        // A new repository is built on each run, so nothing is carried between Fitbit syncs here.
        FitbitRepository fitbitRepository = new FitbitRepository();
        fitbitRepository.requestSteps(true);
    }

    public final void syncGoogleFit() {
        Logger.d(TAG, "Syncing Step with Google fit with local DB....");
        GoogleFitManager.getInstance().readDailyData();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        String action = intent.getAction();
        // Each branch compares the constant first, so a null action falls through every check and
        // does nothing.
        if (Intent.ACTION_SYNC.equals(action)) {
            syncGoogleFit();
        } else if (SYNC_DAILY_STEP_TREND_ACTION.equals(action)) {
            syncSamsungHealth();
        } else if (SYNC_FITBIT_STEPS_ACTION.equals(action)) {
            syncFitbitSteps();
        } else if (DELETE_OLD_DATA_ACTION.equals(action)) {
            deleteOldStepData();
        }
    }

    public final void syncSamsungHealth() {
        SamsungHealthRepository.INSTANCE.syncSamsungHealthData();
    }
}
