/*
 * Shares onboarding state between the weight onboarding screens: a redo-reading request plus
 * move-to-next-fragment and bottom bar signals. The two signal LiveData are created lazily and
 * exposed read-only, and their setters post values, so they can be called from any thread.
 */
package com.velvevia.ccm.weightmanagement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged

/**
 * View model holding the member's redo reading request and the move-to-next-fragment and bottom bar states.
 */
class WeightOnboardingViewModel : ViewModel() {
    private val redoWeightReadingRequest = MutableLiveData<Boolean>(false)
    /**
     * distinctUntilChanged keeps observers from firing when the same value is set twice in a row.
     */
    val redoWeightReading: LiveData<Boolean> = redoWeightReadingRequest.distinctUntilChanged()

    private val moveToNextFragmentLazy = lazy { MutableLiveData<Boolean>() }
    val moveToNextFragmentLiveData: LiveData<Boolean> = moveToNextFragmentMutable

    private val bottomBarLazy = lazy { MutableLiveData<Boolean>() }
    val bottomBarViewLiveData: LiveData<Boolean> = bottomBarMutable

    private val bottomBarMutable get() = bottomBarLazy.value
    private val moveToNextFragmentMutable get() = moveToNextFragmentLazy.value

    fun clearRedoReading() {
        // Null rather than false, so isRedoWeightReadingRequestedByMember reports false and
        // observers receive null.
        redoWeightReadingRequest.value = null
    }

    fun isRedoWeightReadingRequestedByMember() = redoWeightReadingRequest.value == true

    fun redoWeightReading(value: Boolean) {
        redoWeightReadingRequest.value = value
    }

    fun updateBottomBarView(isVisible: Boolean?) {
        bottomBarMutable.postValue(isVisible)
    }

    fun updateMoveToNextFragment(nextFragment: Boolean?) {
        moveToNextFragmentMutable.postValue(nextFragment)
    }
}
