/*
 * Builds the list of device cards for a member's devices page and sends the page's analytics
 * events. gatherDeviceInfo starts an IO coroutine that combines the member's device list with the
 * latest blood glucose, weight and blood pressure readings and recent step records. Each supported
 * device becomes a DevicesPageContent that counts as activated when a matching reading exists, and
 * a smart-device card is always added. The list is posted to devicesLiveData and observed through
 * membersDevices. trackScreenViewEvent and trackButtonTapEvent report analytics using the same
 * DeviceCategory values the cards carry.
 */
package com.velvevia.ccm.launchpad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper.EventAttributeValues.myDeviceActivated
import com.velvevia.analytics.EventsHelper.EventAttributeValues.myDeviceInactivated
import com.velvevia.analytics.EventsHelper.EventAttributeValues.myDeviceNA
import com.velvevia.analytics.EventsHelper.EventAttributeValues.myDeviceNameBGMeter
import com.velvevia.analytics.EventsHelper.EventAttributeValues.myDeviceNameBPMonitor
import com.velvevia.analytics.EventsHelper.EventAttributeValues.myDeviceNameSmartDevice
import com.velvevia.analytics.EventsHelper.EventAttributeValues.myDeviceNameWeightScale
import com.velvevia.analytics.EventsHelper.EventAttributesNames.myDevice
import com.velvevia.analytics.EventsHelper.EventAttributesNames.myDeviceBGMeter
import com.velvevia.analytics.EventsHelper.EventAttributesNames.myDeviceBPMonitor
import com.velvevia.analytics.EventsHelper.EventAttributesNames.myDeviceSmartDevice
import com.velvevia.analytics.EventsHelper.EventAttributesNames.myDeviceWeightScale
import com.velvevia.analytics.EventsHelper.EventNames.myDevicesDeviceTapped
import com.velvevia.analytics.EventsHelper.EventNames.myDevicesViewed
import com.velvevia.ccm.R
import com.velvevia.ccm.bg.BGController
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.DeviceCategory
import com.velvevia.ccm.hypertension.deviceIconAttr
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.repository.BPRepository
import com.velvevia.ccm.repository.WeightRepository
import com.velvevia.ccm.repository.steps.StepRepository
import com.velvevia.ccm.settings.usecase.GetDevicesUseCase
import com.velvevia.ccm.step.StepController
import com.velvevia.ccm.weightmanagement.WeightContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import org.json.JSONObject

/**
 * Each dependency has a default instance, so the view model can be built with no arguments while
 * callers may still pass their own.
 */
