package com.velvevia.ccm.model

/**
 * Resource ids used to display a biometric range label
 */
data class BiometricLabelData(
    //R.string.XyzStringID
    val rangeLabelStringId: Int,
    val rangeLabelTextColorId: Int,
    //R.color.XyzColorID
    val rangeLabelBackgroundColorId: Int
)
