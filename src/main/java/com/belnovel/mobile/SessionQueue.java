package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.mobile.record.Media;
import com.belnovel.mobile.record.Record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Mutations of sessionStorage run on backgroundExecutor while holding lock. Listener callbacks run
 * on callbackExecutor.
 */
abstract class SessionQueue {
    public final Executor backgroundExecutor;
    public final Object lock = new Object();

    public final SessionStorage sessionStorage;
    private final Executor callbackExecutor;
    private QueueListener queueListener;


    public SessionQueue(SessionStorage sessionStorage, Executor backgroundExecutor, Executor callbackExecutor) {
        this.sessionStorage = sessionStorage;
        this.backgroundExecutor = backgroundExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    public abstract void queueRecord(@NonNull Record record, @Nullable Bitmap bitmap);

    public abstract void queueRecords(Collection<Record> records);

    public void clear() {}

    public QueueListener getQueueListener() {
        return queueListener;
    }

    public void setQueueListener(QueueListener queueListener) {
        this.queueListener = queueListener;
    }

    /**
     * Handle the response to a media upload for a record
     */
    public boolean onMediaResponse(final Record record, Response<MediaResponse> response) {
        boolean responseHandled;

        // For success and client errors (codes 400 to 499), the image file and both image map
        // entries are removed. For other codes they are kept, so a retry finds them. The cleanup
        // runs asynchronously and may finish after this method returns.
        if (response.isSuccessful() || (response.code() >= 400 && response.code() <= 499)) {
            backgroundExecutor.execute(() -> {
                synchronized (lock) {
                    sessionStorage.deleteFile(record.getIdentifier());
                    sessionStorage.getImageRecordQueue().remove(record.getIdentifier());
                    sessionStorage.getRecordImageMap().remove(record.getIdentifier());
                    sessionStorage.save();
                }
            });
        }

        if (response.isSuccessful()) {
            // We were successful, let's forward this on beyond the queue
            responseHandled = true;

            // Set the returned media on the record
            MediaResponse mediaResponse = response.body();
            if (mediaResponse != null) {
                Media media = mediaResponse.media;
                if (media != null) {
                    record.setMedia(new Media[]{media});
                }
            }

            callbackExecutor.execute(() -> {
                // Read once, so the null check and the call see the same listener.
                QueueListener listener = queueListener;
                if (listener != null) {
                    listener.onRecordProcessed(record);
                }
            });
        } else if (response.code() >= 400) {
            // We had an error on this record, let's forward this on beyond the queue
            // but we don't need to retry this, just remove it from the queue
            responseHandled = true;
            // onError posts to callbackExecutor again, so the listener runs after a second hop.
            callbackExecutor.execute(() -> onError(record, new HttpException(response)));
        } else {
            // Otherwise we have no clue what went wrong, and want to retry
            responseHandled = false;
        }

        return responseHandled;
    }

    /**
     * Handle the response to a record upload
     */
    public boolean onRecordResponse(final Record record, Response<SingleRecordResponse> response) {
        boolean responseHandled;

        // For codes of 500 and above the record stays in storage, yet the branches below still
        // report the response as handled.
        if (response.isSuccessful() || (response.code() >= 400 && response.code() <= 499)) {
            // Remove record since we no longer need to persist and retry
            backgroundExecutor.execute(() -> {
                synchronized (lock) {
                    sessionStorage.removeRecord(record);
                    sessionStorage.save();
                }
            });
        }

        if (response.isSuccessful()) {
            responseHandled = true;

            SingleRecordResponse singleRecordResponse = response.body();
            // A successful response without a body or record is still handled, but no listener is
            // called.
            if (singleRecordResponse != null && singleRecordResponse.getRecord() != null) {
                final Record processedRecord = singleRecordResponse.getRecord();
                // If the record still waits for an image upload, the queued copy is replaced with
                // the server's version under the same identifier. Later steps that read the image
                // queue then see the processed record.
                if (sessionStorage.getImageRecordQueue().containsKey(processedRecord.getIdentifier())) {
                    backgroundExecutor.execute(() -> {
                        synchronized (lock) {
                            sessionStorage.getImageRecordQueue()
                                    .put(processedRecord.getIdentifier(), processedRecord);
                            sessionStorage.save();
                        }
                    });
                }
                callbackExecutor.execute(() -> {
                    if (getQueueListener() != null) {
                        getQueueListener().onRecordProcessed(processedRecord);
                    }
                });
            }

        } else if (response.code() >= 400) {
            // We had an error on this record, let's forward this on beyond the queue, but not retry
            responseHandled = true;
            callbackExecutor.execute(() -> onError(record, new HttpException(response)));
        } else {
            // Otherwise we have no clue what went wrong, and want to retry
            responseHandled = false;
        }

        return responseHandled;
    }


    public void onError(Record record, Throwable throwable) {
        callbackExecutor.execute(() -> {
            if (getQueueListener() != null) {
                getQueueListener().onError(record, throwable);
            }
        });
    }


    /**
     * Gets the list of queued items. This should not be modified.
     *
     * @return A list of records.
     */
    public List<Record> getQueuedRecords() {
        // Copies the queue, so callers get a fixed snapshot that cannot be modified.
        return Collections.unmodifiableList(new ArrayList<>(sessionStorage.getQueuedRecords()));
    }

}
