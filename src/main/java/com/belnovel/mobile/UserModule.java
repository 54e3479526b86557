/*
 * Binds one user to the app component and hands that user's records to the app component's session
 * queue. The builder gathers the app component and user, and build makes the module.
 */
package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.mobile.record.Record;

import java.util.Collection;

/**
 * The session's user, bound to the app component: records go into the app's upload queue.
 */
final class UserModule implements UserComponent {
    private final AppComponent appComponent;
    private final User user;

    /**
     * Private, so a module comes only from Builder.build, which never makes one without a user.
     */
    private UserModule(AppComponent appComponent, User user) {
        this.appComponent = appComponent;
        this.user = user;
    }

    static Builder builder() {
        return new Builder();
    }

    @Override
    public void queueRecord(@NonNull Record record, @Nullable Bitmap bitmap) {
        // Every record goes to the one app-wide queue, whatever user is bound.
        appComponent.getSessionQueue().queueRecord(record, bitmap);
    }

    @Override
    public void queueRecords(Collection<Record> records) {
        appComponent.getSessionQueue().queueRecords(records);
    }

    static final class Builder implements UserComponent.Builder {
        private AppComponent appComponent;
        private User user;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public Builder bindUser(User user) {
            // Binding null makes the next build return null; Session.endSession binds null this
            // way.
            this.user = user;
            return this;
        }

        @Nullable
        @Override
        public UserComponent build() {
            // Null is how Session tells that no session runs.
            return user == null ? null : new UserModule(appComponent, user);
        }
    }
}
