/*
 * Maps the weight program variant, goal state and device bundle to string, drawable and
 * theme-attribute resource ids, and builds the onboarding page list. The variant and bundle come
 * in through the constructor and drive isGoalWeightActive and getIntroToProgramContents, while
 * most other methods depend only on their arguments. String results are either resolved through
 * ChronicCare.appContext or built from the given data, and the other methods return bare ids for
 * callers to resolve.
 */
package com.velvevia.ccm.weightmanagement

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.core.BasicItem
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.WeightStats
import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.db.entity.custombean.WeightCardData
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.weightmanagement.WeightMetricChartFragment.WeightChartTimePeriod

class WeightContent(
    private val weightMetricVariant: Variant,
    private val deviceBundle: DeviceBundle
) {

    /**
     * With these defaults the intro pages follow the else branch, and the weigh-in page uses the
     * WM1500 text and image, since INVALID is not WM1000.
     */
    constructor() : this(
        Variant.NONE,
        DeviceBundle.INVALID
    )

    /**
     * Exposes the Kotlin getter to Java callers as getIsGoalWeightActive instead of
     * isGoalWeightActive.
     */
    @get:JvmName("getIsGoalWeightActive")
    val isGoalWeightActive: Boolean
        get() = WeightSettings.isWeightGoalActive(weightMetricVariant)

    fun getWelcomeCardSubtitle(weightVariant: Variant): Int =
        when (weightVariant) {
            Variant.WEIGHT_MAINTAIN_HF -> R.string.homescreen_weight_welcome_card_subtitle_hf
            Variant.WEIGHT_MAINTAIN -> R.string.homescreen_weight_welcome_card_subtitle_ckd
            else -> R.string.homescreen_weight_welcome_card_subtitle
        }


    fun getHomeScreenCardStatsLabel(isWeightGoalActive: Boolean, is30DayUsed: Boolean): String {
        // With a goal, is30DayUsed is what picks the label: true gives the goal label and false
        // the 7-day change label. Without a goal it picks the 30-day or the 7-day change label.
        val resId = if (isWeightGoalActive)
            getWeightGoalLabelResId(is30DayUsed)
        else
            getWeightChangeLabelResId(is30DayUsed)
        return ChronicCare.appContext.getString(resId)
    }

    fun getWeightChangeLabelResId(is30DayUsed: Boolean): Int =
        if (is30DayUsed) R.string.homescreen_weight_change_label_30_day else R.string.homescreen_weight_change_label_7_day


    fun getWeightGoalLabelResId(isWeightGoalActive: Boolean): Int =
        if (isWeightGoalActive) R.string.homescreen_weight_goal_label else R.string.homescreen_weight_change_label_7_day


    fun getHomeScreenCardStatsValue(isWeightGoalActive: Boolean, weightTarget: WeightTarget?, weightStats: WeightStats?): String =
        if (isWeightGoalActive)
            /**
             * A goal with no target, or a target whose weight is null, falls back to the change
             * text.
             */
            weightTarget?.weight?.toString() ?: getWeightChangeText(weightStats)
        else
            getWeightChangeText(weightStats)


    fun getWeightChangeText(stats: WeightStats?): String {
        val context = ChronicCare.appContext
        // Null stats and a null change string both give the default weight text.
        return stats?.getChangeString(context) ?: context.getString(R.string.weight_default_value)
    }


    fun getCardReadingLabel(cardData: WeightCardData): Int =
        if (!cardData.regularReadingIsNull()) {
            R.string.homescreen_no_readings_within_last_week_ckd
        } else if (!cardData.isWeightGoalActive)
            R.string.homescreen_no_regular_weight_readings_message_ckd
        else
            R.string.homescreen_no_regular_weight_readings_message


    fun getChartButtonText(is30DayUsed: Boolean): Int =
        if (is30DayUsed) R.string.weight_metric_stats_period_30_days else R.string.weight_metric_stats_period_7_days


    fun getChartWeightAverageLabel(
        isGoalWeightActive: Boolean,
        mChartTimePeriod: WeightChartTimePeriod
    ): Int = if (isGoalWeightActive) {
        // Any period other than ninetyDays gets the 30-day title with a goal and the 7-day title
        // without one.
        if (mChartTimePeriod == WeightChartTimePeriod.ninetyDays)
            R.string.weight_chart_title_90_days
        else
            R.string.weight_chart_title_30_days
    } else {
        if (mChartTimePeriod == WeightChartTimePeriod.ninetyDays)
            R.string.weight_chart_title_90_days_ckd
        else
            R.string.weight_chart_title_7_days_ckd
    }


    fun getIntroToProgramContents(): List<BasicItem> {
        val pages = arrayListOf<BasicItem>()
        when (weightMetricVariant) {
            // This variant has no intro pages, so the list holds only the weigh-in page.
            Variant.WEIGHT_MAINTAIN_HF -> {
            }
            Variant.WEIGHT_MAINTAIN -> {
                pages.add(
                    BasicItem(
                        R.string.weight_intro_title_1_ckd,
                        R.string.weight_intro_subtitle_1_ckd,
                        R.drawable.intro_weight
                    )
                )
                pages.add(
                    BasicItem(
                        R.string.weight_intro_title_2_ckd,
                        R.string.weight_intro_subtitle_2_ckd,
                        R.drawable.to_support_you_along_the_way
                    )
                )
            }
            else -> {
                pages.add(
                    BasicItem(
                        R.string.weight_intro_title_1,
                        R.string.weight_intro_subtitle_1,
                        R.drawable.intro_weight
                    )
                )
                pages.add(
                    BasicItem(
                        R.string.weight_intro_title_2,
                        R.string.weight_intro_subtitle_2,
                        R.drawable.to_support_you_along_the_way
                    )
                )
            }
        }

        // Any bundle but WM1000, INVALID included, gets the WM1500 subtitle and image.
        val isWM1000Device = deviceBundle == DeviceBundle.WM1000
        // The weigh-in page is always last, and the onboarding adapter relies on that when it
        // places its weigh-in fragment at items.size - 1.
        pages.add(
            BasicItem(
                R.string.weigh_in_title,
                if (isWM1000Device) R.string.weigh_in_subtitle else R.string.weigh_in_wm1500_subtitle,
                if (isWM1000Device) R.drawable.scale_initial_wm1000 else R.drawable.scale_initial_wm1500
            )
        )

        return pages
    }


    fun getOnboardingCompleteTextId(isWeightGoalSet: Boolean): Int =
        if (isWeightGoalSet) R.string.set_initial_goal_completion_subtitle else R.string.weight_onboarding_complete_ckd


    fun getDeviceBundleImage(deviceBundle: DeviceBundle?): Int =
        if ((deviceBundle ?: DeviceBundle.WM1500) == DeviceBundle.WM1500)
            R.attr.wm1500_icon
        else
            R.attr.wm1000_icon


    fun getWeightMetricInfoTextId(useCkdText: Boolean): Int =
        if (useCkdText) R.string.info_weight_metric_ckd else R.string.info_weight_metric


    fun getWeightLogsInfoTextId(useCkdText: Boolean): Int =
        if (useCkdText) R.string.info_weight_logs_ckd else R.string.info_weight_logs
}
