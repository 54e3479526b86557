/*
 * Works out how a screen's top and bottom navigation bars look: bar, button, logo and
 * progress-indicator visibility, titles, background colour, progress fraction and accessibility
 * text. Each rule first reads the screen's navConfig (topNavBar, bottomNavBar or
 * navigationBarConfig) and, only when that value is absent, falls back to option strings in
 * screenData.params and the screenData.progress number. Most fallbacks sort a screen into the same
 * three cases: progress -1 or an SDK home screen, progress 0 or hidden nav content, and everything
 * else. The rules are top-level var lambdas that call each other, such as showRightButton through
 * hasRightNavBarButton and isNavBarType2Enabled. Reassigning one therefore changes every rule
 * built on it.
 */
package com.gardafen.members.sdk.nav

import android.graphics.Color
import com.gardafen.members.sdk.Gardafen
import com.gardafen.members.sdk.controllers.ChatViewController
import com.gardafen.members.sdk.controllers.MyGardafenViewController
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Accessibility
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.ScreenNavConfig
import com.gardafen.members.sdk.ui.TextAlign
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.extensions.localized

/**
 * imageResource returns this name when the logo is shown but no imageResource is configured.
 */
const val DEFAULT_IMAGE_RESOURCE_NAME: String = "ic_header_logo"

/**
 * Default button descriptions, passed through localized() unless the caller asks for the raw text.
 */
const val LEFT_BUTTON_DEFAULT_DESCRIPTION: String = "Back Button. Double tap to go back. Double tap and hold to return to start."
const val RIGHT_BUTTON_DEFAULT_DESCRIPTION: String = "Close Button. Double tap to dismiss current screen."

/**
 * Returns the label alone when the hint is null or empty; otherwise returns label and hint joined
 * by one space, e.g. "Back" and "Goes back" give "Back Goes back".
 */
fun combinedAccessibilityLabel(accessibility: Accessibility): String? {
    val label = accessibility.label
    val hint = accessibility.hint

    return if (hint.isNullOrEmpty()) {
        label
    } else {
        "$label $hint"
    }
}

/**
 * Tries three sources in order: topNavBar.leftButton.accessibility, then
 * navigationBarConfig.leftButtonConfig.accessibilityLabel, then the default text. Once an
 * accessibility object is present, its combined result is returned even when that result is null.
 */
fun leftButtonDescription(vc: BaseViewController, localized: Boolean = true): String? {
    val buttonConfig = vc.screenData.navConfig.topNavBar.leftButton
    buttonConfig?.accessibility?.let { return combinedAccessibilityLabel(it) }

    val navigationBarConfig = vc.screenData.navConfig.navigationBarConfig
    navigationBarConfig?.leftButtonConfig?.accessibilityLabel?.let {
        return it
    }

    return if (localized) {
        LEFT_BUTTON_DEFAULT_DESCRIPTION.localized()
    } else {
        LEFT_BUTTON_DEFAULT_DESCRIPTION
    }
}

/**
 * Mirrors leftButtonDescription for the right button, with the same order of sources.
 */
fun rightButtonDescription(vc: BaseViewController, localized: Boolean = true): String? {
    val buttonConfig = vc.screenData.navConfig.topNavBar.rightButton
    buttonConfig?.accessibility?.let { return combinedAccessibilityLabel(it) }

    val navigationBarConfig = vc.screenData.navConfig.navigationBarConfig
    navigationBarConfig?.rightButtonConfig?.accessibilityLabel?.let {
        return it
    }

    return if (localized) {
        RIGHT_BUTTON_DEFAULT_DESCRIPTION.localized()
    } else {
        RIGHT_BUTTON_DEFAULT_DESCRIPTION
    }
}

/**
 * True only when navigationBarConfig exists and holds a rightButtonConfig.
 */
fun Screen.hasRightButtonConfig(): Boolean {
    val navConfig = navConfig.navigationBarConfig ?: return false

    return navConfig.rightButtonConfig != null
}

// Fallback used when the top nav bar config does not say whether to show the right button.
fun hasRightNavBarButton(vc: BaseViewController): Boolean {
    // On a home-type screen the answer is true unless NavBarType2 is set. With progress 0 or
    // hidden content, or progress above 0, it depends on a right button config being present. For
    // any other negative progress, e.g. -2, it is true. Example: progress 40 with no
    // navigationBarConfig gives false.
    if ((vc.screenData.progress == -1) || ((Misc.isSdk()) && vc.screenData.params.contains("TDScreenOptionIsHome"))){
        return !(vc.screenData.params.contains("TDScreenOptionNavBarType2"))
    } else if ((vc.screenData.progress == 0) || vc.screenData.params.contains("TDScreenOptionHideNavBarContent")) {
        return vc.screenData.hasRightButtonConfig()
    } else {
        if (vc.screenData.progress > 0) {
            return vc.screenData.hasRightButtonConfig()
        } else {
            return true
        }
    }
}

