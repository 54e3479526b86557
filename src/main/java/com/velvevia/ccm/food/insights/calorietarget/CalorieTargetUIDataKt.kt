/*
 * Turns calorie target selections into display labels, validity checks and picker option lists.
 * Goal codes are 1 gain, 2 lose and 3 maintain, and activity codes 1 to 4 sit one above their
 * string array index. Height options set -1 in the part they don't carry, so a picked foot and
 * inch must be merged before UserHeight.isValid passes. Each option getter builds a new read-only
 * list on every access, and the labels read string arrays through ChronicCare.appContext.
 */
package com.velvevia.ccm.food.insights.calorietarget

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare

internal const val INCHES_PER_FOOT = 12
internal const val MAX_FEET = 9
internal const val MAX_INCHES = 11
/**
 * 119 equals MAX_FEET * INCHES_PER_FOOT + MAX_INCHES, that is 9 ft 11 in, and the minimum of 12 is
 * 1 ft 0 in.
 */
internal const val MAX_INCHES_FOR_HEIGHT = 119
internal const val MIN_INCHES_FOR_HEIGHT = 12

internal const val SEDENTARY_INDEX = 0
internal const val LOW_ACTIVE_INDEX = 1
internal const val ACTIVE_INDEX = 2
internal const val VERY_ACTIVE_INDEX = 3

internal const val LBS_HALF = 0.5
internal const val LBS_ONE = 1.0
internal const val LBS_ONE_AND_HALF = 1.5
internal const val LBS_TWO = 2.0

/**
 * Gives the string resource for the per-week hint, or null for maintain or any other code, the
 * same cases where shouldShowPoundsPerWeek is false.
 */
internal fun UserGoal.hintLoseGainPoundsEachWeek(): Int? =
    when {
        isToLose -> {
            R.string.food_calorie_target_lose_each_week
        }
        isToGain -> {
            R.string.food_calorie_target_gain_each_week
        }
        else -> {
            null
        }
    }

/**
 * Codes 2, 3 and 1 map to indices 0, 1 and 2, the same lose, maintain, gain order as goalOptions;
 * an unknown code gives an empty label.
 */
internal val UserGoal.label: String
    get() {
        return ChronicCare.appContext.resources.getStringArray(R.array.food_calorie_target_goal_options).let { options ->
            when (goal) {
                1 -> {
                    options[2]
                }
                2 -> {
                    options[0]
                }
                3 -> {
                    options[1]
                }
                else -> ""
            }
        }
    }

internal val UserActivity.label: String
    get() {
        return ChronicCare.appContext.resources.getStringArray(R.array.food_calorie_target_activity_options).let { options ->
            when (activityMultiplier) {
                1 -> {
                    options[SEDENTARY_INDEX]
                }
                2 -> {
                    options[LOW_ACTIVE_INDEX]
                }
                3 -> {
                    options[ACTIVE_INDEX]
                }
                4 -> {
                    options[VERY_ACTIVE_INDEX]
                }
                else -> ""
            }
        }
    }

internal val UserGoal.isValid: Boolean
    get() = goal != 0

internal val UserActivity.isValid: Boolean
    get() = activityMultiplier != 0

/**
 * -1 marks an unset part, so an entry from feetOptions or inchesOptions alone stays invalid until
 * both parts are filled.
 */
internal val UserHeight.isValid: Boolean
    get() = foot != -1 && inch != -1

/**
 * Zero or a negative weight counts as not entered.
 */
internal val UserWeight.isValid: Boolean
    get() = pound > 0.0

internal val PoundsPerWeek.isValid: Boolean
    get() = lbsPerWeek > 0.0

internal fun UserLatestWeight.exists(): Boolean = weightReading != null

internal val CalorieTarget.isSetTargetEnabled: Boolean
    get() = target != null

internal val UserGoal.isToGain: Boolean
    get() = goal == 1

internal val UserGoal.isToLose: Boolean
    get() = goal == 2

internal val UserGoal.isToMaintain: Boolean
    get() = goal == 3

internal fun UserGoal.shouldShowPoundsPerWeek(): Boolean = isToGain || isToLose

internal val activityOptions: List<UserActivity>
    get() {
        return mutableListOf<UserActivity>().apply {
            add(UserActivity(1))
            add(UserActivity(2))
            add(UserActivity(3))
            add(UserActivity(4))
        }.toList()
    }

internal val feetOptions: List<UserHeight>
    get() {
        return mutableListOf<UserHeight>().apply {
            // Feet run from 1 to 9 with the inch left unset at -1.
            for (foot in 1..MAX_FEET) {
                add(UserHeight(foot = foot, inch = -1))
            }
        }.toList()
    }

/**
 * Gain stops at 1 lb per week, while loseOptions also offers 1.5 and 2.
 */
internal val gainOptions: List<PoundsPerWeek>
    get() {
        return listOf(
                PoundsPerWeek(LBS_HALF),
                PoundsPerWeek(LBS_ONE)
        )
    }

internal val goalOptions: List<UserGoal>
    get() {
        return mutableListOf<UserGoal>().apply {
            add(UserGoal(2))
            add(UserGoal(3))
            add(UserGoal(1))
        }.toList()
    }

internal val inchesOptions: List<UserHeight>
    get() {
        return mutableListOf<UserHeight>().apply {
            for (inch in 0..MAX_INCHES) {
                add(UserHeight(foot = -1, inch = inch))
            }
        }.toList()
    }

internal val loseOptions: List<PoundsPerWeek>
    get() {
        return listOf(
                PoundsPerWeek(LBS_HALF),
                PoundsPerWeek(LBS_ONE),
                PoundsPerWeek(LBS_ONE_AND_HALF),
                PoundsPerWeek(LBS_TWO)
        )
    }

/**
 * 0.0 fails PoundsPerWeek.isValid, so this clears the choice; setDefaultValue picks 1.0, which
 * appears in both gainOptions and loseOptions.
 */
internal fun PoundsPerWeek.resetValue() {
    lbsPerWeek = 0.0
}

internal fun PoundsPerWeek.setDefaultValue() {
    lbsPerWeek = 1.0
}
