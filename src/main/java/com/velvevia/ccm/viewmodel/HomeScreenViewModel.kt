/*
 * Builds the home screen feed. init() starts collectors on viewModelScope that gather cards from
 * controllers, use cases and settings flows, and each card is written into an index-keyed map
 * through updateFeedItem. Any change to that map re-runs constructGroupMapping, which orders the
 * cards by the current HomeGroup list, adds section headers and spacers, and posts the list to
 * feedItems. getGroupList uses the metric variants to choose among three group orders. fetchData
 * and the other public methods refresh or change single cards and expose onboarding, launchpad,
 * nudge and realtime-support signals as LiveData or Flow.
 */
package com.velvevia.ccm.viewmodel

import android.content.Context
import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.belnovel.mobile.Session
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.bg.BGController
import com.velvevia.ccm.coaching.emphasizedcoaching.EmphasizedCoachingController
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.db.entity.NudgeAnswer
import com.velvevia.ccm.db.entity.custombean.DPPLessonsCardData
import com.velvevia.ccm.db.entity.custombean.LaunchpadCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.dbModels.FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_BANNER_CARD
import com.velvevia.ccm.dbModels.FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_INTRO_CARD
import com.velvevia.ccm.extensions.addHttpParams
import com.velvevia.ccm.extensions.isSameDay
import com.velvevia.ccm.extensions.openWebView
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.food.FoodSettings
import com.velvevia.ccm.food.HomeFoodCardDataUseCase
import com.velvevia.ccm.heartfailure.HFController
import com.velvevia.ccm.homescreen.HomeCoachingFeed
import com.velvevia.ccm.homescreen.HomeSectionHeader
import com.velvevia.ccm.homescreen.SpaceFeedItem
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanDataController
import com.velvevia.ccm.homescreen.launchpad.GetLaunchpadUseCase
import com.velvevia.ccm.homescreen.launchpad.LaunchpadTaskType
import com.velvevia.ccm.homescreen.launchpad.UpdateLaunchpadStatusUseCase
import com.velvevia.ccm.hypertension.BPController
import com.velvevia.ccm.hypertension.BPSettings
import com.velvevia.ccm.medopt.MedOptFeature
import com.velvevia.ccm.model.LaunchpadStatusResponse
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.model.UpdateLaunchpadStatusRequest
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.nudge.NudgeController
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.onboarding.EnhancedOnboardingSettings
import com.velvevia.ccm.onboarding.GetOnboardingStatusUseCase
import com.velvevia.ccm.onboarding.UpdateOnboardingStatusUseCase
import com.velvevia.ccm.repository.DppRepository
import com.velvevia.ccm.repository.ProgramRepository
import com.velvevia.ccm.security.SecurityManager
import com.velvevia.ccm.step.StepController
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.SharedPrefLiveData
import com.velvevia.ccm.utils.booleanLiveData
import com.velvevia.ccm.viewmodel.HomeScreenViewModel.FeedIndex.ACTION_PLAN
import com.velvevia.ccm.viewmodel.HomeScreenViewModel.FeedIndex.ACTION_PLAN_BANNER
import com.velvevia.ccm.weightmanagement.WeightController
import com.velvevia.ccm.weightmanagement.WeightSettings
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.json.JSONObject
import timber.log.Timber
import java.util.EnumSet

class HomeScreenViewModel : ChatBaseViewModel() {

    /**
     * Set from the upcoming consult each time the med-opt pair is collected. It is null whenever
     * there is no upcoming consult.
     */
    var upcomingConsultId: Int? = null
    /**
     * Holds the latest value of the emphasized-coaching flow once init() has started its
     * collector. It stays false until then.
     */
    var emphasizedCoachingStatus: Boolean = false

    private val onboardingStatusUseCaseLazy = lazy { UpdateOnboardingStatusUseCase() }
    private val _launchpadCardData = MutableLiveData<LaunchpadCardData>()

    /**
     * Observers are notified only when a fetched card differs, by equals, from the last one, so a
     * refetch that returns the same data does not redraw.
     */
    private val distinctLaunchpadCardData = _launchpadCardData.distinctUntilChanged()
    val launchpadCardData: LiveData<LaunchpadCardData>
        get() = distinctLaunchpadCardData

    /**
     * The buffered channel lets trySend return without suspending. receiveAsFlow hands each action
     * to one collector only, so the actions are not broadcast.
     */
    private val _journeyLaunchpadAction =
        Channel<LaunchpadTaskType>(Channel.BUFFERED)
    private val journeyLaunchpadActionFlow = _journeyLaunchpadAction.receiveAsFlow()

    /**
     * Each index is the key of a card in feedMapArray, so a slot holds at most one card. ArrayMap
     * keeps its entries sorted by key hash, which for an Int is the value. Cards in the same group
     * therefore come out in ascending index order; for example, BG(111) is listed before BP(112).
     */
    enum class FeedIndex(var index: Int) {

        HEALTH_JOURNEY_LAUNCHPAD(0),
        EXPLORE_PROGRAM_HIGHLIGHTS(1),
        HF_OUTREACH(2),
        PBC_ENROLLMENT(3),
        NUDGE(4),
        YOUR_CARE(5),
        ACTION_PLAN(6),
        DPP(7),
        COACHING(8),
        REALTIME_SUPPORT_COACH_SLOT(9),

        SECURITY(101),

        /* metric feed card indices */
        WEIGHT(110),
        BG(111),
        BP(112),

        HF_BP(120),
        HF_PULSE(121),
        HF_WEIGHT(122),
        HF_BG(123),

        /* food focus feed index*/
        FOOD(180),

        /*steps feed index*/
        STEPS(190),

        ACTION_PLAN_BANNER(301);

