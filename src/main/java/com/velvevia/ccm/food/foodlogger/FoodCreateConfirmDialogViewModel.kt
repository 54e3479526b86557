/*
 * Builds the content of the confirmation dialog shown after a food is logged: which image, header,
 * body text, body argument and dismiss label to show. On creation, an IO coroutine loads the
 * number of logged food entries into displaySeed. The first read of confirmDialogContent starts
 * the feedback-eligibility use case and maps each eligibility value it emits through
 * prepareContent into LiveData. prepareContent reads displaySeed when each value arrives, so until
 * the count has loaded, seed 0 picks the first entry of each array.
 */
package com.velvevia.ccm.food.foodlogger

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.food.GetFoodLogFeedbackEligibilityUseCase
import com.velvevia.ccm.repository.FoodLogRepository
import com.velvevia.ccm.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FoodCreateConfirmDialogViewModel : ViewModel() {
    /**
     * All fields except bodyParam are resource IDs; bodyParam is the argument for the body string,
     * or null when the eligible variant is shown.
     */
    data class ConfirmDialogContent(
        val image: Int,
        val header: Int,
        val body: Int,
        val bodyParam: String?,
        val dismissText: Int
    )

    /**
     * Seed used for picking the image, header and body; set from the number of logged food entries.
     */
    var displaySeed = 0

    /**
     * Reading this property triggers the lazy setup on first access, and later reads return the
     * same LiveData.
     */
    val confirmDialogContent: LiveData<ConfirmDialogContent>
        get() = confirmDialogContentLazy.value

    private val repository: Lazy<FoodLogRepository> = lazy { FoodLogRepository() }

    /**
     * The image, header and body arrays each have their own length, so one seed walks them at
     * different rates; seed 10 picks image index 1, header index 3 and body index 3.
     */
    private val imageResIds =
        intArrayOf(
            R.drawable.submit_1,
            R.drawable.submit_2,
            R.drawable.submit_3,
        )

    private val headerResIds =
        intArrayOf(
            R.string.food_confirm_header_1,
            R.string.food_confirm_header_2,
            R.string.food_confirm_header_3,
            R.string.food_confirm_header_4,
            R.string.food_confirm_header_5,
            R.string.food_confirm_header_6,
            R.string.food_confirm_header_7
        )
    private val bodyResIds =
        intArrayOf(
            R.string.food_confirm_body_1,
            R.string.food_confirm_body_2,
            R.string.food_confirm_body_3,
            R.string.food_confirm_body_4,
            R.string.food_confirm_body_5,
            R.string.food_confirm_body_6,
            R.string.food_confirm_body_7
        )

    /**
     * The use case is invoked in viewModelScope while its eligibility flow is observed through
     * LiveData; distinctUntilChanged relies on data class equality, so an equal content object is
     * not delivered again.
     */
    private val confirmDialogContentLazy: Lazy<LiveData<ConfirmDialogContent>> = lazy {
        val eligibilityUseCase = GetFoodLogFeedbackEligibilityUseCase()
        viewModelScope.launch {
            eligibilityUseCase()
        }
        eligibilityUseCase.isEligibleForFoodLogFeedback().map { eligibleForFoodLogFeedback ->
            prepareContent(eligibleForFoodLogFeedback)
        }.asLiveData()
            .distinctUntilChanged()
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // load total number of food entries so we know which header, text, and image to show
            displaySeed = repository.value.loadNumFoodEntries()
        }
    }

    fun prepareContent(
        eligibleForFoodLogFeedback: Boolean
    ): ConfirmDialogContent {
        // The eligible variant ignores displaySeed and always shows the same image, texts and
        // dismiss label.
        if (eligibleForFoodLogFeedback) {
            return ConfirmDialogContent(
                image = imageResIds[1], // hardcode to the index of second image
                header = R.string.food_confirm_header_eligible_for_food_log_feedback,
                body = R.string.food_confirm_body_eligible_for_food_log_feedback,
                bodyParam = null,
                dismissText = R.string.txt_got_it_not_caps
            )
        } else {
            // Kotlin's % keeps the sign of the dividend, so displaySeed must be non-negative for
            // these indices to stay in range.
            val imageIndex = displaySeed % imageResIds.size
            val headerResIndex = displaySeed % headerResIds.size
            val bodyResIndex = displaySeed % bodyResIds.size
            return ConfirmDialogContent(
                image = imageResIds[imageIndex],
                header = headerResIds[headerResIndex],
                body = bodyResIds[bodyResIndex],
                bodyParam = User.INSTANCE.firstName,
                R.string.txt_okay
            )
        }
    }
}
