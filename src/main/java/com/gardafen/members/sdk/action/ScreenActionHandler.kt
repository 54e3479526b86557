/*
 * Carries out an action that moves to another screen by identifier. handleAction works out the URL
 * request parameters to forward. It stops early if required field validation fails, then clears
 * any shown error and loads the target screen controller for action.value. The pre-navigation
 * handler gets the first chance to act. Otherwise a zero-progress screen closes an open modal, and
 * any other screen is pushed with the forwarded parameters.
 */
package com.gardafen.members.sdk.action

import androidx.annotation.VisibleForTesting

import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.utils.JSON
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.vchelper.IVCDataProvider
import com.gardafen.members.sdk.utils.vchelper.PreNavigationHandler
import com.gardafen.members.sdk.utils.vchelper.UrlRequestBuilder

internal class ScreenActionHandler(
    private val action: Action,
    private val vcDataProvider: IVCDataProvider,
    private val urlRequestBuilder: UrlRequestBuilder,
    private val preNavigationHandler: PreNavigationHandler
) : IActionHandler {

    override fun handleAction() {
        // This runs before validation but is used only in the push branch. It is null unless the
        // action's preNavigation opts in.
        val forwardedParams = getForwardedParams(action)

        // Only actions flagged needsValidation check the current controller. Incomplete fields end
        // the action here, before the error is hidden.
        if (action.needsValidation && !getBaseController().validateFieldCompletion()) {
            return
        }

        getMainActivity().hideError()

        val nextScreenController = Screen.loadScreenByIdentifier(
            getActivity(), action.value, urlRequestBuilder.buildURLRequest(),
            getUrlResponse(), action.data
        );
        // A null controller means no screen matched action.value, and that case is only logged
        // below.
        if (nextScreenController != null) {
            Logger.TDLogI(
                this,
                " found screen for identifier: ${action.value}, name: ${nextScreenController.screenData.name}, " +
                        "progress: ${nextScreenController.screenData.progress}, controller: ${nextScreenController.screenData.osController}"
            )

            if (preNavigationHandler.handlePreNavigation(action, nextScreenController, null)) {
                Logger.TDLogI(this, " screen action pre-navigation handled: ${action.preNavigation}")
            } else if (nextScreenController.screenData.progress == 0 && (getMainActivity().navigationController.showingModalScreen())) {
                getMainActivity().navigationController.hideModalScreen()
            } else {
                getNavigationController().pushViewController(nextScreenController, true, null, forwardedParams);
            }
        } else {
            Logger.TDLogE(this, " ERROR: no screen found for identifier: ${action.value}")
        }
    }

    @VisibleForTesting
    private fun getForwardedParams(action: Action): HashMap<String, Any>? {
        // Forwarding needs both this preNavigation marker and a url_request_data entry in
        // action.data. A missing entry, null data or a conversion exception yields null.
        if (action.preNavigation.contains("TDActionNavForwardUrlRequestParams")) {
            action.data?.let {
                return if (it.has("url_request_data")) {
                    try {
                        JSON.toMap(it.optJSONObject("url_request_data"))
                    } catch (e: Exception) {
                        Logger.TDLogE(this, "getForwardedParams error: ${e.message}")
                        null
                    }
                } else null
            }
        }
        return null
    }

    private fun getActivity() = vcDataProvider.activity
    private fun getBaseController() = vcDataProvider.baseController
    private fun getMainActivity() = vcDataProvider.mainAct
    private fun getNavigationController() = vcDataProvider.navigationController
    private fun getUrlResponse() = vcDataProvider.urlResponse

}
