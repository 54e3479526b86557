/*
 * Turns stored blood-glucose readings, the blood-glucose metric variant, the paired meter bundle
 * and device-flex meter and Bluetooth state into Kotlin flows for the home screen: an icon
 * attribute, a log-button label, a list of all readings and the blood-glucose card data. Reading
 * and variant flows come from repositories and the variant controller, and combine re-runs the
 * mapping whenever any source emits. The latest-reading flow is also tied to a date-changed
 * signal, so calling dateChanged re-emits the current reading and lets staleness and timestamps be
 * recomputed. The icon, label and all-readings flows are built once per instance, while the
 * latest-reading and card flows are built anew on each call.
 */
package com.velvevia.ccm.bg

import android.content.Context
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.DeviceCategory
import com.velvevia.ccm.db.entity.Mode
import com.velvevia.ccm.db.entity.custombean.BGCardData
import com.velvevia.ccm.dbModels.FeedItem.FeedType
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.deviceflex.ble.core.BleUtils
import com.velvevia.ccm.extensions.abbrMonthDayTime
import com.velvevia.ccm.extensions.daysBeforeNow
import com.velvevia.ccm.homescreen.HomeFeedItemMetaData
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricStatus
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.repository.DeviceRepository
import com.velvevia.ccm.viewmodel.HomeScreenViewModel
import com.velvevia.ccm.viewmodel.distinctUntilFeedChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime

class BGController {
    private val bgRepository: BGRepository by lazy { BGRepository() }
    private val appContext: Context by lazy { ChronicCare.appContext }
    private val bgContent: BGContent by lazy { BGContent() }
    private val metricVariantDataController: MetricVariantDataController by lazy { MetricVariantDataController() }
    private val deviceRepository: DeviceRepository by lazy { DeviceRepository() }

    /**
     * Starts at false so asFlow emits at once and the latest-reading combine can produce its first
     * value; later posted values act only as triggers, since the Boolean itself is ignored.
     */
    private val dateChangedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Passed to daysBeforeNow to decide when the latest reading counts as stale.
     */
    private val staleDaysThreshold = 7

    /**
     * Held in a Lazy so getBgIcon gives every caller the same flow; distinctUntilChanged drops
     * emissions where a source changed but the chosen attribute did not.
     */
    private val bgIconFlow = lazy {
        combine(
            metricVariantDataController.getMetricVariant(MetricName.BLOOD_GLUCOSE),
            deviceRepository.getDeviceBundle(DeviceCategory.BG_METER, Mode.CURRENT),
        ) { metricVariant: MetricVariant, deviceBundle: DeviceBundle? ->
            when {
                // Device flex is checked first, so with that variant the bundle is ignored and
                // only the BLE check picks between the two device-flex icons.
                metricVariant.variant == Variant.BG_DEVICE_FLEX -> {
                    if (BLEDeviceUtils.shouldShowDFBLEIcon())
                        R.attr.bg_ble_device_flex_icon
                    else
                        R.attr.bg_device_flex_icon
                }
                // The BG1000 icon needs both the plain BG variant and that bundle; every other
                // case, including a null bundle, falls to the BG300 icon.
                metricVariant.variant == Variant.BG && deviceBundle == DeviceBundle.BG1000 -> {
                    R.attr.bg1000_icon
                }
                else -> R.attr.bg300_icon
            }
        }.distinctUntilChanged()
    }

    /**
     * Yields a string resource id, or null outside the one-app runtime; unlike the icon flow it
     * does not filter repeated values.
     */
    private val logBtnLabelFlow = lazy {
        combine(
            getLatestBgReadingFlow(),
            metricVariantDataController.getMetricVariant(MetricName.BLOOD_GLUCOSE),
            DeviceFlexSetting.deviceFlexMeterStateFlow
        ) { fromDbReading: BGReading?, fromPrefReading: MetricVariant, meterState: DFMeterState ->
            when {
                !Runtime.INSTANCE.isOneApp() -> null
                fromPrefReading.variant == Variant.BG_DEVICE_FLEX -> bgContent.getButtonTextId(true, meterState)
                else -> {
                    // For non-device-flex variants the welcome label appears only before any
                    // reading exists; after that the label is check now.
                    if (fromDbReading == null)
                        bgContent.getButtonTextId(false, meterState)
                    else R.string.homescreen_check_now
                }
            }
        }
    }

