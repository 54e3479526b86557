/*
 * Maps hypertension home-screen and report states to Android string resource IDs or to resolved
 * strings. Some methods return raw resource IDs for the caller to resolve, while others resolve
 * right away through ChronicCare.appContext.getString. Rotating card subtitles are chosen from
 * MathUtils.hourlyBasedRNG. The challenge-mode methods branch on the DeviceBundle family and on
 * ChallengeStepsPair progress, and completion (completedSteps equal to maxSteps) wins over every
 * other case in the button text and in the HT900 message.
 */
package com.velvevia.ccm.hypertension

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.extensions.isHT9Family
import com.velvevia.ccm.repository.ChallengeStepsPair
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.ccm.utils.MathUtils

/**
 * MagicNumber is suppressed because the when branches match literal step counts and random values.
 */
@Suppress("MagicNumber")
class BPContent {

    /**
     * Holds three string resource IDs rather than text, so the caller must resolve each one before
     * showing it.
     */
    data class BP5DaysCheckReport(val numbersMeaningTextId: Int,
                                  val nextTextId: Int,
                                  val suggestionsTextId: Int)

    /**
     * Onboarding gets the weekly logging info text, and every other flow gets the two-week text.
     */
    fun getBPLogInfoFreqTextId(isOnboardingFlow: Boolean): Int {
        return if (isOnboardingFlow) {
            R.string.info_bp_logs_week_text
        } else {
            R.string.info_bp_logs_2_weeks_text
        }
    }

    /**
     * Onboarding always selects the controlled-content set and anything else the uncontrolled set;
     * the choice rests only on this flag, not on any readings.
     */
    fun get5DaysCheckReportContent(isOnboarding: Boolean): BP5DaysCheckReport {
        return if (isOnboarding) {
            BP5DaysCheckReport(R.string.bp_report_numbers_meaning_controlled_content,
                R.string.bp_report_next_controlled_content,
                R.string.bp_report_suggestion_controlled_content)
        } else {
            BP5DaysCheckReport(R.string.bp_report_numbers_meaning_uncontrolled_content,
                R.string.bp_report_next_uncontrolled_content,
                R.string.bp_report_suggestion_uncontrolled_content)
        }
    }

    fun getBPMetricsInfoTextId(): Int {
        return R.string.info_bp_metric
    }

    fun getNoRecentDataCardMessage(): String {
        return ChronicCare.appContext.getString(R.string.home_screen_card_message_no_readings_this_week)
    }

    fun getWelcomeCardMessage(mode: HTNMode): String {
        val resId = if (mode == HTNMode.ONBOARDING) {
            R.string.homescreen_htn_onboarding_subtitle
        } else {
            R.string.htn_welcome_card_subtitle
        }

        return ChronicCare.appContext.getString(resId)
    }

    /**
     * Values 1 to 6 each pick their own subtitle, and any other value from hourlyBasedRNG(6), such
     * as 0, falls back to subtitle 1.
     */
    fun getHomeCardMsgInMaintenance(): String {
        val resId = when (MathUtils.hourlyBasedRNG(6)) {
            1 -> R.string.hypertension_check_now_card_subtitle_1
            2 -> R.string.hypertension_check_now_card_subtitle_2
            3 -> R.string.hypertension_check_now_card_subtitle_3
            4 -> R.string.hypertension_check_now_card_subtitle_4
            5 -> R.string.hypertension_check_now_card_subtitle_5
            6 -> R.string.hypertension_check_now_card_subtitle_6
            else -> R.string.hypertension_check_now_card_subtitle_1
        }

        return ChronicCare.appContext.getString(resId)
    }

    /**
     * HT9 family devices get their own challenge message; otherwise either the
     * completed-steps message (or null) or the fixed start message is returned.
     */
    fun getHomeCardMsgInChallenge(
        stepsPair: ChallengeStepsPair,
        deviceBundle: DeviceBundle,
        isNewUser: Boolean,
        hideGreatCompletedSteps: Boolean
    ): String? {
        // HT9 family is tested first, so isNewUser and hideGreatCompletedSteps are ignored for
        // those devices; null is returned only when the hide flag is true and isNewUser is false.
        return when {
            deviceBundle.isHT9Family() -> getHT900ChallengeMessage(stepsPair)

            hideGreatCompletedSteps -> {
                if (isNewUser) getCompletedStepsMessage(stepsPair) else null
            }

            else -> ChronicCare.appContext.getString(R.string.start_check_message) // Fixed string
        }
    }

    fun getHomeCardActionButtonText(
        stepsPair: ChallengeStepsPair,
        deviceBundle: DeviceBundle,
        hideGreatCompletedSteps: Boolean
    ): Int {

        // Branch order matters: a finished challenge, such as 5 of 5 steps, shows the
        // see-your-results text even on an HT9 device or with hideGreatCompletedSteps set.
        val resId = when {
            stepsPair.completedSteps == stepsPair.maxSteps -> R.string.hypertension_see_your_results

            (deviceBundle.isHT9Family()) -> R.string.step_by_step_guide

            hideGreatCompletedSteps -> R.string.homescreen_bp_learn_more

            else -> R.string.homescreen_check_now
        }

        return resId
    }

    @Suppress("ComplexMethod")
    fun getCompletedStepsMessage(stepsPair: ChallengeStepsPair): String {
        // completedSteps 1 to 5 get day-specific text, while 0, negative values or 6 and above get
        // the default message.
        val day = stepsPair.completedSteps
        val resId = when(day) {
            1 -> R.string.htn_check_completed_day_1
            2 -> R.string.htn_check_completed_day_2
            3 -> R.string.htn_check_completed_day_3
            4 -> R.string.htn_check_completed_day_4
            5 -> R.string.htn_check_completed_day_5

            else -> R.string.check_completed_default
        }

        return ChronicCare.appContext.getString(resId)
    }

    @ExcludeFromJacocoGeneratedReport
    fun getHT900ChallengeMessage(stepsPair: ChallengeStepsPair): String {
        val resId = when {
            // The completion check comes first, so the day-5 text appears whenever completedSteps
            // equals maxSteps, whatever maxSteps is.
            stepsPair.completedSteps == stepsPair.maxSteps -> R.string.ht900_check_completed_day_5

            else -> {
                // Subtitle picked by an hourly changing random number
                when (MathUtils.hourlyBasedRNG(5)) {
                    // Values 1 to 5 map directly, and any other value, such as 0 or 6, gives
                    // subtitle 6.
                    1 -> R.string.ht900_check_completed_subtitle_1
                    2 -> R.string.ht900_check_completed_subtitle_2
                    3 -> R.string.ht900_check_completed_subtitle_3
                    4 -> R.string.ht900_check_completed_subtitle_4
                    5 -> R.string.ht900_check_completed_subtitle_5
                    else -> R.string.ht900_check_completed_subtitle_6
                }
            }
        }

        return ChronicCare.appContext.getString(resId)
    }
}
