package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.repository.DppRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DppLessonViewModel : ViewModel() {

    /**
     * Each read of dppLessonLiveData wraps this in a new distinct filter, so observers should keep
     * the instance they read.
     */
    private val lessonLiveData = MutableLiveData<String>()

    /**
     * Live data of DPP Lesson
     */
    val dppLessonLiveData: LiveData<String>
        get() = lessonLiveData.distinctUntilChanged()

    /**
     * Requests the lesson and posts it to the lesson live data
     * @param refresh Boolean
     */
    fun requestDppLesson(refresh: Boolean): Job = viewModelScope.launch {
        lessonLiveData.postValue(DppRepository.requestLesson(refresh))
    }

    /**
     * Fetches intro video status and assigned Coach
     */
    fun fetchStatus(checkIntroVideo: Boolean) {
        // Not bound to viewModelScope, so this keeps running after the ViewModel is cleared. The
        // coach request runs only after the intro video check.
        CoroutineScope(Dispatchers.IO).launch {
            if (checkIntroVideo) {
                DppRepository.getIntroVideoStatus()
            }
            DppRepository.getMemberAssignedCoach()
        }
    }
}
