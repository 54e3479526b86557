package com.velvevia.ccm.belnovel

import android.content.Context
import android.os.Build
import androidx.startup.AppInitializer
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import com.belnovel.mobile.ble.BluetoothPeripheral
import com.belnovel.mobile.ocr.VitalSnapInitializer
import com.belnovel.mobile.record.Record

/**
 * Wraps the Belnovel SDK: session start and end, record submission, logging and the supported BLE
 * device list.
 */
class BelnovelSDKManager : PartnerBLEDeviceImpl() {

    fun getSupportedBLEDevices(): List<PartnerBLEDevice.DeviceInfo> {
        // Get supported devices from belnovel SDK
        val peripherals = BluetoothPeripheral.getSupportedPeripherals()
        val list = mutableListOf<PartnerBLEDevice.DeviceInfo>()
        // Each entry gets category BG_METER, partner BELNOVEL_BLE and code 0, so entries differ
        // only in pairing flag, instructions and version.
        peripherals.forEach { item ->
            list.add(PartnerBLEDevice.DeviceInfo(
                PartnerBLEDevice.Device(
                    DeviceDetails.DeviceCategory.BG_METER,
                    PartnerBLEDevice.Partner.BELNOVEL_BLE,
                    0
                ),
                item.requiresPairing(),
                item.getPairingInstruction(),
                item.getReadingInstruction(),
                item.getInstruction(),
                item.getVersion()
            ))
        }
        return list
    }

    /**
     * Returns true only on Android O or later, after VitalSnap is initialized; older versions set
     * nothing up and return false. Success also turns global Belnovel logging on.
     */
    fun initialize(context: Context): Boolean {
        var isResponse = false
        // VitalSnap Initialization only if OS version is OS supported
        if (isOSSupported()) {
            AppInitializer.getInstance(context)
                .initializeComponent(VitalSnapInitializer::class.java)
            BelnovelLog.globalLoggingEnabled(true)
            isResponse = true
        }
        return isResponse
    }

    fun createUser(userId: String): User {
        return User(userId, "", "")
    }

    fun setLoggingEnabled(enableVisibleLogs: Boolean) {
        BelnovelLog.globalLoggingEnabled(enableVisibleLogs)
    }

    /**
     * orgId becomes the user id of the session user built by createUser.
     */
    fun startSession(orgId: String) {
        Session.getInstance()
            .startSessionWithUser(createUser(orgId))
    }

    fun endSession() {
        Session.getInstance()
            .endSession()
    }

    fun submitRecordToBelnovel(record: Record) {
        Session.getInstance().submitRecord(record)

    }

    /**
     * Android 8.0, API level 26, and later.
     */
    fun isOSSupported() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    override fun hasPairedDevice(category: DeviceDetails.DeviceCategory): Boolean = TODO()

    override fun isPairingRequired(device: PartnerBLEDevice.Device): Boolean = TODO()

    override fun launchDataSyncFlow(device: PartnerBLEDevice.Device
        , completion: (ReadingInfo, PartnerBLEDevice.DeviceError) -> Unit) {
        TODO()
    }

    override fun launchPairingFlow(
        device: PartnerBLEDevice.Device
        ,completion: (PartnerBLEDevice.Device, PartnerBLEDevice.DeviceError) -> Unit) {
        TODO()
    }

    override fun pairedDevice(category: DeviceDetails.DeviceCategory): PartnerBLEDevice.Device? {
        TODO()
    }

    override fun subscribeToBLEDevice(device: PartnerBLEDevice.Device, handler: ((ReadingInfo, PartnerBLEDevice.DeviceError) -> Unit)): Boolean {
        TODO()
    }

    override fun unsubscribeToBLEDevice(device: PartnerBLEDevice.Device?) {
        TODO()
    }

}
