/*
 * Builds the flows behind the blood pressure and pulse home-screen cards, the metrics and devices
 * data, and the insight for one reading, by combining repository flows with the shared
 * metric-variant flow. combineBPCardData is a chain: a base BPCardData is built from readings,
 * challenge steps, variants and device bundle, then the later combine steps add the average, the
 * biometric label and finally a card type chosen by the HTN mode. Those later steps mutate the
 * same card object in place, so each step relies on fields set by the earlier ones. A null result
 * means the card is hidden. dateChanged pushes a value into dateChangedLiveData so that
 * latestReading re-emits.
 */
package com.velvevia.ccm.hypertension

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.DeviceCategory
import com.velvevia.ccm.db.entity.Mode
import com.velvevia.ccm.db.entity.custombean.BPCardData
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay
import com.velvevia.ccm.db.entity.custombean.PulseCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.abbrMonthDayTime
import com.velvevia.ccm.extensions.daysBeforeNow
import com.velvevia.ccm.extensions.isHT9Family
import com.velvevia.ccm.extensions.isSameDay
import com.velvevia.ccm.homescreen.HomeFeedItemMetaData
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricStatus
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.repository.BPRepository
import com.velvevia.ccm.repository.BiometricInfoRepository
import com.velvevia.ccm.repository.ChallengeRepository
import com.velvevia.ccm.repository.DeviceRepository
import com.velvevia.ccm.utils.BiometricUtils
import com.velvevia.ccm.utils.booleanLiveData
import com.velvevia.ccm.viewmodel.DeviceData
import com.velvevia.ccm.viewmodel.HomeScreenViewModel
import com.velvevia.ccm.viewmodel.MetricData
import com.velvevia.ccm.viewmodel.distinctUntilFeedChanged
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.joda.time.DateTime

class BPController {

    /**
     * Repositories and helpers are lazy, so each is created on first use and then shared by every
     * flow this controller builds.
     */
    private val deviceRepository by lazy { DeviceRepository() }
    private val bpRepository by lazy { BPRepository() }
    private val biometricInfoRepository: BiometricInfoRepository by lazy { BiometricInfoRepository() }
    private val metricVariantDataController: MetricVariantDataController by lazy { MetricVariantDataController() }
    private val challengeRepository by lazy { ChallengeRepository() }
    /**
     * Starts with a value, so asFlow emits at once and latestReading's combine is not held back
     * waiting for a first date change.
     */
    private val dateChangedLiveData = MutableLiveData(false)
    private val bpContent by lazy { BPContent() }

    /**
     * A getter, so each read asks the controller for a new variant flow and maps it to only the
     * variant.
     */
    val bpVariantFlow get() = metricVariantDataController.getMetricVariant(MetricName.BLOOD_PRESSURE).map { it.variant }

    /**
     * Chooses the HTN mode from the baseline-results flag and the metric variants; the setting is
     * read with needInitUpdate and distinctUntilChanged, so it gives a starting value and re-emits
     * only on real changes.
     */
    private fun getBPMode(metricVariantsFlow: SharedFlow<ArrayMap<MetricName, MetricVariant>>) = combine(
            BPSettings.getInstance().bpSettings.booleanLiveData(
                    "has_seen_baseline_results", defValue = false, needInitUpdate = true).asFlow().distinctUntilChanged(),
            metricVariantsFlow) { hasSeenBaseline, metricVariants ->
        val pulseVariant = metricVariants[MetricName.PULSE]
        // An active pulse variant wins over any BP status, so a user with pulse active is in
        // HF_MAINTENANCE even if BP is ENABLED.
        if (pulseVariant?.isActive == true) HTNMode.HF_MAINTENANCE
        else when(metricVariants[MetricName.BLOOD_PRESSURE]?.status) {
            // Example: BP ENABLED with has_seen_baseline_results false gives CHALLENGE; once the
            // flag turns true the same variants give MAINTENANCE.
            MetricStatus.ENABLED -> if (hasSeenBaseline) HTNMode.MAINTENANCE else HTNMode.CHALLENGE
            // Any other BP status, or no BP variant at all, gives null, and combineBPCardData then
            // emits null so no BP card is shown.
            MetricStatus.USER_ACTION_REQUIRED -> HTNMode.ONBOARDING
            else -> null
        }
    }

