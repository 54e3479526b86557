/*
 * Builds the onboarding carousel pages for several care programs and records that a program's
 * onboarding has been seen. getOnboardingScreens picks the pages by OnboardingType and posts them
 * as a list of InfoContent to a private MutableLiveData. The UI reads that list through
 * onboardingScreens. The chronic kidney disease list is rebuilt each time a metric-variant flow
 * emits, so its pages can change while the view model lives; the other programs post a fixed list
 * once. Each analytics name list has as many entries as the pages built for its matching program,
 * and setOnboardingHasSeen writes a per-program flag through the settings objects.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.analytics.EventsHelper.EventAttributeValues
import com.velvevia.ccm.R
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.InfoContent
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.OnboardingType
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.onboarding.CkdSettings
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.onboarding.HeartFailureSettings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProgramOnboardingViewModel : ViewModel() {

    /**
     * Written only with postValue, so the background coroutine can set it. If two posts land
     * before the main thread delivers them, observers see only the later list.
     */
    private val onboardingScreensData = MutableLiveData<List<InfoContent>>()
    /**
     * Passes a list on only when it is not equal to the previous one. List equality compares
     * elements in order using their own equals, so whether a repeated call for the same program
     * reaches observers depends on how InfoContent defines equals.
     */
    val onboardingScreens = onboardingScreensData.distinctUntilChanged()
    /**
     * Four names, the same count as the chronic kidney disease pages built in
     * getOnboardingScreens.
     */
    val ckdAnalyticsScreenNames = listOf(
        EventAttributeValues.ckdOnboardingWelcome.getAttributeName(),
        EventAttributeValues.ckdOnboardingGuide.getAttributeName(),
        EventAttributeValues.ckdOnboardingCoaching.getAttributeName(),
        EventAttributeValues.ckdOnboardingTools.getAttributeName()
    )

    /**
     * Five names, the same count as the heart failure pages.
     */
    val hfAnalyticsScreenNames = listOf(
        EventAttributeValues.hfOnboardingWelcome.getAttributeName(),
        EventAttributeValues.hfOnboardingStayOnTrack.getAttributeName(),
        EventAttributeValues.hfOnboardingAlerts.getAttributeName(),
        EventAttributeValues.hfOnboardingCoaching.getAttributeName(),
        EventAttributeValues.hfOnboardingReminders.getAttributeName()
    )

    /**
     * Four names, the same count as the EMPHASIZED_COACHING pages.
     */
    val coachAnalyticsScreenNames = listOf(
        EventAttributeValues.coachCarouselWhatIsCoaching.getAttributeName(),
        EventAttributeValues.coachCarouselHowToPrepare.getAttributeName(),
        EventAttributeValues.coachCarouselWhatToExpect.getAttributeName(),
        EventAttributeValues.coachCarouselReviewAfterSession.getAttributeName()
    )

    /**
     * Two names, the same count as the DIABETES_DEVICE_FLEX pages.
     */
    val diabetesDeviceFlexScreenNames = listOf(
        EventAttributeValues.deviceFlexWelcome.getAttributeName(),
        EventAttributeValues.deviceFlexProgramOffers.getAttributeName()
    )

    /**
     * Only three types write a flag. EMPHASIZED_COACHING and every other type fall into the empty
     * else branch and record nothing, so a caller cannot mark those as seen here.
     */
    fun setOnboardingHasSeen(onboardingType: OnboardingType) {
        when (onboardingType) {
            OnboardingType.CHRONIC_KIDNEY_DISEASE -> CkdSettings.setCkdOnboardingScreenHasSeen()
            OnboardingType.HEART_FAILURE -> HeartFailureSettings.setHFOnboardingScreenHasSeen()
            OnboardingType.DIABETES_DEVICE_FLEX -> DeviceFlexSetting.setDFOnboardingScreenHasSeen()
            else -> {
            }
        }
    }

    /**
     * Returns at once. The pages arrive later through onboardingScreens, posted from a coroutine
     * in viewModelScope, which is cancelled when the view model is cleared. Each call starts its
     * own coroutine, and types without a branch post nothing, so observers keep whatever list they
     * last received.
     */
    fun getOnboardingScreens(onboardingType: OnboardingType) {
        viewModelScope.launch {
            when (onboardingType) {
                OnboardingType.CHRONIC_KIDNEY_DISEASE -> {
                    // The second screen's extra text depends on whether blood glucose tracking is active
                    MetricVariantDataController().getMetricVariant(MetricName.BLOOD_GLUCOSE).map {
                        // Decides the fourth constructor argument of the second page. With an
                        // active variant it gets ckd_onboarding_bg_text; with an inactive one it
                        // gets null. For example, one emission that is active and then another
                        // that is not gives two lists that differ only in that argument.
                        val isBloodGlucoseActive = it.isActive()
                        // A new list is built on every emission. Only the first page sets canBack
                        // to false. The last page leaves canBack at InfoContent's default and
                        // labels its button im_ready instead of next.
                        listOf(
                            InfoContent(
                                ImageContent(R.drawable.woman_objects),
                                R.string.ckd_onboarding_screen_title1,
                                R.string.ckd_onboarding_screen_content1,
                                buttonStrRes = R.string.button_label_next,
                                canBack = false
                            ),
                            InfoContent(
                                ImageContent(R.drawable.weigh_in),
                                R.string.ckd_onboarding_screen_title2,
                                R.string.ckd_onboarding_screen_content2,
                                if (isBloodGlucoseActive) R.string.ckd_onboarding_bg_text else null,
                                buttonStrRes = R.string.button_label_next,
                                canBack = true
                            ),
                            InfoContent(
                                ImageContent(R.drawable.chat_coach),
                                R.string.ckd_onboarding_screen_title3,
                                R.string.ckd_onboarding_screen_content3,
                                buttonStrRes = R.string.button_label_next,
                                canBack = true
                            ),
                            InfoContent(
                                ImageContent(R.drawable.ckd_tools),
                                R.string.ckd_onboarding_screen_title4,
                                R.string.ckd_onboarding_screen_content4,
                                buttonStrRes = R.string.button_label_im_ready
                            )
                        )
                    }.collectLatest {
                        // collectLatest keeps this coroutine suspended for as long as the variant
                        // flow stays open, so this branch does not finish after the first post. If
                        // a new variant arrives while a previous block is still running, that
                        // block is cancelled before the new one runs.
                        onboardingScreensData.postValue(it)
                    }
                }
                // Posted once, with no flow behind it, so the list stays the same for the
                // coroutine's life. All five pages, including the last, use the next label, and
                // only the first page sets canBack to false.
                OnboardingType.HEART_FAILURE -> {
                    onboardingScreensData.postValue(
                        listOf(
                            InfoContent(
                                ImageContent(R.drawable.woman_objects),
                                R.string.hf_onboarding_screen_title1,
                                R.string.hf_onboarding_screen_content1,
                                buttonStrRes = R.string.button_label_next,
                                canBack = false
                            ),
                            InfoContent(
                                ImageContent(R.drawable.bp_track),
                                R.string.hf_onboarding_screen_title2,
                                R.string.hf_onboarding_screen_content2,
                                buttonStrRes = R.string.button_label_next,
                                canBack = true
                            ),
                            InfoContent(
                                ImageContent(R.drawable.nurse),
                                R.string.hf_onboarding_screen_title3,
                                R.string.hf_onboarding_screen_content3,
                                buttonStrRes = R.string.button_label_next,
                                canBack = true
                            ),
                            InfoContent(
                                ImageContent(R.drawable.chat_coach),
                                R.string.hf_onboarding_screen_title4,
                                R.string.hf_onboarding_screen_content4,
                                buttonStrRes = R.string.button_label_next,
                                canBack = true
                            ),
                            InfoContent(
                                ImageContent(R.drawable.reminder),
                                R.string.hf_onboarding_screen_title5,
                                R.string.hf_onboarding_screen_content5,
                                buttonStrRes = R.string.button_label_next,
                                canBack = true
                            )
                        )
                    )
                }
                // Every screen but the first shows a back button. The last one labels its button
                // close rather than next.
                OnboardingType.EMPHASIZED_COACHING -> {
                    // A single post of a fixed list, as with heart failure. Unlike chronic kidney
                    // disease, nothing here depends on metric state.
                    onboardingScreensData.postValue(
                        listOf(
                            InfoContent(
                                ImageContent(R.drawable.what_is_velvevia_coaching),
                                R.string.emphasized_coaching_onboarding_title1,
                                R.string.emphasized_coaching_onboarding_content1,
                                buttonStrRes = R.string.button_label_next,
                                canBack = false
                            ),
                            InfoContent(
                                ImageContent(R.drawable.how_to_prepare),
                                R.string.emphasized_coaching_onboarding_title2,
                                R.string.emphasized_coaching_onboarding_content2,
                                buttonStrRes = R.string.button_label_next,
                                canBack = true
                            ),
                            InfoContent(
                                ImageContent(R.drawable.what_to_expect),
                                R.string.emphasized_coaching_onboarding_title3,
                                R.string.emphasized_coaching_onboarding_content3,
                                buttonStrRes = R.string.button_label_next,
                                canBack = true
                            ),
                            InfoContent(
                                ImageContent(R.drawable.what_to_do_after_your_session),
                                R.string.emphasized_coaching_onboarding_title4,
                                R.string.emphasized_coaching_onboarding_content4,
                                buttonStrRes = R.string.txt_close,
                                canBack = true
                            )
                        )
                    )
                }
                // The second screen leaves canBack unset, so it takes InfoContent's default.
                OnboardingType.DIABETES_DEVICE_FLEX -> {
                    // A single post of two pages. The first sets canBack to false and uses the
                    // next label. The second ends the flow with the done label.
                    onboardingScreensData.postValue(
                        listOf(
                            InfoContent(
                                ImageContent(R.drawable.df_onboarding_01),
                                R.string.device_flex_onboarding_title1,
                                R.string.device_flex_onboarding_content1,
                                buttonStrRes = R.string.button_label_next,
                                canBack = false
                            ),
                            InfoContent(
                                ImageContent(R.drawable.df_onboarding_02),
                                R.string.device_flex_onboarding_title2,
                                R.string.device_flex_onboarding_content2,
                                buttonStrRes = R.string.txt_done
                            )
                        )
                    )
                }
                else -> {
                }
            }
        }
    }
}
