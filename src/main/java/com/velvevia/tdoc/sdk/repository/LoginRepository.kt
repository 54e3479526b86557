/*
 * Logs the member into the Gardafen SDK with a token and calls refreshData after a successful
 * login.
 */
package com.velvevia.tdoc.sdk.repository

import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.tdoc.sdk.GardafenSDKModule
import com.gardafen.members.sdk.Gardafen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoginRepository {
    fun loginToGardafenSDK(loginToken: String) {
        // If the member is already logged in, this returns without logging in again or refreshing.
        if (Gardafen.isLoggedIn()) {
            return
        }

        // The login call starts from a coroutine on the Main dispatcher, so this method returns
        // before the SDK answers.
        CoroutineScope(Dispatchers.Main).launch {
            GardafenSDKModule.gardafenSDK.loginWithToken(loginToken, object : Gardafen.OnCompleteListener {
                override fun onFailure(error: Int, description: String?) {
                    // The registration status is read when the login fails and is only logged.
                    val registrationStatus = GardafenSDKModule.gardafenSDK.registrationStatus
                    Logger.e("LoginRepository", "login failure, code: $error, error: $description, registration status: $registrationStatus")
                }

                override fun onSuccess() {
                    Logger.i("LoginRepository", "login():onSuccess()")
                    GardafenSDKModule.refreshData()
                }
            })
        }
    }
}