    private val latestSimpleBPReadingFlow get() = bpRepository.getLatestSimpleBPReading()
    private val firstSimpleBPReadingFlow get() = bpRepository.getFirstSimpleBPReading()

    /**
     * Passes the span of the chosen time span straight to the repository stats query.
     */
    fun getBpAverageFlow(bpStatsTimeSpan: BPStatsTimeSpan) = bpRepository.getBPStats(bpStatsTimeSpan.span)

    private val challengeStepsFlow
        get() = challengeRepository.getCombinedChallengeSteps(9L)

    val currentDeviceBundle
        get() = deviceRepository.getDeviceBundle(DeviceCategory.BP_MONITOR, Mode.CURRENT)

    /**
     * The date flag's value is ignored; combining with it only makes the latest reading re-emit
     * when dateChanged posts, so day-dependent fields such as checkedToday can be worked out
     * again.
     */
    val latestReading get() =
            latestSimpleBPReadingFlow.combine(dateChangedLiveData.asFlow()) { latestReading, _ -> latestReading }

    /**
     * transformLatest cancels the previous average flow whenever the variants emit, so only the
     * span for the current variant stays collected.
     */
    private fun setBpAvgFlow(metricVariantsFlow: SharedFlow<ArrayMap<MetricName, MetricVariant>>) =
        metricVariantsFlow.transformLatest { metricVariants ->
            if (metricVariants[MetricName.BLOOD_PRESSURE]?.variant == Variant.BP_HF)
                // The BP_HF variant uses the MONTH span; every other variant, including a missing
                // one, uses NINETY_DAY.
                emitAll(getBpAverageFlow(BPStatsTimeSpan.MONTH))
            else
                emitAll(getBpAverageFlow(BPStatsTimeSpan.NINETY_DAY))
        }

    /*
        Combine all variables(viz BP reading time, Biometric data, Challenge steps, current
        device bundle) to be shown on home screen
     */

