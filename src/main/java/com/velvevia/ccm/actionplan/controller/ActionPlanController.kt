package com.velvevia.ccm.actionplan.controller

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks
import com.velvevia.ccm.db.entity.actionplan.Category
import com.velvevia.ccm.model.ActionPlanList
import com.velvevia.ccm.model.SuggestedContext
import com.velvevia.ccm.repository.ActionPlanRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

/**
 * The controller for fetching and tracking user's selection of activities
 * taking care of any calculation also done inside
 */
class ActionPlanController(){



    var numOfActiveActivities = 0

    var groupedCategories = ConcurrentHashMap<String, List<ActionPlanActivityWithTasks>>()

    private var selectedCategoryIds: MutableList<String> = ArrayList()
    /**
     * Copy-on-write so an iteration sees a stable snapshot while the UI toggles selections.
     */
    val selectedActivityIds = CopyOnWriteArrayList<String>()


    /**
     * Get all the activities without filtering
     *
     * @return a flow containing all activities, categories and recommended activities
     */
    fun getAllActivityList(): Flow<ActionPlanList> {
        val allEligibleActivities = ActionPlanRepository.getAllEligibleActivities()
        val allCategories = ActionPlanRepository.getAllCategories()
        val activeIds = ActionPlanRepository.getActiveActivityIds()
        // Re-runs whenever any of the three sources emits, updating numOfActiveActivities and
        // groupedCategories each time.
        return combine(
            allEligibleActivities, activeIds, allCategories
        ) { activities, memberActiveActivities, categories ->
            // Get the number of active activities
            numOfActiveActivities = memberActiveActivities.size

            // Divide activities into activities which have content and activities without content
            val groups = activities.groupBy {
                // Activities without content are left out of both lists and only logged.
                it.activityContent != null
            }
            // keep the activities that have content and are not active yet
            val inactiveActivities = groups[true]?.filterNot { activity ->
                memberActiveActivities.any { it == activity.activityMetadata.activityId }
            } ?: ArrayList()
            //log items without content
            (groups[false] ?: ArrayList()).map { it.activityMetadata.activityId }.let {
                if (it.isNotEmpty()) Logger.e(
                    TAG,
                    "Action Plan Get All Activities:\nContent missing for Activity ids: $it"
                )
            }

            // The first three inactive activities are recommended and the rest are grouped by
            // category; with 5 inactive, 3 are recommended and 2 are grouped, and with fewer than
            // 3 none are grouped.
            val recommendedActivities = inactiveActivities.take(RECOMMENDATION_COUNT).apply() {
                // The selected flag is refreshed on each emission because new entity objects lose
                // the user's choice.
                forEach { act -> act.activityMetadata.selected = isSelectedActivity(act.activityMetadata.activityId)
                }
            }

            val remainingActivitiesList = inactiveActivities.drop(RECOMMENDATION_COUNT)
                .apply()
            {
                forEach { act -> act.activityMetadata.selected = isSelectedActivity(act.activityMetadata.activityId) }
            }

            val otherLabel =
                ChronicCare.appContext.resources.getStringArray(R.array.other_category)
            val categoryList = categories.toMutableList()
            categoryList.add(Category(otherLabel[0], otherLabel[1]))

            // Group the activities based on categories
            constructCategoryMapping(remainingActivitiesList)
            // Only categories holding at least one remaining activity are offered as filters.
            val filteredCategories =
                categoryList.filter { category ->
                    groupedCategories.any {
                        it.key == category.categoryId
                    }
                }
            val remainingActivities = getFilteredActivities(selectedCategoryIds)

            // Return result
            ActionPlanList(recommendedActivities, remainingActivities, filteredCategories,selectedActivityIds.toMutableList())
        }
    }

    /**
     * Filter activities based on the categories present for an activity
     *
     * @param categoryIds The categories that need to be filtered
     *
     * @return A list of activities that belong to a particular category or categories
     */
    fun filterActivities(categoryIds: MutableList<String>): Flow<List<ActionPlanActivityWithTasks>> {
        return flow {
            val list = getFilteredActivities(categoryIds)
            emit(list)
        }
    }

    /**
     * Send all the user selected activities to the repository
     *
     * @return The status of saving the selected activities
     */
    suspend fun createMemberActivities(context: SuggestedContext): ActionPlanRepository.Status {
        return ActionPlanRepository.createMemberActivities(selectedActivityIds, context)
    }

