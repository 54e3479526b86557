/*
 * Holds the optional overrides used when the app-wide component is built. It is immutable, and
 * only its Builder can create one. Every field except the context may be null, and a null field
 * means AppModule uses its own default for it. Builder setters return the builder for chaining,
 * the last call to a setter wins, and passing null clears an earlier value.
 */
package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BelnovelLog;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Configuration {
    private final Context appContext;
    private final Executor callbackExecutor;
    private final SessionDataSerializer dataSerializer;
    private final ExecutorService taskExecutor;
    private final V1ApiService apiService;
    private final ValidateCredentialsService credentialsService;
    private final BelnovelLog.Logger logger;
    private final SessionQueue sessionQueue;

    private Configuration(
            @NonNull Context context,
            @Nullable SessionDataSerializer dataSerializer,
            @Nullable ExecutorService taskExecutor,
            @Nullable Executor callbackExecutor,
            @Nullable V1ApiService apiService,
            @Nullable ValidateCredentialsService credentialsService,
            @Nullable BelnovelLog.Logger logger,
            @Nullable SessionQueue queue)
    {
        // The application context is stored rather than the one passed in, so a passed Activity is
        // not held by the configuration.
        this.appContext = context.getApplicationContext();
        this.callbackExecutor = callbackExecutor;
        this.dataSerializer = dataSerializer;
        this.taskExecutor = taskExecutor;
        this.apiService = apiService;
        this.credentialsService = credentialsService;
        this.logger = logger;
        this.sessionQueue = queue;
    }

    @NonNull
    public Context getAppContext() {
        return appContext;
    }

    @Nullable
    public ExecutorService getBackgroundExecutor() {
        return taskExecutor;
    }

    @Nullable
    public Executor getCallbackExecutor() {
        return callbackExecutor;
    }

    @Nullable
    public ValidateCredentialsService getCredentialsService() {
        return credentialsService;
    }

    @Nullable
    public SessionDataSerializer getDataSerializer() {
        return dataSerializer;
    }

    @Nullable
    public BelnovelLog.Logger getLogger() {
        return logger;
    }

    @Nullable
    public SessionQueue getSessionQueue() {
        return sessionQueue;
    }

    @Nullable
    public V1ApiService getV1ApiService() {
        return apiService;
    }

    public interface Provider {
        Configuration provide();
    }

    public static class Builder {
        private final Context application;
        private V1ApiService apiService;
        private Executor callbackExecutor;
        private ValidateCredentialsService credentialsService;
        private ExecutorService executorService;
        private BelnovelLog.Logger logger;
        private SessionQueue queue;
        private SessionDataSerializer serializer;

        /**
         * The context must not be null: build hands it to the constructor, which calls
         * getApplicationContext on it.
         */
        public Builder(Context application) {
            this.application = application;
        }

        /**
         * Each call makes a new Configuration from the builder's current values, so the builder
         * can be reused and changed between builds.
         */
        public Configuration build() {
            return new Configuration(application,
                    serializer,
                    executorService,
                    callbackExecutor,
                    apiService,
                    credentialsService,
                    logger,
                    queue);
        }

        public Builder customLogger(BelnovelLog.Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder serializer(SessionDataSerializer serializer) {
            this.serializer = serializer;
            return this;
        }

        /**
         * Without this, AppModule falls back to a cached thread pool.
         */
        public Builder withBackgroundExecutor(ExecutorService executorService) {
            this.executorService = executorService;
            return this;
        }

        /**
         * Without this, callbacks go to the main-thread executor.
         */
        public Builder withCallbackExecutor(Executor callbackExecutor) {
            this.callbackExecutor = callbackExecutor;
            return this;
        }

        public Builder withCredentialsApi(ValidateCredentialsService credentialsService) {
            this.credentialsService = credentialsService;
            return this;
        }

        /**
         * A queue set here means AppModule never initialises WorkManager.
         */
        public Builder withQueue(SessionQueue queue) {
            this.queue = queue;
            return this;
        }

        /**
         * Only this service's Retrofit instance is skipped; Retrofit itself is still built for any
         * service left unset.
         */
        public Builder withV1ApiService(V1ApiService apiService) {
            this.apiService = apiService;
            return this;
        }
    }
}
