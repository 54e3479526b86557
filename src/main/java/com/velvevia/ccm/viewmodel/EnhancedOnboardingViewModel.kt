/*
 * Supplies an onboarding pager with its data and helpers: per-program lists of screen content, the
 * index of the page to open on, analytics attribute objects, styled text, and step and progress
 * values. On creation it reads the flow type from settings, asks the list-flow-stages use case for
 * stages and collects the result. A successful result sets flowPage and alertId and posts the
 * index of the screen whose pageName equals flowPage. That index is looked up in the list posted
 * by getEnhancedOnboardingScreens, so that list must already be present when stages arrive, or the
 * start page is null. Later stage updates replace flowPage with the question code they return. All
 * async work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.velvevia.ccm.viewmodel

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.analytics.EventsHelper.EventAttributeValues
import com.velvevia.analytics.EventsHelper.EventAttributesNames
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.extensions.toAlertType
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.OnboardingContent
import com.velvevia.ccm.model.OnboardingPageNames
import com.velvevia.ccm.model.OnboardingType
import com.velvevia.ccm.onboarding.EnhancedOnboardingSettings
import com.velvevia.ccm.onboarding.ListFlowStagesUseCase
import com.velvevia.ccm.onboarding.UpdateFlowStageUseCase
import com.velvevia.ccm.onboarding.UpdateOnboardingStatusUseCase
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds state for one onboarding session. flowName, flowPage and alertId are public mutable
 * properties that the init coroutine and the update methods write from coroutines while callers
 * may read them. The two LiveData outputs are the screen list and the start index. The screen list
 * is filled on request, and the start index is filled once stages arrive.
 */
class EnhancedOnboardingViewModel : ViewModel() {
    /**
     * Question code of the stage to show. It starts null, is set from the first remote stage in
     * init, and is replaced after each successful updateOnboardingFlowStages. findFlowPageIndex
     * matches it against OnboardingContent.pageName, so the two sets of values must be spelled the
     * same for a match.
     */
    var flowPage: String? = null
    /**
     * Alert id taken from the first remote stage. It stays null if the stage list is empty, if the
     * stage has no alertId, or if no Success has arrived yet.
     */
    var alertId: Long? = null
    /**
     * Each use case is wrapped in lazy, so it is only built the first time its accessor function
     * below is called. Because lazy caches the instance, every later call reuses the same object,
     * and with it the same result flow.
     */
    private val updateOnboardingStatusLazy = lazy { UpdateOnboardingStatusUseCase() }
    private val listFlowStagesLazy = lazy { ListFlowStagesUseCase() }
    private val updateFlowStageLazy = lazy { UpdateFlowStageUseCase() }
    /**
     * Starts as INVALID and is only replaced once the init coroutine has read the settings value.
     * Code that reads it right after construction may still see INVALID.
     */
    var flowName: OnboardingType = OnboardingType.INVALID

    /**
     * Backing store for the start index. It is created with an explicit null so that observers get
     * a first value of null before any stages have loaded.
     */
    private val mutableStartingPage = MutableLiveData<Int?>(null)
    /**
     * distinctUntilChanged drops a posted index that equals the current one. Posting the same page
     * twice therefore notifies observers only once. A null posted after the initial null is not
     * re-emitted either.
     */
    val startingPage: LiveData<Int?> = mutableStartingPage.distinctUntilChanged()

    /**
     * No initial value is given, so the list stays unset until getEnhancedOnboardingScreens posts
     * one. For a type with no branch in that method, nothing is ever posted.
     */
    private val mutableEnhancedOnboardingScreens = MutableLiveData<List<OnboardingContent>?>()
    /**
     * Lists are compared with equals, so a new list whose elements all compare equal to the
     * current ones is not re-delivered. findFlowPageIndex reads this derived LiveData, not the
     * mutable one. As a MediatorLiveData, this derived LiveData only copies new values while it
     * has an active observer.
     */
    val enhancedOnboardingScreens: LiveData<List<OnboardingContent>?> = mutableEnhancedOnboardingScreens.distinctUntilChanged()

    init {
        // All startup work happens inside one coroutine in a fixed order. First the flow name is
        // read, then the request is fired, then its result flow is collected. The request must be
        // invoked before collecting so that the flow has something to emit.
        viewModelScope.launch {
            // Overwrites the INVALID default. The alert type sent in the next step is derived from
            // this value.
            flowName = EnhancedOnboardingSettings.getOnboardingFlowName()
            // Starts the stage request for this flow's alert type. The result is not returned
            // here; it is read from the same use case instance's flowStages in the next step.
            listFlowStagesUseCase().invoke(
                flowName.toAlertType()
            )
            // collectLatest keeps this coroutine suspended for as long as the flow is active. Each
            // new emission cancels the handling of the previous one. Every Success re-derives
            // flowPage, alertId and the start index.
            listFlowStagesUseCase().flowStages.collectLatest {
                // Any state other than Success, including loading states if the flow emits them,
                // only logs an error. flowPage, alertId and the start index keep their previous
                // values.
                if (it is UIState.Success) {
                    val flowNameFromRemote = it.data
                    // Only the first stage in the list counts. If the list is null or empty,
                    // flowPage becomes null, and findFlowPageIndex will then find no page, since
                    // no posted pageName is compared equal to null here.
                    flowPage = flowNameFromRemote?.flowStagesList?.firstOrNull()?.question?.questionCode
                    // The alertId wrapper is unwrapped with .value. A missing wrapper or an empty
                    // stage list leaves the property null.
                    alertId = flowNameFromRemote?.flowStagesList?.firstOrNull()?.alertId?.value
                    // The index is computed from whatever screen list the derived LiveData holds
                    // right now. Example: with the six DPP screens loaded and flowPage equal to
                    // the pageName of the DPP coaching screen, it posts 3. postValue hands the
                    // value to the main thread, so observers see it after this returns.
                    mutableStartingPage.postValue(findFlowPageIndex())
                } else {
                    // The tag and message are fixed strings. The failing state's own content is
                    // not included in the log.
                    Logger.e(
                        "EnhancedOnboardingViewmodel",
                        "Unsuccessful call to get the list of flows, cannot load screen"
                    )
                }
            }
        }
    }

