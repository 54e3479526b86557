/*
 * Turns one member activity into a detail item by combining its record (activity, content and
 * member tasks) with the goal list, and emits null when the activity has no content or no tasks.
 * Tasks are sorted, then each task with content becomes a display item. Its buttons are resolved
 * from content CTAs and enabled or disabled against today's day metrics, and its text and
 * percentage follow its status and metadata. Activity-level CTAs follow the order of the
 * metadata's ctaIdList, and a finished activity gets a summary heading picked from a string array.
 * Two pass-through repository flows are also exposed: one for a single member task and one for a
 * suggested activity.
 */
package com.velvevia.ccm.actionplan.controller

import android.webkit.URLUtil
import com.velvevia.ccm.R
import com.velvevia.ccm.actionplan.ActionPlanSharedResources
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.actionplan.ActionPlanAction
import com.velvevia.ccm.db.entity.actionplan.CallToAction
import com.velvevia.ccm.db.entity.actionplan.DayMetrics
import com.velvevia.ccm.db.entity.actionplan.Goal
import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithTasks
import com.velvevia.ccm.db.entity.actionplan.MemberTask
import com.velvevia.ccm.db.entity.actionplan.MemberTaskContents
import com.velvevia.ccm.db.entity.actionplan.TaskMetadata
import com.velvevia.ccm.extensions.abbrMonthDay
import com.velvevia.ccm.extensions.isSameDay
import com.velvevia.ccm.model.ActionPlanCTAState
import com.velvevia.ccm.model.ActionPlanMemberItem
import com.velvevia.ccm.model.ActionPlanMemberTaskItem
import com.velvevia.ccm.repository.ActionPlanRepository
import com.velvevia.ccm.utils.MathUtils
import com.velvevia.lvmobilitycommons.utils.CaseFormat
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.ActivityStatus
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.TaskStatus
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import org.joda.time.DateTime
import java.util.EnumSet

internal class ActionPlanDetailController {
    fun loadMemberActivityDetail(memberActivityId: String, isEOBEnabled: Boolean): Flow<ActionPlanMemberItem?> {
        // With isEOBEnabled the goals flow emits one empty list and no repository goals are read,
        // so every emitted item gets an empty goal list, or null when the activity metadata has no
        // goals.
        val dbGoals = if (isEOBEnabled) flowOf(ArrayList<Goal>()) else ActionPlanRepository.getAllGoals()

        val activityDetail =
            ActionPlanRepository.getMemberActivityDetailById(memberActivityId)
        return generateActivityDetail(activityDetail, dbGoals)
    }

