package com.velvevia.ccm.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.velvevia.ccm.db.entity.custombean.DPPLessonsCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.dbModels.FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_BANNER_CARD
import com.velvevia.ccm.dbModels.FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_INTRO_CARD
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanDataController
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.onboarding.EnhancedOnboardingSettings
import com.velvevia.ccm.viewmodel.HomeScreenViewModel.FeedIndex.ACTION_PLAN
import com.velvevia.ccm.viewmodel.HomeScreenViewModel.FeedIndex.ACTION_PLAN_BANNER
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

class HomeScreenViewModel : ViewModel() {

    fun setMeterValue(valueToSet: String, context: Context) {
        sharedPreferenceForApp(context).edit().putString(METER_VALUE, valueToSet).apply()
    }

    /**
     * Kill switch is calling ForceUpdate API which gives flags and urls from the server based on which
     * below properties are saved
     */
    private suspend fun collectKillSwitchData() {
        // collectLatest cancels work on an older emission when a newer one arrives.
        forceUpdateLocalSource.getFeatureUrlData().collectLatest {
            // Posting of readings stays on by email and SMS unless the server explicitly marks it
            // inactive.
            isPostReadingAPIOn.email = it.postReadingActive?.email?.active ?: true
            isPostReadingAPIOn.sms = it.postReadingActive?.sms?.active ?: true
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
    val highPriorityDataChangedEvent = SingleLiveEvent<Boolean>()

    private object HomeControllerFactory : () -> HomeController<Session> {
        override fun invoke(): HomeController<Session> {
            return HomeController()
        }
    }



    private suspend fun actionPlanCardCollector(it: FeedItem?) {
        // A null item clears both action plan slots.
        if (it == null) {
            updateFeedItem(ACTION_PLAN_BANNER.index, null)
            updateFeedItem(ACTION_PLAN.index, null)
        } else {
            // Position in currentGroups of the group of the first intro or banner card already in
            // the feed, or -1 when there is none.
            val lastIntroCardIndex =
                feedItems.value
                    ?.firstOrNull {
                        it.objectType == HOMESCREEN_ACTION_PLAN_INTRO_CARD ||
                                it.objectType == HOMESCREEN_ACTION_PLAN_BANNER_CARD
                    }
                    ?.objectType
                    ?.groupType
                    ?.let { currentGroups.indexOf(it) } ?: -1

            // Scrolls to top only when the new card's group comes before the group of the card
            // already shown. With no card shown, the index is -1 and indexOf never returns less
            // than -1, so no scroll happens.
            if (currentGroups.indexOf(it.objectType.groupType) < lastIntroCardIndex) {
                scrollToTopSignal.postValue(true)
            }

            // The banner and the intro card use separate slots. Only one is filled at a time: a
            // banner card goes in the banner slot, and any other type goes in the action plan
            // slot.
            val (indexToAdd, indexToRemove) = when (it.objectType) {
                HOMESCREEN_ACTION_PLAN_BANNER_CARD -> ACTION_PLAN_BANNER.index to ACTION_PLAN.index
                else -> ACTION_PLAN.index to ACTION_PLAN_BANNER.index
            }
            // The other slot is cleared before the new card is added, so both are never filled
            // together.
            updateFeedItem(indexToRemove, null)
            updateFeedItem(indexToAdd, it)
        }
    }




    /**Home Screen Data*/
    fun getBgTrendFromApi() = summaryApi.getBgTrendFromApi().cachedIn(viewModelScope)
    /**
     * cachedIn keeps loaded pages for the life of viewModelScope, so new collectors reuse them
     * rather than reloading.
     */
    fun getBpTrendFromApi() = summaryApi.getBpTrendFromApi().cachedIn(viewModelScope)





    fun onRealtimeSupportTapped(context: Context) {
        // Only a first enrollment removes the coach card.
        if(!hasAlreadyEnrolledInRealtimeSupport)
            disableRealtimeSupportCoachCard()

        context.goToRealtimeSupportWebView(false, false)

        enrolledInRealtimeSupportPreference = true
    }

    fun disableRealtimeSupportCoachCard() {
        feedService.removeCard(FeedIndex.REALTIME_SUPPORT_COACH_SLOT)
        showRealtimeSupportCoach.postValue(enrolledInRealtimeSupportPreference)
    }

}