        companion object {
            /**
             * Each set pairs the heart-failure and the standard card of one metric. adjustFeedMap
             * uses these sets so that at most one card of each pair stays in the map.
             */
            val bpGroup: EnumSet<FeedIndex> = EnumSet.of(HF_BP, BP)
            val bgGroup: EnumSet<FeedIndex> = EnumSet.of(HF_BG, BG)
            val weightGroup: EnumSet<FeedIndex> = EnumSet.of(HF_WEIGHT, WEIGHT)
        }
    }

    /**
     * Written only by constructGroupMapping, with postValue.
     */
    private val feedItems = MutableLiveData<List<FeedItem>>()
    fun getFeedItems(): LiveData<List<FeedItem>> = feedItems

    internal val userFirstNameSource = MutableLiveData<String>()
    /**
     * Reading userFirstName the first time launches the collector that fills userFirstNameSource.
     * Later reads return the same LiveData without launching again.
     */
    private val userFirstNameLazy = lazy {
        userFirstNameSource.also {
            viewModelScope.launch {
                UserFirstNameCollector(this@HomeScreenViewModel)()
            }
        }
    }

    private val displayDppLessonModalLazy = lazy<LiveData<Boolean>> { DppLessonUnlockedLiveData.instance() }
    private val actionPlanControllerLazy = lazy { HomeActionPlanDataController() }
    private val hfControllerLazy = lazy { HFController() }
    private val weightControllerLazy = lazy { WeightController() }
    private val bgControllerLazy = lazy { BGController() }
    private val bpControllerLazy = lazy { BPController() }
    private val foodCardUseCaseLazy = lazy { HomeFoodCardDataUseCase() }
    private val stepControllerLazy = lazy { StepController() }
    private val programRepositoryLazy = lazy { ProgramRepository() }
    private val nudgeControllerLazy = lazy { NudgeController() }
    private val emphasizedCoachingControllerLazy = lazy { EmphasizedCoachingController() }

    /**
     * This order places HEALTH before the three action-plan groups and puts ACTION_PLAN_GENERAL
     * last. It is used when pulse is active and prediabetes is not.
     */
    private val allGroups = listOf(
        HomeGroup.ONBOARDING, HomeGroup.OUTREACH, HomeGroup.PBC_ENROLLMENT, HomeGroup.NUDGE,
        HomeGroup.YOUR_CARE, HomeGroup.DPP, HomeGroup.COACHING, HomeGroup.HEALTH,
        HomeGroup.ACTION_PLAN_INTRO, HomeGroup.ACTION_PLAN_BANNER, HomeGroup.ACTION_PLAN_GENERAL
    )
    /**
     * Used when prediabetes is active. There is no OUTREACH entry, so cards whose group is
     * OUTREACH stay in the map but are left out of the built list while this order is current.
     */
    private val emphasizedGroups = listOf(
        HomeGroup.ONBOARDING, HomeGroup.PBC_ENROLLMENT, HomeGroup.NUDGE,
        HomeGroup.YOUR_CARE, HomeGroup.DPP, HomeGroup.ACTION_PLAN_GENERAL, HomeGroup.COACHING,
        HomeGroup.HEALTH, HomeGroup.ACTION_PLAN_INTRO, HomeGroup.ACTION_PLAN_BANNER
    )

    internal val actionPlanController: HomeActionPlanDataController
        get() = actionPlanControllerLazy.value

    /**
     * Starts as every HomeGroup in declaration order (set in the init block). getGroupList later
     * replaces it.
     */
    private var currentGroups: List<HomeGroup>

    enum class HomeGroup {
        ONBOARDING, OUTREACH, PBC_ENROLLMENT, NUDGE, YOUR_CARE, ACTION_PLAN_INTRO,
        ACTION_PLAN_GENERAL, DPP, COACHING, HEALTH, ACTION_PLAN_BANNER, FEED_HEADER, SPACE
    }


    private fun getProgramRepository() = programRepositoryLazy.value
    private fun getStepController() = stepControllerLazy.value
    private fun getOnboardingStatusUseCase() = onboardingStatusUseCaseLazy.value
    private fun getWeightController() = weightControllerLazy.value
    private fun getWeightTargetFlow() = weightTargetSharedFlowLazy.value
    private fun getBgController() = bgControllerLazy.value
    private fun getBpController() = bpControllerLazy.value
    private fun getFoodCardDataUseCase() = foodCardUseCaseLazy.value
    private fun getBpReadingFlow() = bpReadingSharedFlowLazy.value
    private fun getHfController() = hfControllerLazy.value
    private fun getNudgeController() = nudgeControllerLazy.value
    private fun getEmphasizedCoachingController() = emphasizedCoachingControllerLazy.value

    /**
     * Stamped only when a card is added or replaced, not when one is removed. checkResumeState
     * compares its day with today.
     */
    private var lastFeedUpdateTime: DateTime? = null
    private var weightGoalData = MutableLiveData<Boolean>()
    var weightGoalLiveData: MutableLiveData<Boolean>
        get() = weightGoalData
        set(iWeightGoalLiveData) {
            weightGoalData = iWeightGoalLiveData
        }

    private var nudgeFollowUpUrlData = MutableLiveData<String>()
    var nudgeFollowUpUrl: MutableLiveData<String>
        get() = nudgeFollowUpUrlData
        set(iNudgeFollowUpUrl) {
            nudgeFollowUpUrlData = iNudgeFollowUpUrl
        }

    /**
     * Maps a FeedIndex.index to the card shown in that slot. It is cleared in onCleared.
     */
    private var feedMapArray = ArrayMap<Int, FeedItem>()
    internal var mapArray: ArrayMap<Int, FeedItem>
        get() = feedMapArray
        set(iMapArray) {
            feedMapArray = iMapArray
        }

