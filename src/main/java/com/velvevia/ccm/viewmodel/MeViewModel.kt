/*
 * Builds the list of devices shown for a user, paired with a chat eligibility flag, by combining
 * metric variants, the user's devices, MedOpt eligibility, the unread message count and chat
 * eligibility into one stream. The same combine step also refreshes the public metric flags, the
 * unread count and eligibilityStatus, so these hold defaults until mapDevicesAndMetricVariants has
 * been called and every source has emitted. Strip order data is loaded separately by two
 * coroutines that post into one shared LiveData, which clear() resets to null.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.bg.BGController
import com.velvevia.ccm.core.StripReorderTask
import com.velvevia.ccm.db.entity.Device
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.DeviceCategory
import com.velvevia.ccm.hypertension.deviceIconAttr
import com.velvevia.ccm.medopt.EligibilityStatus
import com.velvevia.ccm.medopt.MedOptFeature
import com.velvevia.ccm.medopt.isMedOptActive
import com.velvevia.ccm.model.DFBGDevice
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricStatus
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.settings.DeviceItem
import com.velvevia.ccm.settings.usecase.GetDevicesUseCase
import com.velvevia.ccm.user.User
import com.velvevia.ccm.weightmanagement.WeightContent
import extensions.withSuffix
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class MeViewModel(
    private val deviceUseCase: GetDevicesUseCase = GetDevicesUseCase()
) : ChatBaseViewModel() {

    private val stripReorderTask: StripReorderTask by lazy {
        StripReorderTask()
    }

    /**
     * Refreshed from the combined unread message source on each combine emission; it stays 0 until
     * the first emission.
     */
    var unreadMessageCount = 0

    val weightContent by lazy {
        WeightContent()
    }

    val bgController by lazy {
        BGController()
    }

    /**
     * Nullable so that clear() can empty it; getPersonalData and reorderStrips both post here, so
     * observers see whichever result arrives last.
     */
    private val stripContentLiveData by lazy { MutableLiveData<StripReorderTask.StripOrderResult?>() }
    val stripContent: LiveData<StripReorderTask.StripOrderResult?>
        get() = stripContentLiveData
    /**
     * These flags stay false until the first emission in mapDevicesAndMetricVariants sets them
     * from the metric variants.
     */
    var isBGMetricsEnabled = false
    var isDeviceFlexEnabled = false
    var isBPMetricsEnabled = false
    var isPulseMetricsEnabled = false
    var emphasizedCoachingEnabled = false

    /**
     * Reads eligibilityStatus, which is INELIGIBLE until the combine step has emitted.
     */
    fun isMedOptActive() = eligibilityStatus.isMedOptActive

    var eligibilityStatus = EligibilityStatus.INELIGIBLE

    /**
     * Uses value rather than postValue, so it must run on the main thread; a load still running
     * can post a result after this reset.
     */
    fun clear() {
        stripContentLiveData.value = null
    }

    fun getUserName(): String {
        val stringBuilder = StringBuilder()
        // A null first name adds nothing, so only the last name is appended.
        stringBuilder.append(User.INSTANCE.firstName?.let {
            it.withSuffix(' ')
        } ?: "")
        stringBuilder.append(User.INSTANCE.lastName)

        return stringBuilder.toString()
    }

    /**
     * Runs in viewModelScope, so the load is cancelled when the view model is cleared; the
     * returned Job lets callers wait for or cancel it.
     */
    fun getPersonalData(): Job = viewModelScope.launch {
        stripContentLiveData.postValue(stripReorderTask.getLatestShippingAddress())
    }

    fun reorderStrips(): Job = viewModelScope.launch {
        stripContentLiveData.postValue(stripReorderTask.getStripContent())
    }

    private val devicesAndChatEligibility = MutableLiveData<Pair<List<DeviceItem>, Boolean>>()

    /**
     * The JvmName keeps this property's generated getter from clashing with the JVM signature of
     * getShowDeviceFlexDoYouHaveMeter() below.
     */
    @get:JvmName("showDeviceFlexDoYouHaveMeterValue")
    private val showDeviceFlexDoYouHaveMeter by lazy { DeviceFlexSetting.showDFDoYouHaveMeter() }
    fun getShowDeviceFlexDoYouHaveMeter(): LiveData<Boolean> = showDeviceFlexDoYouHaveMeter
    fun shouldShowDFDoYouHaveMeter(value: Boolean = false) =
        DeviceFlexSetting.setShouldShowDFDoYouHaveMeter(value)

    val hasActivePrograms: Boolean
        get() = metricVariantDataController.hasActivePrograms()

    // With Device Flex, no BG item is shown until a meter has been chosen.
    private suspend fun createBgDeviceItem(
        metric: MetricVariant,
        device: Device?,
        dFbgDevice: DFBGDevice? = null
    ): DeviceItem? = if (isDeviceFlexEnabled && dFbgDevice == null) {
        // A null result is dropped by mapNotNull in mapDevicesAndMetricVariants, so the device
        // list gets no BG entry.
        null
    } else {
        // With no matching device, the item falls back to a default bundle.
        val deviceBundle = device?.deviceBundle ?: DeviceBundle.BG300
        // firstOrNull suspends until the icon flow emits once or completes, and falls back to the
        // generic attribute if it completes empty.
        DeviceItem(
            imageResId = bgController.getBgIcon().firstOrNull() ?: R.attr.generic_bg_icon,
            nameResId = R.string.bg_device_name,
            deviceBundle = deviceBundle,
            deviceCategory = metric.deviceCategory,
            deviceBrandName = dFbgDevice?.manufacturer,
            deviceModelName = dFbgDevice?.model
        )
    }

    private suspend fun createDeviceItem(
        metric: MetricVariant,
        device: Device?,
        dFbgDevice: DFBGDevice? = null
    ): DeviceItem? {
        // Categories other than these three give null and are left out of the list.
        return when (metric.deviceCategory) {
            DeviceCategory.BG_METER -> createBgDeviceItem(
                metric = metric,
                device = device,
                dFbgDevice = dFbgDevice
            )
            DeviceCategory.BP_MONITOR -> {
                val deviceBundle = device?.deviceBundle ?: DeviceBundle.HTNAND
                DeviceItem(
                    imageResId = deviceBundle.deviceIconAttr(),
                    nameResId = R.string.bp_device_name,
                    deviceBundle = deviceBundle,
                    deviceCategory = metric.deviceCategory
                )
            }
            DeviceCategory.WEIGHT_SCALE -> {
                val deviceBundle = device?.deviceBundle ?: DeviceBundle.WM1500
                DeviceItem(
                    imageResId = weightContent.getDeviceBundleImage(deviceBundle),
                    nameResId = R.string.weight_device_name,
                    deviceBundle = deviceBundle,
                    deviceCategory = metric.deviceCategory
                )
            }
            else -> null
        }
    }

    /**
     * distinctUntilChanged holds back a pair equal to the last one sent, so a recomputation that
     * yields the same devices and flag does not notify observers.
     */
    fun getDevicesAndChatEligibility(): LiveData<Pair<List<DeviceItem>, Boolean>> =
        devicesAndChatEligibility.distinctUntilChanged()
    fun mapDevicesAndMetricVariants() {
        viewModelScope.launch {
            // combine waits until all five sources have emitted once, then recomputes whenever any
            // of them emits.
            combine(
                metricVariantsFlow,
                deviceUseCase.getDevicesAndStatusFlows(),
                MedOptFeature.get().medOptEligibility,
                combinedUnreadMessageCount.asFlow(),
                chatEligibilityLiveData.asFlow()
            ) { metricVariants, (devices, dFbgDevice), medOptEligibility, combinedUnreadMessage, hasChatAttribute ->

                unreadMessageCount = combinedUnreadMessage
                // The flags are set before the device items are built, because createBgDeviceItem
                // reads isDeviceFlexEnabled from this same pass.
                isBGMetricsEnabled =
                    metricVariants[MetricName.BLOOD_GLUCOSE]?.isActive() == true
                isDeviceFlexEnabled =
                    metricVariants[MetricName.BLOOD_GLUCOSE]?.variant == Variant.BG_DEVICE_FLEX
                isBPMetricsEnabled =
                    metricVariants[MetricName.BLOOD_PRESSURE]?.isActive() == true
                isPulseMetricsEnabled =
                    metricVariants[MetricName.PULSE]?.isActive() == true
                emphasizedCoachingEnabled =
                    metricVariants[MetricName.PREDIABETES]?.isActive() == true
                eligibilityStatus = medOptEligibility

                // Example: BLOOD_GLUCOSE enabled with variant BG_DEVICE_FLEX and no dFbgDevice,
                // plus an enabled BP metric, gives only the BP item, because the BG item comes
                // back null.
                val deviceItemList = metricVariants.values.filter {
                    it.status == MetricStatus.ENABLED && it.deviceCategory != DeviceCategory.INVALID
                }.mapNotNull { metric ->
                    val device = devices.firstOrNull { it.deviceCategory == metric.deviceCategory }
                    createDeviceItem(metric = metric, device = device, dFbgDevice = dFbgDevice)
                }.sortedBy { it.deviceCategory.order }

                deviceItemList to hasChatAttribute
            }.collectLatest { devicesAndChatEligibility.postValue(it) }
        }
    }
}
