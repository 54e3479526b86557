/*
 * Holds a launchpad card's state as a feed item and derives its display text, percent progress and
 * analytics properties from the counts and tasks. convertFromResponse builds a card from a
 * LaunchpadStatusResponse, and getEventProperty turns a card into a JSONObject of analytics
 * attributes. The derived values are computed once at construction from app context strings, so
 * the context must be ready before any card is created, and copy() computes them again.
 */
package com.velvevia.ccm.db.entity.custombean

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.homescreen.launchpad.LaunchpadTask
import com.velvevia.ccm.homescreen.launchpad.LaunchpadTaskType
import com.velvevia.ccm.model.LaunchpadStatusResponse
import org.json.JSONObject

data class LaunchpadCardData(
    val completed: Boolean,
    val completedItemCount: Int = -1,
    val completionNotified: Boolean,
    val tasks: List<LaunchpadTask>,
    val minimized: Boolean = false,
    val totalItemCount: Int
) : FeedItem() {

    /**
     * Branches are checked in order, so the fixed counts win over the total-based ones: with total
     * 2 and 1 completed, the one-completed message shows rather than one-more; with total 5, 4
     * completed gives one-more and 3 gives the generic message.
     */
    val encouragementMessage = when {
        completedItemCount == NO_TASK_COMPLETED -> ChronicCare.appContext.getString(R.string.launchpad_msg_no_task_completed)
        completedItemCount == ONE_TASK_COMPLETED -> ChronicCare.appContext.getString(R.string.launchpad_msg_one_task_completed)
        completedItemCount == totalItemCount - 1 -> ChronicCare.appContext.getString(R.string.launchpad_msg_one_more_task_need_to_completed)
        completedItemCount == totalItemCount -> ChronicCare.appContext.getString(R.string.launchpad_msg_all_task_completed)
        else -> ChronicCare.appContext.getString(R.string.launchpad_msg_more_task_need_to_completed)
    }

    /**
     * Equal counts give the short done text; otherwise completed and total go to the progress
     * format as strings, such as "2" and "5".
     */
    val progressMessage = if (completedItemCount == totalItemCount) ChronicCare.appContext.getString(R.string.launchpad_msg_all_task_completed_short) else  ChronicCare.appContext.getString(
        R.string.launchpad_msg_progress,
        completedItemCount.toString(),
        totalItemCount.toString()
    )

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * The division is done in Float and truncated, so 2 of 3 gives 66, not 67, and a zero total
     * raises no ArithmeticException.
     */
    val progress: Int = ((completedItemCount.toFloat() / totalItemCount.toFloat()) * PERCENT).toInt()

    /**
     * True when no task has this type, including when tasks is empty; the food insights flag below
     * follows the same rule.
     */
    val excludeTaskLesson: Boolean = tasks.none { task -> task.type == LaunchpadTaskType.LESSONS }

    val excludeTaskFoodInsights: Boolean = tasks.none { task -> task.type == LaunchpadTaskType.FOOD_INSIGHTS }

    companion object {
        const val NO_TASK_COMPLETED = 0
        const val ONE_TASK_COMPLETED = 1
        const val PERCENT = 100

        fun convertFromResponse(response: LaunchpadStatusResponse): LaunchpadCardData {
            // Items whose conversion returns null are dropped, but the counts are copied from the
            // response unchanged, so totalItemCount can differ from tasks.size.
            val tasks = response.items.mapNotNull { launchpadItem ->  launchpadItem.convertToLaunchPadTask() }
            return LaunchpadCardData(
                    response.completed,
                    response.completedItemCount,
                    response.completionNotified,
                    tasks,
                    response.minimized,
                    response.totalItemCount)
        }

        fun getEventProperty(card: LaunchpadCardData): JSONObject {
            val eventProperty = JSONObject()
            eventProperty.put(EventsHelper.EventAttributesNames.launchpadTaskSize.attributeName,
                    if (card.minimized) EventsHelper.EventAttributeValues.launchpadMinimized.attributeName
                    else EventsHelper.EventAttributeValues.launchpadExtended.getAttributeName())

            // The loop never overwrites these not-applicable values, because each flag is true
            // only when no task of that type exists.
            if (card.excludeTaskFoodInsights)
                eventProperty.put(EventsHelper.EventAttributesNames.launchpadTaskFoodInsights.attributeName
                        , EventsHelper.EventAttributeValues.launchpadTaskNA.attributeName)

            if (card.excludeTaskLesson)
                eventProperty.put(EventsHelper.EventAttributesNames.launchpadTaskLesson.attributeName
                        , EventsHelper.EventAttributeValues.launchpadTaskNA.attributeName)

            // Each task sets the key for its type; put replaces, so with two tasks of one type the
            // later one wins, and other types add nothing.
            card.tasks.forEach {
                val eventValue = if (it.isCompleted)
                    EventsHelper.EventAttributeValues.launchpadTaskComplete.attributeName
                else EventsHelper.EventAttributeValues.launchpadTaskIncomplete.attributeName
                when (it.type) {
                    LaunchpadTaskType.LESSONS -> eventProperty.put(EventsHelper.EventAttributesNames.launchpadTaskLesson.attributeName, eventValue)
                    LaunchpadTaskType.COACHING -> eventProperty.put(EventsHelper.EventAttributesNames.launchpadTaskConnectCoach.attributeName, eventValue)
                    LaunchpadTaskType.DEVICE_ACTIVATION -> eventProperty.put(EventsHelper.EventAttributesNames.launchpadTaskActivateDevices.attributeName, eventValue)
                    LaunchpadTaskType.ACTION_PLAN -> eventProperty.put(EventsHelper.EventAttributesNames.launchpadTaskActionPlan.attributeName, eventValue)
                    LaunchpadTaskType.FOOD_INSIGHTS -> eventProperty.put(EventsHelper.EventAttributesNames.launchpadTaskFoodInsights.attributeName, eventValue)
                    else -> {}
                }
            }
            return eventProperty
        }
    }
}