    /**
     * Boolean preference exposed through htnUpgradePrefLive; it reads false when the key was never
     * written.
     */
    private val htnUpgradePref: SharedPrefLiveData<Boolean> =
        BPSettings.getInstance().bpSettings.booleanLiveData("show_ht900_device_upgrade_dialog", false)

    fun getNudgeAnswer(input: Int): NudgeAnswer? {
        return getNudgeController().getNudgeAnswers(input)
    }

    private val wmUpgradePref: SharedPrefLiveData<Boolean> =
        WeightSettings.getWeightSettings().booleanLiveData("show_wm1500_device_upgrade_dialog", false)

    private val weightTargetSharedFlowLazy = lazy {
        // Shared between the DPP and weight collectors, so the controller flow is collected once
        // while either is subscribed. A replay of 1 gives a late subscriber the last target.
        getWeightController().weightTarget.shareIn(
            viewModelScope, SharingStarted.WhileSubscribed(), 1
        )
    }

    private val bpReadingSharedFlowLazy = lazy {
        // Shared between the BP and pulse collectors in the same way, replaying the last reading.
        getBpController().latestReading.shareIn(
            viewModelScope, SharingStarted.WhileSubscribed(), 1
        )
    }

    init {
        // currentGroups has no initializer, so it must be set here before any rebuild reads it.
        currentGroups = HomeGroup.values().toList()
    }

    val refreshing: MutableLiveData<Boolean>
        get() = refreshingData

    private val refreshingData = MutableLiveData(false)

    /**
     * Each read creates a new distinct wrapper, so a caller should observe one returned instance
     * and keep it.
     */
    val scrollListToTop: LiveData<Boolean>
        get() = scrollToTopSignal.distinctUntilChanged()

    private val scrollToTopSignal = MutableLiveData<Boolean>()

    fun resetScrollToTopFlag() {
        // Sets false so that the next true posted by actionPlanCardCollector passes the distinct
        // filter again. Because this assigns value directly, it must run on the main thread.
        scrollToTopSignal.value = false
    }

    internal val ckdOnboardingSource = MutableLiveData<Boolean>()
    /**
     * On first access the CKD onboarding setting starts to be collected and the distinct view is
     * returned. Later accesses return the same LiveData without collecting again.
     */
    private val ckdOnboardingLazy = lazy {
        viewModelScope.launch {
            CkdOnboardingCollector(this@HomeScreenViewModel).collect()
        }
        ckdOnboardingSource.distinctUntilChanged()
    }

    fun getShowCkdOnboarding(): LiveData<Boolean> = ckdOnboardingLazy.value

    internal val hfOnboardingSource = MutableLiveData<Boolean>()
    private val hfOnboardingLazy = lazy {
        viewModelScope.launch {
            // The collector receives the launched coroutine's own scope.
            HFOnboardingCollector(this@HomeScreenViewModel)(this)
        }
        hfOnboardingSource.distinctUntilChanged()
    }

    fun getShowHfOnboarding(): LiveData<Boolean> = hfOnboardingLazy.value

    private val enhancedOnboardingSource = MutableLiveData<Boolean>()
    private val enhancedOnboardingLazy = lazy {
        viewModelScope.launch {
            collectEnhancedOnboarding()
        }
        enhancedOnboardingSource.distinctUntilChanged()
    }

    fun getShowEnhancedOnboarding(): LiveData<Boolean> = enhancedOnboardingLazy.value

    private val meetDppCoachSource = MutableLiveData<String>()
    /**
     * Fed by dppCoachNameUpdater. It receives null whenever the DPP slot holds something other
     * than a DPPLessonsCardData.
     */
    fun getMeetDppCoach(): LiveData<String> = meetDppCoachSource.distinctUntilChanged()

    private val deviceFlexOnboardingSource = MutableLiveData<Boolean>()
    private val deviceFlexOnboardingLazy = lazy {
        viewModelScope.launch {
            collectDFOnboarding()
        }
        deviceFlexOnboardingSource.distinctUntilChanged()
    }

    fun getShowDeviceFlexOnboarding(): LiveData<Boolean> = deviceFlexOnboardingLazy.value

    private val deviceFlexMeterLazy = lazy<LiveData<Boolean>> {
        DeviceFlexSetting.showDFDoYouHaveMeter()
    }

    fun getShowDeviceFlexDoYouHaveMeter(): LiveData<Boolean> = deviceFlexMeterLazy.value

    private fun clearFeedMap() {
        feedMapArray.clear()
    }

    fun init() {
        // Each call launches its own set of long-running collectors on viewModelScope, and all of
        // their cards land in the same feed map. addActionPlanCard(true) passes forceUpdate to the
        // action-plan controller.
        observeMetricVariants()
        observeWeightData()
        observeBpCards()
        observeBgCards()
        observeFoodCards()
        observeStepRecords()
        observeDppCards()
        observeNudgeFeed()
        observePulseCards()
        observeOutreachCards()
        addOnboardingCard()
        addSecurityCard()
        observeMedOptEligibility()
        observeEmphasizedCoachingStatus()
        addActionPlanCard(true)
    }

    /**
     * Runs each time the home shows. Signed in, it also fetches the member's onboarding status (the
     * home opens the onboarding flow it asks for) and the launchpad: MainActivity builds the home
     * before the member signs in, so init() runs signed out.
     */
    fun fetchData() {
        if (User.INSTANCE.isLoggedOn()) {
            MedOptFeature.Factory.get().refreshData()
            viewModelScope.launch {
                GetOnboardingStatusUseCase().invoke()
            }
            viewModelScope.launch {
                // Only a Success state with non-null data replaces the launchpad card. Other
                // states leave the current card as it is.
                GetLaunchpadUseCase.getInstance().invoke().collect(::postLaunchpadCardData)
            }
        }
    }