    fun generateActivityDetail(
        activityDetail: Flow<MemberActivityWithTasks>,
        goalList: Flow<List<Goal>>
    ): Flow<ActionPlanMemberItem?> {
        // combine emits only after both flows have emitted once, then emits again on each later
        // emission of either flow. Each time, the whole item is rebuilt from scratch.
        return activityDetail.combine(goalList) { memberActivityWithContent, allGoals ->
            val memberActivity = memberActivityWithContent.memberActivity
            val memberTasks = memberActivityWithContent.memberTaskLists
            val activityContent = memberActivityWithContent.activity.activityContent
            if (activityContent == null || memberTasks.isNullOrEmpty()) null
            else {
                val metadata = memberActivityWithContent.activity.activityMetadata
                val tasks = ArrayList<ActionPlanMemberTaskItem>()
                // Keeps the entries of allGoals whose goalId appears in the activity's own goal
                // list, in allGoals order. The result is null when the metadata carries no goal
                // list.
                val goalList = memberActivityWithContent.activity.activityMetadata.goals
                    ?.let { actGoalList ->
                        allGoals.filter { goal ->
                            actGoalList.any { it.goalMetadata.goalId == goal.goalMetadata.goalId }
                        }
                    }
                // Stays null unless tasks are ordered and the current task is still open. The
                // index counts only the tasks added to the displayed list.
                var currentTaskPosition: Int? = null
                // The forEachIndexed index is not used for positions: tasks with no task or no
                // content are skipped, so positions come from tasks.size instead.
                getSortedMemberTask(memberTasks, metadata.taskExecutionOrdered).forEachIndexed { index, memberTaskContents ->
                    if (memberTaskContents.task != null) {
                        val taskContent = memberTaskContents.task?.taskContent
                        taskContent?.also {
                            val memberTask = memberTaskContents.memberTask
                            val status = memberTask.status
                            val taskMeta = memberTaskContents.task?.taskMetadata!!
                            // Only IN_PROGRESS and NOT_STARTED tasks count as open and can show
                            // buttons.
                            val showCTA =
                                EnumSet.of(TaskStatus.Values.IN_PROGRESS, TaskStatus.Values.NOT_STARTED)
                                    .contains(status)
                            val ctas = ArrayList<ActionPlanCTAState>()
                            var actionURL: String? = null

                            // CTAs are resolved in ctaIdList order, and ids that fail to resolve
                            // are dropped. An open task collects button states. A skipped or
                            // achieved task instead exposes a review URL, but only while the
                            // activity is IN_PROGRESS and the CTA is a view action; when several
                            // view CTAs match, the last one wins.
                            taskMeta.ctaIdList?.forEach { ctaId ->
                                val callToAction = resolveCallToAction(
                                    memberTaskContents.task?.taskCTAList,
                                    ctaId,
                                    it.callToActions
                                )
                                if (callToAction != null) {
                                    if (showCTA) {
                                        ctas.add(
                                            ActionPlanCTAState(
                                                callToAction,
                                                getButtonState(taskMeta, callToAction, memberTask.dayMetrics)
                                            )
                                        )
                                    } else if (EnumSet.of(
                                            TaskStatus.Values.SKIPPED,
                                            TaskStatus.Values.ACHIEVED
                                        ).contains(status)
                                    ) {
                                        if ((memberActivityWithContent.memberActivity.status == ActivityStatus.Values.IN_PROGRESS) &&
                                            callToAction.action == ActionPlanAction.ACTION_VIEW
                                        ) {
                                            actionURL = callToAction.actionUrl
                                        }
                                    }
                                }
                            }

                            // In ordered mode only the open task that is the activity's current
                            // task is actionable; in unordered mode every open task is. Example:
                            // ordered tasks A ACHIEVED, B current and IN_PROGRESS, C NOT_STARTED
                            // give actionable B only, so C shows no body and no progress text.
                            val isActionable = (metadata.taskExecutionOrdered &&
                                    memberActivityWithContent.memberActivity.currentTaskId == memberTask.memberTaskId &&
                                    showCTA) ||
                                    (!metadata.taskExecutionOrdered && showCTA)

                            if (metadata.taskExecutionOrdered &&
                                memberActivityWithContent.memberActivity.currentTaskId == memberTask.memberTaskId &&
                                showCTA) {
                                // tasks.size read before the add is this item's index in the
                                // displayed list. Example: if the first sorted task is skipped for
                                // lacking content, the current task that follows it gets position
                                // 0, not 1.
                                currentTaskPosition = tasks.size
                            }

                            // Body, focus and the warning appear only for actionable tasks, and
                            // the warning is further limited to tasks that are not self-reported.
                            tasks.add(
                                ActionPlanMemberTaskItem(
                                    memberTask.memberTaskId,
                                    taskProperty = ActionPlanSharedResources.findTaskImageInfo(
                                        activityContent.taskProperties,
                                        it.taskId,
                                    ),
                                    taskTitle = it.title,
                                    taskBody = if (isActionable) it.body else null,
                                    taskStatus = memberTask.status,
                                    ctaList = ctas,
                                    progressStatusText = getTaskStatusText(taskMeta, memberTask, isActionable),
                                    progressPercentage = getTaskProgressPercent(taskMeta, memberTask),
                                    comments = memberTask.comments,
                                    canFocus = isActionable,
                                    reviewUrl = actionURL,
                                    displayWarning = !taskMeta.selfReported && isActionable
                                )
                            )
                        }
                    }
                }
                val ctaIdList = metadata.ctaIdList
                // Maps each ctaId to its position in the metadata list, then sorts the activity
                // CTAs by that position. CTAs whose id is missing from ctaIdList get a null key,
                // which sortedBy places first. The result is null when either list is null.
                val ctas = ctaIdList?.withIndex()?.associate { (index, value) -> value to index }
                    ?.let { indexMap ->
                        memberActivityWithContent.activity.activityCTAList?.sortedBy {
                            indexMap[it.ctaId]
                        }
                    }?.mapNotNull {
                        // Entries whose task-side CTA has no title resolve to null and are removed
                        // by mapNotNull.
                        resolveCallToAction(
                            memberActivityWithContent.activity.activityCTAList,
                            it.ctaId, activityContent.callToActions
                        )
                    }
                // INCOMPLETE, ACHIEVED and COMPLETE all count as finished for the status line and
                // summary heading.
                val isComplete = EnumSet.of(
                    ActivityStatus.Values.INCOMPLETE,
                    ActivityStatus.Values.ACHIEVED,
                    ActivityStatus.Values.COMPLETE
                ).contains(memberActivity.status)
                var statusText = ""
                val appContext = ChronicCare.appContext
                // A finished activity gets a completed-date status line and a heading. An
                // unfinished one gets an end-date line only when endDate is set; otherwise
                // statusText stays empty and the heading is null.
                val summaryText = if (isComplete) {
                    statusText = appContext.getString(
                        R.string.completed_progress, ActionPlanSharedResources.getActivityCompletedDate(memberActivity)
                    )
                    val seed = memberActivity.lastUpdatedTime

                    val summaryHeadings =
                        if (memberActivity.status == ActivityStatus.Values.INCOMPLETE)
                            appContext.resources.getStringArray(R.array.activity_summary_heading_incomplete)
                        else appContext.resources.getStringArray(R.array.activity_summary_heading_complete)
                    // The heading index comes from MathUtils.dateBasedRNG, given lastUpdatedTime
                    // and the array size. The chosen format string is then filled with the
                    // activity title.
                    summaryHeadings[MathUtils.dateBasedRNG(seed, summaryHeadings.size)].format(activityContent.title)
                } else {
                    memberActivity.endDate?.also {
                        statusText = appContext.getString(
                            R.string.complete_activity_label,
                            ActionPlanSharedResources.getActivityEndDate(memberActivity)
                        )
                    }
                    null
                }
                ActionPlanMemberItem(
                    memberActivityId = memberActivity.memberActivityId,
                    activityId = memberActivity.activityId,
                    activityTitle = activityContent.title,
                    activityEndDateStr = statusText,
                    goals = goalList,
                    resourceCTAs = activityContent.resources,
                    internalCTAs = ctas,
                    taskItem = tasks,
                    motivationText = activityContent.motivationText,
                    currentTaskIndex = currentTaskPosition,
                    activityStatus = memberActivity.status,
                    summaryHeading = summaryText
                )
            }
        }
    }

