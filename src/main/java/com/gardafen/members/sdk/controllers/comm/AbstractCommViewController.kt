/*
 * Base controller for screens that run a video session. setupScreenWithData parses the screen JSON
 * through the subclass's onScreenDataParse, stores it in data and then queues a video-permission
 * request. On start and on resume, notifyVideoPermissionResult checks the video permissions and
 * reports granted or denied to each registered permission consumer. A denial stores
 * permissionDeniedAction, and the same start or resume pass then runs it to pop the screen and
 * show an error. dispose runs on stop, on a pop transition and on activity destruction; it clears
 * that action and cancels the coroutine scope, so a pending pop is dropped.
 */
package com.gardafen.members.sdk.controllers.comm

import com.gardafen.localization.StringResource
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.PermissionsViewController
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey
import com.gardafen.members.sdk.utils.Constants
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.ServiceRequest
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.utils.extensions.screenData
import com.gardafen.members.sdk.utils.extensions.localizedOrEmpty
import com.gardafen.permission.PermissionConsumer
import com.gardafen.permission.PermissionType
import com.gardafen.videocallui.internal.GenericDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Contains common functionality needed for comm views.
 */
abstract class AbstractCommViewController<T> : PermissionsViewController(), PermissionConsumer {
    var data: T? = null
    var permissionDeniedAction: (() -> Unit)? = null
    var exitDialog: GenericDialog? = null
    val stringResource: StringResource = defaultStringResource()
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Main keeps navigation
     * on the UI thread; once dispose cancels this scope, later launches do not run their body.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    open fun dispose() {
        permissionDeniedAction = null
        scope.coroutineContext.cancel()
    }

    override fun onBackPressedHandle(): Boolean {
        // Always returns true, whatever the session state.
        return true
    }

    fun notifyVideoPermissionResult() {
        if (Misc.arePermissionsGranted(mainAct, Constants.VIDEO_PERMISSIONS)) {
            permissionConsumers.forEach {
                it.onPermissionGranted(PermissionType.VIDEO)
            }
        } else {
            // Denial is reported only when the subclass allows it; for example,
            // CommSessionViewController allows it only once a call UI exists.
            if (shouldInvokeOnDenied) {
                permissionConsumers.forEach {
                    it.onPermissionDenied(PermissionType.VIDEO)
                }
            }
        }
    }

    abstract val shouldInvokeOnDenied: Boolean

    override fun onActivityDestroyed() {
        super.onActivityDestroyed()
        dispose()
    }

    override fun onActivityResumed() {
        super.onActivityResumed()
        notifyVideoPermissionResult()
        // Notifying first lets a fresh denial set the action, which then runs in this same pass.
        permissionDeniedAction?.invoke()
    }

    override fun onPermissionDenied(permissionType: PermissionType) {
        when (permissionType) {
            PermissionType.VIDEO -> {
                // The action is only stored here; onStart or onActivityResumed invokes it, and it
                // waits 500 ms before popping the screen and showing the error.
                permissionDeniedAction = {
                    scope.launch {
                        delay(500L)
                        mainAct.navigationController.popScreen(
                            true,
                            false,
                            null
                        )
                        mainAct.showError((mainAct.getString(R.string.permission_denied_error_text)).localizedOrEmpty())
                    }
                }
            }
            // Location is not needed for a video visit; its denial changes nothing here.
            PermissionType.LOCATION -> Unit
        }
    }

    override fun onSizeChanged(width: Int, height: Int) {
        super.onSizeChanged(width, height)
        exitDialog?.onSizeChanged()
    }

    override fun onStart(
        activityType: ScreenActivityType,
        metaData: HashMap<ScreenTransitionDataKey, Any>?
    ) {
        super.onStart(activityType, metaData)
        notifyVideoPermissionResult()
        permissionDeniedAction?.invoke()
    }

    override fun onStartPopTransition() {
        super.onStartPopTransition()
        dispose()
    }

    override fun onStop() {
        super.onStop()
        dispose()
    }

    override fun setupScreenWithData(screen: Screen?) {
        val controller = this
        val screenData = screen?.screenData
        val screenDataParsed = screenData?.let { controller.onScreenDataParse(it) }
        // Null here means the screen, its screen data or the parse result was null, and setup
        // stops with an exception.
        if (screenDataParsed == null) {
            throw Exception("Unable to parse data.")
        }
        // data is set before the base setup and the permission request, so a grant handler can
        // already read it.
        controller.data = screenDataParsed
        super.setupScreenWithData(screen)
        controller.requests.add(ServiceRequest.PERMISSIONS_VIDEO)
        performRequests()
    }

    abstract fun onScreenDataParse(dataJsonObject: JSONObject): T?
}