    /**
     * Finds the position of the screen whose pageName equals flowPage. It returns null when no
     * list is present or when nothing matches. With two entries sharing a pageName, the first one
     * wins.
     */
    fun findFlowPageIndex(): Int? {
        // Returns null before any screen list has reached the derived LiveData. This covers the
        // case where getEnhancedOnboardingScreens has not run, where its post has not been
        // delivered yet, and where nothing observes enhancedOnboardingScreens.
        val arr = enhancedOnboardingScreens.value ?: return null
        // The return inside the lambda is a non-local return out of findFlowPageIndex, because
        // forEachIndexed is inline. The scan stops at the first match.
        arr.forEachIndexed { index, item ->
            if(item.pageName == flowPage) {
                return index
            }
        }
        // Reached when no element matched, including when the list is empty.
        return null
    }

    /**
     * Appends each string to the caller's builder as its own bullet-styled span, in array order.
     * It mutates the builder passed in and returns nothing. An empty array leaves the builder
     * unchanged.
     */
    fun createBulletList(bulletList: Array<String>, stringBuilder: SpannableStringBuilder) {
        bulletList.forEach {
            val spannable = SpannableString(it)
            // BulletSpan's argument is the gap width, in pixels, between the bullet and the text.
            // A new span object is made per item, because one span instance can only be attached
            // once per text.
            val bulletSpan = BulletSpan(20)
            // The span covers the whole item. INCLUSIVE_EXCLUSIVE means text later inserted at the
            // item's start is included in the bullet, while text inserted at its end is not.
            spannable.setSpan(bulletSpan, 0, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Items are appended back to back with no separator added. Any line breaks between
            // bullets must therefore already be in the strings themselves.
            stringBuilder.append(spannable)
        }
    }

    /**
     * Builds the body text from bodyRes and attaches the given ClickableSpan over the first
     * occurrence of the link title text. The link title must appear inside the body string for the
     * span to land on it. Both strings are read through the application context's resources.
     */
    fun createClickSpan(
        clickableSpan: ClickableSpan,
        @StringRes bodyRes: Int,
        @StringRes bodyLinkTitleRes: Int
    ): SpannableString {
        // The plain String is used only to locate the link title. Resources.getString is the text
        // of getText converted to a String, so its character positions line up with spannableText
        // below.
        val bodyString =
            ChronicCare.appContext.resources.getString(bodyRes)
        // Only the length and the characters of this title are used. It is not inserted into the
        // body.
        val bodyLinkTitle = ChronicCare.appContext.resources.getString(bodyLinkTitleRes)

        // getText keeps any styling markup defined in the string resource, so the returned text
        // keeps that styling plus the clickable span.
        val spannableText =
            SpannableString(ChronicCare.appContext.resources.getText(bodyRes))

        // First occurrence only. Example: with body "Read our policy here" and title "policy",
        // this gives 9.
        val startIndex = findSubstringStartingIndex(bodyString, bodyLinkTitle)

        // The span runs from startIndex to startIndex plus the title length. For the example that
        // is 9 to 15, covering exactly "policy". INCLUSIVE_INCLUSIVE extends the click area to
        // text later inserted at either edge.
        spannableText.setSpan(
            clickableSpan,
            startIndex,
            startIndex + bodyLinkTitle.length, // end index
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // A new SpannableString is returned on every call, so repeated calls do not stack spans on
        // one object.
        return spannableText
    }

    /**
     * Maps a program type to a one-entry JSON object whose screen attribute names that program. A
     * fresh object is built on every call, so callers may add keys without affecting other calls.
     */
    fun prepareProgramAttributes(onboardingType: OnboardingType?): JSONObject? {
        // Exactly nine program types have a branch. null, INVALID and any other value fall to else
        // and yield null, so callers must handle a null result.
        return when (onboardingType) {
            OnboardingType.ONBOARDING_DPP -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnBoardingDPPProgram.attributeName)
                }
            }

            OnboardingType.ONBOARDING_WM -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnBoardingWMProgram.attributeName)
                }
            }

            OnboardingType.ONBOARDING_DM -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnboardingDMProgram.attributeName)
                }
            }

            OnboardingType.ONBOARDING_HTN -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnboardingHTNProgram.attributeName)
                }
            }

            OnboardingType.ONBOARDING_HTN_DPP -> {
               JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnboardingHTNandDPPProgram.attributeName)
                }
            }

            OnboardingType.ONBOARDING_HTN_WM -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnboardingHTNandWMProgram.attributeName)
                }
            }

            OnboardingType.ONBOARDING_DM_HTN -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnboardingDMandHTNProgram.attributeName)
                }
            }

            OnboardingType.ONBOARDING_DM_HTN_WM -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnboardingDMandHTNandWMProgram.attributeName)
                }
            }

            OnboardingType.ONBOARDING_DM_WM -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnboardingDMandWMProgram.attributeName)
                }
            }

            else -> {
                // No attributes exist for this type, so null is returned instead of an empty
                // object.
                null
            }
        }
    }

    /**
     * Chooses the analytics screen value from the page title resource, not from pageName. Because
     * every program reuses the same title resources, all intro screens map to the welcome value,
     * whichever program they belong to. The same holds for the devices, lessons, coaching, goal
     * and what's-next screens.
     */
    fun prepareScreenAttributes(content: OnboardingContent): JSONObject? {
        // The match compares resource ids. A content item with a title outside these six yields
        // null.
        return when (content.pageTitleRes) {
            R.string.onboarding_intro_title -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnBoardingScreenWelcome.attributeName)
                }
            }

            R.string.onboarding_devices_and_data_title -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnBoardingScreenDevices.attributeName)
                }
            }

            // Only the DPP and HTN_DPP lists contain a screen with this title, so only those flows
            // produce the lessons value.
            R.string.onboarding_dpp_lessons_title -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnBoardingScreenLessons.attributeName)
                }
            }

            R.string.onboarding_expert_coaching_title -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnBoardingScreenCoaching.attributeName)
                }
            }

            R.string.onboarding_goal_setting_title -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnBoardingScreenGoals.attributeName)
                }
            }

            R.string.onboarding_whats_next_title -> {
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, EventAttributeValues.ccmOnBoardingScreenWhatIsNext.attributeName)
                }
            }

            else -> {
                // Null here means no screen attribute is sent for that content item.
                null
            }
        }
    }

    /**
     * Posts the fixed ordered screen list for the given program type. The list order fixes each
     * page's index for findFlowPageIndex, hideSkipButton, getStepCounterString and
     * calculateProgressPercentage. The work runs in a coroutine, so the list is not yet present
     * when this returns.
     */
    fun getEnhancedOnboardingScreens(onboardingType: OnboardingType) {
        // Nothing here suspends. launch only defers building the list until the coroutine runs,
        // and postValue delivers the result on the main thread afterwards.
        viewModelScope.launch {
            when (onboardingType) {
                // Six screens: intro, devices, lessons, coaching, goal setting and what's next. As
                // in every branch, only the last screen turns the skip button off, and only the
                // intro hides the bottom content label.
                OnboardingType.ONBOARDING_DPP -> {
                    // Each element's pageName comes from OnboardingPageNames. These values are
                    // what flowPage is compared against when the start index is resolved.
                    val screens = listOf(
                        //DPP Intro Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.DPP_INTRO.pageName,
                            pageTitleRes = R.string.onboarding_intro_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_intro),
                            videoLinkRes = R.string.dpp_onboarding_intro_video_link,
                            videoTextRes = R.string.short_link_dpp_intro_video,
                            headerRes = R.string.onboarding_intro_header,
                            subHeaderRes = R.string.onboarding_intro_subheader,
                            bodyRes = R.string.dpp_onboarding_intro_body,
                            secondBodyRes = R.string.onboarding_intro_second_body,
                            bottomContentBodyRes = R.string.dpp_onboarding_intro_contact_member_support,
                            showSkipButton = true,
                            showBottomContentLabel = false,
                        ),

                        //DPP Devices And Data Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.DPP_DEVICES.pageName,
                            pageTitleRes = R.string.onboarding_devices_and_data_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_devices_scale),
                            showPdfLink = true,
                            starContentRes = R.string.privacy_notice_cta,
                            pdfLinkRes = R.string.short_link_privacy_policy,
                            headerRes = R.string.onboarding_devices_data_header,
                            bodyRes = R.string.onboarding_devices_data_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //DPP Lessons Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.DPP_LESSONS.pageName,
                            pageTitleRes = R.string.onboarding_dpp_lessons_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_lessons),
                            headerRes = R.string.dpp_onboarding_lessons_header,
                            bodyRes = R.string.dpp_onboarding_lessons_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //DPP Coaching Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.DPP_COACHING.pageName,
                            pageTitleRes = R.string.onboarding_expert_coaching_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_coaching),
                            headerRes = R.string.onboarding_coaching_header,
                            bodyRes = R.string.onboarding_coaching_body,
                            bulletListRes = R.array.dpp_onboarding_coaching_bullet_list,
                            secondBodyRes = R.string.onboarding_coaching_second_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //DPP Goal Setting Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.DPP_GOAL_SETTING.pageName,
                            pageTitleRes = R.string.onboarding_goal_setting_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_goals),
                            headerRes = R.string.onboarding_goal_setting_header,
                            bodyRes = R.string.onboarding_goal_setting_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //DPP What's Next Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.DPP_WHAT_NEXT.pageName,
                            pageTitleRes = R.string.onboarding_whats_next_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_finish_line),
                            headerRes = R.string.onboarding_whats_next_header,
                            bodyRes = R.string.onboarding_whats_next_subheader_1,
                            bulletListRes = R.array.dpp_onboarding_whats_next_bullet_list,
                            secondBodyRes = R.string.onboarding_whats_next_subheader_2,
                            showSkipButton = false,
                            showBottomContentLabel = true,
                        ),
                    )
                    // A total of 6 here means the progress for index 0 is 16 percent, since 1/6 of
                    // 100 is 16.67, which toInt truncates.
                    mutableEnhancedOnboardingScreens.postValue(screens)
                }

                // Five screens, with no lessons page.
                OnboardingType.ONBOARDING_WM -> {
                    // The WM intro sets no video link or video text, unlike the intro screens of
                    // the other branches.
                    val screens = listOf(
                        //WM Intro Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.WM_INTRO.pageName,
                            pageTitleRes = R.string.onboarding_intro_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_intro),
                            headerRes = R.string.onboarding_intro_header,
                            subHeaderRes = R.string.onboarding_intro_subheader,
                            bodyRes = R.string.wm_onboarding_intro_body,
                            secondBodyRes = R.string.onboarding_intro_second_body,
                            bottomContentBodyRes = R.string.dpp_onboarding_intro_contact_member_support,
                            showSkipButton = true,
                            showBottomContentLabel = false,
                        ),

                        //WM Devices And Data Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.WM_DEVICES.pageName,
                            pageTitleRes = R.string.onboarding_devices_and_data_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_devices_scale),
                            showPdfLink = true,
                            starContentRes = R.string.privacy_notice_cta,
                            pdfLinkRes = R.string.short_link_privacy_policy,
                            headerRes = R.string.onboarding_devices_data_header,
                            bodyRes = R.string.onboarding_devices_data_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //WM Coaching Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.WM_COACHING.pageName,
                            pageTitleRes = R.string.onboarding_expert_coaching_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_coaching),
                            headerRes = R.string.onboarding_coaching_header,
                            bodyRes = R.string.onboarding_coaching_body,
                            bulletListRes = R.array.wm_onboarding_coaching_bullet_list,
                            secondBodyRes = R.string.onboarding_coaching_second_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //WM Goal Setting Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.WM_GOAL_SETTING.pageName,
                            pageTitleRes = R.string.onboarding_goal_setting_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_goals),
                            headerRes = R.string.onboarding_goal_setting_header,
                            bodyRes = R.string.onboarding_goal_setting_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //WM What's Next Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.WM_WHAT_NEXT.pageName,
                            pageTitleRes = R.string.onboarding_whats_next_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_finish_line),
                            headerRes = R.string.onboarding_whats_next_header,
                            bodyRes = R.string.onboarding_whats_next_subheader_1,
                            bulletListRes = R.array.wm_onboarding_whats_next_bullet_list,
                            secondBodyRes = R.string.wm_onboarding_whats_next_subheader_2,
                            showSkipButton = false,
                            showBottomContentLabel = true,
                        ),
                    )
                    // With 5 screens, the progress steps are 20, 40, 60, 80 and 100.
                    mutableEnhancedOnboardingScreens.postValue(screens)
                }

                // Five screens. The intro uses the DM video resources and the devices page uses
                // the DM body and image.
                OnboardingType.ONBOARDING_DM -> {
                    val screens = listOf(
                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_INTRO.pageName,
                            pageTitleRes = R.string.onboarding_intro_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_intro),
                            videoLinkRes = R.string.dm_onboarding_intro_video_link,
                            videoTextRes = R.string.short_link_dm_intro_video,
                            headerRes = R.string.onboarding_intro_header,
                            subHeaderRes = R.string.onboarding_intro_subheader,
                            bodyRes = R.string.dm_onboarding_intro_body,
                            secondBodyRes = R.string.onboarding_intro_second_body,
                            bottomContentBodyRes = R.string.dpp_onboarding_intro_contact_member_support,
                            showSkipButton = true,
                            showBottomContentLabel = false,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_DEVICES.pageName,
                            pageTitleRes = R.string.onboarding_devices_and_data_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_devices_bg),
                            showPdfLink = true,
                            starContentRes = R.string.privacy_notice_cta,
                            pdfLinkRes = R.string.short_link_privacy_policy,
                            headerRes = R.string.onboarding_devices_data_header,
                            bodyRes = R.string.dm_onboarding_devices_data_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_COACHING.pageName,
                            pageTitleRes = R.string.onboarding_expert_coaching_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_coaching),
                            headerRes = R.string.onboarding_coaching_header,
                            bodyRes = R.string.onboarding_coaching_body,
                            bulletListRes = R.array.dm_onboarding_coaching_bullet_list,
                            secondBodyRes = R.string.onboarding_coaching_second_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_GOAL_SETTING.pageName,
                            pageTitleRes = R.string.onboarding_goal_setting_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_goals),
                            headerRes = R.string.onboarding_goal_setting_header,
                            bodyRes = R.string.dm_onboarding_goal_setting_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_WHAT_NEXT.pageName,
                            pageTitleRes = R.string.onboarding_whats_next_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_finish_line),
                            headerRes = R.string.onboarding_whats_next_header,
                            bodyRes = R.string.onboarding_whats_next_subheader_1,
                            bulletListRes = R.array.dm_onboarding_whats_next_bullet_list,
                            secondBodyRes = R.string.dm_onboarding_whats_next_subheader_2,
                            showSkipButton = false,
                            showBottomContentLabel = true,
                        ),
                    )
                    mutableEnhancedOnboardingScreens.postValue(screens)
                }

                // Five screens built with HTN-specific video, image, body and bullet resources.
                OnboardingType.ONBOARDING_HTN -> {
                    val screens = listOf(
                        //HTN Intro Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_INTRO.pageName,
                            pageTitleRes = R.string.onboarding_intro_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_intro),
                            videoLinkRes = R.string.htn_onboarding_intro_video_link,
                            videoTextRes = R.string.short_link_htn_intro_video,
                            headerRes = R.string.onboarding_intro_header,
                            subHeaderRes = R.string.onboarding_intro_subheader,
                            bodyRes = R.string.htn_onboarding_intro_body,
                            secondBodyRes = R.string.onboarding_intro_second_body,
                            bottomContentBodyRes = R.string.dpp_onboarding_intro_contact_member_support,
                            showSkipButton = true,
                            showBottomContentLabel = false,
                        ),

                        //HTN Devices And Data Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_DEVICES.pageName,
                            pageTitleRes = R.string.onboarding_devices_and_data_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_devices_bp),
                            showPdfLink = true,
                            starContentRes = R.string.privacy_notice_cta,
                            pdfLinkRes = R.string.short_link_privacy_policy,
                            headerRes = R.string.onboarding_devices_data_header,
                            bodyRes = R.string.htn_onboarding_devices_data_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //HTN Coaching Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_COACHING.pageName,
                            pageTitleRes = R.string.onboarding_expert_coaching_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_coaching),
                            headerRes = R.string.onboarding_coaching_header,
                            bodyRes = R.string.onboarding_coaching_body,
                            bulletListRes = R.array.htn_onboarding_coaching_bullet_list,
                            secondBodyRes = R.string.onboarding_coaching_second_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //HTN Goal Settings Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_GOAL_SETTING.pageName,
                            pageTitleRes = R.string.onboarding_goal_setting_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_goals),
                            headerRes = R.string.onboarding_goal_setting_header,
                            bodyRes = R.string.onboarding_goal_setting_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //HTN What's Next Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_WHAT_NEXT.pageName,
                            pageTitleRes = R.string.onboarding_whats_next_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_finish_line),
                            headerRes = R.string.onboarding_whats_next_header,
                            bodyRes = R.string.onboarding_whats_next_subheader_1,
                            bulletListRes = R.array.htn_onboarding_whats_next_bullet_list,
                            secondBodyRes = R.string.htn_onboarding_whats_next_subheader_2,
                            showSkipButton = false,
                            showBottomContentLabel = true,
                        ),
                    )
                    mutableEnhancedOnboardingScreens.postValue(screens)
                }

                // Five screens. The intro reuses the DM video resources, and the goal page reuses
                // the DM goal body.
                OnboardingType.ONBOARDING_DM_WM -> {
                    val screens = listOf(
                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_WM_INTRO.pageName,
                            pageTitleRes = R.string.onboarding_intro_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_intro),
                            videoLinkRes = R.string.dm_onboarding_intro_video_link,
                            videoTextRes = R.string.short_link_dm_intro_video,
                            headerRes = R.string.onboarding_intro_header,
                            subHeaderRes = R.string.onboarding_intro_subheader,
                            bodyRes = R.string.dm_wm_onboarding_intro_body,
                            secondBodyRes = R.string.onboarding_intro_second_body,
                            bottomContentBodyRes = R.string.dpp_onboarding_intro_contact_member_support,
                            showSkipButton = true,
                            showBottomContentLabel = false,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_WM_DEVICES.pageName,
                            pageTitleRes = R.string.onboarding_devices_and_data_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_devices_scale_bg),
                            showPdfLink = true,
                            starContentRes = R.string.privacy_notice_cta,
                            pdfLinkRes = R.string.short_link_privacy_policy,
                            headerRes = R.string.onboarding_devices_data_header,
                            bodyRes = R.string.dm_wm_onboarding_devices_data_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_WM_COACHING.pageName,
                            pageTitleRes = R.string.onboarding_expert_coaching_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_coaching),
                            headerRes = R.string.onboarding_coaching_header,
                            bodyRes = R.string.onboarding_coaching_body,
                            bulletListRes = R.array.dm_wm_onboarding_coaching_bullet_list,
                            secondBodyRes = R.string.onboarding_coaching_second_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_WM_GOAL_SETTING.pageName,
                            pageTitleRes = R.string.onboarding_goal_setting_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_goals),
                            headerRes = R.string.onboarding_goal_setting_header,
                            bodyRes = R.string.dm_onboarding_goal_setting_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_WM_WHAT_NEXT.pageName,
                            pageTitleRes = R.string.onboarding_whats_next_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_finish_line),
                            headerRes = R.string.onboarding_whats_next_header,
                            bodyRes = R.string.onboarding_whats_next_subheader_1,
                            bulletListRes = R.array.dm_wm_onboarding_whats_next_bullet_list,
                            secondBodyRes = R.string.dm_wm_onboarding_whats_next_subheader_2,
                            showSkipButton = false,
                            showBottomContentLabel = true,
                        ),
                    )
                    mutableEnhancedOnboardingScreens.postValue(screens)
                }

                // Six screens, the only combined flow that keeps a lessons page. It reuses the DPP
                // video and lessons header.
                OnboardingType.ONBOARDING_HTN_DPP -> {
                    val screens = listOf(
                        //HTN + DPP Intro Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_DPP_INTRO.pageName,
                            pageTitleRes = R.string.onboarding_intro_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_intro),
                            videoLinkRes = R.string.dpp_onboarding_intro_video_link,
                            videoTextRes = R.string.short_link_dpp_intro_video,
                            headerRes = R.string.onboarding_intro_header,
                            subHeaderRes = R.string.onboarding_intro_subheader,
                            bodyRes = R.string.htn_dpp_onboarding_intro_body,
                            secondBodyRes = R.string.onboarding_intro_second_body,
                            bottomContentBodyRes = R.string.dpp_onboarding_intro_contact_member_support,
                            showSkipButton = true,
                            showBottomContentLabel = false,
                        ),

                        //HTN + DPP Devices And Data Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_DPP_DEVICES.pageName,
                            pageTitleRes = R.string.onboarding_devices_and_data_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_devices_scale_bp),
                            showPdfLink = true,
                            starContentRes = R.string.privacy_notice_cta,
                            pdfLinkRes = R.string.short_link_privacy_policy,
                            headerRes = R.string.onboarding_devices_data_header,
                            bodyRes = R.string.htn_dpp_onboarding_devices_data_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //HTN + DPP Lessons Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_DPP_LESSONS.pageName,
                            pageTitleRes = R.string.onboarding_dpp_lessons_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_lessons),
                            headerRes = R.string.dpp_onboarding_lessons_header,
                            bodyRes = R.string.htn_dpp_onboarding_lessons_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //HTN + DPP Coaching Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_DPP_COACHING.pageName,
                            pageTitleRes = R.string.onboarding_expert_coaching_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_coaching),
                            headerRes = R.string.onboarding_coaching_header,
                            bodyRes = R.string.onboarding_coaching_body,
                            bulletListRes = R.array.htn_dpp_onboarding_coaching_bullet_list,
                            secondBodyRes = R.string.onboarding_coaching_second_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //HTN + DPP Goal Setting Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_DPP_GOAL_SETTING.pageName,
                            pageTitleRes = R.string.onboarding_goal_setting_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_goals),
                            headerRes = R.string.onboarding_goal_setting_header,
                            bodyRes = R.string.onboarding_goal_setting_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        //HTN + DPP What's Next Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_DPP_WHAT_NEXT.pageName,
                            pageTitleRes = R.string.onboarding_whats_next_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_finish_line),
                            headerRes = R.string.onboarding_whats_next_header,
                            bodyRes = R.string.onboarding_whats_next_subheader_1,
                            bulletListRes = R.array.htn_dpp_onboarding_whats_next_bullet_list,
                            secondBodyRes = R.string.htn_dpp_onboarding_whats_next_subheader_2,
                            showSkipButton = false,
                            showBottomContentLabel = true,
                        ),
                    )
                    mutableEnhancedOnboardingScreens.postValue(screens)
                }

                // Five screens. The intro reuses the HTN video resources.
                OnboardingType.ONBOARDING_HTN_WM -> {
                    val screens = listOf(
                        // HTN & WM Intro Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_WM_INTRO.pageName,
                            pageTitleRes = R.string.onboarding_intro_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_intro),
                            videoLinkRes = R.string.htn_onboarding_intro_video_link,
                            videoTextRes = R.string.short_link_htn_intro_video,
                            headerRes = R.string.onboarding_intro_header,
                            subHeaderRes = R.string.onboarding_intro_subheader,
                            bodyRes = R.string.htn_wm_onboarding_intro_body,
                            secondBodyRes = R.string.onboarding_intro_second_body,
                            bottomContentBodyRes = R.string.dpp_onboarding_intro_contact_member_support,
                            showSkipButton = true,
                            showBottomContentLabel = false,
                        ),

                        // HTN & WM Devices and Data Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_WM_DEVICES.pageName,
                            pageTitleRes = R.string.onboarding_devices_and_data_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_devices_scale_bp),
                            showPdfLink = true,
                            starContentRes = R.string.privacy_notice_cta,
                            pdfLinkRes = R.string.short_link_privacy_policy,
                            headerRes = R.string.onboarding_devices_data_header,
                            bodyRes = R.string.htn_dpp_onboarding_devices_data_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        // HTN & WM Coaching Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_WM_COACHING.pageName,
                            pageTitleRes = R.string.onboarding_expert_coaching_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_coaching),
                            headerRes = R.string.onboarding_coaching_header,
                            bodyRes = R.string.onboarding_coaching_body,
                            bulletListRes = R.array.htn_wm_onboarding_coaching_bullet_list,
                            secondBodyRes = R.string.onboarding_coaching_second_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        // HTN & WM Goal Settings Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_WM_GOAL_SETTING.pageName,
                            pageTitleRes = R.string.onboarding_goal_setting_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_goals),
                            headerRes = R.string.onboarding_goal_setting_header,
                            bodyRes = R.string.onboarding_goal_setting_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        // HTN & WM What's Next Screen
                        OnboardingContent(
                            pageName = OnboardingPageNames.HTN_WM_WHAT_NEXT.pageName,
                            pageTitleRes = R.string.onboarding_whats_next_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_finish_line),
                            headerRes = R.string.onboarding_whats_next_header,
                            bodyRes = R.string.onboarding_whats_next_subheader_1,
                            bulletListRes = R.array.htn_wm_onboarding_whats_next_bullet_list,
                            secondBodyRes = R.string.htn_wm_onboarding_whats_next_subheader_2,
                            showSkipButton = false,
                            showBottomContentLabel = true,
                        ),
                    )
                    mutableEnhancedOnboardingScreens.postValue(screens)
                }

                // Five screens. The intro uses the DM video resources, and the remaining text
                // comes mostly from the htn_dm resource set.
                OnboardingType.ONBOARDING_DM_HTN -> {
                    val screens = listOf(
                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_HTN_INTRO.pageName,
                            pageTitleRes = R.string.onboarding_intro_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_intro),
                            videoLinkRes = R.string.dm_onboarding_intro_video_link,
                            videoTextRes = R.string.short_link_dm_intro_video,
                            headerRes = R.string.onboarding_intro_header,
                            subHeaderRes = R.string.onboarding_intro_subheader,
                            bodyRes = R.string.htn_dm_onboarding_intro_body,
                            secondBodyRes = R.string.onboarding_intro_second_body,
                            bottomContentBodyRes = R.string.dpp_onboarding_intro_contact_member_support,
                            showSkipButton = true,
                            showBottomContentLabel = false,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_HTN_DEVICES.pageName,
                            pageTitleRes = R.string.onboarding_devices_and_data_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_devices_bg_bp),
                            showPdfLink = true,
                            starContentRes = R.string.privacy_notice_cta,
                            pdfLinkRes = R.string.short_link_privacy_policy,
                            headerRes = R.string.onboarding_devices_data_header,
                            bodyRes = R.string.htn_dm_onboarding_devices_data_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_HTN_COACHING.pageName,
                            pageTitleRes = R.string.onboarding_expert_coaching_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_coaching),
                            headerRes = R.string.onboarding_coaching_header,
                            bodyRes = R.string.onboarding_coaching_body,
                            bulletListRes = R.array.htn_dm_onboarding_coaching_bullet_list,
                            secondBodyRes = R.string.onboarding_coaching_second_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_HTN_GOAL_SETTING.pageName,
                            pageTitleRes = R.string.onboarding_goal_setting_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_goals),
                            headerRes = R.string.onboarding_goal_setting_header,
                            bodyRes = R.string.dm_onboarding_goal_setting_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_HTN_WHAT_NEXT.pageName,
                            pageTitleRes = R.string.onboarding_whats_next_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_finish_line),
                            headerRes = R.string.onboarding_whats_next_header,
                            bodyRes = R.string.onboarding_whats_next_subheader_1,
                            bulletListRes = R.array.htn_dm_onboarding_whats_next_bullet_list,
                            secondBodyRes = R.string.htn_dm_onboarding_whats_next_subheader_2,
                            showSkipButton = false,
                            showBottomContentLabel = true,
                        ),
                    )
                    mutableEnhancedOnboardingScreens.postValue(screens)
                }

                // Five screens. The intro uses the DM video resources, and the goal page reuses
                // the DM goal body.
                OnboardingType.ONBOARDING_DM_HTN_WM -> {
                    val screens = listOf(
                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_HTN_WM_INTRO.pageName,
                            pageTitleRes = R.string.onboarding_intro_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_intro),
                            videoLinkRes = R.string.dm_onboarding_intro_video_link,
                            videoTextRes = R.string.short_link_dm_intro_video,
                            headerRes = R.string.onboarding_intro_header,
                            subHeaderRes = R.string.onboarding_intro_subheader,
                            bodyRes = R.string.htn_dm_wm_onboarding_intro_body,
                            secondBodyRes = R.string.onboarding_intro_second_body,
                            bottomContentBodyRes = R.string.dpp_onboarding_intro_contact_member_support,
                            showSkipButton = true,
                            showBottomContentLabel = false,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_HTN_WM_DEVICES.pageName,
                            pageTitleRes = R.string.onboarding_devices_and_data_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_devices_scale_bp_bg),
                            showPdfLink = true,
                            starContentRes = R.string.privacy_notice_cta,
                            pdfLinkRes = R.string.short_link_privacy_policy,
                            headerRes = R.string.onboarding_devices_data_header,
                            bodyRes = R.string.htn_dm_wm_onboarding_devices_data_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_HTN_WM_COACHING.pageName,
                            pageTitleRes = R.string.onboarding_expert_coaching_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_coaching),
                            headerRes = R.string.onboarding_coaching_header,
                            bodyRes = R.string.onboarding_coaching_body,
                            bulletListRes = R.array.htn_dm_wm_onboarding_coaching_bullet_list,
                            secondBodyRes = R.string.onboarding_coaching_second_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_HTN_WM_GOAL_SETTING.pageName,
                            pageTitleRes = R.string.onboarding_goal_setting_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_goals),
                            headerRes = R.string.onboarding_goal_setting_header,
                            bodyRes = R.string.dm_onboarding_goal_setting_body,
                            showSkipButton = true,
                            showBottomContentLabel = true,
                        ),

                        OnboardingContent(
                            pageName = OnboardingPageNames.DM_HTN_WM_WHAT_NEXT.pageName,
                            pageTitleRes = R.string.onboarding_whats_next_title,
                            imageContent = ImageContent(R.drawable.enhanced_onboarding_finish_line),
                            headerRes = R.string.onboarding_whats_next_header,
                            bodyRes = R.string.onboarding_whats_next_subheader_1,
                            bulletListRes = R.array.htn_dm_wm_onboarding_whats_next_bullet_list,
                            secondBodyRes = R.string.htn_dm_wm_onboarding_whats_next_subheader_2,
                            showSkipButton = false,
                            showBottomContentLabel = true,
                        ),
                    )
                    // Any type without a branch, such as INVALID, falls through to the empty else.
                    // Nothing is posted, so the screen list keeps its previous value or stays
                    // unset.
                    mutableEnhancedOnboardingScreens.postValue(screens)
                }

                else -> {}
            }
        }
    }

    /**
     * Accessor that forces the lazy. init calls it twice, and both calls return the same instance,
     * so the invoke and the flowStages collection act on one object.
     */
    private fun listFlowStagesUseCase() = listFlowStagesLazy.value

    /**
     * Same pattern as above. updateOnboardingFlowStages relies on getting back the same instance
     * it invoked, so it can read that instance's updateFlowStage flow.
     */
    private fun updateFlowStageUseCase() = updateFlowStageLazy.value

    /**
     * Returns the percentage of the pager completed once the page at the zero-based position is
     * shown. The result is truncated toward zero, not rounded.
     */
    fun calculateProgressPercentage(position: Int, totalScreens: Int): Int {
        // position is zero-based, hence the plus one. Example: position 1 of 3 gives 2/3 × 100 =
        // 66.67, which toInt makes 66. The last page gives 100. With totalScreens of 0 the float
        // division is infinite, and toInt clamps it to Int.MAX_VALUE.
        return ((position + 1).toFloat() / totalScreens * 100).toInt()
    }

    /**
     * Forces the lazy status use case, which is built on the first updateOnboardingScreen call.
     */
    private fun getUpdateOnboardingStatusUseCase() = updateOnboardingStatusLazy.value

    /**
     * Returns the index of the first occurrence of subString, or -1 if it does not occur. An empty
     * subString gives 0.
     */
    fun findSubstringStartingIndex(
        bodyString: String,
        subString: String
    ) = bodyString.indexOf(subString)

    /**
     * Formats a step label from a string resource that takes two format arguments: the one-based
     * current step and the total.
     */
    fun getStepCounterString(
        @StringRes stringRes: Int,
        position: Int,
        totalScreens: Int,
    ): String {
        // Example: position 0 with 6 screens passes 1 and 6. The resource's placeholders must
        // accept these two Int arguments in this order.
        val text =
            ChronicCare.appContext.getString(stringRes, position + 1, totalScreens)
        return text
    }

    /**
     * True only for the last index. Example: position 5 with 6 screens returns true, and position
     * 4 returns false. With totalScreens of 0 it is true only for position -1.
     */
    fun hideSkipButton(
        position: Int,
        totalScreens: Int,
    ) = position == totalScreens - 1

    /**
     * Sends a stage update for a page and button action. On success it moves flowPage to the
     * question code returned. The alertId parameter shadows the property of the same name, so the
     * value passed here is what gets sent, not the stored one.
     */
    fun updateOnboardingFlowStages(page: String, buttonAction: String, alertId: Long) {
        viewModelScope.launch {
            // Fires the request first. The result is read from the same use case instance's
            // updateFlowStage flow below.
            updateFlowStageUseCase().invoke(page, buttonAction, alertId)
            // This collector stays suspended until viewModelScope is cancelled. Every call to this
            // method launches one more collector on the same shared flow. Each collector reacts to
            // every later emission, not only to the one its own request caused.
            updateFlowStageUseCase().updateFlowStage.collectLatest {
                if(it is UIState.Success) {
                    // A Success whose data or question is null sets flowPage to null. Any state
                    // other than Success leaves flowPage unchanged. The start index is not
                    // recomputed here.
                    flowPage = it.data?.question?.questionCode
                }
            }
        }
    }

    /**
     * Sends an onboarding status for a flow. The flowName parameter is a String that shadows the
     * OnboardingType property, so the caller's string is sent unchanged.
     */
    fun updateOnboardingScreen(status: String, flowName: String) {
        viewModelScope.launch {
            // The result is neither read nor exposed. Any outcome of this call is only visible
            // through the use case itself.
            getUpdateOnboardingStatusUseCase().invoke(status, flowName)
        }
    }
}