    fun addHealthJourneyLaunchpadCard(card: LaunchpadCardData) {
        // The completion state is saved before the card is placed. apply sets objectType on the
        // caller's own card object.
        EnhancedOnboardingSettings.updateLaunchpadCompletionState(card.completionNotified)
        updateFeedItem(
            FeedIndex.HEALTH_JOURNEY_LAUNCHPAD.index,
            card.apply { objectType = FeedItem.FeedType.HOMESCREEN_HEALTH_JOURNEY_LAUNCHPAD }
        )
    }

    private fun addSecurityCard() {
        // This is checked once, when init() runs. Nothing in this class removes the security card
        // afterwards.
        if (SecurityManager.showRootWarningOnHomeScreen(ChronicCare.appContext)) {
            val presentationData = FeedItem()
            presentationData.objectType = FeedItem.FeedType.HOMESCREEN_SECURITY_CARD
            updateFeedItem(FeedIndex.SECURITY.index, presentationData)
        }
    }

    /**
     * Shows the program highlights card while the onboarding status (fetched by fetchData) asks for
     * it.
     */
    fun addOnboardingCard() {
        viewModelScope.launch {
            // With each emission the card is either added (true) or removed (false, passed as
            // null). collectLatest drops an emission that is still being handled when a newer one
            // arrives.
            EnhancedOnboardingSettings.shouldShowOnboardingHomeCard().collectLatest { show ->
                updateFeedItem(
                    FeedIndex.EXPLORE_PROGRAM_HIGHLIGHTS.index,
                    if (show) FeedItem().apply { objectType = FeedItem.FeedType.HOMESCREEN_EXPLORE_PROGRAM_HIGHLIGHTS } else null
                )
            }
        }
    }

    private fun postLaunchpadCardData(state: UIState<LaunchpadStatusResponse>) {
        if (state is UIState.Success) {
            state.data?.let { _launchpadCardData.postValue(LaunchpadCardData.convertFromResponse(it)) }
        }
    }

    @Synchronized
    internal fun updateFeedItem(index: Int, item: FeedItem?) {
        viewModelScope.launch(Dispatchers.Main) {
            var doRemapping = false
            // The map reference is read once, so the remove or put and the rebuild work on the
            // same map even if mapArray is reassigned.
            val feedMapArray = feedMapArray
            if (item == null && feedMapArray[index] != null) {
                feedMapArray.remove(index)
                doRemapping = true
            } else if (item != null) {
                feedMapArray[index] = item.copy
                doRemapping = true
            }

            if (doRemapping) {
                if (item != null) {
                    lastFeedUpdateTime = DateTime.now()
                }
                constructGroupMapping()
            }
        }

    }

    private var activePrograms = false

    /** Whether the member has an active program, as of the last metric variants. */
    val hasActivePrograms: Boolean
        get() = activePrograms

    internal fun setHasActivePrograms(hasActivePrograms: Boolean) {
        activePrograms = hasActivePrograms
    }

    /**
     * Prediabetes takes precedence. For example, with prediabetes and pulse both active the card
     * is HomeCoachingFeed(true). With pulse active alone, or the BG variant set to device flex, it
     * is HomeCoachingFeed(false). Otherwise the result is null and the coaching card is removed.
     */
    internal fun updateCoachingCard(metricVariants: ArrayMap<MetricName, MetricVariant>) {
        val isPulseActvie = metricVariants[MetricName.PULSE]?.isActive() == true
        val isPrediabetesActive = metricVariants[MetricName.PREDIABETES]?.isActive() == true
        val isDeviceFlexActive =
            metricVariants[MetricName.BLOOD_GLUCOSE]?.variant == Variant.BG_DEVICE_FLEX

        val newPresentationData = when {
            isPrediabetesActive -> HomeCoachingFeed(true)
            isPulseActvie || isDeviceFlexActive -> HomeCoachingFeed(false)
            else -> null
        }

        updateFeedItem(
            FeedIndex.COACHING.index,
            newPresentationData?.apply { objectType = FeedItem.FeedType.HOMESCREEN_COACHING_CARD }
        )
    }

    fun processLaunchpadTaskAction(type: LaunchpadTaskType) {
        // The result of trySend is not checked. If the buffer is full, the action is not
        // delivered.
        _journeyLaunchpadAction.trySend(type)
    }

    override fun onCleared() {
        // The feed map is emptied before the base class clears its own state.
        clearFeedMap()
        super.onCleared()
    }

