/*
 * Builds the weight and prediabetes (DPP) home-screen feed cards from flows supplied by the
 * weight, device, biometric and DPP repositories and the metric-variant controller.
 * combineDppCardData turns the weight target, metric variants, intro-video state and assigned
 * coach into one DPP feed item or null. combinedWeightData stacks several combine stages: it first
 * builds a WeightCardData from readings and settings. It then chooses the card type from the
 * metric variants through populateWeightCard and applyFeedCardType, and finally adds the biometric
 * label, the reading-today flag and stats text. Two pieces of state are shared: isDppActive is
 * written as a side effect of the DPP flow, and dateChanged pushes into a LiveData that makes the
 * reading-today check run again.
 */
package com.velvevia.ccm.weightmanagement

import android.content.Context
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.DeviceCategory
import com.velvevia.ccm.db.entity.Mode
import com.velvevia.ccm.db.entity.WeightReading
import com.velvevia.ccm.db.entity.WeightStatsDuration
import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.db.entity.custombean.DPPLessonsCardData
import com.velvevia.ccm.db.entity.custombean.WeightCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.abbrMonthDay
import com.velvevia.ccm.extensions.abbrMonthDayTime
import com.velvevia.ccm.extensions.isSameDay
import com.velvevia.ccm.homescreen.HomeFeedItemMetaData
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.repository.BiometricInfoRepository
import com.velvevia.ccm.repository.DeviceRepository
import com.velvevia.ccm.repository.DppRepository
import com.velvevia.ccm.repository.WeightRepository
import com.velvevia.ccm.utils.BiometricUtils
import com.velvevia.ccm.utils.booleanLiveData
import com.velvevia.ccm.viewmodel.HomeScreenViewModel
import com.velvevia.ccm.viewmodel.distinctUntilFeedChanged
import java.util.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime

class WeightController {

    /**
     * Written inside the combineDppCardData transform on every emission, so it stays false until
     * that flow is collected and then follows the latest prediabetes variant.
     */
    var isDppActive = false
    private val weightRepository: WeightRepository by lazy { WeightRepository() }
    /**
     * Lazy delegation defers creation, so referring to deviceBundleFlow, which is declared further
     * down, is fine; both LiveData and flow read the same repository flow instance.
     */
    private val deviceBundleLiveData by lazy { deviceBundleFlow.asLiveData() }
    private val biometricInfoRepository by lazy { BiometricInfoRepository() }
    private val metricVariantDataController: MetricVariantDataController by lazy { MetricVariantDataController() }
    private val deviceBundleFlow by lazy { DeviceRepository().getDeviceBundle(DeviceCategory.WEIGHT_SCALE, Mode.CURRENT) }
    val weightVariantFlow: Flow<MetricVariant> by lazy { metricVariantDataController.getMetricVariant(MetricName.WEIGHT) }
    private val weightContentProvider: WeightContent by lazy { WeightContent() }
    /**
     * Each access wraps the LiveData in a new distinctUntilChanged LiveData, so observers should
     * keep the returned instance rather than calling the getter repeatedly.
     */
    val deviceBundle get() = deviceBundleLiveData.distinctUntilChanged()
    /**
     * Builds a fresh combined flow on every access; a null device bundle falls back to WM1500, and
     * this WeightContent is separate from the no-argument weightContentProvider instance.
     */
    val weightContentFlow get() = combine(deviceBundleFlow, weightVariantFlow) { deviceBundle, weightMetricVariant -> WeightContent(weightMetricVariant.variant, deviceBundle ?: DeviceBundle.WM1500) }
    /**
     * Only used as a trigger for hasReadingTodayFlow; its Boolean value is ignored there, but the
     * starting false lets that combine emit before any date change is posted.
     */
    private val dateChangedLiveData = MutableLiveData<Boolean>(false)
    /**
     * Maps each weight variant to the goal-active flag and drops repeats, so collectors see a
     * change only when the flag flips.
     */
    val isWeightGoalEnabled
        get() = weightVariantFlow.map { metricVariant ->
            WeightSettings.isWeightGoalActive(metricVariant.variant)
        }.distinctUntilChanged()

    private suspend fun getWeightReadingById(readingId: Long): WeightReading? = weightRepository.getWeightReadingById(readingId)