/**
 * True exactly when the screen falls outside the first two cases: progress neither -1 nor 0, not
 * an SDK home screen, and content not hidden. Example: progress 50 gives true, while progress -1
 * gives false.
 */
fun isNavBarEnabled(baseViewController: BaseViewController): Boolean {
    return ((baseViewController.screenData.progress != -1) &&
            !(Misc.isSdk() && baseViewController.screenData.params.contains("TDScreenOptionIsHome")) &&
            (baseViewController.screenData.progress != 0) &&
            !(baseViewController.screenData.params.contains("TDScreenOptionHideNavBarContent")))
}

/**
 * On a home-type screen this follows the NavBarType2 option. Otherwise, because progress 0 was
 * already handled above, the last branch is true only for negative values other than -1, such as
 * -2.
 */
fun isNavBarType2Enabled(baseViewController: BaseViewController): Boolean {
    return if ((baseViewController.screenData.progress == -1) || ((Misc.isSdk()) && baseViewController.screenData.params.contains("TDScreenOptionIsHome"))){
        baseViewController.screenData.params.contains("TDScreenOptionNavBarType2")
    } else if ((baseViewController.screenData.progress == 0) || baseViewController.screenData.params.contains("TDScreenOptionHideNavBarContent")) {
        false
    } else {
        (baseViewController.screenData.progress <= 0)
    }
}

/**
 * An explicit show value wins. Otherwise the bar appears unless the header is hidden globally, the
 * controller is a MyGardafenViewController, or NoBar is set.
 */
var showTopNavBar: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    baseViewController.screenData?.navConfig?.topNavBar?.show ?.let { return@lambda it }
    return@lambda (!Gardafen.hideGardafenHeader() && (baseViewController !is MyGardafenViewController) && !(baseViewController.screenData.params.contains("TDScreenOptionNoBar")))
}

/**
 * Title text, alignment and subtitle come only from the top nav bar config and are null if any
 * link is missing; there is no params fallback.
 */
var titleString: (baseViewController: BaseViewController) -> (String?) = lambda@{ baseViewController ->
    return@lambda baseViewController.screenData?.navConfig?.topNavBar?.title ?.text
}

var titleAlignment: (baseViewController: BaseViewController) -> (TextAlign?) = lambda@{ baseViewController ->
    return@lambda baseViewController.screenData?.navConfig?.topNavBar?.title ?.horizontalAlignment
}

var subTitleString: (baseViewController: BaseViewController) -> (String?) = lambda@{ baseViewController ->
    return@lambda baseViewController.screenData?.navConfig?.topNavBar?.subTitle ?.text
}

/**
 * Shown only when the config says true; a missing bottomNavBar or show value hides it.
 */
var showBottomNavBar: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    return@lambda (baseViewController.screenData?.navConfig?.bottomNavBar?.show == true)
}

var navBarTabId: (baseViewController: BaseViewController) -> (String?) = lambda@{ baseViewController ->
    return@lambda baseViewController.screenData?.navConfig?.bottomNavBar ?.navTabId
}

/**
 * An explicit show value wins; otherwise the indicator is visible unless HideProgressBar is set.
 */
var showProgressIndicator: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    baseViewController.screenData?.navConfig?.topNavBar?.progressIndicator ?.show ?.let { return@lambda it }
    return@lambda !(baseViewController.screenData.params.contains("TDScreenOptionHideProgressBar"))
}

// Progress as a fraction between 0 and 1.
var progressIndicatorValue: (baseViewController: BaseViewController) -> (Float) = lambda@{ baseViewController ->
    baseViewController.screenData?.navConfig?.topNavBar?.progressIndicator ?.value ?.let { return@lambda (it.toFloat() / 100) }
    return@lambda if ((baseViewController.screenData.progress == -1) || ((Misc.isSdk()) && baseViewController.screenData.params.contains("TDScreenOptionIsHome"))){
        if (baseViewController.screenData.params.contains("TDScreenOptionNavBarType2")) 0f else 1f
    } else if ((baseViewController.screenData.progress == 0) || baseViewController.screenData.params.contains("TDScreenOptionHideNavBarContent")) {
        1f
    } else {
        // For positive progress the fraction comes from the controller's screen progress, e.g. 60
        // gives 0.6; other negative values give 0.
        if ((baseViewController.screenData.progress > 0)) {
            (baseViewController.screen.progress / 100.0f)
        } else {
            0f
        }
    }
}

/**
 * A home-type screen fills unless NavBarType2 is set, and the hidden-content case follows
 * showTopNavBar. Both remaining branches return true.
 */
var progressBarFillArea: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    return@lambda if ((baseViewController.screenData.progress == -1) || ((Misc.isSdk()) && baseViewController.screenData.params.contains("TDScreenOptionIsHome"))){
        !(baseViewController.screenData.params.contains("TDScreenOptionNavBarType2"))
    } else if ((baseViewController.screenData.progress == 0) || baseViewController.screenData.params.contains("TDScreenOptionHideNavBarContent")) {
        showTopNavBar(baseViewController)
    } else if ((baseViewController.screenData.progress > 0)) {
        true
    } else {
        true
    }
}

