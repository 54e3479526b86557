/*
 * Gives a screen access to the shared Samsung Health repository object: its permission manager,
 * its connection status LiveData and its sync trigger, plus a retry counter kept per instance.
 * Callers check shouldRetryConnecting before retryConnecting and call resetRetryCount to restore
 * the budget.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.velvevia.ccm.repository.steps.SamsungHealthRepository
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult
import com.samsung.android.sdk.healthdata.HealthPermissionManager

class SamsungHealthConnectViewModel : ViewModel() {

    var isButtonClicked = false
    private val repository: SamsungHealthRepository by lazy { SamsungHealthRepository }

    val healthPermissionManager: HealthPermissionManager = repository.getHealthPermissionManager()
    val healthDataConnectionStatus: LiveData<Pair<Boolean, HealthConnectionErrorResult?>> =
        repository.healthDataConnectionStatus

    fun connectToSamsungHealthService() {
        repository.syncSamsungHealthData()
    }

    private var retryCount = 0
    /**
     * With MAX_RETRY_COUNT at 3, this is true for counts 0, 1 and 2, so three retries run before
     * it turns false; the count lives only in this ViewModel.
     */
    fun shouldRetryConnecting() : Boolean {
        return retryCount < MAX_RETRY_COUNT
    }
    fun retryConnecting() {
        // Increment the retry count and attempt to connect
        retryCount++
        connectToSamsungHealthService()
    }

    fun generatePermissionSet() = repository.generatePermissionSet()

    fun resetRetryCount() {
        retryCount = 0
    }

    companion object {
        // Maximum number of retry attempts
        const val MAX_RETRY_COUNT = 3
    }

    fun getLastStepSyncTimeForShealth() = repository.getLastStepSyncTimeForShealth()

    /**
     * Reads the latest posted status, and yields false before any value has been posted.
     */
    fun isSamsungServiceConnected() = repository.healthDataConnectionStatus.value?.first ?: false

    fun isUserPermissionAcquired() = repository.isUserPermissionAcquired()
}
