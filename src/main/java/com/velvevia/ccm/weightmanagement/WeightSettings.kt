/*
 * Stores weight flags and cached weight stats in a private "weight_settings" preferences file, and
 * holds stateless helpers that decide onboarding eligibility, reading and goal freshness, and unit
 * conversion. Each write uses apply(), so in-memory values change at once while the disk write
 * happens in the background.
 */
package com.velvevia.ccm.weightmanagement

import android.content.Context
import android.content.SharedPreferences
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.WeightReading
import com.velvevia.ccm.db.entity.WeightStats
import com.velvevia.ccm.db.entity.WeightStatsDuration
import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.db.entity.WeightUnit
import com.velvevia.ccm.db.entity.custombean.WeightCardData
import com.velvevia.ccm.extensions.daysBeforeNow
import com.velvevia.ccm.model.Variant
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Weight settings that are stored in app shared preferences.
 */
object WeightSettings {

    /**
     * With an active goal the member is eligible unless the target was self-entered. Otherwise
     * they are eligible only when they have neither three regular readings (null counts as no) nor
     * passed onboarding. For example, an inactive goal, a null readings flag and no onboarding
     * gives true.
     */
    fun checkOnBoardingEligibility(weightCardData: WeightCardData): Boolean {
        val weightGoalActive = weightCardData.isWeightGoalActive
        return if (weightGoalActive) {
            !isWeightTargetSelfEntered(weightCardData.target?.type)
        } else {
            val has3RegularReadings = weightCardData.isHas3RegularReadings ?: false
            val hasPassedOnboarding = weightCardData.hasPassedOnboarding
            !has3RegularReadings && !hasPassedOnboarding
        }
    }

    fun getWeightSettings(): SharedPreferences =
        ChronicCare.appContext.getSharedPreferences("weight_settings", Context.MODE_PRIVATE)

    fun showWM1500DeviceUpgradeAlert(value: Boolean) =
            getWeightSettings().edit().putBoolean("show_wm1500_device_upgrade_dialog", value).apply()

    fun hasSeenGoalReachedDialog(): Boolean = getWeightSettings()
            .getBoolean("goal_reached_dialog", false)

    fun setGoalReachedDialogFlag(flag: Boolean) {
        getWeightSettings().edit()
                .putBoolean("goal_reached_dialog", flag).apply()
    }

    fun saveWeightStats(weightStats: List<WeightStats>) {
        getWeightSettings().edit().putString("weight_stats", Gson().toJson(weightStats)).apply()
    }

    fun getWeightStatsByDuration(stringJson: String?, duration: WeightStatsDuration): WeightStats? {
        // Nothing stored yet, or an empty string, yields null without parsing.
        if (stringJson.isNullOrEmpty()) return null

        return Gson().fromJson<List<WeightStats>>(stringJson,
                object : TypeToken<List<WeightStats>>() {}.type)?.find {
                    it.duration == duration.duration
                }
    }

    /**
     * Returns true if the reading's timestamp is less than a day old.
     */
    fun isValidReading(reading: WeightReading?): Boolean {
        val now = DateTime.now(DateTimeZone.UTC)
        reading?.let {
            // A missing timestamp gives false. A reading taken 23 hours ago plus one day is an
            // hour ahead of now, so it is valid, while one taken 25 hours ago gives false.
            return it.timestamp?.toDateTime(DateTimeZone.UTC)?.plusDays(1)?.isAfter(now) == true
        }
        return false
    }

    fun isWeightMonitoringMode(weightVariant: Variant) =
            weightVariant == Variant.WEIGHT_MAINTAIN || weightVariant == Variant.WEIGHT_MAINTAIN_HF

    fun isWeightGoalActive(variant: Variant?) = variant == Variant.WEIGHT_WM

    fun hasPassedOnBoardingWeighIn() =
            getWeightSettings().getBoolean("onboarding_weigh_in", false)

    fun saveOnBoardingWeighInFlag() {
        getWeightSettings().edit().putBoolean("onboarding_weigh_in", true).apply()
    }

    fun isWeightTargetSelfEntered(type: WeightTarget.WeightTargetType?) =
            type == WeightTarget.WeightTargetType.selfEnteredTarget

    fun setShowDppLessonUnlockedModal(showDppLessonUnlockedModal: Boolean) {
        getWeightSettings().edit().putBoolean("dpp_lesson_unlocked", showDppLessonUnlockedModal).apply()
    }

    /**
     * Removes every key in the file, including the onboarding weigh-in and goal-reached flags.
     */
    fun clearWeightSettings() = getWeightSettings().edit().clear().apply()

    fun convertToPounds(weight: Double, unit: WeightUnit): Double =
            if (unit == WeightUnit.LB) weight else weight * WeightSettingsKt.POUNDS_PER_KG

    fun needWeighIn(createdAt: DateTime?): Boolean = daysBeforeNow(createdAt, WeightSettingsKt.DAYS_IN_WEEK)

    fun isValidAchievedGoal(achievedDate: DateTime?): Boolean {
        return achievedDate?.run {
            // The window starts at midnight of the achievement day in the date's own zone, so a
            // goal reached late in the day still gets the full TWO_WEEKS_DAYS count. A null date
            // gives false.
            val validUntil = withTimeAtStartOfDay().run { toDateTime(DateTimeZone.UTC) }.run {
                plusDays(WeightSettingsKt.TWO_WEEKS_DAYS)
            }
            validUntil.isAfter(DateTime.now(DateTimeZone.UTC))
        } ?: false
    }
}
