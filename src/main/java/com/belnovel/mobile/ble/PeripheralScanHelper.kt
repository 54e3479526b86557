/*
 * Builds scan filters for known peripherals and matches raw scan results back to them.
 * createFilters builds each filter from toScanFilterBuilder, which adds a manufacturer-data mask
 * for two peripheral IDs and a service UUID when one is broadcast. toNative copies a filter into
 * the platform type. mapToPeripheralResult checks a result against each peripheral by name pattern
 * and advertised service UUID.
 */
package com.belnovel.mobile.ble

import android.os.ParcelUuid
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.belnovel.common.BelnovelLog
import java.util.concurrent.TimeUnit

object PeripheralScanHelper {
    @JvmStatic
    fun createFilters(peripherals: Collection<BluetoothPeripheral>): List<ScanFilter> {
        // One filter is built per peripheral, in the collection's iteration order.
        return peripherals.map { peripheral ->
            BelnovelLog.d("Creating Filter for peripheral ${peripheral.peripheralID}. Service UUID: ${peripheral.broadcastingServiceUUID}")
            peripheral.toScanFilterBuilder().build()
        }
    }

    @JvmStatic
    fun mapToPeripheralResult(scanResult: ScanResult, peripherals: Collection<BluetoothPeripheral>): PeripheralScanResult? {
        // Peripherals are tried in their natural sort order. The first peripheral wins if its name
        // pattern matches either the advertised name or the device name, and its
        // broadcastingServiceUUID appears case-insensitively inside an advertised service UUID.
        // With no match, the result is null.
        return peripherals.sorted().filter {
            val correctName = it.matchesRegexPattern(scanResult.scanRecord.deviceName) || it.matchesRegexPattern(scanResult.bleDevice.name)
            // A null service list counts as empty, so it matches nothing.
            val correctService = correctName && (scanResult.scanRecord.serviceUuids ?: listOf())
                .any { uuid -> uuid.toString().contains(it.broadcastingServiceUUID, true) }

            correctName && correctService
        }.map {
            // The timestamp is truncated to milliseconds; for example, 2_999_999 ns becomes 2 ms.
            PeripheralScanResult(
                it,
                scanResult.bleDevice,
                scanResult.scanRecord,
                scanResult.callbackType,
                TimeUnit.MILLISECONDS.convert(scanResult.timestampNanos, TimeUnit.NANOSECONDS)
            )
        }.firstOrNull()
    }

    // Rx Android BLE's Scan Filter does not support service data, so we must pass through the filter to the native filter
    fun ScanFilter.toNative(): android.bluetooth.le.ScanFilter {

        val builder = android.bluetooth.le.ScanFilter.Builder()
        serviceDataUuid?.let { builder.setServiceData(it, serviceData, serviceDataMask) }
        deviceAddress?.let { builder.setDeviceAddress(it) }
        deviceName?.let { builder.setDeviceName(it) }

        // Unlike the optional fields above, these two setters are called unconditionally, with
        // whatever the source filter holds.
        builder.setManufacturerData(manufacturerId, manufacturerData, manufacturerDataMask)
        builder.setServiceUuid(serviceUuid, serviceUuidMask)

        return builder.build()
    }

    fun BluetoothPeripheral.toScanFilterBuilder(): ScanFilter.Builder {
        val builder = ScanFilter.Builder()

        // Scales: match the settled bit in the manufacturer data
        if (peripheralID == 0x10 || peripheralID == 0x11) {
            val scaleManufacturerSettings = RxScaleAdvertisedConfigFactory.getScaleConfig(peripheralID)
            // The mask makes byte 6 the only compared byte, and only its lowest bit. A
            // settledBitValue of 1 therefore requires that bit to be set, and 0 requires it to be
            // clear.
            val manufacturerData = byteArrayOf(
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
                scaleManufacturerSettings.settledBitValue.toByte(),
                0x00,
                0x00)
            val longmask = byteArrayOf(
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
                0x01,
                0x00,
                0x00)

            builder.setManufacturerData(scaleManufacturerSettings.manufacturerId, manufacturerData, longmask)
        }

        // If the peripheral broadcasts within a service, filter for it
        broadcastingService?.let { builder.setServiceUuid(ParcelUuid(broadcastingService)) }

        // Do not call .build()
        return builder
    }
}
