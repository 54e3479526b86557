/*
 * Posts the first name from personal data to the view model's name source.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.user.PersonalData

class FirstNameObserver(private val viewModel: HomeScreenViewModel) {

    suspend operator fun invoke(personalData: PersonalData) {
        viewModel.userFirstNameSource.postValue(personalData.firstName)
    }
}