    // Builds the ordered feed list from the mapped cards, adding section headers and spacers per group.
    internal fun constructGroupMapping() {

        val sortedList = mutableListOf<FeedItem>()

        var lastGroup: HomeGroup? = null

        // Cards are bucketed by the group of their feed type. Cards whose type or group is null
        // fall under a null key, which currentGroups never contains, so they are never listed.
        val groups = mapArray.values
            .groupBy { it.objectType?.groupType }

        // Only groups in currentGroups are emitted, in that order. A group without cards adds
        // nothing, not even its header or spacer.
        currentGroups.forEachIndexed { index, homeGroup ->
            groups[homeGroup]?.let {
                val title: FeedItem? = when (homeGroup) {
                    HomeGroup.DPP -> {
                        // When the DPP intro card is present, the DPP section shows no header.
                        if (it.any { v -> v.objectType == FeedItem.FeedType.HOMESCREEN_DPP_INTRO_CARD }) null
                        else HomeSectionHeader(R.string.home_dpp_title).apply {
                            objectType = FeedItem.FeedType.HOMESCREEN_SECTION_HEADER
                        }
                    }
                    HomeGroup.HEALTH -> HomeSectionHeader(R.string.home_health_title).apply {
                        objectType = FeedItem.FeedType.HOMESCREEN_SECTION_HEADER
                    }
                    HomeGroup.ACTION_PLAN_INTRO -> {
                        // A 16dp spacer goes above the intro group only when that group comes
                        // after HEALTH. In allGroups INTRO is at 8 and HEALTH at 7, so the spacer
                        // is added. In the declaration order INTRO is at 5 and HEALTH at 9, so it
                        // is not.
                        if (index > currentGroups.indexOf(HomeGroup.HEALTH)) {
                            SpaceFeedItem(
                                R.color.lighter_gray,
                                R.dimen.dp_16
                            ).apply {
                                objectType = FeedItem.FeedType.HOMESCREEN_SPACE_CARD
                            }
                        } else {
                            null
                        }
                    }
                    HomeGroup.ACTION_PLAN_GENERAL -> {
                        // The spacer is added when DPP sits at position 1 or later, before
                        // GENERAL. In emphasizedGroups DPP is at 4 and GENERAL at 5, so the spacer
                        // is added. In the declaration order DPP is at 7 and GENERAL at 6, so it
                        // is not. A DPP index of -1 or 0 never adds it.
                        val dppIndex = currentGroups.indexOf(HomeGroup.DPP)
                        if (dppIndex in 1 until index) {
                            SpaceFeedItem(
                                R.color.lighter_gray,
                                R.dimen.dp_16
                            ).apply {
                                objectType = FeedItem.FeedType.HOMESCREEN_SPACE_CARD
                            }
                        } else null
                    }
                    HomeGroup.ACTION_PLAN_BANNER -> {
                        // The banner group always gets a 40dp spacer above it.
                        SpaceFeedItem(
                            R.color.lighter_gray,
                            R.dimen.dp_40
                        ).apply {
                            objectType = FeedItem.FeedType.HOMESCREEN_SPACE_CARD
                        }
                    }
                    else -> null
                }
                title?.also { item -> sortedList.add(item) }
                sortedList.addAll(it)
            }

        }

        val lastItem = sortedList.lastOrNull()

        if (null != lastItem) {
            lastGroup = lastItem.objectType?.groupType
        }

        // A 40dp spacer closes the list unless it already ends with an action-plan group or a
        // spacer. For example, a list ending with HEALTH cards gets the trailing spacer. An empty
        // list gets none, and an empty list is still posted.
        if (null != lastGroup) {
            if (!EnumSet.of(
                    HomeGroup.ACTION_PLAN_INTRO,
                    HomeGroup.ACTION_PLAN_BANNER,
                    HomeGroup.ACTION_PLAN_GENERAL,
                    HomeGroup.SPACE
                ).contains(lastGroup)
            ) {
                val space = SpaceFeedItem(
                    R.color.lighter_gray,
                    R.dimen.dp_40
                ).apply {
                    objectType = FeedItem.FeedType.HOMESCREEN_SPACE_CARD
                }
                sortedList.add(space)
            }
        }

        // If several rebuilds post before the main thread runs, only the last list is delivered.
        feedItems.postValue(sortedList)

    }

    fun resetNudgeUrl() {
        // Clears the follow-up URL so that observers do not reopen the same web view.
        nudgeFollowUpUrlData.postValue(null)
    }

    fun setWm1500DeviceUpgradeDialogShown() {
        WeightSettings.showWM1500DeviceUpgradeAlert(false)
    }

    fun setHt900DeviceUpgradeDialogShown() {
        BPSettings.getInstance().showHTNDeviceUpgradeAlert(false)
    }

    val journeyLaunchpadAction: Flow<LaunchpadTaskType>
        get() = journeyLaunchpadActionFlow


    private fun observeDppCards() {
        viewModelScope.launch {
            // Combines the metric variants with the shared weight-target flow. Each result goes
            // through dppCoachNameUpdater.
            getWeightController()
                .combineDppCardData(
                    metricVariantsFlow,
                    getWeightTargetFlow()
                )
                .collectLatest {
                    dppCoachNameUpdater(it)
                }
        }
    }

    fun handleNudgeFollowup(nudgeId: Int) {
        viewModelScope.launch {
            // A null response fails the WEBVIEW check and is then passed to updateFeedItem, which
            // removes the nudge card. A WEBVIEW response also posts its endpoint for the screen to
            // open.
            val response = getNudgeController().doNudgeFollowUp(nudgeId)
            if (response?.actionType == NudgeOuterClass.ActionType.Values.WEBVIEW) {
                nudgeFollowUpUrl.postValue(response.endpoint)
            }
            updateFeedItem(FeedIndex.NUDGE.index, response)
        }
    }

    fun isOCRSupported() = getBgController().isOCRSupported()

    fun removeOnboardingCard() {
        updateFeedItem(FeedIndex.EXPLORE_PROGRAM_HIGHLIGHTS.index, null)
    }

    fun removeActionPlanOnboardingCard() {
        val attributes = JSONObject()
        attributes.put(
            EventsHelper.EventAttributesNames.screen.attributeName,
            EventsHelper.EventAttributeValues.homescreen.attributeName
        )
        // The event is sent before the controller records the dismissal.
        EventsHelper.EventNames.apCloseButtonTapped.sendEvent(attributes)
        actionPlanController.userDismissedOnboarding()
    }

    private fun addActionPlanCard(forceUpdate: Boolean) {
        // Runs on the Default dispatcher. introIndex is read once, when the coroutine starts, so a
        // later change of group order does not reach the controller.
        viewModelScope.launch(Dispatchers.Default) {
            val introIndex = currentGroups.indexOf(HomeGroup.ACTION_PLAN_INTRO)
            actionPlanController.composeActionPlanCard(forceUpdate, introIndex)
                .collectLatest {
                    actionPlanCardCollector(it)
                }
        }
    }

