/*
 * Loads action-plan activities through an ActionPlanController and publishes recommendations,
 * categories, category-filtered activities, selection counts and a selected activity's detail as
 * LiveData. loadActivities collects the controller's combined flow and fans each emission out to
 * several LiveData, then measures recommendation titles and pitches to publish capped line counts.
 * Selection state lives in the controller, and the view model mirrors it as a Pair of selected
 * count and active count. The filter and detail loads cancel their previous job before
 * relaunching, so only the newest collection posts results.
 */
package com.velvevia.ccm.viewmodel

import android.graphics.Paint
import android.graphics.Typeface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.actionplan.controller.ActionPlanController
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks
import com.velvevia.ccm.db.entity.actionplan.Category
import com.velvevia.ccm.model.SuggestedContext
import com.velvevia.ccm.repository.ActionPlanRepository
import com.velvevia.ccm.utils.TextMeasurementUtils
import com.velvevia.ccm.utils.UIHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class ActionPlanActivityViewModel : ViewModel() {
    private val controllerLazy = lazy { ActionPlanController() }
    private var activityLoadJob: Job? = null
    private var detailLoadJob: Job? = null
    private var filterLoadJob: Job? = null
    /**
     * Width available for recommendation text is three quarters of the screen width minus 32 dp of
     * card padding converted to pixels. For example, with a 1080 px screen and 32 dp equal to 64
     * px, the width is 810 - 64 = 746f.
     */
    private val textWidthLazy = lazy {
        (UIHelper.getScreenWidth(ChronicCare.appContext) * 3 / 4 - UIHelper.getPixelByDP(RECOMMENDATION_CARD_PADDING)).toFloat()
    }

    /**
     * Used only by updateLineCounts to measure titles, with 20 sp text in the sans-serif-medium
     * family at NORMAL style.
     */
    private val titlePaintLazy = lazy {
        val textPaint = Paint()
        textPaint.textSize = UIHelper.getPixelByDimension(R.dimen.sp_20).toFloat()
        val systemFont = SANS_SERIF_MEDIUM_TYPEFACE
        val fontWeight = Typeface.NORMAL
        textPaint.typeface = Typeface.create(systemFont, fontWeight)
        textPaint
    }

    /**
     * Measures pitch text at 16 sp with the default typeface.
     */
    private val pitchPaintLazy = lazy {
        val textPaint = Paint()
        textPaint.textSize = UIHelper.getPixelByDimension(R.dimen.sp_16).toFloat()
        textPaint
    }

    private val _recommendationLiveData = MutableLiveData<List<ActionPlanActivityWithTasks>>()
    private val _categoryLiveData = MutableLiveData<List<Category>>()
    /**
     * addFilteredList mutates this list in place and then sets the same instance back.
     */
    private val selectedCategories = MutableLiveData<MutableList<String>>()
    private val _categoryBasedActivities = MutableLiveData<List<ActionPlanActivityWithTasks>>()
    /**
     * first is the number of selected activities and second is the number of active activities. It
     * starts at (0, 0), and clearLiveData resets it to that value.
     */
    private val _selectedActivities = MutableLiveData<Pair<Int, Int>>(Pair(0, 0))
    /**
     * Written both by setSelectedItem directly and by the detail-loading job.
     */
    val activityDetail = MutableLiveData<ActionPlanActivityWithTasks>()

    private val maxTitleLinesLazy = lazy { MutableLiveData<Int>() }
    private val maxPitchLinesLazy = lazy { MutableLiveData<Int>() }
    private val createStatusLazy = lazy { MutableLiveData<ActionPlanRepository.Status>() }

    val createMemberActivityStatus: MutableLiveData<ActionPlanRepository.Status> get() = createStatusLazy.value
    /**
     * Each read of these getters builds a new distinctUntilChanged LiveData, so an observer should
     * keep the instance it got from a single read.
     */
    val categoryBasedActivities: LiveData<List<ActionPlanActivityWithTasks>> get() = _categoryBasedActivities.distinctUntilChanged()
    val categoryLiveData: LiveData<List<Category>> get() = _categoryLiveData.distinctUntilChanged()
    val recommendationLiveData: LiveData<List<ActionPlanActivityWithTasks>> get() = _recommendationLiveData.distinctUntilChanged()
    val selectedActivities: LiveData<Pair<Int, Int>> get() = _selectedActivities.distinctUntilChanged()
    val maxRecommendationPitchLines: LiveData<Int> get() = maxPitchLinesLiveData.distinctUntilChanged()
    val maxRecommendationTitleLines: LiveData<Int> get() = maxTitleLinesLiveData.distinctUntilChanged()
    /**
     * Counts the controller's selection, not the last published Pair.
     */
    val numOfSelectedActivities get() = controller.selectedActivityIds.count()

    private val maxPitchLinesLiveData: MutableLiveData<Int> get() = maxPitchLinesLazy.value
    private val maxTitleLinesLiveData: MutableLiveData<Int> get() = maxTitleLinesLazy.value
    private val pitchPaint: Paint get() = pitchPaintLazy.value
    private val titlePaint: Paint get() = titlePaintLazy.value
    private val recommendationTextWidth get() = textWidthLazy.value
    private val controller get() = controllerLazy.value

    /**
     * Load member activities
     * */
    fun loadActivities() {
        // The job runs on Dispatchers.Default, so every update uses postValue. collectLatest
        // cancels the handling of an emission, including its text measurement, when a newer
        // emission arrives.
        activityLoadJob =
            viewModelScope.launch(Dispatchers.Default) {
                controller.getAllActivityList().collectLatest {
                    _recommendationLiveData.postValue(it.recommendations)
                    updateLineCounts(it.recommendations)

                    _categoryLiveData.postValue(it.categories)
                    // first comes from the emission's selected ids, while second comes from the
                    // controller's current active count.
                    _selectedActivities.postValue(Pair(it.selectedActivityIds.size, controller.numOfActiveActivities))
                    _categoryBasedActivities.postValue(it.allActivities)
                }
            }
    }

    /**
     * Folds the recommendations to the largest number of lines any title or pitch wraps into at
     * recommendationTextWidth, then caps titles at 2 and pitches at 3. A null list, or entries
     * without text, yields 0. For example, titles that wrap to 1, 3 and 2 lines fold to 3, which
     * is capped to 2.
     */
    private fun updateLineCounts(recommendationsList: List<ActionPlanActivityWithTasks>?) {
        var maxRecommendationTitleLines =
                    recommendationsList?.fold(0, { maxLines, activity ->
                activity.activityContent?.title?.let {
                    val titleLines = TextMeasurementUtils.splitWordsIntoStringsThatFit(it, recommendationTextWidth, titlePaint).size
                    maxOf(maxLines, titleLines)
                } ?: maxLines
            }) ?: 0

        maxRecommendationTitleLines = minOf(maxRecommendationTitleLines, MAX_ACTIVITY_TITLE_LINES)

        var maxRecommendationPitchLines = recommendationsList?.fold(0, { maxLines, activity ->
            activity.activityContent?.pitchText?.let {
                val pitchLines = TextMeasurementUtils.splitWordsIntoStringsThatFit(it, recommendationTextWidth, pitchPaint).size
                maxOf(maxLines, pitchLines)
            } ?: maxLines
        }) ?: 0

        maxRecommendationPitchLines = minOf(maxRecommendationPitchLines, MAX_ACTIVITY_PITCH_LINES)

        maxTitleLinesLiveData.postValue(maxRecommendationTitleLines)
        maxPitchLinesLiveData.postValue(maxRecommendationPitchLines)
    }

    fun isCategorySelected(categoryId: String) = selectedCategories.value?.contains(categoryId) ?: false

    /**
     * Filter activity list by category
     * */
    fun addFilteredList(category: String, isAdded: Boolean) {
        // The first call creates the list. Removing an absent category does nothing, and adding
        // the same category twice stores it twice.
        val selectedList = selectedCategories.value ?: mutableListOf()
        if (isAdded) {
            selectedList.add(category)
        } else {
            selectedList.remove(category)
        }
        // Uses setValue, so this must be called on the main thread.
        selectedCategories.value = selectedList
        loadFilteredActivities(selectedList)
    }

    private fun loadFilteredActivities(categoryList: MutableList<String>) {
        // Cancelling first stops an older filter's flow from posting over the result for the newer
        // selection.
        filterLoadJob?.cancel()
        filterLoadJob = viewModelScope.launch {
            controller.filterActivities(categoryList).collectLatest {
                _categoryBasedActivities.postValue(it)
            }
        }
    }

    /**
     * Passes the id to the controller and republishes the counts. When isFromRecommendation is
     * null, only the counts change. When it is true, the matching entry in the recommendation list
     * is rewritten, and when it is false, the entry in the category-based list is rewritten.
     */
    fun updateSelectedActivities(activityId: String, isFromRecommendation: Boolean? = null) {
        controller.updateSelection(activityId)
        _selectedActivities.postValue(Pair(numOfSelectedActivities, controller.numOfActiveActivities))
        isFromRecommendation?.let {
            val liveData = if (it) _recommendationLiveData else _categoryBasedActivities
            // Nothing is rewritten if the chosen list has not been loaded yet.
            val list = liveData.value ?: return
            val index = list.indexOfFirst{ activity -> activity.activityMetadata.activityId == activityId }
            if (index > -1) {
                // Explicitly copy mutable fields
                val actionPlanActivityWithTasks = list[index].copy()
                // The metadata is copied as well, so setting selected does not alter the object
                // still held by the previously posted list.
                actionPlanActivityWithTasks.activityMetadata = list[index].activityMetadata.copy().apply {
                    selected = controller.isSelectedActivity(activityId)
                }
                // Posting a new list keeps the old list unchanged for anyone still holding it.
                val updatedList = list.toMutableList()
                updatedList[index] = actionPlanActivityWithTasks
                liveData.postValue(updatedList)
            }
        }
    }

    fun clearSelectedActivities() {
        controller.clearSelectedActivities()
    }

    fun fetchActivitiesByGoals() {
        viewModelScope.launch {
            ActionPlanRepository.requestListActivities()
        }
    }

    /**
     * Stores each emitted active count in the controller, then republishes the Pair with the
     * current selection size.
     */
    fun getNumOfActiveActivities() {
        viewModelScope.launch {
            ActionPlanRepository.getNumOfActiveMemberActivities().collectLatest {
                controller.numOfActiveActivities = it
                _selectedActivities.postValue(Pair(numOfSelectedActivities, controller.numOfActiveActivities))
            }
        }
    }

    fun setSelectedActivityId(selectedActivityId: String?) {
        loadActivityDetail(selectedActivityId)
    }

    fun isSelectedActivity(id: String) = controller.isSelectedActivity(id)

    fun createMemberActivities(suggestedContext: SuggestedContext) {
        // IN_PROGRESS is posted before the launch, so observers see it before the controller's
        // final status arrives.
        createMemberActivityStatus.postValue(ActionPlanRepository.Status.IN_PROGRESS)
        viewModelScope.launch {
            val status = controller.createMemberActivities(suggestedContext)
            createMemberActivityStatus.postValue(status)
        }
    }

    fun clearLiveData() {
        _selectedActivities.postValue(Pair(0, 0))
    }

    fun clearCreateMemberActivityStatus() {
        // Posts null, which observers receive as a cleared status.
        createMemberActivityStatus.postValue(null)
    }

    /**
     * Cancels any running detail collection. A null id posts a null detail; any other id collects
     * distinct detail emissions on Dispatchers.Default.
     */
    private fun loadActivityDetail(activityId: String?) {
        detailLoadJob?.cancel()
        when (activityId) {
            null -> activityDetail.postValue(null)
            else ->
                detailLoadJob =
                    viewModelScope.launch(Dispatchers.Default) {
                        val data = controller.loadActivityDetail(activityId).distinctUntilChanged()
                        data.collectLatest { activityDetail.postValue(it) }
                    }
        }
    }

    /**
     * Posts the given item right away, so the detail is available before the flow emits, and later
     * emissions from the detail flow replace it.
     */
    fun setSelectedItem(item: ActionPlanActivityWithTasks) {
        loadActivityDetail(item.activityMetadata.activityId)
        activityDetail.postValue(item)
    }

    /**
     * Setting the field to null after cancelling leaves no reference to a finished job.
     */
    fun cancelActivityLoadJob() {
        activityLoadJob?.cancel()
        activityLoadJob = null
    }

    internal fun cancelDetailLoadJob() {
        detailLoadJob?.cancel()
        detailLoadJob = null
    }

    companion object {
        /**
         * In dp, converted to pixels when recommendationTextWidth is first read.
         */
        const val RECOMMENDATION_CARD_PADDING = 32
        const val MAX_ACTIVITY_TITLE_LINES = 2
        const val SANS_SERIF_MEDIUM_TYPEFACE = "sans-serif-medium"
        const val MAX_ACTIVITY_PITCH_LINES = 3
        const val SELECTION_LIMIT = 3
    }
}
