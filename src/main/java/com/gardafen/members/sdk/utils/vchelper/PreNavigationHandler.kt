/*
 * Runs the steps an Action lists in its preNavigation and postNavigation strings around a screen
 * change: closing a modal, fetching geolocation into the URL request, dropping request params from
 * an earlier screen, and trimming the controller stack. handlePreNavigation checks the tags in a
 * fixed order and returns true when it has handed the continuation r to a callback or a push, so
 * the caller waits; false means the caller carries on itself. Each getter re-reads the
 * IVCDataProvider on every access.
 */
package com.gardafen.members.sdk.utils.vchelper

import com.gardafen.members.sdk.utils.extensions.addLocationData
import android.widget.FrameLayout
import androidx.core.view.allViews
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.api.URLRequest
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.controllers.shared.NavigationController
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.utils.LocationHandler
import com.gardafen.members.sdk.utils.Logger
import org.json.JSONArray

internal class PreNavigationHandler(private val vcDataProvider: IVCDataProvider) {

    private val baseController: BaseViewController get() { return vcDataProvider.baseController }
    private val mainActivity: MainActivity get() { return vcDataProvider.mainAct }
    private val navigationController: NavigationController get() { return vcDataProvider.navigationController }
    /**
     * The !! makes any read throw NullPointerException when the provider has no request; only the
     * geolocation success path reads it.
     */
    private val urlRequest: URLRequest get() { return vcDataProvider.urlRequest!! }

    private fun createDropScreensRunnable(dropUntil: String?, r: Runnable?): Runnable? {
        // A null or empty target drops nothing, so r is returned unchanged, possibly null.
        if (dropUntil.isNullOrEmpty()) return r

        return Runnable {
            dropScreensUntil(r, dropUntil)
        }
    }

    private fun dropScreensUntil(r: Runnable?, dropUntil: String?) {
        // r runs before the stack is trimmed, so the trimming sees the controllers as r left them.
        r?.run()

        val controllersArray = navigationController.controllers
        val screenPlaceholder = navigationController.getScreenPlaceholder()

        // index of the first controller whose screen name matches dropUntil
        val firstIndex = controllersArray.indexOfFirst { it.screenData.name == dropUntil }
        // With controllers [A, B, C, D, E] and dropUntil naming B (index 1), the loop removes C,
        // then D, and stops at [A, B, E]. A stack of two or fewer, or no match, is left unchanged.
        if (firstIndex > -1 && controllersArray.size > 2) {
            // every removal shrinks the stack, so the controller after firstIndex is removed until two remain above it
            while (firstIndex < controllersArray.size - 2) {
                // The values in each controller's fields are saved before it is removed, and then
                // its views leave the placeholder.
                navigationController.checkAndSaveFieldValues(controllersArray[firstIndex + 1])
                val removedController = controllersArray.removeAt(firstIndex + 1)
                removeControllerViews(removedController, screenPlaceholder)
            }
        }
    }

    private fun onGeolocationFailed(r: Runnable?) {
        Logger.TDLogI(this, "Failed to get geolocation")

        r?.run()
    }

    private fun onGeolocationRetrieved(r: Runnable?) {
        // Only a non-null location is added to the request, but r runs either way, so navigation
        // continues without one.
        val location = mainActivity.locationHandler.lastFetchedLocation
        location?.let {
            Logger.TDLogI(this, "Successfully retrieved geolocation")
            urlRequest.addLocationData(it)
        }

        r?.run()
    }

    /**
     * Check if action.preNavigation contains a preNavigation tag and specifies action to execute
     *
     * @return if there is pre navigation wait for it to complete before continuing
     */
    fun handlePreNavigation(action: Action, newScreen: BaseViewController?, r: Runnable?): Boolean {
        // Tags are matched as substrings of one string, so several may be combined. The modal and
        // geolocation cases return before any later tag is looked at.
        val preNav = action.preNavigation
        if (preNav.isNullOrEmpty()) return false

        val parentNavController = navigationController.parentNavController
        // Closing the modal takes priority over every other tag, and postNavigation runs only
        // after the modal is hidden.
        if (parentNavController != null && preNav.contains("TDActionNavCloseModalScreen")) {
            parentNavController.hideModalScreen(true) { handlePostNavigation(action, newScreen, r) }
            return true
        }

        // Without location permission this tag is ignored and checking falls through to the later
        // tags.
        if (preNav.contains("TDActionNavGetGeolocation") && LocationHandler.locationPermissionGranted(mainActivity)) {
            Logger.TDLogI(this, "Fetching geolocation")

            requestGeolocation(r)

            //wait for completion
            return true
        }

        // This step runs synchronously and returns nothing, so an action with only this tag gets
        // false and the caller continues at once.
        if (preNav.contains("TDActionModifyUrlRequestParams"))
            modifyUrlRequestParams(action)

        if (preNav.contains("TDActionNavDropScreens")) {
            handleDropScreens(action, newScreen, r)

            return true
        }

        return false
    }

