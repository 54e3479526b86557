package com.velvevia.ccm.actionplan

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.actionplan.ActionPlanTask
import com.velvevia.ccm.db.entity.actionplan.DayMetrics
import com.velvevia.ccm.db.entity.actionplan.MemberActivity
import com.velvevia.ccm.db.entity.actionplan.TaskProperty
import com.velvevia.ccm.extensions.abbrMonthDay
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.lvmobilitycommons.utils.CaseFormat
import kotlin.math.roundToInt

/**
 * Action Plan shared resource manager class for various action plan profile
 *
 * methods are responsible to decide/compute UI shared resources
 */
internal object ActionPlanSharedResources {

    /**
     * Built on first access and then kept for the life of the process, so a later change to the
     * stored image path is not picked up here.
     */
    private val cdnBaseUrl by lazy(CdnImageBaseUrl)

    val colorPalette = linkedMapOf(
        "1" to Pair(R.color.light_1, R.color.dark_1),
        "2" to Pair(R.color.light_2, R.color.dark_2),
        "3" to Pair(R.color.light_3, R.color.dark_3),
        "4" to Pair(R.color.light_4, R.color.dark_4),
        "5" to Pair(R.color.light_5, R.color.dark_5)
    )

    /**
     * Decide which color you want to use based on the color id(dynamic color id received from the server)
     * @param [colorId] string id of the color
     */
    fun getTaskColorMapping(colorId: String): Pair<Int, Int>? {
        // An unknown or unmapped id falls back to palette "1", so the result is never null in
        // practice.
        return colorPalette[colorId] ?: colorPalette["1"]
    }

    /**
     * @param [fileName] file name (coming with CDN response)
     */
    fun getTaskPlaceHolderImage(fileName: String) = UIHelper.getDrawableByName(fileName.substringBefore("."))

    /**
     * @param [goalImageName] goal photo file path (coming with CDN response)
     */
    fun getGoalImage(goalImageName: String): Int {
        // The extension is dropped because drawable names have none, e.g. "goal.png" looks up
        // "goal".
        val resId = UIHelper.getDrawableByName(goalImageName.substringBefore("."))

        // A result of 0 means no drawable has that name.
        return if (resId == 0) R.drawable.img_placeholder_gray_bg else resId
    }

    /**
     * @param [filePath] image base url
     */
    fun getImageFilePath(filePath: String?) = filePath?.let { "$cdnBaseUrl$it" }

    /**
     * Search specific image file for specific task
     * @return [TaskProperty] image file for corresponding task id
     */
    fun findTaskImageInfo(
        taskProperties: List<TaskProperty>?,
        taskId: String
    ): TaskProperty? {
        val taskProperty = taskProperties?.find { it.taskId == taskId }

        // A task with no matching entry gets a default image and color "5", so callers always
        // receive a value.
        return taskProperty ?: TaskProperty(taskId, "task_content.png", "5")
    }

    /**
     * Returns a localized text for a duration given in days
     * @param [totalDays] duration in days
     * @return duration text in days, weeks, months or a year
     */
    fun getDurationText(totalDays: Int): String {
        val resource = ChronicCare.appContext.resources

        // Branch order matters. 36..59 and 336..364 reach the plain days branch only because the
        // month branch comes first. For example, 14 gives 2 weeks, 10 gives 10 days, 35 gives 1
        // month (35/30 = 1.17, rounded), 90 gives 3 months, 100 gives 100 days and 365 gives 1
        // year.
        return when (totalDays) {
            in 1 until 28 -> if (totalDays % 7 == 0) {
                val weeks = totalDays / 7
                resource.getQuantityString(R.plurals.weeks_label, weeks, weeks)
            } else {
                resource.getQuantityString(R.plurals.days_label, totalDays, totalDays)
            }
            in 28 until 36, in 60 until 336 -> if (totalDays < 36 || totalDays % 30 == 0) {
                val months = (totalDays / 30f).roundToInt()
                resource.getQuantityString(R.plurals.month_label, months, months)
            } else {
                resource.getQuantityString(R.plurals.days_label, totalDays, totalDays)
            }
            in 36 until 365 -> {
                resource.getQuantityString(R.plurals.days_label, totalDays, totalDays)
            }
            365 -> {
                resource.getQuantityString(R.plurals.year_label, 1, 1)
            }
            else -> {
                // Zero, negative values and anything over 365 are shown as a count of days.
                resource.getQuantityString(R.plurals.days_label, totalDays, totalDays)
            }
        }
    }