    private fun getSortedMemberTask(
        memberTasks: List<MemberTaskContents>,
        executionOrdered: Boolean
    ): List<MemberTaskContents> {
        // Ordered activities sort by executionOrder; unordered ones sort alphabetically by content
        // title, with tasks lacking a title first.
        return if (executionOrdered) memberTasks.sortedBy { it.memberTask.executionOrder }
        else memberTasks.sortedBy { it.task?.taskContent?.title }
    }

    private fun getTaskStatusText(
        metadata: TaskMetadata,
        memberTask: MemberTask,
        isActionable: Boolean
    ): String? {
        val appContext = ChronicCare.appContext
        val status = memberTask.status
        val noOfTimes = metadata.noOfTimes
        val durationInDays = metadata.durationInDays
        val noOfDays = metadata.noOfDays
        val totalActionCount = metadata.totalActionCount
        // Open tasks get progress text only when actionable and null otherwise. Achieved tasks
        // show their lowercase abbreviated achieved date, skipped tasks a fixed label, and any
        // other status an empty string rather than null.
        return when (status) {
            TaskStatus.Values.IN_PROGRESS, TaskStatus.Values.NOT_STARTED -> {
                if (isActionable) {
                    ActionPlanSharedResources.getProgressText(
                        noOfTimes,
                        noOfDays,
                        totalActionCount,
                        durationInDays,
                        memberTask.dayMetrics
                    )
                } else null
            }
            TaskStatus.Values.ACHIEVED -> {
                val achievedOn = memberTask.achievedOn.abbrMonthDay(caseFormat = CaseFormat.LOWERCASE)
                appContext.getString(R.string.completed_progress, achievedOn)
            }
            TaskStatus.Values.SKIPPED -> {
                appContext.getString(R.string.skipped_label)
            }
            else -> ""
        }
    }

