package com.belnovel.mobile.ocr;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.belnovel.mobile.BelnovelIntializer;
import com.belnovel.mobile.Peripheral;
import com.belnovel.mobile.PeripheralFactory;

import java.util.Collections;
import java.util.List;

/**
 * App Startup initializer of VitalSnap (meter photo reading): once the SDK core is up, it makes
 * the OCR peripherals reachable through {@link PeripheralFactory}.
 */
public final class VitalSnapInitializer implements Initializer<PeripheralFactory.PeripheralBuilder<OCRPeripheral>> {

    @NonNull
    @Override
    public PeripheralFactory.PeripheralBuilder<OCRPeripheral> create(@NonNull Context context) {
        OCRPeripheralBuilder builder = new OCRPeripheralBuilder();
        PeripheralFactory.addPeripheralBuilder(Peripheral.ConnectionType.OCR.getName(), builder);
        return builder;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.<Class<? extends Initializer<?>>>singletonList(BelnovelIntializer.class);
    }
}
