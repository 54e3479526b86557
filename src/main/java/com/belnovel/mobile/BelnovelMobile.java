package com.belnovel.mobile;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.auth.PackageAccess;

/**
 * The SDK's entry point: {@link #initialize(Context)} must run (directly or through
 * {@link BelnovelIntializer}) before any other part of the SDK is used, since they all reach the
 * application context through it.
 */
public final class BelnovelMobile {

    private static volatile BelnovelMobile instance;

    // Only the application context is kept, which lives as long as the process.
    @SuppressLint("StaticFieldLeak")
    private volatile Context applicationContext;
    private volatile AppComponent appComponent;

    private BelnovelMobile() {
    }

    @NonNull
    public static BelnovelMobile getInstance() {
        if (instance == null) {
            synchronized (BelnovelMobile.class) {
                if (instance == null) {
                    instance = new BelnovelMobile();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context. Calling it again is harmless.
     */
    public void initialize(@NonNull Context context) {
        if (appComponent == null) {
            synchronized (this) {
                if (appComponent == null) {
                    applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    PackageAccess.init(applicationContext);
                    Configuration configuration = applicationContext instanceof Configuration.Provider
                            ? ((Configuration.Provider) applicationContext).provide()
                            : new Configuration.Builder(applicationContext).build();
                    if (configuration.getLogger() != null) {
                        BelnovelLog.setLogger(configuration.getLogger());
                    }
                    appComponent = new AppModule(configuration);
                    BelnovelLog.i("Belnovel SDK initialized");
                }
            }
        }
    }

    /**
     * The instance, initialized with the context if it was not yet.
     */
    @NonNull
    public static BelnovelMobile getInstance(@NonNull Context context) {
        getInstance().initialize(context);
        return getInstance();
    }

    /**
     * The SDK's parts (storage, upload queue, API); null before {@link #initialize(Context)}.
     */
    @Nullable
    AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * @throws IllegalStateException before {@link #initialize(Context)} has run
     */
    @NonNull
    public static Context getApplicationContext() {
        Context context = getInstance().applicationContext;
        if (context == null) {
            throw new IllegalStateException("Must call BelnovelMobile#initialize(context) first");
        }
        return context;
    }
}