    private fun getTaskProgressPercent(
        metadata: TaskMetadata,
        memberTask: MemberTask
    ): Int {
        val status = memberTask.status
        // Only IN_PROGRESS computes real progress; NOT_STARTED falls to 0, and ACHIEVED is fixed
        // at 100.
        return when (status) {
            TaskStatus.Values.IN_PROGRESS -> {
                ActionPlanSharedResources.getTaskProgress(
                    metadata.noOfTimes,
                    metadata.noOfDays,
                    metadata.totalActionCount,
                    metadata.durationInDays,
                    memberTask.dayMetrics,
                )
            }
            TaskStatus.Values.ACHIEVED -> 100
            else -> 0
        }
    }

    fun getButtonState(
        taskMetadata: TaskMetadata,
        callToAction: CallToAction,
        dayMetrics: List<DayMetrics>?
    ): Boolean {
        // Returns whether the button is enabled. Only "done today" actions, and "done" actions on
        // tasks needing one time on one day, are checked against day metrics. Every other action
        // returns true.
        if (callToAction.action == ActionPlanAction.ACTION_DONE_TODAY ||
            ((callToAction.action == ActionPlanAction.ACTION_DONE) &&
                    (taskMetadata.noOfTimes == 1 &&
                            taskMetadata.noOfDays == 1)
                    )
        ) {
            // With null or empty metrics nothing has been logged, so the button stays enabled.
            if (!dayMetrics.isNullOrEmpty()) {
                val allDayMatches =
                    dayMetrics.all { !isSameDay(it.date, DateTime.now()) }
                return allDayMatches
            }
        }
        return true
    }

    // The content CTA's URL overrides the task CTA's; an INVALID action is inferred from the URL
    fun resolveCallToAction(
        taskCTAList: List<CallToAction>?,
        ctaId: String,
        contentCTAList: List<CallToAction>?
    ): CallToAction? {
        // The content-side entry with the same id only supplies an overriding URL.
        val ctaOverride = contentCTAList?.firstOrNull { it.ctaId == ctaId }
        // The base entry must come from the task list, with a matching id and a non-null title;
        // otherwise the result is null even when the content list has that id.
        return taskCTAList
            ?.firstOrNull { it.ctaId == ctaId && it.title != null }
            ?.let {
                val actionUrl: String? = ctaOverride?.actionUrl ?: it.actionUrl
                // An INVALID action with a URL is inferred: an http or https URL becomes a view
                // action, and any other URL a deeplink. INVALID without any URL stays INVALID.
                val protoAction = if(actionUrl != null && it.action == ActionPlanAction.INVALID) {
                    if (URLUtil.isNetworkUrl(actionUrl)) ActionPlanAction.ACTION_VIEW else ActionPlanAction.ACTION_DEEPLINK
                } else {
                    it.action
                }

                // Builds a new CallToAction rather than changing either input: id and title come
                // from the task entry, and the URL prefers the content override.
                CallToAction(
                    ctaId = it.ctaId,
                    title = it.title,
                    actionUrl = ctaOverride?.actionUrl ?: it.actionUrl,
                    action = protoAction
                )
            }
    }

    fun getMemberTask(memberTaskId: String, memberActivityId: String): Flow<MemberTaskContents?> {
        // Returns the repository flow as is, without building a display item from it.
        return ActionPlanRepository.getMemberTaskById(memberTaskId, memberActivityId)
    }

    fun loadTopRecommendation() : Flow<ActionPlanActivityWithContent?> {
        // Passes through the repository's suggested activity flow, which may emit null.
        return ActionPlanRepository.suggestedActivity
    }
}
