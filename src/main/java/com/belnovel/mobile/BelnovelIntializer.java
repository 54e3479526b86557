package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

/**
 * App Startup initializer of the SDK core; the Bluetooth and VitalSnap initializers depend on it.
 */
public final class BelnovelIntializer implements Initializer<BelnovelMobile> {

    @NonNull
    @Override
    public BelnovelMobile create(@NonNull Context context) {
        BelnovelMobile mobile = BelnovelMobile.getInstance();
        mobile.initialize(context);
        return mobile;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
