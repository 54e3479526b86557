/*
 * Dismisses a home screen suggestion through the view model's action plan controller.
 */
package com.velvevia.ccm.viewmodel

class DismissSuggestionAction(private val metricVariantName: String?, private val viewModel: HomeScreenViewModel) {

    suspend operator fun invoke() {
        when {
            // A null variant name dismisses the suggestion; any other name dismisses that
            // attempted activity.
            metricVariantName == null -> viewModel.actionPlanController.dismissSuggestion()
            else -> viewModel.actionPlanController.dismissAttemptedActivity(metricVariantName)
        }
    }
}
