/*
 * Kotlin ViewModel that loads action plan goals, tracks which goal ids the user has selected,
 * turns goals into display items that share one title line count, and uploads the selection.
 * getAllGoals collects the repository's goal flow and seeds selectedGoalIds on each emission.
 * buildGoalContentItems then posts the items. updateSelection toggles one id and rebuilds from the
 * items already posted. updateGoalSelection sends the ids only if a toggle happened since the last
 * clearSelection. Separate LiveData fields report fetch, activity and upload status, and the clear
 * methods reset each one to null.
 */
package com.velvevia.ccm.viewmodel

import android.graphics.Paint
import android.graphics.Typeface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.actionplan.Goal
import com.velvevia.ccm.model.GoalContentItem
import com.velvevia.ccm.repository.ActionPlanRepository
import com.velvevia.ccm.utils.TextMeasurementUtils
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.max

class ActionPlanGoalActivityViewModel : ViewModel() {

    /**
     * Last goal fetch status posted. While it is SUCCESS, loadRelevantGoals does not fetch again
     * until clearLastState resets it.
     */
    var lastStatus: ActionPlanRepository.Status? = null

    /**
     * Used only to measure title widths in countTitleLines. It is built lazily on first use.
     */
    private val textPaint by lazy {
        Paint().apply {
            textSize = UIHelper.getPixelByDimension(R.dimen.sp_16).toFloat()
            typeface =
                Typeface.create(SANS_SERIF_MEDIUM_TYPEFACE, Typeface.NORMAL)
        }
    }

    /**
     * Width that titles are wrapped into: half the screen minus getPixelByDP(48). For example, on
     * a 1080px screen where that call returns 144, titles wrap at 396px.
     */
    private val itemWidth by lazy {
        (UIHelper.getScreenWidth(ChronicCare.appContext) / 2F) - (UIHelper.getPixelByDP(48))
    }
    /**
     * Working selection, kept in toggle order. It is sent unchanged to uploadSelectedGoals.
     */
    private val selectedGoalIds: ArrayList<String> = arrayListOf()
    private val _goalsContentItem = MutableLiveData<List<GoalContentItem>>()

    private val _goalSelectionChanged = MutableLiveData(false)
    val goalSelectionChanged: LiveData<Boolean>
        get() = _goalSelectionChanged

    private val _goalLimitReached = MutableLiveData(false)
    val goalLimitReachedLiveData: LiveData<Boolean>
        get() = _goalLimitReached

    private val _status = MutableLiveData<ActionPlanRepository.Status>()
    val goalUploadedLiveData: LiveData<ActionPlanRepository.Status>
        get() = _status

    /**
     * Set by any toggle and cleared only by clearSelection. It decides whether getAllGoals keeps
     * the local ids and whether updateGoalSelection uploads.
     */
    private var selectionChanged = false

    var editMode = false

    val selectedGoalCount: Int
        get() = selectedGoalIds.size

    /**
     * In edit mode the local selection is dropped. In every case the limit flag is reset.
     */
    fun clearResources(isInEditMode: Boolean) {
        if (isInEditMode) {
            clearSelection()
        }
        _goalLimitReached.postValue(false)
    }

    fun clearSelection() {
        selectedGoalIds.clear()
        selectionChanged = false
    }

    private fun extractSelectedGoalIds(goals: List<Goal>): List<String> {
        return goals.map { goal ->
            goal.goalMetadata
        }.filter { goalMetadata ->
            goalMetadata.selected
        }.map { goalMetadata ->
            goalMetadata.goalId
        }
    }

    /**
     * Toggles an id, so a second call with the same id undoes the first. The limit flag is posted
     * when adding, or when removing leaves at most SELECTION_LIMIT. For example, adding a fourth
     * id leaves it selected and posts true. Removing one to get back to three posts false.
     */
    @Synchronized
    fun updateSelection(goalId: String) {
        selectionChanged = true
        val wasSelected = selectedGoalIds.contains(goalId)

        if (wasSelected)
            selectedGoalIds.remove(goalId)
        else
            selectedGoalIds.add(goalId)

        // Rebuilds from the last posted items. If nothing has been posted yet, an empty list is
        // rebuilt and posted.
        val currentItems = allGoals.value?.map {
            it.goal
        } ?: emptyList()
        buildGoalContentItems(currentItems)

        val isAddingGoal = selectedGoalIds.size > SELECTION_LIMIT
        if (!wasSelected || !isAddingGoal) {
            _goalLimitReached.postValue(isAddingGoal)
        }
    }

    private fun postGoalFetchStatus(status: ActionPlanRepository.Status) {
        lastStatus = status
        _goalFetchStatus.postValue(status)
    }

    private fun loadRelevantGoals() {
        if (lastStatus == ActionPlanRepository.Status.SUCCESS) return
        // IN_PROGRESS is posted before the coroutine starts, so observers see it ahead of the
        // result.
        postGoalFetchStatus(ActionPlanRepository.Status.IN_PROGRESS)
        viewModelScope.launch {
            val result = ActionPlanRepository.getMemberRelevantGoals()
            postGoalFetchStatus(result)
        }
    }

