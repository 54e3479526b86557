/*
 * Reads a weight from the first notification whose first byte is 0xCF. It builds a Weight from the
 * two-byte field at offset 4.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Weight
import java.math.BigDecimal

/**
 * A subclass of [PyleController] which performs weight-specific routines.
 */
class PyleScaleReadingController(device: RxBleDevice, peripheral: BluetoothPeripheral) :
    PyleController<Weight>(
        device,
        peripheral,
        { bytes ->
            // Only packets starting with 0xCF carry a weight
            bytes[0].toInt() and 0xff == 0xcf
        },
        { buffer ->
            val rec = Weight(peripheral)

            // The raw value is divided by ten and kept to one decimal place, for example 725
            // becomes 72.5.
            rec.weight =
                BLEStandard.Util.readBigDecimalFromCharacteristic(buffer, BluetoothGattCharacteristic.FORMAT_UINT16, 4, true)
                    .movePointLeft(1)
                    .setScale(1, BigDecimal.ROUND_HALF_UP)

            rec
        }
    )
