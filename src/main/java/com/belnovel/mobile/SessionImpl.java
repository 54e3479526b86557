/*
 * Session that registers itself as the queue listener when it is built, so upload results come
 * back through onError and onRecordProcessed. These forward to the current session listener on the
 * main executor, unless callbacks are silenced. Submitted records reach the user component's queue
 * only when a user component exists and the stored user is not DEFAULT_USER. With no user
 * component, each record is reported as an InvalidUserException. An HTTP 401 error ends the
 * session.
 */
package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

final class SessionImpl extends Session implements QueueListener {

    public SessionImpl(@NonNull AppComponent appComponent) {
        super(appComponent);
        BelnovelLog.i("Loaded Belnovel user session");

        appComponent.getSessionQueue().setQueueListener(this);
    }

    @Override
    public void onError(Record record, Throwable throwable) {
        // The listener is read once into a local, so the posted callback uses the same instance
        // that was null-checked.
        SessionListener sessionListener = this.sessionListener.get();
        if (sessionListener != null && !callbacksAreSilenced()) {
            appComponent.getMainExecutor().execute(() -> sessionListener.didFailToSubmitRecord(record, new Error(throwable)));
        }

        // The session ends on a 401 whether or not a listener is present or callbacks are
        // silenced.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            endSession();
        }
    }

    @Override
    public void onRecordProcessed(final Record record) {
        SessionListener sessionListener = this.sessionListener.get();
        if (sessionListener != null && !callbacksAreSilenced()) {
            appComponent.getMainExecutor()
                    .execute(() -> sessionListener.didSubmitRecord(record));
        }
    }

    @Override
    public void submitRecord(@NonNull Record record) {
        submitRecord(record, null);
    }

    @Override
    public void submitRecords(@NonNull Collection<Record> records) {
            // Unlike the single-record path, records for the default user are skipped here without
            // calling onError.
            BelnovelLog.d("submitted records size is " + records.size());
            if (userComponent != null) {
                // Records of a user that has not yet been set up are not queued
                if (!User.DEFAULT_USER.equals(appComponent.getUserStorage()
                        .getStoredUser())) {
                    userComponent.queueRecords(records);
                }

                BelnovelLog.d("Queued records size is " + appComponent.getAppStorage().getQueuedRecords().size());
            } else {
                // There is no user logged in
                for (Record record : records) {
                    onError(record, new InvalidUserException("Invalid User"));
                }
            }
    }

    @Override
    public void submitRecord(@NonNull Record record, @Nullable Bitmap bitmap) {
        // Records are reported as errors either when no user component exists or when the stored
        // user is still the default. Only in the remaining case is the record queued together with
        // its optional bitmap.
        if (userComponent != null) {
            if (User.DEFAULT_USER.equals(appComponent.getUserStorage()
                    .getStoredUser())) {
                // User has not yet been set up
                BelnovelLog.w("Default User cannot perform this action");
                onError(record, new InvalidUserException("Default User cannot perform this action"));
                return;
            }

            userComponent.queueRecord(record, bitmap);
        } else {
            // There is no user logged in
            onError(record, new InvalidUserException("Invalid User"));
        }
    }

    @NotNull
    @Override
    public List<Record> getQueuedRecords() {
        // Returns the queue's unmodifiable snapshot, so later queue changes do not show in the
        // returned list.
        return appComponent.getSessionQueue()
                .getQueuedRecords();
    }

}
