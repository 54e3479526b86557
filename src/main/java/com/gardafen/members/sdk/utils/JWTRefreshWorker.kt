/*
 * Background WorkManager job that swaps the session token for a new one by POSTing to
 * authentication/token_refresh, storing the result in the shared ApiInstance.gardafenAPI. doWork
 * runs refreshJwt and, on failure, cancels this request by its own id, ending any repeats. A
 * server error or an unreadable reply also clears the stored jwt.
 */
package com.gardafen.members.sdk.utils

import android.content.Context
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.api.JWT
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.data.User
import org.json.JSONObject

class JWTRefreshWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val result = refreshJwt()
        if (result is Result.Failure) {
            val requestID = id
            WorkManager.getInstance(context).cancelWorkById(requestID)
        }

        return result
    }

    fun refreshJwt(): Result {
        // make sure there is a valid, active session before trying to refresh
        if (ApiInstance.gardafenAPI == null || ApiInstance.gardafenAPI!!.jwt == null) {
            return Result.failure()
        }
        // The call returns a pair: first is the success flag and second is the reply body, which
        // is read as a JSONObject on success.
        val result = ApiInstance.gardafenAPI!!.makeApiCall(GardafenAPI.HTTPMethod.POST, "authentication/token_refresh", null, false)
        val success = result.first
        var response = result.second
        if (success as Boolean) {
            try {
                response = response as JSONObject
                val jwtobj = response.getJSONObject("authentication")
                ApiInstance.gardafenAPI!!.jwt = JWT(jwtobj)
                // Only a Member token replaces currentUser, with a new User whose memberID is the
                // token's domainId; other domains leave currentUser unchanged.
                if (ApiInstance.gardafenAPI!!.jwt!!.domain == "Member") {
                    ApiInstance.currentUser = User()
                    ApiInstance.currentUser?.memberID = ApiInstance.gardafenAPI!!.jwt!!.domainId
                }

                Logger.TDLogI(this, "successfully refreshed JDT")
                return Result.success()
            } catch (error: Exception) {
                ApiInstance.gardafenAPI!!.jwt = null
                Logger.TDLogE(this, "tokenRefresh: Error: " + error.message)
                return Result.failure()
            }
        } else {
            ApiInstance.gardafenAPI!!.jwt = null
            Logger.TDLogE(this, "tokenRefresh: Error: $response")
            return Result.failure()
        }
    }
}