class DevicesViewModel(
    private val deviceUseCase: GetDevicesUseCase = GetDevicesUseCase(),
    private val weightRepository: WeightRepository = WeightRepository(),
    private val bgRepository: BGRepository = BGRepository(),
    private val bpRepository: BPRepository = BPRepository(),
    private val stepRepository: StepRepository = StepRepository()
) : ViewModel() {
    /**
     * Each helper is created on its first use, which happens inside the combine block on the IO
     * dispatcher; Kotlin's default lazy mode is synchronized, so concurrent first calls share one
     * instance.
     */
    private val bgControllerLazy = lazy { BGController() }
    private val stepControllerLazy = lazy { StepController() }
    private val weightContentLazy = lazy { WeightContent() }

    private val devicesLiveData = MutableLiveData<List<DevicesPageContent>>()
    /**
     * Emissions equal to the previous list are dropped, so observers hear of a recomputed list
     * only when it differs by equals.
     */
    private val devices = devicesLiveData.distinctUntilChanged()

    val membersDevices: LiveData<List<DevicesPageContent>>
        get() = devices

    fun getBgController() = bgControllerLazy.value

    fun getStepController() = stepControllerLazy.value

    fun getWeightContent() = weightContentLazy.value

    /**
     * The when has no else branch, so adding a DeviceCategory value will not compile until this
     * mapping handles it. INVALID is the category given to the smart-device card.
     */
    fun trackButtonTapEvent(category: DeviceCategory) {
        val eventName = myDevicesDeviceTapped.getEventName()
        val attributes = JSONObject()
        val deviceName = when(category){
            DeviceCategory.WEIGHT_SCALE -> myDeviceNameWeightScale.getAttributeName()
            DeviceCategory.BG_METER -> myDeviceNameBGMeter.getAttributeName()
            DeviceCategory.BP_MONITOR -> myDeviceNameBPMonitor.getAttributeName()
            DeviceCategory.INVALID -> myDeviceNameSmartDevice.getAttributeName()
        }
        attributes.put(myDevice.getAttributeName(), deviceName)
        AnalyticsHelper.trackEvent(eventName, attributes)
    }

    /**
     * Absent categories are filled with the not-applicable value first, and the loop then adds a
     * status for each category that is present. For example, if the list holds only an activated
     * BP monitor and the smart-device card, BG and weight are reported as not applicable, BP as
     * activated, and the smart device as activated or inactivated.
     */
    fun trackScreenViewEvent (devices: List<DevicesPageContent>) {
        val screenTitle = myDevicesViewed.getEventName()
        val attributes = JSONObject()
        // Categories the member has no device for are reported as not applicable
        if(!devices.any { it.deviceCategory == DeviceCategory.WEIGHT_SCALE}){
            attributes.put(myDeviceWeightScale.getAttributeName(), myDeviceNA.getAttributeName())
        }
        if(!devices.any { it.deviceCategory == DeviceCategory.BG_METER}){
            attributes.put(myDeviceBGMeter.getAttributeName(), myDeviceNA.getAttributeName())
        }
        if(!devices.any { it.deviceCategory == DeviceCategory.BP_MONITOR}){
            attributes.put(myDeviceBPMonitor.getAttributeName(), myDeviceNA.getAttributeName())
        }
       // JSONObject.put replaces an existing key, so when two devices share a category, the later
       // one's status is the one sent.
       for(device in devices){
           val status = if(device.isActivated){myDeviceActivated.getAttributeName()} else{myDeviceInactivated.getAttributeName()}
           when(device.deviceCategory){
               DeviceCategory.BG_METER -> attributes.put(myDeviceBGMeter.getAttributeName(), status)
               DeviceCategory.BP_MONITOR -> attributes.put(myDeviceBPMonitor.getAttributeName(), status)
               DeviceCategory.WEIGHT_SCALE -> attributes.put(myDeviceWeightScale.getAttributeName(), status)
               // The smart-device key has no not-applicable default above, so it is sent only when
               // an INVALID entry is in the list. gatherDeviceInfo always appends one.
               DeviceCategory.INVALID -> attributes.put(myDeviceSmartDevice.getAttributeName(), status)
           }

       }

        AnalyticsHelper.trackEvent(screenTitle, attributes)
    }

    /**
     * Each call launches another collector that runs until viewModelScope is cancelled.
     */
    fun gatherDeviceInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val devicesAndStatus = deviceUseCase.getDevicesAndStatusFlows()
            val recentBgMeasureTime = bgRepository.getLatestReading()
            val recentMeasureTime = weightRepository.latestWeightReadingFlow
            val recentBpTime = bpRepository.getLatestBPReadingTimeFlow()
            val stepDay = stepRepository.lastStepRecords
            // combine produces its first list only after all five flows have emitted at least
            // once. After that, any new emission rebuilds the whole list from the latest value of
            // each flow.
            combine(
                    devicesAndStatus,
                    recentBgMeasureTime,
                    recentMeasureTime,
                    recentBpTime,
                    stepDay
            ) { deviceAndStatus, measureTime, latestWeightMeasureTime, lastBP, stepDaily ->
                var collectedData = mutableListOf<DevicesPageContent>()
                // Only the pair's first element, the device list, is read. Devices of any category
                // other than the three handled here are skipped and get no card.
                for (device in deviceAndStatus.first) {
                    if (device.deviceCategory == DeviceCategory.BG_METER) {
                        collectedData.add(DevicesPageContent(
                                device.deviceCategory,
                                device.deviceBundle,
                                R.string.blood_glucose_meter_header,
                                R.string.blood_glucose_meter_body,
                                isActivated = measureTime?.dateTime != null,
                                deviceImage = ImageContent(
                                        imageAttrId = getBgController().getBgIcon().firstOrNull()
                                                ?: R.attr.generic_bg_icon
                                )))
                    } else if (device.deviceCategory == DeviceCategory.BP_MONITOR) {
                        // A BP monitor counts as activated when any latest BP reading time exists.
                        // Its icon comes from its device bundle.
                        collectedData.add(DevicesPageContent(
                                device.deviceCategory,
                                device.deviceBundle,
                                R.string.blood_pressure_device_header,
                                R.string.blood_pressure_device_body,
                                isActivated = lastBP != null,
                                deviceImage = ImageContent(
                                        imageAttrId = device.deviceBundle.deviceIconAttr()
                                )))
                    } else if (device.deviceCategory == DeviceCategory.WEIGHT_SCALE) {
                        // A scale counts as activated when a latest weight reading exists,
                        // whatever its value.
                        collectedData.add(DevicesPageContent(
                                device.deviceCategory,
                                device.deviceBundle,
                                R.string.weight_scale_device_header,
                                R.string.weight_scale_device_body,
                                isActivated = latestWeightMeasureTime != null,
                                deviceImage = ImageContent(
                                        imageAttrId = getWeightContent().getDeviceBundleImage(device.deviceBundle)
                                )))
                    }

                }
                // The result is based only on the step records just emitted and the null first
                // argument. The card is activated when the filtered result is non-empty.
                val stepToday = getStepController().filterDailySteps(null, newRecordDays = stepDaily)
                // The smart-device card is always appended last, even when the member has no
                // devices, so the posted list is never empty.
                collectedData.add(DevicesPageContent(
                        DeviceCategory.INVALID,
                        DeviceBundle.INVALID,
                        R.string.smart_device_header,
                        R.string.smart_device_body,
                        deviceImage = ImageContent(
                            imageResId = R.drawable.googlefit_large
                        ),
                        isActivated = stepToday.isNotEmpty(),
                        button = R.string.sync_device_label,
                        activatedText = R.string.fitbit_synced
                ))

                // Observers are fed through postValue because this block runs on the IO
                // dispatcher. collectLatest cancels any delivery still running for an older list
                // when a newer one arrives.
                collectedData
            }.collectLatest { devicesLiveData.postValue(it) }
        }
    }
}
