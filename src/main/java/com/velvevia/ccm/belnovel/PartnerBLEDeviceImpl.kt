package com.velvevia.ccm.belnovel

open class PartnerBLEDeviceImpl : PartnerBLEDeviceInterface {

    companion object {
        /**
         * Returns the list of partner devices that the SDK can communicate with, or null if the partner has none
         */
        fun getSupportedDevices(partner: PartnerBLEDevice.Partner): List<PartnerBLEDevice.DeviceInfo>? {
            // Only BELNOVEL_BLE has a device list; every other partner, BELNOVEL_OCR included, gets
            // null.
            when (partner) {
                PartnerBLEDevice.Partner.BELNOVEL_BLE -> {
                    // A new BelnovelSDKManager is created on each call, and the list is read from
                    // the Belnovel SDK every time.
                    return BelnovelSDKManager().getSupportedBLEDevices()
                }
                else -> {
                    return null
                }
            }
        }
    }

    /**
     * Every Partner value gets a key, so a partner without devices is present with a null value
     * rather than missing from the map.
     */
    override fun getAllSupportedDevices(): Map<PartnerBLEDevice.Partner, List<PartnerBLEDevice.DeviceInfo>?> {
        val map = HashMap<PartnerBLEDevice.Partner, List<PartnerBLEDevice.DeviceInfo>?>()
        for (partner in PartnerBLEDevice.Partner.values()) {
            map[partner] = getSupportedDevices(partner)
        }
        return map
    }

    /**
     * Subscribe to a connection to a device to automatically receive incoming reading data
     * see [PartnerBLEDevice.DeviceError] for possible error codes to check for if the connection fails.
     */
    override fun subscribeToBLEDevice(device: PartnerBLEDevice.Device, handler: ((ReadingInfo, PartnerBLEDevice.DeviceError) -> Unit)): Boolean {
        TODO()
    }

    /**
     * Unsubscribe from a connection to a partner device, to stop listening for incoming data
     */
    override fun unsubscribeToBLEDevice(device: PartnerBLEDevice.Device?) {
        TODO()
    }

    /**
     * Convenience method for launching a partner pairing flow
     */
    override fun launchPairingFlow(
        device: PartnerBLEDevice.Device
        ,completion: (PartnerBLEDevice.Device, PartnerBLEDevice.DeviceError) -> Unit) {
        TODO()
    }

    /**
     * Convenience method for launching a partner data sync flow
     */
    override fun launchDataSyncFlow(device: PartnerBLEDevice.Device
        , completion: (ReadingInfo, PartnerBLEDevice.DeviceError) -> Unit) {
        TODO()
    }

    /**
     * Check to see whether a partner device has to be paired before it can be used
     */
    override fun isPairingRequired(device: PartnerBLEDevice.Device): Boolean = TODO()

    /**
     * Check to see whether a partner device has previously been paired on the current system
     */
    override fun hasPairedDevice(category: DeviceDetails.DeviceCategory): Boolean = TODO()

    /**
     * Return the device that is currently paired
     */
    override fun pairedDevice(category: DeviceDetails.DeviceCategory): PartnerBLEDevice.Device? {
       TODO()
    }

    override fun configure(partner: PartnerBLEDevice.Partner, partnerUserId:String, partnerUserToken: String) {
        TODO()
    }
}