    /**
     * Each call builds a new combined flow, which emits only once both the repository and the date
     * signal have emitted.
     */
    fun getLatestBgReadingFlow() =
        bgRepository.getLatestReading().combine(dateChangedLiveData.asFlow()) { fromDbReading, _ ->
            fromDbReading
        }

    /**
     * Every emitted list passes through resetOORReadings, so subscribers see out-of-range values
     * replaced by the fixed calculation values.
     */
    private val allBgReadingsFlow = lazy { bgRepository.getAllBGReadings().map { resetOORReadings(it) } }

    fun getAllBGReadings(): Flow<List<BGReading>> = allBgReadingsFlow.value

    fun getBgIcon(): Flow<Int> {
        return bgIconFlow.value
    }

    fun getLogBtnLabel(): Flow<Int?> {
        return logBtnLabelFlow.value
    }

    /**
     * Meter state and Bluetooth status are combined only to force a rebuild; their current values
     * are read again from DeviceFlexSetting inside. The result is null when the blood-glucose
     * metric is absent or inactive.
     */
    fun combineBGCardData(metricVariantsFlow: SharedFlow<ArrayMap<MetricName, MetricVariant>>) =
        combine(
        getLatestBgReadingFlow(),
        metricVariantsFlow,
        getBgIcon(),

        // To trigger refresh when meter state changes
        DeviceFlexSetting.deviceFlexMeterStateFlow,
        DeviceFlexSetting.btStatusEnabledFlow
    ) { latestBgReading, variants, metricIcon, _, _ ->

        val metricVariant = variants[MetricName.BLOOD_GLUCOSE]
        if (metricVariant == null || !metricVariant.isActive()) null else {
            val isDeviceFlexVariant = metricVariant.variant == Variant.BG_DEVICE_FLEX
            val bgCardData = BGCardData(metaData = buildCardMetaData(isDeviceFlexVariant, metricIcon))

            // With no reading yet a welcome card is chosen: the device-flex BLE welcome card when
            // a meter is connected, with permission content if Bluetooth is not ready, otherwise
            // the device-flex or plain welcome card.
            if (latestBgReading == null) {
                when {
                    isDeviceFlexVariant -> {
                        if (isDeviceFlexConnected()) {
                            bgCardData.objectType = FeedType.HOMESCREEN_BG_DF_BLE_WELCOME_CARD
                            bgCardData.shouldShowBlePermissionContent = !isBluetoothReady()
                        } else {
                            bgCardData.objectType = FeedType.HOMESCREEN_BG_DF_WELCOME_CARD
                        }
                    }

                    else -> bgCardData.objectType = FeedType.HOMESCREEN_BG_WELCOME_CARD
                }
            } else {
                val pulseVariant =
                    variants[MetricName.PULSE]
                // The check card needs an active pulse metric and a stale reading; it replaces the
                // default button and message set by buildCardMetaData.
                if (pulseVariant != null && pulseVariant.isActive() && isReadingStale(latestBgReading.dateTime)) {
                    bgCardData.apply {
                        objectType = FeedType.HOMESCREEN_BG_CHECK_CARD
                        metaData.actionButtonTextId = R.string.homescreen_check_now
                        metaData.cardMessageText =
                            ChronicCare.appContext.getString(R.string.home_screen_card_message_no_readings_this_week)
                    }
                } else {
                    bgCardData.apply {
                        objectType = FeedType.HOMESCREEN_BG_CARD
                        // The device-flex empty-state branch resets button and info text;
                        // otherwise a connected meter switches the card to the BLE data type. Both
                        // paths then fill in the reading values below.
                        if (isDeviceFlexVariant && DeviceFlexSetting.shouldAddDFEmptyStateCard()) {
                            bgButtonText = bgContent.getButtonTextId(true, DeviceFlexSetting.deviceFlexMeterState)
                            bgInfoTextView = bgContent.getCardTextStringId(true)
                        } else {
                            if (isDeviceFlexConnected()) {
                                objectType = FeedType.HOMESCREEN_BG_DF_BLE_DATA_CARD
                                shouldShowBlePermissionContent = !isBluetoothReady()
                            }
                        }
                        bgValue = bgContent.getBGValue(latestBgReading)
                        timestamp = latestBgReading.dateTime.abbrMonthDayTime()
                        // Pre-meal status picks which range applies, and that range drives the
                        // value colour, tag text and tag background.
                        val isPreMealBG = BGUtils.isPreMealBG(latestBgReading)
                        val bgRangeByEatCode = BGUtils.getBgRangeByEatCode(latestBgReading.value, isPreMealBG)
                        val bgRangeText = BGUtils.getBGRangeText(latestBgReading.value, isPreMealBG)
                        bgColorId = bgContent.getBGColorId(bgRangeByEatCode)
                        bgTag = bgContent.getBGTag(bgRangeText)
                        bgTagBackgroundColorId = bgContent.getBGTagBackgroundColorId(bgRangeByEatCode)
                        bgMealTag = BGUtils.getMealFromEatCode(latestBgReading.eatCode)
                    }
                }
            }


            // Feed position depends only on whether the pulse metric is ENABLED, not on which card
            // type was chosen.
            bgCardData.feedIndex =
                if (variants[MetricName.PULSE]?.status == MetricStatus.ENABLED)
                    HomeScreenViewModel.FeedIndex.HF_BG
                else HomeScreenViewModel.FeedIndex.BG

            bgCardData
        }

    }.distinctUntilFeedChanged()


