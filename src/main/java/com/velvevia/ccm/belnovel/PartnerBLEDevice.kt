package com.velvevia.ccm.belnovel

/**
 * Represents a partner device that can connect through one of the SDK's supported partner connections, such as Belnovel
 */
class PartnerBLEDevice {

    /**
     * Partners that the SDK is currently integrated with
     */
    enum class Partner {
        /**
         * Only BELNOVEL_BLE yields a supported-device list in
         * PartnerBLEDeviceImpl.getSupportedDevices; BELNOVEL_OCR gets null there.
         */
        BELNOVEL_BLE,
        BELNOVEL_OCR,
    }

    /**
     * Partner specific error codes that might be thrown when trying to interface with the partner library
     */
    enum class DeviceError {
        /**
         * Reported to the subscribe, pairing and data sync callbacks alongside their result.
         */
        UNSUPPORTED_OS,
        INVALID_DEVICE,
        BLE_DISABLED,
        BLE_PERMISSION_DENIED,
        OTHER
    }

    /**
     * Represents a paired device
     */
    data class Device(val category: DeviceDetails.DeviceCategory, val partner: Partner, val code: Int)

    /**
     * Represents a supported device through the partner server
     */
    data class DeviceInfo(val device: Device,
                          val requiresPairing: Boolean,
                          val pairingInstructions: String?,
                          val readingInstructions: String?,
                          val instructions: String?,
                          val version: String?
    )

}