    /**
     * Returns countable progress text based on different scenarios
     * @param [frequency]
     * @param [frequencyUnit]
     * @param [totalActionDays]
     * @param [actionDuration]
     * @param [dayMetrics]
     *
     * @return progress text
     */
    fun getProgressText(
        frequency: Int,
        frequencyUnit: Int,
        totalActionDays: Int,
        actionDuration: Int,
        dayMetrics: List<DayMetrics>?
    ): String {
        val applicationContext = ChronicCare.appContext

        // A null or empty list counts as 0.
        val currentCount = dayMetrics?.map { it.actionCount }?.sum() ?: 0

        return when {
            // A single-day action shows no progress text.
            totalActionDays == 1 -> ""
            frequency == 1 && frequencyUnit == 1 ->
                applicationContext.getString(
                    R.string.action_per_day_progress,
                    currentCount,
                    actionDuration
                )
            // Weekly actions are counted against whole weeks, e.g. actionDuration 28 gives a
            // target of 4.
            frequency == 1 && frequencyUnit == 7 ->
                applicationContext.getString(
                    R.string.action_per_week_progress,
                    currentCount,
                    actionDuration / 7
                )
            else ->
                applicationContext.getString(
                    R.string.action_count_progress,
                    currentCount,
                    totalActionDays
                )
        }
    }

    /**
     * Returns task progress
     * @param [frequency]
     * @param [frequencyUnit]
     * @param [totalActionDays]
     * @param [actionDuration]
     * @param [dayMetrics]
     * @return progress percentage as integer
     */
    fun getTaskProgress(
        frequency: Int,
        frequencyUnit: Int,
        totalActionDays: Int,
        actionDuration: Int,
        dayMetrics: List<DayMetrics>?
    ): Int {
        var progress = Pair(0, 0)

        // A null list leaves the target at 0, so the result is 0%. An empty list counts as 0.
        dayMetrics?.run {
            val currentCount = map { it.actionCount }.sum()

            progress = when {
                frequency == 1 && frequencyUnit == 1 -> Pair(currentCount, actionDuration)
                frequency == 1 && frequencyUnit == 7 -> Pair(currentCount, actionDuration / 7)
                else -> Pair(currentCount, totalActionDays)
            }
        }

        // The zero check covers a missing list and a weekly duration under 7 days. The value is
        // truncated and not capped, e.g. 3 of 14 gives 21, and a count above the target gives more
        // than 100.
        return if (progress.second == 0) 0 else (progress.first / progress.second.toFloat() * 100).toInt()
    }

    /**
     * Finds the end date of a memberActivity
     * @param [memberActivity]
     *
     * @return completion date
     */
    fun getActivityCompletedDate(memberActivity: MemberActivity): String {
        val activityEndDate = memberActivity.endDate
        // Picks the earlier of the end date and the last update. A null end date falls back to the
        // last update.
        val date = if (activityEndDate != null && activityEndDate.isBefore(memberActivity.lastUpdatedTime)) {
            activityEndDate
        } else {
            memberActivity.lastUpdatedTime
        }

        return date.abbrMonthDay(caseFormat = CaseFormat.LOWERCASE)
    }

    fun getActivityEndDate(memberActivity: MemberActivity): String {
        return memberActivity.endDate.abbrMonthDay(caseFormat = CaseFormat.LOWERCASE)
    }

    /**
     * Dynamically generates archive task view based on list of tasks
     * constraints to be applied after generating the view
     * @param [parentContainer] archive holder for task tracking list
     * @param [currentIndex] task index
     * @param [task] task object
     * @param [prevId] constraint anchor
     * @param [nextId] constraint terminal
     * @return dynamically generated task view
     */
    fun generateTaskView(
        parentContainer: ConstraintLayout,
        currentIndex: Int,
        task: ActionPlanTask,
        prevId: Int? = null,
        nextId: Int? = null
    ): View {
        // The tag is offset from the index, and the previous task's view is found again by index +
        // 9.
        val currentViewTag = currentIndex + 10

        // A view already built for this index is returned as is, so repeated calls add no
        // duplicates.
        parentContainer.findViewWithTag<View>(currentViewTag)?.let { return it }

        val taskView = LayoutInflater.from(parentContainer.context)
            .inflate(R.layout.task_item_layout, parentContainer, false)
                as TextView

        taskView.id = View.generateViewId()
        taskView.text = task.taskContent?.title
        taskView.tag = currentViewTag
        // The view must be added before the clone below so its id is part of the cloned constraint
        // set.
        parentContainer.addView(taskView)

        ConstraintSet().apply {
            clone(parentContainer)

            val refId = if (currentIndex > 0) {
                // Views must be generated in index order, since the view for the previous index
                // has to exist already.
                parentContainer.findViewWithTag<TextView>(currentIndex + 9).id
            } else prevId
            constrainHeight(taskView.id, ConstraintSet.WRAP_CONTENT)
            refId?.let {
                connect(
                    taskView.id,
                    ConstraintSet.TOP,
                    refId,
                    ConstraintSet.BOTTOM
                )
            }
            // This re-anchors the following view below the new one, keeping the vertical chain
            // unbroken.
            nextId?.let {
                connect(
                    nextId,
                    ConstraintSet.TOP,
                    taskView.id,
                    ConstraintSet.BOTTOM
                )
            }
        }.applyTo(parentContainer)

        return taskView
    }
}
