package com.velvevia.ccm.viewmodel

import kotlin.Pair

/**
 * isLoading stays true until the credential load finishes; deviceId stays 0 without a connected
 * meter.
 */
data class BGCheckWithMeterUiStates(
    val isLoading: Boolean = true,
    val meterName: String? = null,
    val deviceId: Int = 0,
    val belnovelPartnerCredential : Pair<String, String>? = null,
    val errorMessage: String? = null,
    // set when the camera permission has been denied
    val isPermissionDenied: Boolean = false,
    // set when the device OS version is below the supported minimum
    val isLowerThanMinOS: Boolean = false,
)
