package com.belnovel.mobile;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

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
        if (applicationContext == null) {
            synchronized (this) {
                if (applicationContext == null) {
                    applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    PackageAccess.init(applicationContext);
                    BelnovelLog.i("Belnovel SDK initialized");
                }
            }
        }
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
