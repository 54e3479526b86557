/*
 * WorkManager worker that uploads one queued image record. It reads "activityId" from its input
 * data, looks the record up in the image queue, and loads the record's image file. It then posts
 * the file as a multipart upload with the stored user's ids and access token, and the session
 * queue judges the response. A missing record or file ends in failure, while an I/O error or a
 * response the queue rejects ends in retry.
 */
package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class MediaWorker extends Worker {
    private final AppComponent appComponent;

    public MediaWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // The constructor WorkManager uses, which reaches the shared component through the
        // BelnovelMobile singleton; the test constructor below injects one instead.
        appComponent = BelnovelMobile.getInstance(context).getAppComponent();
    }

    // Note: called on background thread
    @NotNull
    @Override
    public Result doWork() {
        User user = appComponent.getUserStorage().getStoredUser();
        Record image = appComponent.getAppStorage().getImageRecordQueue().get(getInputData().getString("activityId"));
        if (image == null) {
            BelnovelLog.w("Failed to fetch record from storage");
            // Failure, unlike retry, means WorkManager does not run this work again.
            return Result.failure();
        }

        File file = appComponent.getAppStorage().getImage(image.getIdentifier());
        if (file == null) {
            return Result.failure();
        }

        try {
            // The whole file is the body, sent as a part named "media" under the file's own name.
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("media", file.getName(), reqFile);
            // execute() runs synchronously on this worker's background thread, and a network
            // failure surfaces as the IOException caught below. The access token is passed in two
            // separate arguments.
            Response<MediaResponse> response = appComponent.getV1ApiService().postImage(
                    user.getOrganizationID(),
                    user.getBelnovelUserID(),
                    image.getRecordType().getTypeName(),
                    image.getRecordID(),
                    body,
                    user.getAccessToken(),
                    user.getAccessToken()
            ).execute();

            // The session queue decides from the record and the response whether the upload is
            // done; true ends the work as success.
            if (appComponent.getSessionQueue().onMediaResponse(image, response)) {
                return Result.success();
            }

            BelnovelLog.i("Retrying");
        } catch (IOException e) {
            BelnovelLog.w(e.getMessage());
            BelnovelLog.i("Retrying");
        }

        // Retry lets WorkManager run this work again later under its backoff policy.
        return Result.retry();
    }

    @VisibleForTesting
    public MediaWorker(Context appContext, WorkerParameters workerParams, AppComponent appComponent) {
        super(appContext, workerParams);
        this.appComponent = appComponent;
    }
}