    fun combineBPCardData(metricVariantsFlow: SharedFlow<ArrayMap<MetricName, MetricVariant>>,
                          latestBPReadingFlow: SharedFlow<BPReadingForDisplay?>): Flow<FeedItem?> =
            combine(latestBPReadingFlow,
                    firstSimpleBPReadingFlow,
                    challengeStepsFlow,
                    metricVariantsFlow,
                    currentDeviceBundle) { lastReading, firstReading, steps, metricVariants, deviceBundle ->

                val currentContext = ChronicCare.appContext
                // A missing bundle falls back to HTNAND here and in every other flow of this
                // class, so the cards always have a bundle for their icon.
                val bundle = deviceBundle ?: DeviceBundle.HTNAND

                val metaData = HomeFeedItemMetaData(
                        titleStringId = R.string.homescreen_key_bloodpressure,
                        smallIconId = R.attr.ic_blood_pressure,
                        bigIconId = null,
                        actionButtonTextId = R.string.homescreen_action_button_get_started,
                        bigIconAttrRes = bundle.deviceIconAttr())

                // Example: a reading with systolic 120 and diastolic 80 shows as "120/80"; with no
                // reading, bpValue, readingTime and bpId stay null and bpSynced is false.
                BPCardData(bpValue = lastReading?.let { reading -> "${reading.systolic}/${reading.diastolic}" },
                        readingTime = lastReading?.readingTime,
                        bpSynced = lastReading?.isUploaded ?: false,
                        checkedToday = isSameDay(lastReading?.readingTime, DateTime.now()),
                        challengeGoalText = currentContext.getString(R.string.htn_challenge_card_goal_text, steps.completedSteps),
                        steps = steps,
                        metaData = metaData,
                        currentDeviceBundle = bundle,
                        bpId = lastReading?.bpId).apply {
                    // The label and feed index depend on the variant; the BP_HF branch always
                    // shows the 30-day label.
                    val metricVariant = metricVariants[MetricName.BLOOD_PRESSURE]
                    if (metricVariant?.variant == Variant.BP_HF) {
                        targetText = R.string.home_bp_target_text
                        feedIndex = HomeScreenViewModel.FeedIndex.HF_BP
                        avgLabel = currentContext.getString(R.string.homescreen_bp_average_label_30_day)

                    } else {
                        feedIndex = HomeScreenViewModel.FeedIndex.BP
                        // With no first reading the label stays null; otherwise daysBeforeNow on
                        // the first reading time and SHORT_PERIOD picks the 90-day or 30-day
                        // label.
                        avgLabel = firstReading?.let { simpleReading ->
                            if (daysBeforeNow(simpleReading.readingTime, BPControllerKt.SHORT_PERIOD)) {
                                currentContext.getString(R.string.homescreen_bp_average_label_90_day)
                            } else {
                                currentContext.getString(R.string.homescreen_bp_average_label_30_day)
                            }
                        }
                    }
                }


            }.combine(setBpAvgFlow(metricVariantsFlow)) { bpCardData, bpAverage ->
                val context = ChronicCare.appContext
                bpCardData.apply {
                    // A non-null average whose endTime passes the LONG_PERIOD check shows the
                    // default placeholder instead of numbers; otherwise, for example, 121.6 and
                    // 79.4 round to "122/79". A null average also gets the placeholder.
                    avgValue = bpAverage?.let{
                        val bpAverageValue = if (daysBeforeNow(bpAverage.endTime, BPControllerKt.LONG_PERIOD))
                            context.getString(R.string.bp_average_default_value)
                        else
                            "${it.systolic.roundToInt()}/${it.diastolic.roundToInt()}"
                        context.getString(
                                R.string.homescreen_bp_average_value,
                                bpAverageValue
                        )
                    } ?: context.getString(
                            R.string.homescreen_bp_average_value,
                            context.getString(R.string.bp_average_default_value)
                    )
                }
            }.combine(biometricInfoRepository.getBPLabelFlow(metricVariantsFlow)) { bpCardData, biometricId ->
                bpCardData.apply {
                    // The label is looked up for the card's own bpId, which is null when there is
                    // no reading.
                    biometricData = BiometricUtils.getBiometricLabel(bpCardData.bpId, biometricId)
                }
            }.combine(getBPMode(metricVariantsFlow)) { bpCardData, htnMode ->
                if (htnMode == null) {
                    // A null mode hides the card even though the earlier steps already built it.
                    return@combine null
                }
                // Because combine reuses the last card object whenever only the mode flow emits,
                // each branch sets every field it needs rather than relying on what an earlier
                // pass left.
                when (htnMode) {
                    HTNMode.ONBOARDING -> {
                        bpCardData.apply {
                            objectType = FeedItem.FeedType.HOMESCREEN_HTN_ONBOARDING_CARD
                            metaData.titleStringId = R.string.homescreen_htn_onboarding_title
                            // Onboarding keeps the action text set when the metadata was built.
                            metaData.cardMessageText = bpContent.getWelcomeCardMessage(htnMode)
                        }
                    }
                    HTNMode.CHALLENGE,
                    HTNMode.MAINTENANCE -> {
                        // Having seen the HTN report for the current completed and max steps takes
                        // priority over the reading checks below.
                        if (BPSettings.getInstance().hasSeenHTNReport(bpCardData.steps.completedSteps, bpCardData.steps.maxSteps)) {
                            return@combine bpCardData.apply {
                                metaData.cardMessageText = bpContent.getHomeCardMsgInMaintenance()
                                // resolveFeedType picks between the plain BP card and a check card
                                // from bundle and reading age.
                                objectType = resolveFeedType(bpCardData, htnMode)
                                metaData.actionButtonTextId = R.string.homescreen_check_now
                            }
                        } else if (bpCardData.bpValue != null) {
                            // Inside apply, steps and currentDeviceBundle resolve to the card's
                            // own properties, not to this controller's currentDeviceBundle getter.
                            bpCardData.apply {
                                objectType = FeedItem.FeedType.HOMESCREEN_HTN_CHALLENGE_CARD
                                metaData.cardMessageText = bpContent.getHomeCardMsgInChallenge(
                                        steps, currentDeviceBundle, bpCardData.bpSynced, bpCardData.checkedToday)
                                metaData.actionButtonTextId = bpContent.getHomeCardActionButtonText(
                                        steps, currentDeviceBundle, bpCardData.checkedToday)
                            }
                        } else if (bpCardData.steps.completedSteps == 0) {
                            // With no reading and no completed steps a welcome card is shown; with
                            // no reading but some steps completed the branch gives null and the
                            // card is hidden.
                            bpCardData.apply {
                                objectType = FeedItem.FeedType.HOMESCREEN_HTN_WELCOME_CARD
                                metaData.cardMessageText = bpContent.getWelcomeCardMessage(htnMode)
                            }
                        } else null
                    }
                    HTNMode.HF_MAINTENANCE -> {
                        if (bpCardData.bpValue == null) {
                            bpCardData.apply {
                                // The HF welcome card has its own title.
                                metaData.titleStringId = R.string.homescreen_htn_hf_onboarding_title
                                objectType = FeedItem.FeedType.HOMESCREEN_HTN_WELCOME_CARD
                                metaData.cardMessageText = bpContent.getWelcomeCardMessage(htnMode)
                            }
                        } else {
                            bpCardData.apply {
                                // The title is set back to the BP key because an earlier pass over
                                // this same card object may have switched it to the HF onboarding
                                // title.
                                metaData.titleStringId = R.string.homescreen_key_bloodpressure
                                metaData.cardMessageText = bpContent.getNoRecentDataCardMessage()
                                objectType = resolveFeedType(bpCardData, htnMode)
                                metaData.actionButtonTextId = R.string.homescreen_check_now
                            }
                        }
                    }
                }
            }