    /**
     * When metricVariantsFlow is null, the controller's own metricVariantsFlow is used; combine
     * waits until all four sources have emitted once before producing anything.
     */
    fun combineDppCardData(metricVariantsFlow: SharedFlow<ArrayMap<MetricName, MetricVariant>>? = null, weightTargetFlow: SharedFlow<WeightTarget?>)
            : Flow<FeedItem?> {
        val metricVariantFlow = metricVariantsFlow ?: metricVariantDataController.metricVariantsFlow

        return (
            combine(weightTargetFlow, metricVariantFlow, DppRepository.hasUnwatchedIntroVideo, DppRepository.getAssignedCoachFlow()) { weightTarget, metricVariants, isActiveUnwatchedDppIntroVideo, assignedCoach ->
                //Show DPP card only if Prediabetes surface is active
                var dppCardData: FeedItem? = null
                // Side effect on the shared field: only an active PREDIABETES variant enables the
                // card, and a missing entry counts as inactive.
                isDppActive = metricVariants[MetricName.PREDIABETES]?.isActive() == true
                if (isDppActive) {
                    val weightTargetType = weightTarget?.type
                    // A self-entered target always yields the lessons card, whatever the
                    // intro-video state.
                    if (WeightSettings.isWeightTargetSelfEntered(weightTargetType)) {//Self-entered goal
                        //show DPP LESSONS Card
                        val dppCardMessages = ChronicCare.appContext.resources.getStringArray(R.array.homescreen_dpp_card_texts)
                        var coachName: String? = null
                        // The coach name is passed only while the coach has not been viewed;
                        // otherwise it stays null.
                        assignedCoach?.let { coach -> if (!coach.coachViewed) coachName = coach.coachFirstName }
                        // The message index is drawn from 0 until the array size, e.g. 0 to 3 for
                        // four messages, so a different text may show on each emission.
                        dppCardData = DPPLessonsCardData(Random().nextInt(dppCardMessages.size), coachName).apply {
                            objectType = FeedItem.FeedType.HOMESCREEN_DPP_LESSONS_CARD
                        }
                    } else if (isActiveUnwatchedDppIntroVideo) //not self-entered and has not yet watched DPP intro video
                        dppCardData = FeedItem().apply {
                            objectType = FeedItem.FeedType.HOMESCREEN_DPP_INTRO_CARD
                        }
                }
                // Null is emitted when DPP is inactive or neither card applies.
                dppCardData
            }
        ).distinctUntilFeedChanged()
    }

