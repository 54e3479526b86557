/*
 * Exposes the hypertension challenge reveal as LiveData fed by a repository flow. The first read
 * of challengeReveal starts a viewModelScope collection that posts each emitted value, and it
 * returns a distinctUntilChanged view so observers skip repeated equal values. Later reads reuse
 * that LiveData and the same collector, which stops when the view model is cleared.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.db.entity.HTNChallengeReveal
import com.velvevia.ccm.repository.BPRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HTNChallengeRevealViewModel : ViewModel() {
    private val repositoryLazy = lazy(ChallengeRepositoryProvider)
    fun getRepository() = repositoryLazy.value

    private val challengeRevealData = MutableLiveData<HTNChallengeReveal>()
    private val challengeRevealLazy = lazy {
        // collectLatest drops work on an older item when a newer one arrives; postValue lets this
        // run off the main thread.
        viewModelScope.launch {
            getRepository()
                .getChallengeReveal()
                .collectLatest {
                    challengeRevealData.postValue(it)
                }
        }
        challengeRevealData.distinctUntilChanged()
    }
    val challengeReveal: LiveData<HTNChallengeReveal>
            get() = challengeRevealLazy.value
}

private object ChallengeRepositoryProvider : Function0<BPRepository> {
    override fun invoke() = BPRepository()
}