    /**
     * Emits metrics data built from the reading time, with the device bundle and challenge steps
     * set on it, whenever any of the three flows changes.
     */
    fun combineMetricsData() =
            combine(currentDeviceBundle,
                    latestBPReadingTimeFlow,
                    challengeStepsFlow) { bundle, reading_time, steps ->
                MetricData(reading_time).apply {
                    // A null bundle falls back to HTNAND, the same as on the cards.
                    this.bundle = bundle ?: DeviceBundle.HTNAND
                    challengeSteps = steps
                }

            }


    /**
     * A getter, so each use calls the repository again for its reading-time flow.
     */
    private val latestBPReadingTimeFlow
        get() = bpRepository.getLatestBPReadingTimeFlow()

    /*
        Combine all variables(viz latest BP reading time, current device bundle, boolean whether reading time exists) to be shown on devices screen
     */

    val deviceData
        get() = combine(currentDeviceBundle, latestBPReadingTimeFlow) { bundle, reading_time ->
            DeviceData(
                    time = reading_time,
                    bundle = bundle ?: DeviceBundle.HTNAND,
                    isConnected = reading_time != null)
        }

    /*
        Combine the BP reading and pulse data if available
     */

    fun getInsightData(bpDataId: Long) =
            (if (bpDataId > -1) {
                // Any id above -1 selects that stored reading; -1 or lower means the latest full
                // reading is used instead.
                bpRepository.getBPReadingById(bpDataId)
            } else {
                // The pulse variant is combined in so the insight updates when pulse becomes
                // active or inactive.
                bpRepository.getLatestFullBPReading()
            }).combine(metricVariantDataController.getMetricVariant(MetricName.PULSE)) { bpData, pulseMetricVariant ->
                val pulseEnabled = pulseMetricVariant.isActive
                // Example: pulse inactive but settings in maintenance mode still gives
                // isInMaintenanceMode true; the reading's message is dropped only when pulse is
                // active.
                val replacePulse: Boolean = pulseEnabled || BPSettings.getInstance().isInMaintenanceMode()
                // A missing reading makes the insight emit null. The value string has spaces
                // around the slash, unlike the "120/80" card format.
                bpData?.let {
                    InsightData(
                            timestampStr = bpData.readingTime.abbrMonthDayTime(),
                            valueStr = "${bpData.systolic} / ${bpData.diastolic}",
                            isUploaded = bpData.isUploaded,
                            message = if (pulseEnabled) null else bpData.message,
                            isInMaintenanceMode = replacePulse)
                }
            }