    fun clearLastState() {
        lastStatus = null
    }

    /**
     * Each goal with content becomes an item built from a copy of its metadata, with selected
     * taken from selectedGoalIds. Goals without content are left out and only their ids are
     * logged.
     */
    private fun buildGoalContentItems(allGoals: List<Goal>) {
        val contentItems = ArrayList<GoalContentItem>()
        val titleMaxLinesCount = countTitleLines(allGoals)
        val invalidGoal = ArrayList<String>()
        allGoals.map { goal ->
            goal.goalContent?.let { goalContent ->
                contentItems.add(
                    GoalContentItem(
                        titleMaxLinesCount,
                        Goal(
                            goal.goalMetadata.copy().apply {
                                this.selected = selectedGoalIds.contains(this.goalId)
                            },
                            goal.goalContent
                        ),
                        goalContent.imageFileName
                    )
                )
            } ?: invalidGoal.add(goal.goalMetadata.goalId)
        }

        if (invalidGoal.isNotEmpty()) {
            Logger.e(
                "ProgramRepository",
                "Action Plan Edit Goal:\n" +
                        "• Contents missing for Goal ids $invalidGoal"
            )
        }

        _goalsContentItem.postValue(contentItems)
        // Reports whether at least one goal is selected. This is not the same as whether the
        // selection changed.
        _goalSelectionChanged.postValue(selectedGoalIds.count() > 0)
    }

    /**
     * Starts at 2 so every item reserves at least two lines, then takes the most lines any title
     * needs, capped at MAX_LINE. For example, titles needing 1 and 4 lines give 4, which is capped
     * to 3.
     */
    private fun countTitleLines(goals: List<Goal>): Int {
        var titleMaxLinesCount = 2
        goals.forEach { goal ->
            goal.goalContent?.title?.let { title ->
                val lines = TextMeasurementUtils.splitWordsIntoStringsThatFit(
                    title,
                    itemWidth,
                    textPaint
                ).size
                titleMaxLinesCount = max(lines, titleMaxLinesCount)
            }
        }

        if (titleMaxLinesCount > MAX_LINE) {
            titleMaxLinesCount = MAX_LINE
        }

        return titleMaxLinesCount
    }


    /**
     * If nothing was toggled, SUCCESS is reported without uploading. A successful upload clears
     * the selection, so the next goal emission takes the stored selected flags again.
     */
    fun updateGoalSelection() {
        if (selectionChanged) {
            // This uses setValue, so the method must be called on the main thread. The launch uses
            // viewModelScope's main dispatcher as well.
            _status.value = ActionPlanRepository.Status.IN_PROGRESS
            viewModelScope.launch {
                val status = ActionPlanRepository.uploadSelectedGoals(
                    selectedGoalIds
                )

                if (status == ActionPlanRepository.Status.SUCCESS) {
                    clearSelection()
                }
                _status.value = status
            }
        } else {
            _status.value = ActionPlanRepository.Status.SUCCESS
        }
    }

    fun getAllGoals() {
        viewModelScope.launch {
            loadRelevantGoals()
            // Each emission overwrites selectedGoalIds. Local toggles win over the stored flags
            // until clearSelection runs.
            ActionPlanRepository.getAllGoals().collectLatest { allGoals ->
                // Keep the local selection if it was modified, otherwise use the stored one
                val goalIds = if (selectionChanged) {
                    selectedGoalIds.toList()
                } else {
                    extractSelectedGoalIds(allGoals)
                }
                selectedGoalIds.clear()
                selectedGoalIds.addAll(goalIds)
                buildGoalContentItems(allGoals)
            }
        }
    }

    companion object {
        const val SANS_SERIF_MEDIUM_TYPEFACE = "sans-serif-medium"
        /**
         * Upper bound on the shared title line count.
         */
        const val MAX_LINE = 3
        /**
         * Selected count above which the limit flag becomes true.
         */
        const val SELECTION_LIMIT = 3
    }

    val allGoals: LiveData<List<GoalContentItem>>
        get() = _goalsContentItem

    private val _goalFetchStatus = MutableLiveData<ActionPlanRepository.Status>()
    val goalFetchLiveData: LiveData<ActionPlanRepository.Status>
        get() = _goalFetchStatus

    private val _activityFetchStatus = MutableLiveData<ActionPlanRepository.Status>()
    val activityFetchLiveData: LiveData<ActionPlanRepository.Status>
        get() = _activityFetchStatus

    fun clearFetchGoalLiveDataValue() {
        _goalFetchStatus.postValue(null)
    }

    fun clearActivityFetchLiveData() {
        _activityFetchStatus.value = null
    }

    fun clearStatusLiveDataValue() {
        _status.value = null
    }

    /**
     * Runs on a new IO-dispatcher scope, which is why the result is posted with postValue.
     */
    fun fetchActivitiesByGoals() {
        var result: ActionPlanRepository.Status
        _activityFetchStatus.postValue(ActionPlanRepository.Status.IN_PROGRESS)
        CoroutineScope(Dispatchers.IO).launch {

            result = ActionPlanRepository.requestListActivities()
            _activityFetchStatus.postValue(result)
        }
    }
}
