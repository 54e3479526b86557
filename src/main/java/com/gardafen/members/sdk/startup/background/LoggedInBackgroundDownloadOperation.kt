/*
 * Downloads logged-in screens for the current member with a POST to
 * "screens/logged_in_background_download". It runs only when several conditions hold: a user is
 * logged in, Misc.isSdk() is false, no video consult is running with an active video room, and at
 * least 30 seconds have passed since the last recorded download. When those conditions do not hold
 * it returns SUCCESS with no data. A missing member id returns FAILED and logs an analytics event.
 * A successful call records the time and returns the JSON wrapped in a URLResponse.
 */
package com.gardafen.members.sdk.startup.background

import android.content.Context
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.GardafenSdkPreferences
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.utils.AnalyticsEventType
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.operations.OperationStatus
import com.gardafen.members.sdk.utils.operations.ResultOperation
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONObject

class LoggedInBackgroundDownloadOperation(private val context: Context): ResultOperation<URLResponse>() {
    override val async: Boolean = true

    /**
     * The conditions short-circuit from left to right, so MainActivity.mainActivity is read only
     * while a video consult is running. The frequency check is made only after every other
     * condition passes. It shares its timestamp with the 30-minute public download, so if either
     * download records at time T, this check stays false until T plus 30 seconds.
     */
    private val isEligible: Boolean
        get() = ApiInstance.currentUser != null && !Misc.isSdk() && (!ApiInstance.videoConsultRunning || MainActivity.mainActivity.videoRoomViewController == null) && DownloadFrequency.check(30.toDuration(DurationUnit.SECONDS))

    override suspend fun resultWorkAsync(): OperationResult<URLResponse> {
        if (!isEligible) {
            return OperationResult(OperationStatus.SUCCESS)
        }

        val loggedInUser = ApiInstance.currentUser
        val selectedUserID = loggedInUser.memberID
        // A null or empty member id ends the run with FAILED; the analytics event is logged only
        // when activityHelper is non-null.
        if (selectedUserID == null || selectedUserID.isEmpty()) {
            ApiInstance.activityHelper?.logEvent(
                AnalyticsEventType.NETWORK,
                "logged-in background download: no member_id")

            return OperationResult(OperationStatus.FAILED)
        }

        val args: HashMap<String, Any> = hashMapOf()
        // Demo mode is flagged only in non-production builds that have demo mode enabled, and it
        // is sent as the string "1".
        if (!context.resources.getBoolean(R.bool.isProduction) && GardafenSdkPreferences.getInstance().isDemoModeEnabled) {
            args["demo_mode_enabled"] = "1"
        }
        args["logged_in_member_id"] = selectedUserID

        val result = ApiInstance.gardafenAPI.makeApiCall(
            GardafenAPI.HTTPMethod.POST,
            "screens/logged_in_background_download",
            args,
            false
        )

        return if (result.first) {
            val json = result.second as JSONObject
            val urlResponse = URLResponse(context, json)
            Logger.TDLogI(
                this@LoggedInBackgroundDownloadOperation,
                " successfully received initial logged in screens"
            )
            // The time is recorded only after a successful call; a failure leaves the timestamp
            // unchanged so that a later run can retry.
            DownloadFrequency.record()
            OperationResult(OperationStatus.SUCCESS, urlResponse)
        } else {
            Logger.TDLogE(this@LoggedInBackgroundDownloadOperation, "Failed to get logged in screens")
            OperationResult(OperationStatus.FAILED)
        }
    }
}
