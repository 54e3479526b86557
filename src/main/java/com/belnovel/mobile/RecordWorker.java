/*
 * Background WorkManager job that uploads one stored record, found by the "activityId" string in
 * its input data. It reads the stored user and the record through the AppComponent and picks one
 * of three calls: a PUT by activity id, a PUT by record id, or a POST. It runs the chosen call
 * synchronously and passes the response to the session queue. The queue's boolean answer, together
 * with network errors, decides between success and retry. A missing component or a missing record
 * ends the job with a permanent failure.
 */
package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.VisibleForTesting;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class RecordWorker extends Worker {
    private final AppComponent appComponent;

    /**
     * The component comes from the BelnovelMobile singleton and may be null. doWork checks for
     * this before it does anything else.
     */
    public RecordWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        appComponent = BelnovelMobile.getInstance(context).getAppComponent();
    }

    /**
     * Lets tests supply the component in place of the singleton.
     */
    @VisibleForTesting
    public RecordWorker(Context context, WorkerParameters workerParams, AppComponent appComponent) {
        super(context, workerParams);

        this.appComponent = appComponent;
    }

    @NotNull
    @Override
    public Result doWork() {
        // Starts as success and changes only to retry. The early failure paths return directly.
        ListenableWorker.Result result = Result.success();
        if (appComponent == null) {
            BelnovelLog.w("Must call BelnovelMobile#initialize(context) before executing this worker");
            return Result.failure();
        }

        final User user = appComponent.getUserStorage()
                .getStoredUser();
        Record record = appComponent.getAppStorage()
                .getRecord(getInputData().getString("activityId"));
        if (record == null) {
            BelnovelLog.w("Failed to fetch record from storage");
            return Result.failure();
        }
        try {
            Response<SingleRecordResponse> response;

            // Routine records always use the PUT by activity id, and so do records where
            // isSHealthRecord() is true and the "shealth_is_updated" extra is set. The flag is
            // removed before the request is built, so the request does not carry it.
            if (record.getRecordType() == Record.RecordType.Routine || (record.isSHealthRecord() && record.getExtra("shealth_is_updated") != null)) {
                record.getExtras().remove("shealth_is_updated");
                response = appComponent.getV1ApiService()
                        .putRecordByActivityId(user.getOrganizationID(), user.getBelnovelUserID(), record.getRecordType()
                                .getTypeName(), record.getActivityID(), new SingleRecordRequest(user.getAccessToken(), record), user.getAccessToken())
                        .execute();
            } else if (record.getRecordID() != null) {
                // A record that already has a server record id gets an update by that id.
                response = appComponent.getV1ApiService()
                        .putRecord(user.getOrganizationID(), user.getBelnovelUserID(), record.getRecordType()
                                .getTypeName(), record.getRecordID(), new SingleRecordRequest(user.getAccessToken(), record), user.getAccessToken())
                        .execute();
            } else {
                // With no record id and no activity-id case, the record is created with a POST.
                response = appComponent.getV1ApiService()
                        .postRecord(user.getOrganizationID(), user.getBelnovelUserID(), record.getRecordType()
                                .getTypeName(), new SingleRecordRequest(user.getAccessToken(), record), user.getAccessToken())
                        .execute();
            }

            // The queue returns false only for codes outside success and 400–499. For example, a
            // 503 leads to retry, while a 404 is reported as an error and the job still ends in
            // success, because retrying would not help.
            if (!appComponent.getSessionQueue().onRecordResponse(record, response)) {
                result = Result.retry();
                BelnovelLog.i("Retrying");
            }
        } catch (IOException e) {
            // A network failure reaches no response handling at all, so the record stays stored
            // and WorkManager runs the job again later.
            result = Result.retry();
            BelnovelLog.w(e.getMessage());
            BelnovelLog.i("Retrying");
        }

        return result;

    }
}
