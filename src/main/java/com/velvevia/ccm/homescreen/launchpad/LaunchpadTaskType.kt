package com.velvevia.ccm.homescreen.launchpad

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velvevia.ccm.R

/**
 * The kinds of health journey launchpad tasks, with the icon shown while a task is open (a done
 * task shows a check mark instead, so no open task's icon is a check) and its checklist text.
 * The constant names are the task names the server sends (see LaunchpadItem).
 */
enum class LaunchpadTaskType(@DrawableRes val iconRes: Int, @StringRes val taskTextRes: Int) {
    LESSONS(R.drawable.ic_dpp_lesson_dialog, R.string.launchpad_task_lessons),
    ACTION_PLAN(R.drawable.enhanced_onboarding_goals, R.string.launchpad_task_action_plan),
    COACHING(R.drawable.ic_ccm_coaching, R.string.launchpad_task_coaching),
    DEVICE_ACTIVATION(R.drawable.ic_bg_meter_bluetooth, R.string.launchpad_task_device_activation),
    FOOD_INSIGHTS(R.drawable.ic_food, R.string.launchpad_task_food_insights)
}
