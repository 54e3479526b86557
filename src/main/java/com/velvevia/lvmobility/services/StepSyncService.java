/*
 * Pulls step data from several sources and prunes old local data, chosen by the intent action.
 * ACTION_SYNC reads daily-aggregated estimated steps through the Fitness API and hands the
 * response to GoogleFitHelper. "sync_daily_step_trend" connects to or reads through
 * SamsungHealthManager, "sync_fitbit_steps" asks FitbitDataModel for 30 days, and
 * "action_delete_old_data" deletes repository data older than 30 days. Reads started here finish
 * in listeners, possibly after onHandleWork returns.
 */
package com.velvevia.lvmobility.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.db.LVDataRepository;
import com.velvevia.lvmobility.step.Fitbit.FitbitDataModel;
import com.velvevia.lvmobility.step.GoogleFit.GoogleFitHelper;
import com.velvevia.lvmobility.step.SamsungHealth.SamsungHealthManager;
import com.velvevia.lvmobility.utils.DateUtils;
import com.velvevia.lvmobilitycommons.log.AppLogger;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class StepSyncService extends JobIntentService {
    private static final String TAG = StepSyncService.class.getName();

    /**
     * All three starters use job ID 107, because JobIntentService needs a single job ID for each
     * service class.
     */
    public static void startFitbitSync(Context context) {
        Intent intent = new Intent(context, StepSyncService.class);
        intent.setAction("sync_fitbit_steps");
        JobIntentService.enqueueWork(context, StepSyncService.class, 107, intent);
    }

    public static void startDailyStepTrendSync(Context context) {
        Intent intent = new Intent(context, StepSyncService.class);
        intent.setAction("sync_daily_step_trend");
        JobIntentService.enqueueWork(context, StepSyncService.class, 107, intent);
    }

    public static void startSync(Context context) {
        Intent intentService = new Intent(context, StepSyncService.class);
        intentService.setAction(Intent.ACTION_SYNC);
        JobIntentService.enqueueWork(context, StepSyncService.class, 107, intentService);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String action = intent.getAction();

        // Actions are compared case-sensitively, and an unmatched action does nothing.
        if (Intent.ACTION_SYNC.equals(action)) {
            AppLogger.debug(TAG, "Syncing Step with Google fit with local DB....");

            GoogleFitHelper googleFitHelper = GoogleFitHelper.getInstance();
            DataReadRequest readRequest = null;
            // When Google Fit is not connected, this action does nothing.
            if (GoogleFitHelper.isConnected()) {
                googleFitHelper.prepareSync();
                // The window runs from midnight 30 days ago to the start of tomorrow. With one-day
                // buckets it covers up to 31 daily totals, today included.
                final long endTime = DateUtils.getStartOfTomorrow().getTime();
                AppLogger.debug("com.velvevia.lvmobility.step.GoogleFit.j", "getStartSyncTime - 1");
                // Sync window starts 30 days before today
                long startTime = DateTime.now().withTimeAtStartOfDay().minusDays(30).getMillis();

                // If this check fails, readRequest stays null and no read is issued.
                if (endTime > startTime) {
                    DataSource estimatedSteps = new DataSource.Builder()
                            .b("com.google.android.gms")
                            .setDataType(DataType.e_4)
                            .setType(1)
                            .e("estimated_steps")
                            .build();

                    DataReadRequest.Builder readRequestBuilder = new DataReadRequest.Builder();
                    readRequestBuilder.aggregate(estimatedSteps, DataType.G);
                    // Use time bucket to get daily aggregated steps
                    readRequestBuilder.b(1, TimeUnit.DAYS);
                    // Set time range
                    readRequestBuilder.setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS);
                    readRequest = readRequestBuilder.build();

                }

                if (readRequest != null) {
                    // A null last signed-in account leads to disconnecting the helper instead of
                    // reading.
                    if (GoogleSignIn.getLastSignedInAccount(App.context) == null) {
                        AppLogger.info("LK - step", "user has removed this app from Google Fit connected app list");
                        GoogleFitHelper.disconnect();
                    } else {
                        // This time is captured before the read starts and passed to
                        // onStepDataRead. The helper therefore gets the time the sync began, not
                        // the time the data arrived.
                        final long currentTime = DateTime.now().getMillis();
                        Task<DataReadResponse> task = Fitness.a(App.context, GoogleSignIn.getLastSignedInAccount(App.context))
                                .readData(readRequest);

                        task.addOnSuccessListener(readDataResponse -> googleFitHelper.onStepDataRead(currentTime, readDataResponse));
                        task.addOnFailureListener(e -> GoogleFitHelper.onSyncFailure(e));
                    }
                }

            }
        } else if ("sync_daily_step_trend".equals(action)) {
            SamsungHealthManager samsungHealthManager = SamsungHealthManager.getInstance();
            if (samsungHealthManager != null) {
                // With no store yet, the connection listener is set before connect is called, so
                // it is in place for the connection outcome.
                if (samsungHealthManager.getStore() == null) {
                    samsungHealthManager.setConnectionListener(new StepSyncConnectionListener(this, samsungHealthManager));
                    samsungHealthManager.connect();
                } else if (samsungHealthManager.hasPermissions()) {
                    samsungHealthManager.readDailyStepTrend();
                }
            }
        } else if ("sync_fitbit_steps".equals(action)) {
            FitbitDataModel.getInstance().syncSteps(30);
        } else if ("action_delete_old_data".equals(action)) {
            // The cutoff is midnight 30 days before now, and repository data dated before it is
            // deleted.
            final DateTime duration = DateTime.now().minusDays(30).withTimeAtStartOfDay();
            LVDataRepository.getInstance().deleteDataBefore(duration);
        }
    }
}
