/*
 * Turns action plan repository state into the single home-screen feed item for the action plan: a
 * Flow that emits null, an ActionPlanBanner or an ActionPlanCard. composeActionPlanCard combines
 * goals, member activities, the suggested activity, a data-loaded flag and a stored
 * onboarding-dismissal flag, and decides the item again on every emission. For the card case,
 * composeActivityList merges active activities, recently attempted ones and an optional
 * suggestion. The private helpers map each activity's status to its icon, subtitle, progress text
 * and button label. userDismissedOnboarding writes the preference that dismissedOnboardingFlow
 * reads.
 */
package com.velvevia.ccm.homescreen.actionplan

import android.content.Context
import androidx.lifecycle.asFlow
import com.velvevia.ccm.R
import com.velvevia.ccm.actionplan.ActionPlanSharedResources
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent
import com.velvevia.ccm.db.entity.actionplan.ActivityMetadata
import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithTasks
import com.velvevia.ccm.db.entity.actionplan.MemberTaskContents
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.model.SuggestedContext
import com.velvevia.ccm.repository.ActionPlanRepository
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.MathUtils
import com.velvevia.ccm.utils.booleanLiveData
import com.velvevia.ccm.viewmodel.HomeScreenViewModel
import com.velvevia.ccm.viewmodel.distinctUntilFeedChanged
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.ActivityStatus
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.TaskStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class HomeActionPlanDataController {
    companion object {
        const val USER_DISMISSED_ONBOARDING = "USER_DISMISSED_ONBOARDING"
    }
    /**
     * One private preferences file holds the onboarding-dismissed flag, which
     * userDismissedOnboarding writes under the same key that dismissedOnboardingFlow reads.
     */
    private val prefs = ChronicCare.appContext
        .getSharedPreferences("ACTION_PLAN_SETTINGS", Context.MODE_PRIVATE)

    /**
     * Exposes the stored boolean, defaulting to false, as a Flow so it can be the fifth input of
     * combine.
     */
    private val dismissedOnboardingFlow = prefs.booleanLiveData(USER_DISMISSED_ONBOARDING, false, true).asFlow()

    fun composeActionPlanCard(cardVisible: Boolean, followCareGroup: Int): Flow<FeedItem?> {
        val repo = ActionPlanRepository

        // combine emits nothing until each of the five flows has emitted once, then recomputes the
        // item whenever any of them emits.
        return combine(
            repo.getUserSelectedGoals(),
            repo.getAllMemberActivities(),
            repo.suggestedActivity,
            repo.dataLoadedFlow,
            dismissedOnboardingFlow
        ) { goals, activities, suggestedActivity, hasPrevProgress, dismissedOnboarding ->
                // returns null if planCard should not be shown or a FeedItem planCard of type ActionPlanBanner/ActionPlanCard
                val needOnboarding = repo.userNeedOnboarding()
                // While onboarding is still needed, a suggestion does not count, so it cannot keep
                // the card out of the onboarding branch.
                val validSuggestion = suggestedActivity != null && !needOnboarding

                // Besides being logged on, the user needs at least one thing to show: goals,
                // activities, the dataLoadedFlow value, or a suggestion that counts. Otherwise the
                // flow emits null.
                val planCardMembershipCriteria =
                    User.INSTANCE.isLoggedOn() && (goals.isNotEmpty() || activities.isNotEmpty() || hasPrevProgress || validSuggestion)


                // When cardVisible is false, the result is null whatever the data holds.
                if (planCardMembershipCriteria && cardVisible) {
                    //case when there is no info to show in card, onboarding (1st time "pick your plan") OR true empty state ("no plan")
                    if (goals.isEmpty() && activities.isEmpty() && !validSuggestion) {

                        // Action Plan onboarding scenario
                        val bannerType =
                            if (!dismissedOnboarding && needOnboarding)
                                // The intro card appears only when onboarding is needed and the
                                // user has not dismissed it; every other empty state gets the
                                // plain banner.
                                FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_INTRO_CARD
                            else
                                FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_BANNER_CARD

                        // The close button is allowed only for the intro card, and only when
                        // followCareGroup is at or below the ACTION_PLAN_INTRO ordinal. For
                        // example, a larger followCareGroup gives hideClose = true. The banner
                        // card always hides close.
                        val isDismissable = followCareGroup <= HomeScreenViewModel.HomeGroup.ACTION_PLAN_INTRO.ordinal &&
                                bannerType != FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_BANNER_CARD

                        ActionPlanBanner(needOnboarding).apply {
                            objectType = bannerType
                            hideClose = !isDismissable
                        }
                    } else {
                        // If there is no active info to show and no goal has content,
                        // the banner is shown with the option to browse new plans
                        if (needOnboarding) {
                            // This is reached with needOnboarding true only when goals or
                            // activities exist, since validSuggestion is false while onboarding is
                            // needed. The repository flag is updated as a side effect of computing
                            // the item.
                            repo.updateNeedOnBoardingFlag()
                        }

                        val activityList = composeActivityList(activities, suggestedActivity)

                        // all() is true for an empty goal list. So with no goals and nothing
                        // listable, for example only old dismissed activities and no titled
                        // suggestion, the fallback banner is shown with onboarding off.
                        if(activityList.isEmpty() && goals.all { it.goalContent == null }) {
                            ActionPlanBanner(false).apply {
                                objectType = FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_BANNER_CARD
                            }
                        } else {
                            ActionPlanCard(goals, activityList).apply {
                                objectType = FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_CARD
                            }
                        }

                    }
                } else null

            }.distinctUntilFeedChanged()
    }

    /**
     * Builds the card rows in a fixed order. First come active activities whose content and
     * current task content exist, then activities attempted since the repository start date that
     * are not dismissed and not already active. The suggestion, when it has a title, is inserted
     * between the two groups.
     */
    fun composeActivityList(memberActivities: List<MemberActivityWithTasks>,
                                    content: ActionPlanActivityWithContent?): List<HomeActionPlanActivity> {
        // getActiveActivities does the first filtering. The loop then drops any activity lacking
        // activity content, a current task, or content on that task, so every kept row has text to
        // show.
        val activities = ActionPlanRepository.getActiveActivities(memberActivities)
        val activeActivities = mutableListOf<MemberActivityWithTasks>()
        activities.forEach {
            val currentTask = getCurrentTask(it)
            if(it.activity.activityContent != null && currentTask != null && currentTask.task?.taskContent != null) {
                activeActivities.add(it)
            }
        }

        // distinctBy on activityId keeps only the first attempted entry per activity. Repeated
        // attempts of the same activity therefore yield one row.
        val attemptedActivitiesToDate = ActionPlanRepository.getAttemptedActivitiesToDate(memberActivities,
            ActionPlanRepository.getStartDate(7))
        val uniqueActivities = attemptedActivitiesToDate.distinctBy { it.memberActivity.activityId }
        val recentlyAttemptedActivities = ArrayList<MemberActivityWithTasks>()
        uniqueActivities.forEach {
            // Skips cards the user dismissed, and any activity whose activityId is already in the
            // active list, so the same activity never shows twice.
            if(!it.memberActivity.cardDismissed
                && activeActivities.find { activity -> activity.memberActivity.activityId == it.memberActivity.activityId } == null) {
                recentlyAttemptedActivities.add(it)
            }
        }

        // active activities first, followed by the recently attempted ones
        val allHomeActivities = activeActivities.union(recentlyAttemptedActivities)

        // Recently attempted entries were not checked for content, so mapNotNull drops any without
        // activityContent. The task part is null when there is no current task or the task has no
        // metadata.
        val activityList: MutableList<HomeActionPlanActivity> = allHomeActivities.mapNotNull {
            val currentTask = getCurrentTask(it)
            val activityContent = it.activity.activityContent
            if (activityContent != null) {
                HomeActionPlanActivity(it.memberActivity.memberActivityId,
                    it.memberActivity.activityId,
                    it.memberActivity.status,
                    activityContent.title,
                    currentTask?.task?.let { task ->
                        val taskMetadata = task.taskMetadata
                        if (taskMetadata != null) {
                            HomeTask(currentTask.memberTask.status,
                                ActionPlanSharedResources.findTaskImageInfo(activityContent.taskProperties,
                                    currentTask.memberTask.taskId),
                                ActionPlanSharedResources.getTaskProgress(taskMetadata.noOfTimes, taskMetadata.noOfDays,
                                    taskMetadata.totalActionCount, taskMetadata.durationInDays, currentTask.memberTask.dayMetrics))
                        } else null
                    },
                    getActivityIconRes(it.memberActivity.status),
                    getActivitySubTitleText(it, currentTask),
                    getActivityProgressText(it, currentTask),
                    getActivityButtonLabel(it.memberActivity.status, it.activity.activityMetadata))
            } else null
        }.toMutableList()

        if (content != null) {
            // enrich with suggestion
            // A suggestion without a title is not added.
            if (content.activityContent != null && content.activityContent?.title != null) {
                // Arguments follow the same positional order as the enrolled rows. The subtitle
                // slot carries the suggestion's title, the progress slot its duration text, and
                // the member id and status are null because there is no enrollment.
                val suggestionActivity = HomeActionPlanActivity(
                    null, // not enrolled
                    content.activityMetadata.activityId,
                    null,
                    ChronicCare.appContext.getString(R.string.homescreen_action_plan_recommendation_activity_title),
                    null, // no task for a suggestion
                    R.drawable.recommended_star,
                    content.activityContent?.title ?: "",
                    ActionPlanSharedResources.getDurationText(content.activityMetadata.durationInDays),
                    ChronicCare.appContext.getString(R.string.homescreen_action_plan_activity_button_learn_more))

                // Every active activity has content, so each one produced a row and
                // activeActivities.size is the boundary index. For example, with 2 active and 3
                // recent rows the suggestion lands at index 2. With 0 active it goes first.
                activityList.add(if (activeActivities.isEmpty()) 0 else activeActivities.size, suggestionActivity)
            }
        }

        return activityList
    }

    /**
     * With a currentTaskId, only the exact memberTaskId match is returned, or null if none
     * matches. Without one, tasks are sorted by title, with null titles first and ties in original
     * order. The first IN_PROGRESS task wins, then the first NOT_STARTED, else null.
     */
    private fun getCurrentTask(it: MemberActivityWithTasks): MemberTaskContents? {
        return if (!it.memberActivity.currentTaskId.isNullOrEmpty())
            it.memberTaskLists.find { task -> task.memberTask.memberTaskId == it.memberActivity.currentTaskId }
        else {
            it.memberTaskLists.sortedBy { element -> element.task?.taskContent?.title }
                .let { memberTaskContents ->
                    memberTaskContents.find { task -> task.memberTask.status == TaskStatus.Values.IN_PROGRESS }
                        ?: memberTaskContents.find { task -> task.memberTask.status == TaskStatus.Values.NOT_STARTED }
                }
        }
    }

    /**
     * Only finished states get an icon: celebration for complete or achieved, finish line for
     * expired or incomplete.
     */
    private fun getActivityIconRes(status: ActivityStatus.Values) : Int? {
        return when(status) {
            ActivityStatus.Values.IN_PROGRESS -> null
            ActivityStatus.Values.COMPLETE,
            ActivityStatus.Values.ACHIEVED -> R.drawable.celebration

            ActivityStatus.Values.EXPIRED,
            ActivityStatus.Values.INCOMPLETE -> R.drawable.finish_line

            ActivityStatus.Values.NOT_STARTED -> null
            else -> null
        }
    }

    private fun getActivitySubTitleText(activity: MemberActivityWithTasks,
                                        currentTask: MemberTaskContents?) : String? {
        val pos: Int
        return when(activity.memberActivity.status) {
            ActivityStatus.Values.IN_PROGRESS -> currentTask?.task?.taskContent?.title
            ActivityStatus.Values.EXPIRED ->
                ChronicCare.appContext.getString(R.string.homescreen_activity_abandoned_text)
            ActivityStatus.Values.COMPLETE , ActivityStatus.Values.ACHIEVED -> {
                // Each entry of this array is used as a format pattern that receives the
                // activity's completed date.
                val strArray = ChronicCare.appContext.resources.getStringArray(R.array.homescreen_activity_complete_text)
                // Pick a completion message based on the activity's last update time
                pos = MathUtils.dateBasedRNG(activity.memberActivity.lastUpdatedTime, strArray.size)
                val completeText = strArray[pos]

                completeText.format(ActionPlanSharedResources.getActivityCompletedDate(activity.memberActivity))
            }
            ActivityStatus.Values.INCOMPLETE  ->
                ChronicCare.appContext.getString(R.string.homescreen_activity_incomplete_text,
                    ActionPlanSharedResources.getActivityCompletedDate(activity.memberActivity))
            // A not-started activity shows its pitch text instead of task details, and null when
            // the activity has no content.
            ActivityStatus.Values.NOT_STARTED -> activity.activity.activityContent?.pitchText
            else -> null
        }
    }

    /**
     * Suspends while the repository dismisses the member activity by id. Nothing in this class
     * changes during the call.
     */
    suspend fun dismissAttemptedActivity(memberActivityId: String) {
        ActionPlanRepository.dismissMemberActivity(memberActivityId)
    }

    private fun getActivityProgressText(
        activity: MemberActivityWithTasks,
        currentTask: MemberTaskContents?
    ) : String? {
        var progressText: String?
        val taskStatus = currentTask?.memberTask?.status

        // Progress text applies only to an in-progress activity whose current task is still in
        // progress or not started. Every other combination returns null.
        if (activity.memberActivity.status == ActivityStatus.Values.IN_PROGRESS && currentTask != null &&
            (taskStatus == TaskStatus.Values.IN_PROGRESS ||
                    taskStatus == TaskStatus.Values.NOT_STARTED)) {
            val meta = currentTask.task?.taskMetadata

            progressText = if (meta != null) {
                ActionPlanSharedResources.getProgressText(meta.noOfTimes, meta.noOfDays, meta.totalActionCount,
                    meta.durationInDays, currentTask.memberTask.dayMetrics)
            } else null
            // Falls back to the task body when the task has no metadata or the computed progress
            // text is null or empty.
            if (progressText.isNullOrEmpty()) {
                progressText = currentTask.task?.taskContent?.body
            }
            return progressText
        }
        return null
    }

    private fun getActivityButtonLabel(status: ActivityStatus.Values, meta: ActivityMetadata?) : String? {
        return when (status) {
            ActivityStatus.Values.IN_PROGRESS -> ChronicCare.appContext.getString(R.string.homescreen_action_plan_activity_button_go)
            ActivityStatus.Values.COMPLETE,
            ActivityStatus.Values.ACHIEVED,
            ActivityStatus.Values.INCOMPLETE -> ChronicCare.appContext.getString(R.string.review_label)
            // An expired activity gets a try-again button only when its metadata exists and the
            // repository reports it eligible. Otherwise there is no button label.
            ActivityStatus.Values.EXPIRED -> {
                // if we have an eligible activity
                if (meta != null && ActionPlanRepository.isActivityEligible(meta))
                    ChronicCare.appContext.getString(R.string.homescreen_action_plan_activity_button_try_again)
                else
                    null
            }
            ActivityStatus.Values.NOT_STARTED -> ChronicCare.appContext.getString(R.string.homescreen_action_plan_activity_button_start)
            else -> null
        }
    }

    fun userDismissedOnboarding() {
        val editor = prefs.edit()
        editor.putBoolean(USER_DISMISSED_ONBOARDING, true)
        // apply() commits the edit to memory at once and writes it to disk in the background,
        // without blocking the caller.
        editor.apply()
    }
    
    fun dismissSuggestion() {
        // Dismissal is scoped to the HOME suggestion context.
        ActionPlanRepository.dismissSuggestion(SuggestedContext.HOME)
    }
}
