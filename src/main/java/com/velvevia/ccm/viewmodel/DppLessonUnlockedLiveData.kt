/*
 * Exposes the weight setting that marks the lesson unlocked as a Boolean LiveData that emits only
 * when the value changes.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

import com.velvevia.ccm.utils.booleanLiveData
import com.velvevia.ccm.weightmanagement.WeightSettings

class DppLessonUnlockedLiveData : () -> LiveData<Boolean> {

    /**
     * Each call wraps the setting in a new LiveData, and distinctUntilChanged drops repeated
     * values before they reach observers.
     */
    override fun invoke() = WeightSettings.getWeightSettings()
            .booleanLiveData("dpp_lesson_unlocked", false, true)
            .distinctUntilChanged()

    companion object {
        val instance = DppLessonUnlockedLiveData()
    }
}
