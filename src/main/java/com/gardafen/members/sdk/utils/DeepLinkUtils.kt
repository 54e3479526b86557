/*
 * Runs deep-link and deferred notification actions that were kept as JSON strings in
 * GardafenSdkPreferences until the app reaches a suitable screen. Each handler parses its stored
 * string and asks shouldHandleReceivedAction whether the screen and login state allow it. Only
 * then does it dispatch and clear the stored value, so a refused action stays stored for a later
 * call. DeepLinkController answers the screen checks and receives deep-link actions, while
 * deferred notification actions go to MainActivity.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.GardafenSdkPreferences
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object DeepLinkUtils {
    interface DeepLinkController {
        fun onHandleReceivedAction(actionType: String, actionParams: JSONObject, isFromPush: Boolean)
        fun getHomeScreenName(): String
        fun isAuthScreenShowing(): Boolean
        fun isTopViewControllerAuthScreen(): Boolean
    }

    @JvmStatic
    fun handleDeepLink(deepLinkController: DeepLinkController, screenName: String? = null) {
        val prefs = GardafenSdkPreferences.getInstance()
        val storedParams = prefs.deepLinkParams ?: return
        val paramsJson = JSONObject(storedParams)

        if (shouldHandleReceivedAction(paramsJson, deepLinkController, screenName)) {
            // Clearing before dispatch means a nested handleDeepLink call from the controller
            // finds nothing stored and cannot run the action twice.
            clearDeepLinkParams()

            val actionType = paramsJson.optString("action_type")
            deepLinkController.onHandleReceivedAction(actionType, paramsJson, false)
        }
    }

    @JvmStatic
    fun handleDeferredNotificationAction(deepLinkController: DeepLinkController, screenName: String? = null) {
        val prefs = GardafenSdkPreferences.getInstance()
        val storedParams = prefs.deferredNotificationActionToPerform ?: return
        val paramsJson = JSONObject(storedParams)

        if (shouldHandleReceivedAction(paramsJson, deepLinkController, screenName)) {
            MainActivity.mainActivity.processPushMessage(prefs.deferredNotificationAlertText, paramsJson)

            // Both the action and its alert text are cleared only after processPushMessage has
            // been called.
            prefs.deferredNotificationActionToPerform = null
            prefs.deferredNotificationAlertText = null
        }
    }

    private fun isNonExcludedUrl(mobileUrl: String): Boolean {
        return !mobileUrl.contains("screens/authentication/forgot_password_token") &&
                !mobileUrl.contains("screens/welcomePage") &&
                !mobileUrl.contains("screens/one_click_video") &&
                !mobileUrl.contains("screens/retail_registration/type_selection") &&
                !mobileUrl.contains("screens/refer_a_coworker") &&
                !mobileUrl.contains("screens/accolade_oauth") &&
                !mobileUrl.contains("screens/welcome_page") &&
                !mobileUrl.contains("screens/verify_identity")
    }

    @JvmOverloads
    fun shouldHandleReceivedAction(
        actionParamsJson: JSONObject,
        deepLinkController: DeepLinkController,
        screenName: String? = null
    ): Boolean {
        val mobileUrl = actionParamsJson.optString("mobile_url")
        // A URL containing any excluded screen path skips every check and returns true, even with
        // no logged-in user.
        if (isNonExcludedUrl(mobileUrl)) {
            if (screenName != null) {
                val mobileLaunchScreenName = actionParamsJson.optString("mobile_launch_screen_name").takeIf { it.isNotBlank() }
                // With a screen name, the action runs only on its launch screen, taken from
                // mobile_launch_screen_name or, if that is blank, the home screen. It is refused
                // whenever an auth screen is showing.
                if (screenName != (mobileLaunchScreenName ?: deepLinkController.getHomeScreenName())
                        || deepLinkController.isAuthScreenShowing()) {
                    return false
                }

            } else if (ApiInstance.currentUser == null || deepLinkController
                    .isTopViewControllerAuthScreen() || deepLinkController.isAuthScreenShowing()) {
                return false
            }

        }

        return true
    }

    @JvmStatic
    fun clearDeepLinkParams() {
        setDeepLinkParams(null)
    }

    @JvmStatic
    fun setDeepLinkParams(deepLinkParams: String?) {
        val prefs = GardafenSdkPreferences.getInstance()
        prefs.deepLinkParams = deepLinkParams
    }
}
