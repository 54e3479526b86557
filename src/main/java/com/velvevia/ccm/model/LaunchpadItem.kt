/*
 * Maps a launchpad entry between a name-and-flag pair and a LaunchpadTask, picking the task type
 * by exact match against five fixed names and carrying the completed flag across unchanged.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.homescreen.launchpad.LaunchpadTask
import com.velvevia.ccm.homescreen.launchpad.LaunchpadTaskType

class LaunchpadItem(val name: String, val completed: Boolean) {

    fun convertToLaunchPadTask(): LaunchpadTask? {
        // Matching is exact and case-sensitive, so a lowercase name like "food_insights" or any
        // unlisted name yields null and no task.
        val taskType = when (name) {
            "FOOD_INSIGHTS" -> LaunchpadTaskType.FOOD_INSIGHTS
            "ACTION_PLAN" -> LaunchpadTaskType.ACTION_PLAN
            "COACHING" -> LaunchpadTaskType.COACHING
            "DEVICE_ACTIVATION" -> LaunchpadTaskType.DEVICE_ACTIVATION
            "LESSONS" -> LaunchpadTaskType.LESSONS
            else -> null
        }
        if (taskType != null) {
            return LaunchpadTask(taskType, completed)
        }
        return null
    }

    companion object {
        /**
         * Helper function to convert a [LaunchpadTask] to a [LaunchpadItem]
         */
        fun convertFromLaunchPadTask(task: LaunchpadTask): LaunchpadItem {
            return LaunchpadItem(task.type.name, task.isCompleted)
        }
    }
}
