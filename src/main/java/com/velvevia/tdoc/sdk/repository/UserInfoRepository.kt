/*
 * Opens the Gardafen SDK's medical info screen and reports the launch as Status values on a flow
 * that the caller passes in, logging the outcome. The repository holds no state. Each call starts
 * a new SDK request and returns the SDK's task.
 */
package com.velvevia.tdoc.sdk.repository

import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.Status
import com.velvevia.lvmobilitycommons.utils.setValue
import com.velvevia.tdoc.sdk.GardafenSDKModule
import com.gardafen.members.sdk.TDTask
import com.gardafen.members.sdk.Gardafen
import kotlinx.coroutines.flow.MutableSharedFlow

class UserInfoRepository {

    /**
     * IN_PROGRESS is emitted before the SDK call, then FAILED or DONE.
     */
    fun openMedicalInfoScreen(sdkLoading: MutableSharedFlow<Status>): TDTask {
        sdkLoading.setValue(Status.IN_PROGRESS)

        return GardafenSDKModule.gardafenSDK.medicalInfo(object : Gardafen.OnCompleteListener {
            override fun onFailure(code: Int, message: String?) {
                sdkLoading.setValue(Status.FAILED)
                // The SDK's code and message are only logged, and the flow carries FAILED without
                // them.
                Logger.e(TAG, "openMedicalInfoScreen failure, code: $code, message: $message")
            }

            override fun onSuccess() {
                sdkLoading.setValue(Status.DONE)
                Logger.i(TAG, "openMedicalInfoScreen success")
            }
        })
    }

    private companion object {
        const val TAG = "UserInfoRepository"
    }
}
