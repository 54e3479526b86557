package com.belnovel.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds peripherals by connection type and ID. Each part of the SDK (Bluetooth, OCR) registers a
 * builder for its connection type when it is initialized.
 */
public final class PeripheralFactory {

    /**
     * Builds the peripherals of one connection type.
     */
    public interface PeripheralBuilder<T extends Peripheral> {
        @Nullable
        T buildPeripheral(int peripheralID);

        List<T> getSupportedPeripherals();
    }

    private static final Map<String, PeripheralBuilder<? extends Peripheral>> builders = new ConcurrentHashMap<>();

    private PeripheralFactory() {
    }

    /**
     * Registers the builder for a connection type name ({@link Peripheral.ConnectionType#getName()}),
     * replacing an earlier one.
     */
    public static void addPeripheralBuilder(@NonNull String connectionType, @NonNull PeripheralBuilder<? extends Peripheral> builder) {
        builders.put(connectionType, builder);
    }

    /**
     * Null when no builder is registered for the type or the builder knows no such peripheral.
     */
    @Nullable
    public static Peripheral getPeripheral(@NonNull String connectionType, int peripheralId) {
        PeripheralBuilder<? extends Peripheral> builder = builders.get(connectionType);
        return builder == null ? null : builder.buildPeripheral(peripheralId);
    }
}
