package com.belnovel.mobile.ble;

import androidx.annotation.Nullable;

import com.belnovel.mobile.PeripheralFactory;

import java.util.List;

/**
 * Builds Bluetooth peripherals for {@link PeripheralFactory} from the supported-peripheral
 * catalogue.
 */
class BLEPeripheralBuilder implements PeripheralFactory.PeripheralBuilder<BluetoothPeripheral> {

    /**
     * The cached catalogue entry; null when no supported peripheral has this ID.
     */
    @Nullable
    @Override
    public BluetoothPeripheral buildPeripheral(int peripheralID) {
        return BluetoothPeripheral.getPeripheralForID(peripheralID);
    }

    @Override
    public List<BluetoothPeripheral> getSupportedPeripherals() {
        return BluetoothPeripheral.getSupportedPeripherals();
    }
}
