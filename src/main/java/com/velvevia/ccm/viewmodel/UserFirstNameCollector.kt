/*
 * Turns the user LiveData into a flow, skips repeated values, and hands each new one to
 * FirstNameObserver; it suspends while collecting.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.asFlow

import com.velvevia.ccm.user.User

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class UserFirstNameCollector(private val viewModel: HomeScreenViewModel) {

    suspend operator fun invoke() {
        User.INSTANCE.userLiveData
                .asFlow()
                .distinctUntilChanged()
                .collectLatest(FirstNameObserver(viewModel)::invoke)
    }

}