    /**
     * Check if action.postNavigation contains postNavigation tag and specifies actions to execute
     */
    fun handlePostNavigation(action: Action, newScreen: BaseViewController?, r: Runnable?) {
        val postNav = action.postNavigation
        // Unless the push tag is present, nothing is pushed and r is not run.
        if (postNav.isNullOrEmpty()
            || !action.postNavigation.contains("TDActionNavPushViewController")
        ) return

        // r runs only when there is no screen to push.
        if (newScreen != null) {
            val parentNavController = navigationController.parentNavController
            // After a modal was closed, the new screen goes onto the parent controller, the one
            // whose modal was hidden.
            if (action.preNavigation.contains("TDActionNavCloseModalScreen") && parentNavController != null) {
                parentNavController.pushViewController(newScreen, true)
            } else {
                navigationController.pushViewController(newScreen, true)
            }
        } else r?.run()
    }

    private fun handleDropScreens(
        action: Action,
        screenToPop: BaseViewController?,
        r: Runnable?
    ) {
        // A missing or non-string "screen" value gives null, so dropScreens is just r.
        val dropUntil = action.data["screen"] as? String
        val dropScreens = createDropScreensRunnable(dropUntil, r)
        // With no screen nothing is pushed; the screens are dropped and r is run directly.
        if (screenToPop != null) {
            navigationController.pushViewController(screenToPop, true, dropScreens, null)
        } else {
            dropScreens?.run()
        }
    }

    private fun modifyUrlRequestParams(action: Action) {
        //TDActionModifyUrlRequestParams - set url params for api request
        //data has:
        //"name_of_screen": name of the screen where the fields are defined
        //"params_to_drop": array of strings defining which fields to drop
        try {
            // A missing or non-array value makes this cast throw before anything is changed, and
            // the catch below only logs it.
            val paramsToDrop = action.data["params_to_drop"] as JSONArray
            val paramsToDropList = ArrayList<String>()
            for (i in 0 until paramsToDrop.length()) {
                // Entries that are not strings are skipped rather than failing the whole list.
                val param = paramsToDrop.opt(i) as? String
                param?.let {
                    paramsToDropList.add(it)
                }
            }

            val name = action.data["name_of_screen"]
            // Only the first controller with that name is changed. With no match, the ?. calls
            // below do nothing.
            val screenToModify = navigationController.controllers.firstOrNull {
                it.screenData.name == name
            }

            for (param in paramsToDropList) {
                screenToModify?.screenData?.hiddenFields?.removeIf { it.name == param }
                screenToModify?.urlRequest?.params?.remove(param)
            }
        } catch (t: Throwable) {
            Logger.TDLogI(this, "Failed to modify UrlRequestParams")
        }
    }

    private fun removeControllerViews(
        removedController: BaseViewController,
        screenPlaceHolder: FrameLayout
    ) {
        for (i in 0 until screenPlaceHolder.childCount) {
            val child = screenPlaceHolder.getChildAt(i)
            // A child belongs to the removed controller when its view tree contains that
            // controller's screenItemsContainer.
            if (child != null && child.allViews.contains(removedController.screenItemsContainer)) {
                navigationController.removeChildViewFromPlaceHolder(i)
            }
        }
    }

    private fun requestGeolocation(r: Runnable?) {
        // Failure and success both end by running r; the middle callback is empty.
        mainActivity.locationHandler.getLastLocation(
            baseController,
            { onGeolocationFailed(r) }, {}
        ) { onGeolocationRetrieved(r) }
    }
}
