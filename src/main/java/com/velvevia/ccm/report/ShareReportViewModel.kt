/*
 * Shares the HSR report to an email address through UserRepository and publishes the Boolean
 * outcome as LiveData, where null means no outcome is pending; callers observe the result, then
 * reset it once handled.
 */
package com.velvevia.ccm.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.repository.UserRepository
import kotlinx.coroutines.launch

class ShareReportViewModel : ViewModel() {
    private val userRepository by lazy { UserRepository(false) }

    private val shareResult = MutableLiveData<Boolean?>()
    /**
     * Equal consecutive outcomes are suppressed, so resetting to null between shares lets a second
     * identical result reach observers.
     */
    private val shareHSRReportResultLive: LiveData<Boolean?> =
        shareResult.distinctUntilChanged()

    fun getShareHSRReportResult(): LiveData<Boolean?> {
        return shareHSRReportResultLive
    }

    fun resetShareHSRReportResult() {
        shareResult.value = null
    }

    fun shareHSRToEmailAddress(email: String) {
        viewModelScope.launch {
            val result: Boolean = userRepository.shareHSR(email)
            shareResult.postValue(result)
        }
    }
}
