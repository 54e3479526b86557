/*
 * Builds the flat row list for the action plan recap by combining the user's selected goals with
 * their active member activities from ActionPlanRepository. Whenever either source emits, the
 * goals and activities become item rows. These rows are placed after a main header that carries
 * the user's first name, each group under its own section header. The result is exposed as
 * LiveData whose view types drive the fragment's adapter and spacing.
 */
package com.velvevia.ccm.actionplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.actionplan.Goal
import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithContents
import com.velvevia.ccm.repository.ActionPlanRepository
import com.velvevia.ccm.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ActionPlanSelectionSummaryViewModel : ViewModel() {

    /**
     * The getter asks the repository each time it is read, so every cpSummary call combines newly
     * obtained flows.
     */
    private val userSelectedGoals: Flow<List<Goal>>
        get() = ActionPlanRepository.getUserSelectedGoals()

    private val activeMemberActivities: Flow<List<MemberActivityWithContents>>
        get() = ActionPlanRepository.getActiveMemberActivities()

    /**
     * This is the api used by ActionPlan selection summary screen.
     * */
    fun cpSummary(): LiveData<List<Summary>> {
        // view types: 0 = main header, 1 = section header, 2 = item
        return userSelectedGoals.combine(activeMemberActivities) { goals, memberActivityWithContentsList ->
            val goalsFlow = goals.mapNotNull { goal ->
                goal.goalContent?.let { goalContent ->
                    Summary(
                        id = goalContent.goalId,
                        title = goalContent.title,
                        imageURL = goalContent.imageFileName,
                        viewType = 2
                    )
                }
            }
            // Activities without content are dropped, as goals without content are above, so a
            // section can hold fewer rows than its source list.
            val activityFlow = memberActivityWithContentsList.mapNotNull {
                it.activity.activityContent?.let { activityContent ->
                    Summary(
                        id = activityContent.activityId,
                        title = activityContent.title,
                        imageURL = activityContent.imageFileName,
                        viewType = 2
                    )
                }
            }
            // The row order is fixed: main header, then the goals section, then the activities
            // section.
            val generatedList: MutableList<Summary> = mutableListOf()
            val context = ChronicCare.appContext
            // The user's first name is filled into the header's format string when the list is
            // built, not when it is shown.
            val chronicCareHeader = context.getString(
                R.string.cp_summary_header,
                User.INSTANCE.firstName
            )
            // Every header row has an empty id, so ids are not unique across the list.
            val header = Summary(
                id = "",
                title = chronicCareHeader,
                imageURL = null,
                viewType = 0
            )
            generatedList.add(header)
            // A section header is added only when at least one goal remains. For example, two
            // goals with content and no activities give four rows: main header, goals header,
            // goal, goal.
            if (goalsFlow.isNotEmpty()) {
                val goalHeader = Summary(
                    id = "",
                    title = context.getString(R.string.goals_summary_header),
                    imageURL = null,
                    viewType = 1
                )
                generatedList.add(goalHeader)
                generatedList.addAll(goalsFlow)
            }

            // The same rule applies to activities, so with nothing to show in either section the
            // list holds only the main header.
            if (activityFlow.isNotEmpty()) {
                val activityHeader = Summary(
                    id = "",
                    title = context.getString(R.string.activities_summary_header),
                    imageURL = null,
                    viewType = 1
                )
                generatedList.add(activityHeader)
                generatedList.addAll(activityFlow)
            }
            // combine emits only after both flows have emitted at least once, and this list is the
            // value it emits.
            generatedList
        }.asLiveData()
    }
}