    /**
     * Builds the pulse card from the same shared variant and reading flows as the BP card, always
     * using the MONTH average.
     */
    fun combinePulseCardData(metricVariantsFlow: SharedFlow<ArrayMap<MetricName, MetricVariant>>,
                             latestBPReadingFlow: SharedFlow<BPReadingForDisplay?>) =
            combine(metricVariantsFlow,
                    latestBPReadingFlow,
                    currentDeviceBundle,
                    getBpAverageFlow(BPStatsTimeSpan.MONTH),
                    biometricInfoRepository.getPulseLabelFlow(metricVariantsFlow)) { metricVariants, latestReading, deviceBundle, averageData, biometricId ->

                val context = ChronicCare.appContext
                // The same HTNAND fallback as the BP card, used for the large icon.
                val bundle = deviceBundle ?: DeviceBundle.HTNAND

                val pulseVariant = metricVariants[MetricName.PULSE]
                // This checks status ENABLED, not isActive as getBPMode does, so the card is shown
                // only for an ENABLED pulse variant; otherwise the emission is null.
                if(pulseVariant?.status == MetricStatus.ENABLED) {
                        // No reading, or a reading without a time, also gives null.
                        latestReading?.let { reading ->

                            val readingTime = reading.readingTime ?: return@let null

                            val metaData =
                                    HomeFeedItemMetaData(titleStringId = R.string.homescreen_key_pulse,
                                            smallIconId = R.attr.ic_pulse,
                                            bigIconId = null,
                                            bigIconAttrRes = bundle.deviceIconAttr(),
                                            actionButtonTextId = R.string.homescreen_check_now,
                                            cardMessageText = context.getString(
                                                    R.string.home_screen_card_message_no_readings_this_week))
                            // The heart rate is shown as is, while the average is rounded; a null
                            // average shows the default placeholder inside the same format string.
                            PulseCardData(pulseValue = reading.heartRate.toString(),
                                    readingTime = readingTime,
                                    checkedToday = isSameDay(readingTime, DateTime.now()),
                                    avgValue = averageData?.let {
                                        context.getString(
                                                R.string.homescreen_heart_rate_average_value,
                                                averageData.heartRate.roundToInt().toString()
                                        )
                                    } ?: context.getString(
                                            R.string.homescreen_heart_rate_average_value,
                                            context.getString(R.string.bp_average_default_value)
                                    ),
                                    avgLabel = context.getString(R.string.homescreen_bp_average_label_30_day),
                                    metaData = metaData,
                                    currentDeviceBundle = bundle,
                                    biometricData = BiometricUtils.getBiometricLabel(reading.bpId, biometricId),
                                    targetText = R.string.home_pulse_target_text)
                                    .apply {
                                        // A reading for which daysBeforeNow reports 7 days turns
                                        // the card into the check card; otherwise it is the normal
                                        // pulse card.
                                        objectType = (if (checkIfReadingIsInvalid(readingTime)) {
                                            FeedItem.FeedType.HOMESCREEN_PULSE_CHECK_CARD
                                        } else {
                                            FeedItem.FeedType.HOMESCREEN_PULSE_CARD
                                        })
                                    }
                        }
                    } else null
            }.distinctUntilFeedChanged()


    /**
     * Shared age check for the pulse card type.
     */
    private fun checkIfReadingIsInvalid(reading_time: DateTime): Boolean {
        return daysBeforeNow(reading_time, 7)
    }

    /**
     * postValue can be called from any thread; the value reaches latestReading on the main thread,
     * and even a repeated value makes it emit again.
     */
    fun dateChanged(isSameDay: Boolean) {
        dateChangedLiveData.postValue(isSameDay)
    }

    /**
     * Works out which BP card type to show from the HTN mode, the card's bundle and the age of its
     * reading.
     */
    private fun resolveFeedType(bpCardData: BPCardData, htnMode: HTNMode): FeedItem.FeedType {
        val currentDeviceBundle = bpCardData.currentDeviceBundle
        // titleString holds the true or false result of the 7-day age check on the card's reading
        // time.
        val titleString = daysBeforeNow(bpCardData.readingTime, 7)

        return when {
            // HF_MAINTENANCE is checked first, so in that mode an old reading gives the HT900
            // check card whatever the bundle.
            htnMode == HTNMode.HF_MAINTENANCE -> {
                when {
                    titleString -> FeedItem.FeedType.HOMESCREEN_BP_HT900_CHECK_CARD
                    else -> FeedItem.FeedType.HOMESCREEN_BP_CARD
                }
            }
            // HT9-family bundles always get the plain BP card, even for old readings.
            currentDeviceBundle.isHT9Family() -> {
                FeedItem.FeedType.HOMESCREEN_BP_CARD
            }
            // Example: a non-HT9 bundle whose last reading passes the 7-day check gets the HTNAND
            // check card; a newer reading gets the plain BP card.
            titleString -> {
                FeedItem.FeedType.HOMESCREEN_BP_HTNAND_CHECK_CARD
            }
            else -> {
                FeedItem.FeedType.HOMESCREEN_BP_CARD
            }
        }
    }


}
