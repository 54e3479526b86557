/*
 * Manages a full-screen login overlay on top of MainActivity. showAuthOverlay builds a separate
 * NavigationController rooted at a LoginViewController inside the overlay view. It also hides the
 * main layout from accessibility and can start a biometric prompt. hide fades the overlay's alpha
 * from 1 to 0 over 500 ms with user interaction disabled. postHideActions then restores the main
 * layout, empties the overlay, handles any deep link and runs a saved post-PIN runnable. isVisible
 * is read from the overlay view's visibility, and the remaining lifecycle calls are forwarded to
 * the current login controller.
 */
package com.gardafen.members.sdk

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.gardafen.members.sdk.controllers.registration.LoginViewController
import com.gardafen.members.sdk.controllers.shared.NavigationController
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.ui.IBottomBarActions
import com.gardafen.members.sdk.ui.NavExternalActions
import com.gardafen.members.sdk.utils.DeepLinkUtils
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc

internal class AuthOverlay(val mainActivity: MainActivity) {
    private val animationDuration = 500L
    private val overlayView: ViewGroup

    private var loginController: LoginViewController? = null
    private var animator: ValueAnimator? = null

    val isVisible: Boolean
        get() = overlayView.visibility == View.VISIBLE

    init {
        overlayView = mainActivity.findViewById(R.id.gardafen_auth_overlay)
        // setOnClickListener marks the view clickable even with a null listener, so the overlay
        // consumes touches instead of passing them to views underneath.
        overlayView.setOnClickListener(null)
    }

    private fun bottomBarActions(): IBottomBarActions? {
        return mainActivity.navigationController.bottomBarActions
    }

    fun hide() {
        // Interaction stays disabled for the whole fade and is re-enabled only in postHideActions.
        ApiInstance.userInteractionEnabled = false
        mainActivity.biometrics.hidePrompt()
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = animationDuration
            addUpdateListener { updateOverlayAlpha(it) }
            addListener(object : Animator.AnimatorListener {
                // ValueAnimator.cancel() also delivers onAnimationEnd, so a cancelled fade still
                // runs postHideActions.
                override fun onAnimationEnd(animation: Animator) {
                    postHideActions()
                }
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    fun showAuthOverlay(promptBiometrics: Boolean) {
        // A running hide fade is ended first, so its end actions run before the overlay is rebuilt.
        animator?.cancel()
        animator = null
        // After a cancelled fade, postHideActions has already set the view to GONE, so only an
        // overlay that is already shown returns here.
        if (isVisible) return
        // The empty branch means the alert is dismissed only when it is showing and its title
        // equals the timeout-warning or logged-out title, because && binds before ||.
        if (!mainActivity.alertViewShowing || mainActivity.alertViewTitle.text != mainActivity.timeoutWarningAlertTitle() && mainActivity.alertViewTitle.text != mainActivity.loggedOutAlertTitle()) {
        } else {
            mainActivity.dismissAlertView(true)
        }
        mainActivity.hideError()
        Misc.hideSoftKeyboard(mainActivity)

        // The activity itself fills all eight action arguments.
        val actions = NavExternalActions(
            mainActivity, mainActivity, mainActivity, mainActivity,
            mainActivity, mainActivity, mainActivity, mainActivity
        )
        // The login stack lives in this controller on overlayView, apart from
        // mainActivity.navigationController.
        val authOverlayNavigationController = NavigationController(actions, overlayView)

        authOverlayNavigationController.isAuthOverlay = true
        val loginViewController = LoginViewController()
        authOverlayNavigationController.initWithRootViewController(loginViewController)
        // The login controller is kept so that onActivityPaused and onConfigurationChanged can
        // reach it, and it stays set after a hide.
        loginController = loginViewController
        authOverlayNavigationController.progressBarShade.visibility = View.GONE
        setOverlayVisible(true)

        // screen may be null, in which case the log below prints null as the name.
        val screen = ApiInstance.data.getScreenByName(mainActivity.defaultScreenName)
        loginController?.setupScreenWithData(screen)
        val bottomBarActions = bottomBarActions()
        // The full-screen override stays on until postHideActions, which skips resetting it while
        // a video consult runs.
        bottomBarActions?.fullScreenOverride = true
        loginController?.onStart(ScreenActivityType.AUTH_PROMPT, null)

        // hide the main layout from accessibility services and block its focus while the overlay is shown
        mainActivity.mainLayoutContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        mainActivity.mainLayoutContainer.descendantFocusability =
            ViewGroup.FOCUS_BLOCK_DESCENDANTS

        mainActivity.activityDetected()
        Logger.TDLogI(
            this,
            "showing Auth Prompt Overlay with screen name: " + screen?.name + ", promptBiometrics: " + promptBiometrics
        )
        // The biometric prompt starts only when the caller asks for it and biometrics report
        // ready.
        if (promptBiometrics && mainActivity.biometrics.isEverythingReady()) {
            loginController?.promptBiometrics()
        }
    }

    fun postHideActions() {
        if (!ApiInstance.videoConsultRunning) {
            val bottomBar = bottomBarActions()
            bottomBar?.fullScreenOverride = false
        }
        ApiInstance.userInteractionEnabled = true
        setOverlayVisible(false)
        // Removing all views discards the login screen, so each show builds a fresh one.
        overlayView.removeAllViews()
        mainActivity.mainLayoutContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        mainActivity.mainLayoutContainer.descendantFocusability =
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        mainActivity.activityDetected()
        val deepLinkController: DeepLinkUtils.DeepLinkController = mainActivity.deepLinkController
        DeepLinkUtils.handleDeepLink(deepLinkController, null)

        // Reset pin popup state and do any postPinRunnable that we saved earlier
        val postPinRunnable = mainActivity.postPinRunnable
        // A saved runnable replaces the accessibility focus step, and it is cleared after it runs
        // so it runs only once.
        if (postPinRunnable != null) {
            postPinRunnable.run()
            mainActivity.postPinRunnable = null
        } else {
            // Let assistive technologies know where to start
            val controller = mainActivity.navigationController.topController

            if (controller != null && !mainActivity.isErrorViewShowing) {
                controller.focusBestAccessibilityView()
            }
        }
    }

    /**
     * Alpha is set together with visibility so that a later show starts fully opaque.
     */
    fun setOverlayVisible(visible: Boolean) {
        if (visible) {
            overlayView.visibility = View.VISIBLE
            overlayView.alpha = 1f
        } else {
            overlayView.visibility = View.GONE
            overlayView.alpha = 0f
        }
    }

    private fun updateOverlayAlpha(animation: ValueAnimator) {
        // The cast holds because the animator was created with ofFloat.
        val alpha = animation.animatedValue as Float
        overlayView.alpha = alpha
    }

    fun onStopActions() {
        val user = ApiInstance.data.currentUser()
        // Nothing happens in SDK mode, without a current user, or when the user has biometrics
        // disabled.
        if (Misc.isSdk() || user == null || !user.hasBiometricsEnabled())
            return
        // In these three cases the overlay is left as is. Otherwise it is emptied and hidden, but
        // the accessibility, bottom-bar and interaction state restored by postHideActions are not
        // touched.
        if (mainActivity.skipAuthPrompt || ApiInstance.videoConsultRunning || mainActivity.isUserOnboarding) {}
        else {
            overlayView.removeAllViews()
            setOverlayVisible(false)
        }
    }

    fun onActivityPaused() {
        loginController?.onActivityPaused()
    }

    fun onConfigurationChanged() {
        loginController?.onConfigurationChanged()
    }
}
