/*
 * Writes the given emphasized coaching flag onto the home screen view model.
 */
package com.velvevia.ccm.viewmodel

class EmphasizedCoachingStatusSetter(private val viewModel: HomeScreenViewModel) {

    suspend operator fun invoke(status: Boolean) {
        viewModel.emphasizedCoachingStatus = status
    }

}
