/*
 * Keeps a calorie-target form state and the target computed from it, and exposes both to a screen
 * as LiveData. On creation it loads stored height and weight and follows the latest weight
 * readings from the repository. Every setter changes the one shared state object in place, then
 * calls updateUiStates. That method cancels the pending calculation, republishes the state and
 * recalculates the target. The shouldUpdateUI flag is set when the screen should refresh its
 * inputs from the state, and left false for edits the user has just typed.
 */
package com.velvevia.ccm.food.insights.calorietarget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.repository.WeightRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalorieTargetViewModel(
    private val repository: WeightRepository = WeightRepository(),
    private val getCalorieTargetUseCase: GetCalorieTargetUseCase = GetCalorieTargetUseCase(),
    private val getUserHeightWeightUseCase: GetUserHeightWeightUseCase = GetUserHeightWeightUseCase()
) :
    ViewModel() {
    companion object {
        const val KEY_CALORIE_TARGET = "KEY_CALORIE_TARGET"
        const val REQUEST_CALORIE_TARGET = "REQUEST_CALORIE_TARGET"
    }

    /**
     * Holds the most recent target calculation. updateUiStates cancels it before starting another,
     * so a cancelled job skips its switch to Main and cannot publish an older result.
     */
    private var calculationJob: Job? = null

    private val _calorieTargetUIState = MutableLiveData(CalorieTargetUiStates())
    val calorieTargetUIState: LiveData<CalorieTargetUiStates>
        get() = _calorieTargetUIState

    private val _finalCalorieTarget = MutableLiveData(CalorieTarget())
    /**
     * Observers are only notified when the new target does not equal the previous one, so repeated
     * posts of the same value are dropped.
     */
    val targetCalorie: LiveData<CalorieTarget> =
        _finalCalorieTarget.distinctUntilChanged()

    /**
     * Reads the current target synchronously. It is null only when the LiveData holds no value.
     */
    val finalCalorieTarget: Int?
        get() = _finalCalorieTarget.value?.target

    val userActivityOptions: List<UserActivity>
        get() = activityOptions
    val userGoalOptions: List<UserGoal>
        get() = goalOptions

    // Fully qualified so the top-level lists are used instead of these properties
    val feetOptions: List<UserHeight>
        get() = com.velvevia.ccm.food.insights.calorietarget.feetOptions
    val inchesOptions: List<UserHeight>
        get() = com.velvevia.ccm.food.insights.calorietarget.inchesOptions

    /**
     * Works on the current state object. If that value is null, nothing is calculated.
     */
    private fun calculateCalorieTarget() {
        _calorieTargetUIState.value?.run {
            // Only calculate once every input the selected goal needs is valid
            val canProceed = when {
                // Keeping weight needs activity, height and weight. Gaining or losing also needs a
                // pounds-per-week value. Any other goal never calculates.
                uiData.userGoal.isToMaintain -> uiData.userActivity.isValid &&
                        uiData.userHeight.isValid && uiData.userWeight.isValid

                uiData.userGoal.isToGain || uiData.userGoal.isToLose -> uiData.userActivity.isValid &&
                        uiData.userHeight.isValid && uiData.userWeight.isValid
                        && uiData.lbsPerWeek.isValid

                else -> false
            }
            if (canProceed) {
                calculationJob = viewModelScope.launch(Dispatchers.IO) {
                    // The use case runs on the IO dispatcher. The result is then set on Main, as
                    // LiveData.value requires.
                    val calorieTargetResult = getCalorieTargetUseCase.invoke(uiData)

                    withContext(Dispatchers.Main) {
                        _finalCalorieTarget.value = CalorieTarget(calorieTargetResult)
                    }
                }
            } else {
                // Incomplete inputs clear the target back to an empty CalorieTarget.
                _finalCalorieTarget.postValue(CalorieTarget())
            }
        }
    }

    init {
        // Stored height or weight is copied only when present, so a missing half keeps the current
        // value.
        viewModelScope.launch(Dispatchers.IO) {
            val heightWeightResult = getUserHeightWeightUseCase.invoke()
            // The state is changed on the main thread, where the screen reads it and clears its flag.
            withContext(Dispatchers.Main) { _calorieTargetUIState.value?.run {
                heightWeightResult.first?.let { userHeight: UserHeight ->
                    uiData.userHeight = userHeight
                }
                heightWeightResult.second?.let { userWeight: UserWeight ->
                    uiData.userWeight = userWeight
                }
                shouldUpdateUI = true
                updateUiStates(this)
            } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest drops the work for a reading when a newer one arrives. Each reading
            // asks the screen to refresh.
            repository.latestWeightReadingFlow.collectLatest {
               withContext(Dispatchers.Main) { _calorieTargetUIState.value?.run {
                    uiData.userLatestWeight = UserLatestWeight(it)
                    shouldUpdateUI = true
                    updateUiStates(this)
                } }
            }
        }
    }


    /**
     * The state passed in is the same instance already held, so posting it mainly re-notifies
     * observers of the in-place changes.
     */
    private fun updateUiStates(states: CalorieTargetUiStates) {
        calculationJob?.cancel()
        viewModelScope.launch(Dispatchers.Main) {
            _calorieTargetUIState.postValue(states)
        }
        calculateCalorieTarget()
    }


    /**
     * The fields are var and are mutated in place by every setter, not copied.
     */
    data class CalorieTargetUiStates(
        var shouldUpdateUI: Boolean = false,
        var uiData: CalorieTargetUIData = CalorieTargetUIData()
    )

    /**
     * Losing and gaining goals each have their own option list. Any other goal, or missing state,
     * gives an empty list.
     */
    fun getLbsPerWeekOptions(): List<PoundsPerWeek> {
        _calorieTargetUIState.value?.run {
            return when {
                uiData.userGoal.isToLose -> loseOptions
                uiData.userGoal.isToGain -> gainOptions
                else -> emptyList()
            }
        }
        return emptyList()
    }

    fun markUIAsUpdateNeeded() {
        _calorieTargetUIState.value?.run {
            shouldUpdateUI = true
            _calorieTargetUIState.value = this
        }
    }

    fun markUIAsUpdated() {
        _calorieTargetUIState.value?.run {
            shouldUpdateUI = false
            _calorieTargetUIState.value = this
        }
    }

    fun setCurrentWeight(currentWeight: String) {
        _calorieTargetUIState.value?.run {
            // Empty or non-numeric text counts as 0.0. If the value equals the stored one, for
            // example typing "150" when 150.0 is held, nothing is recalculated.
            val weight = currentWeight.toDoubleOrNull() ?: 0.0
            if (weight != uiData.userWeight.pound) {
                uiData.userWeight.pound = weight
                // False because the user typed this value, so the screen need not rewrite its own
                // input.
                shouldUpdateUI = false
                updateUiStates(this)
            }
        }
    }


    fun setPoundsPerWeek(poundsPerWeek: PoundsPerWeek) {
        _calorieTargetUIState.value?.run {
            uiData.lbsPerWeek = poundsPerWeek
            shouldUpdateUI = false
            updateUiStates(this)
        }
    }

    fun setUserActivity(userActivity: UserActivity) {
        _calorieTargetUIState.value?.run {
            uiData.userActivity = userActivity
            shouldUpdateUI = false
            updateUiStates(this)
        }
    }

    fun setUserFeet(userHeight: UserHeight) {
        _calorieTargetUIState.value?.run {
            // Only the foot part is copied, so the inches already chosen are kept.
            uiData.userHeight.foot = userHeight.foot
            shouldUpdateUI = false
            updateUiStates(this)
        }
    }

    fun setUserGoal(userGoal: UserGoal) {
        _calorieTargetUIState.value?.run {
            uiData.userGoal = userGoal
            // Goals that show a rate get its default value, others clear it. The flag is true
            // because the screen's rate choices change.
            if (userGoal.shouldShowPoundsPerWeek()) {
                uiData.lbsPerWeek.setDefaultValue()
            } else {
                uiData.lbsPerWeek.resetValue()
            }
            shouldUpdateUI = true
            updateUiStates(this)
        }
    }

    fun setUserInches(userHeight: UserHeight) {
        _calorieTargetUIState.value?.run {
            // Only the inch part is copied, keeping the chosen feet.
            uiData.userHeight.inch = userHeight.inch
            shouldUpdateUI = false
            updateUiStates(this)
        }
    }

}
