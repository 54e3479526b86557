/*
 * Stores each submitted record, and its photo when the photo can be saved, under the queue lock,
 * then saves storage. It then builds a WorkManager chain keyed by the record identifier: an upload
 * job, followed by a media job only when the photo was kept. Every job carries the same tag and
 * needs a connected network, so clear can cancel every pending upload in one call.
 */
package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.belnovel.mobile.record.Record;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.Executor;

/**
 * The upload queue on WorkManager: each record is stored, then uploaded by a RecordWorker once the
 * network is up; a record's photo is uploaded by a MediaWorker after its record (which gives the
 * record ID the photo is filed under).
 */
final class WorkManagerQueue extends SessionQueue {
    static final String WORK_TAG = "belnovel_upload";
    private final WorkManager workManager;

    WorkManagerQueue(SessionStorage sessionStorage, WorkManager workManager, Executor backgroundExecutor, Executor callbackExecutor) {
        super(sessionStorage, backgroundExecutor, callbackExecutor);
        this.workManager = workManager;
    }

    @Override
    public void queueRecord(@NonNull Record record, @Nullable Bitmap bitmap) {
        // The caller returns at once; the record is stored and its work enqueued later, on the
        // background executor.
        backgroundExecutor.execute(() -> {
            // Session takes this same lock around clearing storage and saving peripheral data, so
            // neither runs in the middle of storing a record.
            synchronized (lock) {
                sessionStorage.putRecord(record);
                if (bitmap != null) {
                    File image = sessionStorage.saveImageForRecord(record, bitmap);
                    // A null file means the photo was not saved; the record is still uploaded,
                    // with no media job.
                    if (image != null) {
                        sessionStorage.getRecordImageMap().put(record.getIdentifier(), image);
                        sessionStorage.getImageRecordQueue().put(record.getIdentifier(), record);
                    }
                }
                sessionStorage.save();
            }
            // Workers get only the record identifier, under "activityId"; the record is stored and
            // saved before any job is enqueued.
            Data input = new Data.Builder().putString("activityId", record.getIdentifier()).build();
            WorkContinuation work = workManager.beginWith(request(RecordWorker.class, input));
            if (sessionStorage.getImageRecordQueue().containsKey(record.getIdentifier())) {
                // The media job waits for the record job to succeed, because the image path needs
                // the record ID that the upload returns.
                work = work.then(request(MediaWorker.class, input));
            }
            work.enqueue();
        });
    }

    @Override
    public void queueRecords(Collection<Record> records) {
        for (Record record : records) {
            // Each record gets its own background task and its own chain, with no photo.
            queueRecord(record, null);
        }
    }

    @Override
    public void clear() {
        // Cancels the tagged jobs only; records already in storage are left in place.
        workManager.cancelAllWorkByTag(WORK_TAG);
    }

    private static OneTimeWorkRequest request(Class<? extends androidx.work.ListenableWorker> worker, Data input) {
        return new OneTimeWorkRequest.Builder(worker)
                .setInputData(input)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(WORK_TAG)
                .build();
    }
}