    /**
     * Each outer stage wraps the previous one, so a new emission from any source rebuilds the
     * card. Later stages use apply and mutate the same WeightCardData, and stages after the
     * metric-variant stage pass null through unchanged.
     */
    fun combinedWeightData(metricVariantsFlow: SharedFlow<ArrayMap<MetricName, MetricVariant>>? = null, weightTargetFlow: SharedFlow<WeightTarget?>? = null): Flow<FeedItem?> =
        combine(
            combine(getRegularReadingsFlow(), deviceBundleFlow, weightTargetFlow ?: weightTarget, hasWeightReadingFlow(), WeightSettings.getWeightSettings().booleanLiveData("onboarding_weigh_in", false, true).asFlow()) { weightReadings, deviceBundle, weightTarget, hasReading, hasPassedOnboarding ->
                val context = ChronicCare.appContext
                // Default metadata for a weight card with a get-started action; the big icon comes
                // from the current device bundle.
                val homeFeedStartData = HomeFeedItemMetaData(R.string.homescreen_key_weight, R.attr.ic_weight, null, R.string.homescreen_action_button_get_started, null, bigIconAttrRes = weightContentProvider.getDeviceBundleImage(deviceBundle))
                val weightDashboardCardData = WeightCardData(metaData = homeFeedStartData)
                val targetId = weightTarget?.achievedWeightId
                // Goal-reached text is set only when the target has an achievedWeightId and that
                // reading still exists; the suspend lookup runs on every emission of this stage.
                if (weightTarget != null && targetId != null) {
                    val achievedWeightTime = getWeightReadingById(targetId)?.timestamp
                    if (achievedWeightTime != null) {
                        weightDashboardCardData.isAchievedGoalValid = WeightSettings.isValidAchievedGoal(achievedWeightTime)
                        val weightTargetValue = weightTarget.weight.toString()
                        // For example, a goal of 150 reached earlier today uses the "reached
                        // today" string, while one reached on an earlier day also passes the
                        // abbreviated month and day of that reading.
                        weightDashboardCardData.metaData.cardMessageText = if (isSameDay(achievedWeightTime, DateTime.now())) {
                            context.getString(R.string.homescreen_weight_goal_reached_today, weightTargetValue)
                        } else {
                            context.getString(R.string.homescreen_weight_goal_reached_before_today, weightTargetValue, achievedWeightTime.abbrMonthDay())
                        }
                    }
                }
                weightDashboardCardData.target = weightTarget
                // The first element is treated as the latest reading; an empty list gives null, so
                // the default weight string and the not-available timestamp are shown.
                val latestWeightReading = weightReadings.firstOrNull()
                // The readings flow is requested with a count of 3, so this flag is true only when
                // at least three regular readings come back.
                weightDashboardCardData.isHas3RegularReadings = weightReadings.size >= 3
                weightDashboardCardData.isHasReadings = hasReading
                weightDashboardCardData.weightValue = latestWeightReading?.weight?.toString() ?: context.getString(R.string.weight_default_value)
                weightDashboardCardData.timestamp = latestWeightReading?.timestamp?.abbrMonthDayTime() ?: context.getString(R.string.abbr_not_available)
                weightDashboardCardData.isValidReadingIn24Hours = WeightSettings.isValidReading(latestWeightReading)
                weightDashboardCardData.needNewWeighIn = WeightSettings.needWeighIn(latestWeightReading?.timestamp)
                weightDashboardCardData.hasPassedOnboarding = hasPassedOnboarding
                weightDashboardCardData.readingId = latestWeightReading?.id
                weightDashboardCardData
            }.combine(metricVariantsFlow ?: metricVariantDataController.metricVariantsFlow) { weightCardDataNullable, metricVariantsMap ->
                weightCardDataNullable?.let { weightCardData ->
                    val weightMetricVariant = metricVariantsMap[MetricName.WEIGHT]?.takeIf { weightMetricVariant ->
                            //Exclude DEACTIVATED state of weight surface
                            weightMetricVariant.isActive()
                    }
                    weightMetricVariant?.let { metricVariant ->
                        val pulseMetricVariant = metricVariantsMap[MetricName.PULSE]
                        // An active pulse surface switches the card to the check-now variants, the
                        // HF target text and the HF_WEIGHT feed index.
                        val isPulseSurfaceActive = pulseMetricVariant?.isActive() == true
                        weightCardData.populateWeightCard(variant = metricVariant.variant, showCheckNow = isPulseSurfaceActive)
                        if (isPulseSurfaceActive) {
                            weightCardData.targetText = R.string.home_weight_target_text
                            weightCardData.feedIndex = HomeScreenViewModel.FeedIndex.HF_WEIGHT
                        } else {
                            weightCardData.feedIndex = HomeScreenViewModel.FeedIndex.WEIGHT
                        }
                        weightCardData
                    }
                }
            }.combine(biometricInfoRepository.getWeightLabelFlow((metricVariantsFlow ?: metricVariantDataController.metricVariantsFlow))) { weightCardData, weightLabelPair ->
                weightCardData?.apply {
                    // The label is looked up by the id of the latest reading set in the first
                    // stage.
                    biometricData = BiometricUtils.getBiometricLabel(readingId, weightLabelPair)
                }
            }, hasReadingTodayFlow()) { weightCardData, hasReadingToday ->
            weightCardData?.apply { isFirstDayWeighIn = hasReadingToday }
        }.combine(weightStats) { weightCardData, weekStats ->
            weightCardData?.apply {
                // Stats cover 7 days by default and 30 days when a weight goal is active.
                var targetDuration = WeightStatsDuration.SevenDay
                if (isWeightGoalActive) {
                    targetDuration = WeightStatsDuration.ThirtyDay
                }
                val weightStatsData = WeightSettings.getWeightStatsByDuration(weekStats, targetDuration)
                // The unit is appended after a space, e.g. a stats value of 2.5 becomes "2.5 "
                // followed by the weight unit string.
                weightStatsValue = weightContentProvider.getHomeScreenCardStatsValue(isFirstDayWeighIn, target, weightStatsData) + " " + ChronicCare.appContext.getString(R.string.weight_unit)
                weightStatsLabel = weightContentProvider.getHomeScreenCardStatsLabel(isFirstDayWeighIn, isWeightGoalActive)
            }
        }