    /**
     * Get Activity Detail By ID
     * @param activityId id of activity
     * @return A flow containing the activity and any tasks inside it
     */
    suspend fun loadActivityDetail(activityId: String): Flow<ActionPlanActivityWithTasks?> {
        // transformLatest cancels the goal lookup of an earlier emission when a newer activity
        // arrives.
        return ActionPlanRepository.loadActivityDetailById(activityId).transformLatest { activity ->

            emitAll(
                if (activity == null) {
                    flow { emit(null) }
                } else {
                    val goalIds = activity.activityMetadata.goals?.map { it.goalMetadata.goalId }

                    if (activity.activityMetadata.taskExecutionOrdered) {

                        //get the activity content for the activity detail
                        val activityContent = activity.activityContent

                        // Maps each taskId to its position in the content's taskProperties. Tasks
                        // missing from that list get a null key and sort first.
                        val taskMap = activityContent?.taskProperties?.withIndex()?.associate{
                            it.value.taskId to it.index
                        }

                        taskMap?.let { taskIndex ->
                            activity.tasks =
                                activity.tasks
                                    ?.sortedBy { taskIndex[it.taskMetadata.taskId] }
                        }
                    } else {
                        // Tasks with a null title sort before titled ones.
                        activity.tasks = activity.tasks?.sortedBy {
                            it.taskContent?.title
                        }
                    }

                    // update goals here
                    if (goalIds.isNullOrEmpty()) flow {
                        emit(
                            activity
                        )
                    }
                    else {
                        // The same activity object is mutated and re-emitted each time the goals
                        // emit.
                        ActionPlanRepository.loadGoalsByIds(goalIds).transformLatest {
                            activity.activityMetadata.goals = it
                            emitAll(flow {
                                emit(
                                    activity
                                )
                            })
                        }
                    }
                }
            )

        }
    }

    /**
     * Update if the activity is selected or not
     * @param activityId id of activity
     */
    fun updateSelection(activityId: String) {
        // Toggles: a second call with the same id deselects it.
        if (selectedActivityIds.contains(activityId))
            selectedActivityIds.remove(activityId)
        else
            selectedActivityIds.add(activityId)
    }

    /**
     * Check if the activity is selected by the user or not
     */
    fun isSelectedActivity(activityId: String) = selectedActivityIds.contains(activityId)

    /**
     * Clear the selected activities, the category grouping and the selected categories
     */
    fun clearSelectedActivities() {
        selectedActivityIds.clear()
        groupedCategories.clear()
        selectedCategoryIds.clear()
    }

    private fun getFilteredActivities(catIds: MutableList<String>): List<ActionPlanActivityWithTasks> {
        // Stores the caller's list as the current filter, so later emissions of getAllActivityList
        // reuse it and clearSelectedActivities empties that same list.
        selectedCategoryIds = catIds
        // An empty list means no filter: activities from every category are returned.
        val activityList = if (catIds.isNullOrEmpty())
            // An activity with several categories sits in several groups; sorting by rank before
            // distinct keeps one copy of each, in rank order.
            groupedCategories.values.flatten().sortedBy {
                it.activityMetadata.rank
            }.distinct()
        else
            groupedCategories.filter {
                catIds.contains(it.key)
            }.values.flatten().sortedBy {
                it.activityMetadata.rank
            }.distinct()

        activityList.forEach { it.activityMetadata.selected = isSelectedActivity(it.activityMetadata.activityId) }
        return activityList
    }

    fun constructCategoryMapping(
        activityWithTasksList: List<ActionPlanActivityWithTasks>
    ) {
        // Rebuilt from scratch on every call, so only the latest activity list is grouped.
        groupedCategories.clear()
        // This id must match the id of the extra category added in getAllActivityList, or
        // uncategorised activities never get a visible category.
        val otherLabel = ChronicCare.appContext.resources.getStringArray(R.array.other_category)[0]
        val catActivityList = mutableListOf<Pair<String, ActionPlanActivityWithTasks>>().also {
            activityWithTasksList.forEach { activityWithTasks ->
                val categories = activityWithTasks.activityMetadata.categories ?: listOf(
                    Category(
                        otherLabel, ""
                    )
                )
                categories.forEach { catItem ->
                    it.add(Pair(catItem.categoryId, activityWithTasks))
                }
            }
        }

        // Keeps categories in the order they first appear in the activity list.
        val catMap: LinkedHashMap<String, MutableList<ActionPlanActivityWithTasks>> = linkedMapOf()
        //append categoryId and activity
        catActivityList.forEach {
            catMap.getOrPut(it.first) { mutableListOf() }.add(it.second)
        }
        groupedCategories.putAll(catMap)
    }

    companion object {
        const val RECOMMENDATION_COUNT = 3
        const val TAG = "ActionPlanController"
    }

}