/**
 * Without an explicit show value, the left button appears only when isNavBarEnabled holds.
 */
var showLeftButton: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    baseViewController.screenData?.navConfig?.topNavBar?.leftButton ?.show ?.let { return@lambda it }
    return@lambda isNavBarEnabled(baseViewController)
}

var leftButtonResource: (baseViewController: BaseViewController) -> (String?) = lambda@{ baseViewController ->
    return@lambda baseViewController.screenData?.navConfig?.topNavBar?.leftButton ?.iconResource
}

/**
 * Falls back to ONEAPP_BACK. Since only one type is ever returned, showBackButtonOneApp and
 * showBackButtonClassic are never both true.
 */
var leftButtonType: (baseViewController: BaseViewController) -> (ScreenNavConfig.ButtonType) = lambda@{ baseViewController ->
    return@lambda baseViewController.screenData?.navConfig?.topNavBar?.leftButton ?.buttonType ?: ScreenNavConfig.ButtonType.ONEAPP_BACK
}

var showBackButtonOneApp: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    return@lambda ((showLeftButton(baseViewController)) && (leftButtonType(baseViewController) == ScreenNavConfig.ButtonType.ONEAPP_BACK))
}

var showBackButtonClassic: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    return@lambda ((showLeftButton(baseViewController)) && (leftButtonType(baseViewController) == ScreenNavConfig.ButtonType.CLASSIC_BACK))
}

/**
 * Without an explicit show value, either fallback is enough. Example: progress -1 with NavBarType2
 * fails hasRightNavBarButton but passes isNavBarType2Enabled, so the button shows.
 */
var showRightButton: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    baseViewController.screenData?.navConfig?.topNavBar?.rightButton ?.show ?.let { return@lambda it }
    return@lambda (hasRightNavBarButton(baseViewController) || isNavBarType2Enabled(baseViewController))
}

var rightButtonResource: (baseViewController: BaseViewController) -> (String?) = lambda@{ baseViewController ->
    return@lambda baseViewController.screenData?.navConfig?.topNavBar ?.rightButton ?.iconResource
}

/**
 * Falls back to ONEAPP_CLOSE. The four checks below each compare against one type, so at most one
 * right-button style is active.
 */
var rightButtonType: (baseViewController: BaseViewController) -> (ScreenNavConfig.ButtonType) = lambda@{ baseViewController ->
    return@lambda baseViewController.screenData?.navConfig?.topNavBar?.rightButton ?.buttonType ?: ScreenNavConfig.ButtonType.ONEAPP_CLOSE
}

var showCloseButtonOneApp: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    return@lambda ((showRightButton(baseViewController)) && (rightButtonType(baseViewController) == ScreenNavConfig.ButtonType.ONEAPP_CLOSE))
}

var showCloseButtonClassic: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    return@lambda ((showRightButton(baseViewController)) && (rightButtonType(baseViewController) == ScreenNavConfig.ButtonType.CLASSIC_CLOSE))
}

var showCloseButtonType2: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    return@lambda ((showRightButton(baseViewController)) && (rightButtonType(baseViewController) == ScreenNavConfig.ButtonType.TYPE2_CLOSE))
}

var showSecMenuButton: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    return@lambda ((showRightButton(baseViewController)) && (rightButtonType(baseViewController) == ScreenNavConfig.ButtonType.ONEAPP_MENU))
}

/**
 * A ChatViewController is always white, whatever is configured. Other controllers parse the
 * configured colour string with the main activity, or get transparent when none is set.
 */
var topNavBarBackground: (baseViewController: BaseViewController) -> (Int) = lambda@{ baseViewController ->
    if (baseViewController is ChatViewController) {
        return@lambda Color.WHITE
    }

    baseViewController.screenData?.navConfig?.topNavBar?.backgroundColor ?.let { return@lambda (ColorUtils.colorForColorString(baseViewController.mainAct, it)) }
    return@lambda Color.TRANSPARENT
}

/**
 * An explicit show value wins; otherwise the logo needs the NavBarLogo option.
 */
var showImage: (baseViewController: BaseViewController) -> (Boolean) = lambda@{ baseViewController ->
    baseViewController.screenData?.navConfig?.topNavBar?.image ?.show ?.let { return@lambda it }
    return@lambda (baseViewController.screenData.params.contains("TDScreenOptionNavBarLogo"))
}

/**
 * Returns null whenever the logo is hidden, so a non-null result also means the logo should be
 * drawn.
 */
var imageResource: (baseViewController: BaseViewController) -> (String?) = lambda@{ baseViewController ->
    if (!showImage(baseViewController)) return@lambda null

    baseViewController.screenData
        ?.navConfig
        ?.topNavBar
        ?.image
        ?.imageResource
        ?.let { return@lambda it }

    return@lambda DEFAULT_IMAGE_RESOURCE_NAME
}