    /**
     * Ready only when location and Bluetooth are on and no BLE runtime permission is still
     * missing.
     */
    fun isBluetoothReady(): Boolean {
        val areLocationBluetoothEnabled = BleUtils.areLocationBluetoothEnabled(appContext)
        val needRuntimePermission =
            BleUtils.needRuntimePermission(appContext, BleUtils.requiredBlePermissions)
        return areLocationBluetoothEnabled && !needRuntimePermission
    }

    /**
     * Both must hold: a BLE device found for the stored meter id and a stored meter state of
     * CONNECTED.
     */
    fun isDeviceFlexConnected(): Boolean {
        val isMeterConnected =
            BLEDeviceUtils.getBLEConnectedDevice(DeviceFlexSetting.connectedMeterId) != null
        val meterState = DeviceFlexSetting.deviceFlexMeterState
        return isMeterConnected && meterState == DFMeterState.CONNECTED
    }

    /**
     * Supplies the default button label, message and sync instruction; the message stays null when
     * no text id is returned.
     */
    fun buildCardMetaData(isDeviceFlexVariant: Boolean, metricIcon: Int): HomeFeedItemMetaData {
        val buttonTextId: Int? = bgContent.getButtonTextId(isDeviceFlexVariant, DeviceFlexSetting.deviceFlexMeterState)

        val pulseTextId: Int? = bgContent.getCardTextStringId(isDeviceFlexVariant)
        val cardMessageText = pulseTextId?.let { appContext.getString(it) }
        val bleMessageText = bgContent.getBLECardInstruction(appContext, isDeviceFlexVariant)

        return HomeFeedItemMetaData(
            R.string.homescreen_key_bloodsugar,
            R.attr.ic_blood_sugar,
            null,
            buttonTextId,
            cardMessageText = cardMessageText,
            bigIconAttrRes = metricIcon,
            bgSyncInstructionText = bleMessageText
        )
    }

    fun isOCRSupported(): Boolean {
        return DeviceFlexSetting.isOcrSupported()
    }

    /**
     * Works in place: the same list and reading objects are changed and returned. The hypo check
     * runs first, so a reading matching it is never tested against the hyper range; in-range
     * readings keep their value.
     */
    fun resetOORReadings(bgReadingsList: MutableList<BGReading>): MutableList<BGReading> {
        bgReadingsList.forEachIndexed { index, bgReading ->

            when {
                BGUtils.isHypoOutOfRange(bgReading) -> {
                    bgReading.value = BGUtils.OORLowValueForCalculations
                    bgReadingsList[index] = bgReading
                }
                BGUtils.isHyperOutOfRange(bgReading) -> {
                    bgReading.value = BGUtils.OORHighValueForCalculations
                    bgReadingsList[index] = bgReading
                }
            }
        }
        return bgReadingsList
    }

    fun isReadingStale(dateTime: DateTime): Boolean {
        return daysBeforeNow(dateTime, staleDaysThreshold)
    }

    /**
     * postValue allows calls from any thread; the value reaches the latest-reading combine only as
     * a trigger.
     */
    fun dateChanged(value: Boolean) {
        dateChangedLiveData.postValue(value)
    }
}
