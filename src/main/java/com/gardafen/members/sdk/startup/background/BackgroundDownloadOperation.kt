/*
 * Fetches the initial screens with a POST to "screens/background_download", but only when
 * DownloadFrequency reports that at least 30 minutes have passed since the last recorded download.
 * When the download is not due it returns SUCCESS with no data. On a successful call it records
 * the time and wraps the returned JSON in a URLResponse. The stored timestamp is the same one
 * LoggedInBackgroundDownloadOperation reads and writes.
 */
package com.gardafen.members.sdk.startup.background

import android.content.Context
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.operations.OperationStatus
import com.gardafen.members.sdk.utils.operations.ResultOperation
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONObject

class BackgroundDownloadOperation(val context: Context): ResultOperation<URLResponse>() {
    override val async: Boolean = true

    override suspend fun resultWorkAsync(): OperationResult<URLResponse> {
        if (!isDownloadDue()) {
            return OperationResult(OperationStatus.SUCCESS)
        }

        val args: HashMap<String, Any> = hashMapOf()
        // The supported_biometrics argument is sent only when the context is MainActivity; any
        // other context posts an empty argument map.
        if (context is MainActivity) {
            args["supported_biometrics"] = context.biometrics.supportedBiometrics()
        }

        val result = ApiInstance.gardafenAPI.makeApiCall(
            GardafenAPI.HTTPMethod.POST,
            "screens/background_download",
            args,
            false,
        )

        return if (result.first) {
            // The time is recorded only after a successful call, so a failed call leaves the old
            // timestamp and the next run tries again.
            DownloadFrequency.record()
            // This assumes a successful call carries a JSONObject; any other payload throws
            // ClassCastException here.
            val json = result.second as JSONObject
            val urlResponse = URLResponse(context, json)
            Logger.TDLogI(
                this@BackgroundDownloadOperation,
                " successfully received initial screens"
            )
            OperationResult(OperationStatus.SUCCESS, urlResponse)
        } else {
            Logger.TDLogE(this@BackgroundDownloadOperation, " error retrieving initial screens")
            OperationResult(OperationStatus.FAILED)
        }
    }

    private fun isDownloadDue(): Boolean {
        return DownloadFrequency.check(30.toDuration(DurationUnit.MINUTES))
    }
}
