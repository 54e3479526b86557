package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.mobile.record.Record;

import java.util.Collection;

/**
 * What a session does for its user: queue the user's records for upload.
 */
interface UserComponent {
    void queueRecord(@NonNull Record record, @Nullable Bitmap bitmap);

    void queueRecords(Collection<Record> records);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder bindUser(User user);

        /** The component for the bound user; null when no user is bound. */
        @Nullable
        UserComponent build();
    }
}