    fun dismissActionPlanActivity(activityId: String?) {
        viewModelScope.launch {
            // A null activity id does nothing.
            activityId?.let { actionPlanController.dismissAttemptedActivity(it) }
        }
    }

    fun updateLaunchpadStatus(request: UpdateLaunchpadStatusRequest) {
        viewModelScope.launch {
            // A Success state returned by the update replaces the launchpad card, the same way a
            // fetch does.
            UpdateLaunchpadStatusUseCase.instance(request).collect(::postLaunchpadCardData)
        }
    }

    fun syncData() {
        // Step1: Update cached MedOptEligibility
        MedOptFeature.Factory.get().checkMedOptEligibility()
        // Step2: Update Med opt
        MedOptFeature.Factory.get().refreshData()

        // Step3: Refresh program data while the refresh indicator is shown
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be assigned directly around the
            // suspended await.
            refreshing.value = true
            getProgramRepository().dataAsync().await()
            refreshing.value = false
        }
    }

    fun shouldShowDFDoYouHaveMeter(shouldShow: Boolean = false) {
        // With no argument, this stores false.
        DeviceFlexSetting.setShouldShowDFDoYouHaveMeter(shouldShow)
    }

    fun updateOnboardingScreen(status: String, flowName: String) {
        viewModelScope.launch {
            getOnboardingStatusUseCase().invoke(status, flowName)
        }

    }

    fun updateDppCoachViewedStatus() {
        // The local mark is a plain call made first. The server call that follows runs on IO.
        DppRepository.markCoachAsViewed()
        // Runs in its own IO scope, not viewModelScope, so the server call is not cancelled when
        // the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            DppRepository.markCoachViewed()
        }
    }

    val userFirstName: MutableLiveData<String>
        get() = userFirstNameLazy.value

    val displayDppLessonUnlockedModal: LiveData<Boolean>
        get() = displayDppLessonModalLazy.value

    private fun observeEmphasizedCoachingStatus() {
        viewModelScope.launch {
            // collectLatest keeps only the newest status; the flag is read by other code and does
            // not change the feed.
            getEmphasizedCoachingController().emphasizedCoachingStatus.collectLatest {
                emphasizedCoachingStatus = it
            }
        }
    }

    fun setHasSeenDppModal() {
        WeightSettings.setShowDppLessonUnlockedModal(false)
    }

    private fun observeOutreachCards() {
        viewModelScope.launch {
            getHfController()
                .combinedOutreachCardData()
                .collectLatest {
                    // A null result removes the outreach card.
                    updateFeedItem(FeedIndex.HF_OUTREACH.index, it)
                }
        }
    }

    private fun observeMedOptEligibility() {
        viewModelScope.launch {
            // combine emits only after both flows have emitted once. After that, each new value
            // from either side is paired with the latest value of the other.
            combine(
                MedOptFeature.Factory.get().medOptEligibility,
                MedOptFeature.Factory.get().upcomingConsult
            ) { eligible, upcomingConsult ->
                eligible to upcomingConsult
            }.collectLatest { (eligible, upcomingConsult) ->
                upcomingConsultId = upcomingConsult?.getConsultId()
                // Fills either the PBC enrollment or the YOUR_CARE slot and clears the other.
                FeedPairConsumer(this@HomeScreenViewModel)(FeedPairBuilder()(eligible, upcomingConsult))
            }
        }
    }

    private fun observeNudgeFeed() {
        viewModelScope.launch {
            getNudgeController()
                .nudgeContentFeedFlow
                .collectLatest {
                    // Each emission replaces the nudge card, and a null emission removes it.
                    updateFeedItem(FeedIndex.NUDGE.index, it)
                }
        }
    }

    fun dismissNudge() {
        // The card is removed right away instead of waiting for the nudge flow to emit.
        getNudgeController().dismissNudge()
        updateFeedItem(FeedIndex.NUDGE.index, null)
    }

    val htnUpgradePrefLive: SharedPrefLiveData<Boolean>
        get() = htnUpgradePref

    val wmUpgradePrefLive: SharedPrefLiveData<Boolean>
        get() = wmUpgradePref

    /**
     * Chooses the group order only; it does not rebuild the list, so the new order shows at the
     * next map change. For example, with prediabetes and pulse both active the order is
     * emphasizedGroups. With pulse active alone it is allGroups. Otherwise it is every HomeGroup
     * in declaration order.
     */
    internal fun getGroupList(metricVariants: ArrayMap<MetricName, MetricVariant>) {
        val isPulseActive = metricVariants[MetricName.PULSE]?.isActive() == true
        val isPrediabetesActive = metricVariants[MetricName.PREDIABETES]?.isActive() == true
        currentGroups = when {
            isPrediabetesActive -> emphasizedGroups
            isPulseActive -> allGroups
            else -> HomeGroup.values().toList()
        }
    }

    // Clears every index of the group except the one the item belongs to, then sets the item.
    @Synchronized
    fun adjustFeedMap(
        feedGroupMap: EnumSet<FeedIndex>,
        item: FeedItem?
    ) {
        // For example, a BG card in bgGroup clears HF_BG and then sets BG. A null item clears both
        // indices. If the item's index is outside the group, the whole group is cleared and the
        // item is set at its own index. Removals are dispatched before the addition, so they are
        // applied first.
        val clearIndices = item?.let {
            feedGroupMap - it.feedIndex
        } ?: feedGroupMap

        clearIndices.forEach {
            updateFeedItem(it.index, null)
        }
        item?.let {
            updateFeedItem(it.feedIndex.index, it)
        }
    }

    fun checkResumeState() {
        // Nothing happens until some card has been added. After a day change, the BP, weight and
        // BG controllers are told that the date changed.
        lastFeedUpdateTime?.let {
            if (!isSameDay(it, DateTime.now())) {
                getBpController().dateChanged(true)
                getWeightController().dateChanged(true)
                getBgController().dateChanged(true)
            }
        }
    }

    private fun observeWeightData() {
        viewModelScope.launch {
            // Combines the metric variants with the shared weight-target flow. Each result goes to
            // WeightFeedItemHandler.
            getWeightController().combinedWeightData(
                metricVariantsFlow, getWeightTargetFlow()
            ).collectLatest(WeightFeedItemHandler(this@HomeScreenViewModel)::invoke)
        }
    }

    private fun observeFoodCards() {
        viewModelScope.launch {
            // Combines the metric variants with the food-focus setup flag. A null result removes
            // the food card.
            getFoodCardDataUseCase()
                .invoke(
                    metricVariantsFlow,
                    FoodSettings.shouldFoodFocusSetupShown(),
                    getMetricVariantDataController()
                )
                .collectLatest {
                    updateFeedItem(FeedIndex.FOOD.index, it)
                }
        }

    }

    private fun observeStepRecords() {
        viewModelScope.launch {
            getStepController().stepRecordData
                .collectLatest {
                    // Each step record replaces the steps card, and null removes it.
                    updateFeedItem(FeedIndex.STEPS.index, it)
                }
        }
    }

    private fun observeBgCards() {
        viewModelScope.launch {
            // Results go through adjustFeedMap, so the BG and HF-BG slots never both hold a card.
            getBgController().combineBGCardData(metricVariantsFlow)
                .collectLatest {
                    adjustFeedMap(FeedIndex.bgGroup, it)
                }
        }
    }

    private fun observeBpCards() {
        viewModelScope.launch {
            // Shares the BP reading flow with the pulse collector. adjustFeedMap keeps only one of
            // the BP and HF-BP slots filled.
            getBpController().combineBPCardData(
                metricVariantsFlow, getBpReadingFlow()
            ).collectLatest {
                adjustFeedMap(FeedIndex.bpGroup, it)
            }
        }
    }

    private fun observePulseCards() {
        viewModelScope.launch {
            getBpController().combinePulseCardData(
                metricVariantsFlow, getBpReadingFlow()
            ).collectLatest {
                // Uses the same shared BP reading flow. The pulse card has its own slot and is not
                // paired with another.
                updateFeedItem(FeedIndex.HF_PULSE.index, it)
            }
        }
    }

    private fun observeMetricVariants() {
        viewModelScope.launch {
            // Each metric-variants value goes to MetricGroupListHandler; collectLatest drops a
            // value that is still being handled when a newer one arrives.
            metricVariantsFlow.collectLatest(MetricGroupListHandler(this@HomeScreenViewModel)::invoke)
        }
    }

    /**
     * Function object that returns a new HomeActionPlanDataController on every invoke.
     */
    private object ActionPlanControllerFactory : () -> HomeActionPlanDataController {
        override fun invoke(): HomeActionPlanDataController {
            return HomeActionPlanDataController()
        }
    }

    private object DoYouHaveMeterFactory : () -> LiveData<Boolean> {
        override fun invoke() = DeviceFlexSetting.showDFDoYouHaveMeter()
    }

    private suspend fun collectEnhancedOnboarding() {
        EnhancedOnboardingSettings.shouldShowOnboardingScreen().collectLatest {
            // postValue lets the settings flow emit on any thread.
            enhancedOnboardingSource.postValue(it)
        }
    }

    private suspend fun collectDFOnboarding() {
        DeviceFlexSetting.showDFOnboardingScreen().collectLatest {
            deviceFlexOnboardingSource.postValue(it)
        }
    }

    /**
     * Adjust the Bg and Bp group
     * */
    private fun adjustBgGroupFeed(t: FeedItem?) = adjustFeedMap(FeedIndex.bgGroup, t)

    private fun adjustBpGroupFeed(t: FeedItem?) = adjustFeedMap(FeedIndex.bpGroup, t)

    /**
     * The coach name is posted before the DPP card is placed. A card of another type posts null
     * for the name.
     */
    private fun dppCoachNameUpdater(t: FeedItem?) {
        meetDppCoachSource.postValue((t as? DPPLessonsCardData)?.assignedCoachName)
        updateFeedItem(FeedIndex.DPP.index, t)
    }


    private val forceUpdateLocalSource = ForceUpdateLocalSource
    private val summaryApi = HomeSummaryApi
    private val isPostReadingAPIOn = PostReadingStatus()
    /**
     * Posted by collectKillSwitchData and disableRealtimeSupportCoachCard.
     */
    val showRealtimeSupportCoach = MutableLiveData<Boolean>()

    /** The realtime-support coach card is offered while the feature is on and the user has not enrolled. */
    private val isRealtimeSupportActive: Boolean
        get() = forceUpdateLocalSource.realtimeSupportActive && !enrolledInRealtimeSupportPreference

    /**
     * Reads the same stored flag as enrolledInRealtimeSupportPreference.
     */
    private val hasAlreadyEnrolledInRealtimeSupport: Boolean
        get() = enrolledInRealtimeSupportPreference

    /**
     * Every read goes to SharedPreferences. apply updates the in-memory value at once and writes
     * to disk in the background.
     */
    private var enrolledInRealtimeSupportPreference: Boolean
        get() = sharedPreferenceForApp(ChronicCare.appContext).getBoolean(REALTIME_SUPPORT_ENROLLED, false)
        set(value) {
            sharedPreferenceForApp(ChronicCare.appContext).edit().putBoolean(REALTIME_SUPPORT_ENROLLED, value).apply()
        }

    /** The feed's cards are the ones this view model maps. */
    private val feedService: HomeScreenViewModel
        get() = this

    /**
     * Clears the given slot through the usual update path, which also rebuilds the feed.
     */
    private fun removeCard(index: FeedIndex) = updateFeedItem(index.index, null)

    private fun sharedPreferenceForApp(context: Context) =
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)

    private fun Context.goToRealtimeSupportWebView(hideBackButton: Boolean, hideExitButton: Boolean) =
        openWebView(VelveviaUrls.Coach.getUrl().addHttpParams(null), null, hideBackButton, hideExitButton)

    companion object {
        // Key under which setMeterValue stores the meter value.
        const val METER_VALUE = "meter_value"
        private const val APP_PREFERENCES = "home_screen_settings"
        private const val REALTIME_SUPPORT_ENROLLED = "realtime_support_enrolled"
    }

    fun setMeterValue(valueToSet: String, context: Context) {
        sharedPreferenceForApp(context).edit().putString(METER_VALUE, valueToSet).apply()
    }

    /**
     * Kill switch is calling ForceUpdate API which gives flags and urls from the server based on which
     * below properties are saved
     */
    private suspend fun collectKillSwitchData() {
        forceUpdateLocalSource.getFeatureUrlData().collectLatest {
            // A missing email or SMS entry counts as active. For example, when postReadingActive
            // is null, both flags become true.
            isPostReadingAPIOn.email = it.postReadingActive?.email?.active ?: true
            isPostReadingAPIOn.sms = it.postReadingActive?.sms?.active ?: true
            // Posted on every kill-switch emission, combining the server flag with the stored
            // enrollment.
            showRealtimeSupportCoach.postValue(isRealtimeSupportActive)
            Timber.d("Feature status, $it, ${it.realtimeSupportActive}")
            Timber.d(
                "EnhanceOnboarding , ${EnhancedOnboardingSettings.isEnableEnhancedOnboarding()}"
            )
            Timber.d("ActionPlanActive ${it.isActionPlanActive}")
        }
    }


    private object HighPriorityStateChangeControllerFactory : () -> HighPriorityStateChangeController {
        override fun invoke(): HighPriorityStateChangeController {
            return HighPriorityStateChangeController()
        }
    }

    private val highPriorityStateChangeController by
    ObjectFactory(HighPriorityStateChangeControllerFactory)
    /**
     * Event LiveData for the high-priority data change.
     */
    val highPriorityDataChangedEvent = SingleLiveEvent<Boolean>()

    private object HomeControllerFactory : () -> HomeController<Session> {
        override fun invoke(): HomeController<Session> {
            return HomeController()
        }
    }



    /**
     * A null card clears both the banner slot and the plan slot.
     */
    private suspend fun actionPlanCardCollector(it: FeedItem?) {
        if (it == null) {
            updateFeedItem(ACTION_PLAN_BANNER.index, null)
            updateFeedItem(ACTION_PLAN.index, null)
        } else {
            // Finds the position, in currentGroups, of the group of the first intro or banner card
            // in the list last posted. The result is -1 when none is shown.
            val lastIntroCardIndex =
                feedItems.value
                    ?.firstOrNull {
                        it.objectType == HOMESCREEN_ACTION_PLAN_INTRO_CARD ||
                                it.objectType == HOMESCREEN_ACTION_PLAN_BANNER_CARD
                    }
                    ?.objectType
                    ?.groupType
                    ?.let { currentGroups.indexOf(it) } ?: -1

            // For example, if the shown card's group is at position 9 and the new card's group is
            // at 8, the list is asked to scroll to the top. When no such card is shown (-1), it
            // never scrolls.
            if (currentGroups.indexOf(it.objectType.groupType) < lastIntroCardIndex) {
                scrollToTopSignal.postValue(true)
            }

            // A banner card goes to the banner slot and clears the plan slot; any other type does
            // the reverse. The removal is dispatched before the addition.
            val (indexToAdd, indexToRemove) = when (it.objectType) {
                HOMESCREEN_ACTION_PLAN_BANNER_CARD -> ACTION_PLAN_BANNER.index to ACTION_PLAN.index
                else -> ACTION_PLAN.index to ACTION_PLAN_BANNER.index
            }
            updateFeedItem(indexToRemove, null)
            updateFeedItem(indexToAdd, it)
        }
    }




    /**Home Screen Data*/
    fun getBgTrendFromApi() = summaryApi.getBgTrendFromApi().cachedIn(viewModelScope)
    /**
     * cachedIn keeps the paging data alive in viewModelScope. Each call creates a new cached flow,
     * so a caller should keep the one it receives.
     */
    fun getBpTrendFromApi() = summaryApi.getBpTrendFromApi().cachedIn(viewModelScope)





    fun onRealtimeSupportTapped(context: Context) {
        // Before enrollment, this removes the card. It then posts the stored flag, which is still
        // false at this point.
        if(!hasAlreadyEnrolledInRealtimeSupport)
            disableRealtimeSupportCoachCard()

        context.goToRealtimeSupportWebView(false, false)

        // Recorded as enrolled only after the web view has been asked to open.
        enrolledInRealtimeSupportPreference = true
    }

    fun disableRealtimeSupportCoachCard() {
        feedService.removeCard(FeedIndex.REALTIME_SUPPORT_COACH_SLOT)
        // Posts the stored enrollment flag rather than a constant: false before enrollment and
        // true after.
        showRealtimeSupportCoach.postValue(enrolledInRealtimeSupportPreference)
    }
}
