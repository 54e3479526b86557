package com.velvevia.ccm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.repository.ChallengeRepository
import com.velvevia.ccm.repository.ChallengeStepsPair
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/*
 * A view model that provides a [ChallengeStepsPair] from the [ChallengeRepository].
 */
class ChallengeViewModel : ViewModel() {
    /*
     * A [LiveData] containing the [ChallengeStepsPair] that contains the challenge
     * information and its current progress.
    */
    val challengeSteps get() = mutableChallengeSteps.distinctUntilChanged()

    // The backing property of the challengeSteps.
    private val mutableChallengeSteps = MutableLiveData<ChallengeStepsPair>()

    // The lazily created [ChallengeRepository].
    private val repository by lazy { ChallengeRepository() }

    // The collection started by the latest call to getCombinedChallengeSteps.
    private var collectJob: Job? = null

    /*
     * Collect from [ChallengeRepository] the combined challenge steps for the given [challengedId]
     * and post each update to [mutableChallengeSteps].
     */
    fun getCombinedChallengeSteps(challengedId: Long) {
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            // The repository is first created here. Each call replaces the previous collection
            // with one for its own challengedId, which runs until the next call or until the
            // view model is cleared.
            repository.getCombinedChallengeSteps(challengedId).collectLatest {
                // postValue may be called off the main thread. If several values arrive before it
                // dispatches, observers get only the latest.
                mutableChallengeSteps.postValue(it)
            }
        }
    }
}
