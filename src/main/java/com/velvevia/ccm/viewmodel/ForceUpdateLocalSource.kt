package com.velvevia.ccm.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The kill-switch flags and URLs of the ForceUpdate API as kept on this device. Until the server
 * sends any, every feature keeps its default.
 */
object ForceUpdateLocalSource {

    private val featureUrlData = MutableStateFlow(FeatureUrlData())

    val realtimeSupportActive: Boolean
        get() = featureUrlData.value.realtimeSupportActive

    fun getFeatureUrlData(): Flow<FeatureUrlData> = featureUrlData
}

data class FeatureUrlData(
    val postReadingActive: PostReadingActive? = null,
    val realtimeSupportActive: Boolean = false,
    val isActionPlanActive: Boolean = false
)

data class PostReadingActive(val email: FeatureActive? = null, val sms: FeatureActive? = null)

data class FeatureActive(val active: Boolean)

/** Whether readings are posted by email and by SMS. */
class PostReadingStatus(var email: Boolean = true, var sms: Boolean = true)
