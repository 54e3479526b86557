/*
 * Exposes food log feedback eligibility as a StateFlow that starts false and only updates while
 * invoke() runs.
 */
package com.velvevia.ccm.food

import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class GetFoodLogFeedbackEligibilityUseCase(
    private val controller: MetricVariantDataController = MetricVariantDataController()
) {

    private val eligibleState = MutableStateFlow(false)

    suspend operator fun invoke() {
        // Suspends until collection ends; on each food variant emission it copies the controller's
        // current eligibility.
        controller.getMetricVariant(MetricName.FOOD).collectLatest {
            eligibleState.value = controller.isEligibleForFoodLogFeedback
        }
    }

    fun isEligibleForFoodLogFeedback(): StateFlow<Boolean> {
        return eligibleState
    }
}