    /**
     * The two variant flags are set before the onboarding check, which receives this same card;
     * eligible cards become welcome cards and skip applyFeedCardType.
     */
    private fun WeightCardData.populateWeightCard(variant: Variant, showCheckNow: Boolean): WeightCardData {
        with(this) {
            isWeightMonitoringMode = WeightSettings.isWeightMonitoringMode(variant)
            isWeightGoalActive = WeightSettings.isWeightGoalActive(variant)
            val context = ChronicCare.appContext
            //Check Weight Onboarding Eligibility for WeightCard
            if (WeightSettings.checkOnBoardingEligibility(this)) {
                //Set WeightCardType to Welcome Onboarding
                objectType = FeedItem.FeedType.HOMESCREEN_WEIGHT_WELCOME_CARD
                metaData.cardMessageText = context.getString(weightContentProvider.getWelcomeCardSubtitle(variant))
            } else {
                // Without an active goal, the target and achieved flag are cleared so the
                // set-new-goal card cannot be chosen.
                if (!isWeightGoalActive) {
                    target = null
                    isAchievedGoalValid = false
                }
                applyFeedCardType(this, showCheckNow, context)
            }
            return this
        }
    }

    /**
     * Cases are checked in priority order: no regular reading, achieved goal, needed weigh-in,
     * then the plain weight card. The first and third cases produce the same check-now or weigh-in
     * card, depending on showCheckNow.
     */
    private fun applyFeedCardType(weightCard: WeightCardData, showCheckNow: Boolean, context: Context): WeightCardData {
        weightCard.apply {
            if (regularReadingIsNull()) {
                if (showCheckNow) {
                    metaData.actionButtonTextId = R.string.homescreen_check_now
                    metaData.cardMessageText = context.getString(R.string.homescreen_no_readings_within_last_week_ckd)
                    objectType = FeedItem.FeedType.HOMESCREEN_WEIGHT_CHECK_CARD
                } else {
                    metaData.cardMessageText = context.getString(weightContentProvider.getCardReadingLabel(this))
                    objectType = FeedItem.FeedType.HOMESCREEN_WEIGH_IN_CARD
                }
            } else if (isAchievedGoalValid) {
                objectType = FeedItem.FeedType.HOMESCREEN_WEIGHT_SET_NEW_GOAL_CARD
            } else if (needNewWeighIn) {
                if (showCheckNow) {
                    metaData.actionButtonTextId = R.string.homescreen_check_now
                    metaData.cardMessageText = context.getString(R.string.homescreen_no_readings_within_last_week_ckd)
                    objectType = FeedItem.FeedType.HOMESCREEN_WEIGHT_CHECK_CARD
                } else {
                    metaData.cardMessageText = context.getString(weightContentProvider.getCardReadingLabel(this))
                    objectType = FeedItem.FeedType.HOMESCREEN_WEIGH_IN_CARD
                }
            } else {
                objectType = FeedItem.FeedType.HOMESCREEN_WEIGHT_CARD
            }
        }
        return weightCard
    }

    /**
     * Both getters return the repository's flow on each access; combinedWeightData uses
     * weightTarget only when no target flow is passed in.
     */
    val weightTarget
        get() = weightRepository.weightTargetFlow

    val weightStats
        get() = weightRepository.weightStatsPrefFlow

    private fun hasWeightReadingFlow() = weightRepository.hasWeightReading

    private fun getFirstWeightReadingFlow() = weightRepository.firstWeightReadingFlow

    /**
     * Supplies the readings list consumed by the first stage of combinedWeightData.
     */
    private fun getRegularReadingsFlow() = weightRepository.getRegularReadingsByCount(3)

    /**
     * Each date-change post re-runs this comparison against the current time, so a reading from
     * yesterday stops counting as today once the day rolls over.
     */
    private fun hasReadingTodayFlow() =
        getFirstWeightReadingFlow().combine(dateChangedLiveData.asFlow()) { latestReading, timezoneChanged -> isSameDay(latestReading?.timestamp, DateTime.now()) }

    /**
     * postValue can be called from any thread; values posted in quick succession may collapse into
     * the last one, which is enough because only the trigger matters.
     */
    fun dateChanged(changed: Boolean) = dateChangedLiveData.postValue(changed)
}
