/*
 * Routes the user from one screen to another: each method builds an explicit Intent for a target
 * activity, or picks a dialog, based on the arguments passed in or on settings singletons, and
 * then starts it. Methods that take a nullable Activity return early when it is null, and most of
 * them also return early when it is already finishing. Several launches go through startScreen,
 * which adds an optional HTN mode extra and can finish the caller afterwards. displayWeightScreen,
 * handleBPScreen and startAddBGReadingScreen choose between a screen and a dialog. The class holds
 * no fields, so no state carries over between calls.
 */
package com.velvevia.ccm.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.bg.BGMetricsActivity
import com.velvevia.ccm.chat.GroupChatActivity
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.custombean.WeightCardData
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.dialog.DialogManager
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.addHttpParams
import com.velvevia.ccm.extensions.isHT9Family
import com.velvevia.ccm.food.FoodLogActivity
import com.velvevia.ccm.homescreen.AddBGClickDialog
import com.velvevia.ccm.homescreen.AddBPClickDialog
import com.velvevia.ccm.homescreen.AddWeightClickDialog
import com.velvevia.ccm.homescreen.BPMonitorReceivedDialog
import com.velvevia.ccm.homescreen.ScaleReceivedDialog
import com.velvevia.ccm.hypertension.BPMetricActivity
import com.velvevia.ccm.hypertension.BPSettings
import com.velvevia.ccm.hypertension.HTNMode
import com.velvevia.ccm.hypertension.deviceIconAttr
import com.velvevia.ccm.hypertension.ht900.HT900Activity
import com.velvevia.ccm.hypertension.htn.HTNActivity
import com.velvevia.ccm.info.InfoActivity
import com.velvevia.ccm.info.InfoType
import com.velvevia.ccm.login.LoginActivity
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.model.DFStartDestination
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.password.ResetPasswordActivity
import com.velvevia.ccm.report.SummaryReportActivity
import com.velvevia.ccm.step.StepConnectActivity
import com.velvevia.ccm.step.StepMetricActivity
import com.velvevia.ccm.weightmanagement.SetGoalWeightActivity
import com.velvevia.ccm.weightmanagement.WeightMetricActivity
import com.velvevia.ccm.weightmanagement.WeightOnBoardingActivity
import com.velvevia.ccm.weightmanagement.WeightSettings

class ScreenDispatcher {

    /**
     * The mode extra is added only when htnMode is non-null. finish runs after startActivity, so
     * if the launch throws, the caller stays open.
     */
    fun startScreen(intent: Intent, htnMode: HTNMode?, activity: FragmentActivity, finish: Boolean) {
        htnMode?.let {
            intent.putExtra("EXTRA_HTN_MODE", it)
        }
        activity.startActivity(intent)
        if (finish) {
            activity.finish()
        }
    }

    /**
     * Logs the viewed event first, then shows the add-BP popup with fixed texts, the user name and
     * an icon derived from the bundle, under the same tag string the weight and BG add dialogs
     * use.
     */
    fun showBPTakeReadingDialog(activity: FragmentActivity, userName: String?, deviceBundle: DeviceBundle) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpPopupHT900TakeReadingViewed.eventName, null)
        AddBPClickDialog.newInstance(
            R.string.add_bp_dialog_popup_title,
            R.string.add_bp_dialog_popup_subtitle,
            R.string.txt_got_it_not_caps,
            userName, deviceBundle.deviceIconAttr()
        ).show(activity.supportFragmentManager, "ADD_MENU_CLICK_DIALOG")
    }

    /**
     * Picks one of four outcomes. If the weight card is not eligible for onboarding, the
     * add-weight dialog is shown. If it is eligible but has no readings, the scale-received dialog
     * is shown. If it is eligible and has readings, SetGoalWeightActivity opens only when the
     * goal-active, 24-hour-reading and passed-onboarding flags are all true, and
     * WeightOnBoardingActivity opens otherwise. For example, readings with an active goal but no
     * valid reading in 24 hours lead to WeightOnBoardingActivity.
     */
    fun displayWeightScreen(
        weightCardData: WeightCardData,
        activity: FragmentActivity?,
        userName: String?,
        finish: Boolean
    ) {
        activity ?: return

        if (WeightSettings.checkOnBoardingEligibility(weightCardData)) {
            if (weightCardData.isHasReadings) {
                if (weightCardData.isWeightGoalActive && weightCardData.isValidReadingIn24Hours && weightCardData.hasPassedOnboarding) {
                    startScreen(Intent(activity, SetGoalWeightActivity::class.java), null, activity, finish)
                } else {
                    startScreen(Intent(activity, WeightOnBoardingActivity::class.java), null, activity, finish)
                }
            } else {
                // No weight reading found, display Onboarding pop-up
                DialogManager.INSTANCE.show(activity, ScaleReceivedDialog.newInstance(userName), "SCALE_RECEIVED_DIALOG")
            }
        } else {
            DialogManager.INSTANCE.show(activity, AddWeightClickDialog.newInstance(userName), "ADD_MENU_CLICK_DIALOG")
        }
    }

    /**
     * Builds a package: URI from the fragment's context package name and starts the system
     * app-details settings screen through the fragment.
     */
    fun goToAppSettings(context: Fragment) {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val uri = Uri.parse("package:" + context.context?.packageName)
        intent.data = uri
        context.startActivity(intent)
    }

    /**
     * When trackerBtnEnable is true, the bundle type and the maintenance setting choose among the
     * take-reading dialog, HT900Activity and HTNActivity. When it is false, only the HTNAND bundle
     * with a bonded device opens HTNActivity, in onboarding mode. Every other case shows the
     * BP-monitor-received dialog.
     */
    fun handleBPScreen(
        trackerBtnEnable: Boolean,
        deviceBundle: DeviceBundle,
        activity: FragmentActivity?,
        userName: String?,
        finish: Boolean
    ) {
        activity ?: return
        if (trackerBtnEnable) {
            when {
                // The HT9-family check runs first, so those bundles never reach HTNActivity while
                // the tracker button is enabled.
                deviceBundle.isHT9Family() -> {
                    if (BPSettings.getInstance().isInMaintenanceMode)
                        showBPTakeReadingDialog(activity, userName, deviceBundle)
                    else {
                        // Navigate: HT900
                        startScreen(
                            Intent(activity, HT900Activity::class.java).putExtra("EXTRA_DEVICE_BUNDLE", deviceBundle),
                            HTNMode.CHALLENGE,
                            activity,
                            finish
                        )
                    }
                }
                else -> {
                    // For the same maintenance flag, HT9-family bundles get a dialog, while all
                    // other bundles still open HTNActivity, in MAINTENANCE mode.
                    val mode = if (BPSettings.getInstance().isInMaintenanceMode) HTNMode.MAINTENANCE else HTNMode.CHALLENGE
                    // Navigate: HTN
                    startScreen(Intent(activity, HTNActivity::class.java), mode, activity, finish)
                }
            }
        } else {
            // Both conditions must hold. For example, HTNAND with no bonded device still falls
            // through to the dialog.
            if (DeviceBundle.HTNAND == deviceBundle && BPSettings.getInstance().getBondedDevice(ChronicCare.appContext) != null)
                // Navigate: HTN
                startScreen(Intent(activity, HTNActivity::class.java), HTNMode.ONBOARDING, activity, finish)
            else
                DialogManager.INSTANCE.show(
                    activity,
                    BPMonitorReceivedDialog.newInstance(userName),
                    "BP_MONITOR_RECEIVED_DIALOG"
                )
        }
    }

    /**
     * Attaches the home-screen card click event name as an extra under the
     * intent-apptentive-event-id key before opening BG metrics.
     */
    fun inflateFilteredBGView(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            // Navigate: Blood Glucose Metrics Screen
            Intent(it, BGMetricsActivity::class.java)
                .putExtra(
                    "intent-apptentive-event-id",
                    EventsHelper.ApptentiveEventNames.bgHomeScreenCardClicked.eventName
                )
                .start(it)
        }
    }

    fun navigateToBPMetrics(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            Intent(it, BPMetricActivity::class.java).start(it)
        }
    }

    fun navigateToWeightMetrics(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            Intent(it, WeightMetricActivity::class.java).start(it)
        }
    }


    /**
     * Passes the enum's typeId under info_type_id, not the enum value itself.
     */
    fun openInfoActivity(activity: Activity?, infoType: InfoType) {
        activity?.let {
            if (it.isFinishing) return
            // Navigate: Info Screen
            Intent(
                it,
                InfoActivity::class.java
            ).putExtra("info_type_id", infoType.typeId).start(it)
        }
    }

    /**
     * Returns on a null activity; otherwise shows the add-BG dialog through DialogManager under
     * the shared add-menu tag.
     */
    fun showAddBGDialog(activity: FragmentActivity?, userName: String?) {
        activity ?: return
        DialogManager.INSTANCE.show(activity, AddBGClickDialog.newInstance(userName), "ADD_MENU_CLICK_DIALOG")
    }

    /**
     * Starting from the application context rather than an activity requires
     * FLAG_ACTIVITY_NEW_TASK. SINGLE_TOP keeps an instance already at the top of the task from
     * being stacked again.
     */
    fun showFullScreenTakeoverActivity() {
        val context = ChronicCare.appContext
        Intent(context, FullscreenTakeoverActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .let { context.startActivity(it) }
    }

    /**
     * Without device flex, only the add-BG dialog is shown. With it, the meter state picks the
     * route: a BLE add-reading dialog, or manual entry with a start destination. Because
     * deviceFlexEnabled comes after the defaulted shouldFinish, callers must pass it by name to
     * leave shouldFinish at false.
     */
    fun startAddBGReadingScreen(activity: FragmentActivity, shouldFinish: Boolean = false, deviceFlexEnabled: Boolean) {
        if (!deviceFlexEnabled) {
            showAddBGDialog(activity, null)
            return
        }

        // Inside this block, deviceFlexMeterState and setShouldShowDFDoYouHaveMeter resolve
        // against DeviceFlexSetting.
        with(DeviceFlexSetting) {
            when (deviceFlexMeterState) {
                DFMeterState.NOT_AVAILABLE -> startManualBGEntryActivity(activity, shouldFinish, DFStartDestination.MANUAL_ENTRY)
                DFMeterState.CONNECTED -> {
                    // A CONNECTED meter that is not BLE still goes to manual entry, but starts at
                    // the check-your-meter destination.
                    if (BLEDeviceUtils.isConnectedMeterBle()) {
                        DialogUtils.showBleAddReadingDialog(activity, shouldFinish)
                    } else {
                        startManualBGEntryActivity(activity, shouldFinish, DFStartDestination.CHECK_YOUR_METER)
                    }
                }
                DFMeterState.OS_NOT_SUPPORTED -> {
                    startManualBGEntryActivity(activity, shouldFinish, DFStartDestination.OS_NOT_SUPPORTED)
                }
                else -> {
                    // Any other state opens nothing here. It only raises the do-you-have-meter
                    // flag, and finishes the caller when shouldFinish is true.
                    setShouldShowDFDoYouHaveMeter(true)
                    if (shouldFinish) {
                        activity.finish()
                    }
                }
            }
        }


    }

    /**
     * resolveActivity is checked first, so a URL no app can open is dropped without throwing
     * ActivityNotFoundException.
     */
    fun startBrowserApp(activity: Activity?, url: String) {
        activity?.let {
            if (it.isFinishing) return
            // Navigate: browser outside the app, only if one can handle the URL
            Intent(Intent.ACTION_VIEW, url.toUri()).also { intent ->
                intent.resolveActivity(it.packageManager)?.also { _ -> intent.start(it) }
            }
        }
    }

    /**
     * Copies every extra from the optional bundle onto the chat intent; a null bundle starts the
     * chat with no extras.
     */
    fun startChatActivity(activity: Activity?, bundle: Bundle? = null) {
        activity?.let {
            if (it.isFinishing) return
            Intent(it, GroupChatActivity::class.java)
                .also { intent -> bundle?.let { intent.putExtras(it) } }
                .start(it)
        }
    }

    /**
     * The webinar URL is passed through addHttpParams with a null argument before it goes into the
     * url extra.
     */
    fun startCoachLearningWebinar(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            Intent(it, WebViewActivity::class.java)
                .putExtra("url", VelveviaUrls.Webinar.getUrl().addHttpParams(null))
                .start(it)
        }
    }

    /**
     * Unlike the other WebViewActivity launches, which pass a url extra, this one sets the
     * coach-session deep link as the intent data and limits the intent to this app's package.
     */
    fun startCoachSession(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            // Navigate: Coach session
            Intent(it, WebViewActivity::class.java)
                .also { intent -> intent.data = Conf.getCoachSessionDeepLink().toUri() }
                .also { intent -> intent.`package` = it.packageName }
                .start(it)
        }
    }

    fun startDppLessonsWebviewActivity(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            // The event is logged before the launch, so it is recorded even if starting the screen
            // fails.
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.dppCurriculumViewLessonsClicked.eventName, null)
            Intent(it, DPPWebviewActivity::class.java).start(it)
        }
    }

    /**
     * Always asks FoodLogActivity for a new entry and goes through startScreen so the caller can
     * be finished. startFoodLogging, by contrast, takes the flag as a parameter and never finishes
     * the caller.
     */
    fun startFoodLogActivity(activity: FragmentActivity, finish: Boolean) {
        Intent(activity, FoodLogActivity::class.java)
            .putExtra("CreateNewFoodEntry", true)
            .let {
                startScreen(it, null, activity, finish)
            }
    }

    fun startFoodLogging(activity: Activity?, createNewFoodLog: Boolean = false) {
        activity?.let {
            if (it.isFinishing) return
            Intent(it, FoodLogActivity::class.java)
                .putExtra("CreateNewFoodEntry", createNewFoodLog)
                .start(it)
        }
    }

    /**
     * userName has no default but sits after defaulted parameters, so callers skipping those must
     * name it. When it is non-null, it travels under login_event_value.
     */
    fun startLoginActivity(activity: Activity?, menuAppUpgrade: Boolean = false, newTask: Boolean = false, userName: String?) {
        activity?.let {
            if (it.isFinishing) return
            // Navigate: Login Page
            Intent(it, LoginActivity::class.java).also { intent ->
                intent.putExtra("app_upgrade", menuAppUpgrade)
                // menuAppUpgrade wins this when. With both flags true, only SINGLE_TOP and
                // NEW_TASK are set and the task is kept. With only newTask, CLEAR_TASK plus
                // NEW_TASK replaces the whole task with login.
                when {
                    menuAppUpgrade -> intent.setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    newTask -> intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                userName?.let { intent.putExtra("login_event_value", it) }
            }.also { intent -> intent.start(it) }
        }
    }

    fun startMainActivity(activity: Activity?, shouldFinishCurrentActivity: Boolean = true) {
        activity?.let {
            if (it.isFinishing) return
            // finish only marks the activity to close, so it can still start MainActivity
            // afterwards. CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task
            // and closes the screens above it.
            if (shouldFinishCurrentActivity) it.finish()

            Intent(it, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .let { intent -> it.startActivity(intent) }
        }
    }

    /**
     * Opens BG metrics in manual-entry mode. A given destination is stored by its enum name under
     * change_start_destination; a null destination adds no such extra.
     */
    fun startManualBGEntryActivity(activity: FragmentActivity, finish: Boolean, destination: DFStartDestination? = null) {
        Intent(activity, BGMetricsActivity::class.java)
            .putExtra("bg_manual_entry", true)
            .apply {
                destination?.run {
                    putExtra("change_start_destination", destination.name)
                }
            }
            .let {
                startScreen(it, null, activity, finish)
            }
    }


    fun startPasswordActivity(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            // Logs the forgot-password click before opening the reset screen.
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.loginForgotPasswordClicked.eventName, null)
            Intent(it, ResetPasswordActivity::class.java).start(it)
        }
    }

    fun startPhoneApp(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            // Navigate: phone app outside the app
            try {
                // The support number comes from a string resource and is wrapped in a tel: URI.
                // Unlike startBrowserApp, this method catches the failure instead of resolving a
                // handler first.
                Intent(Intent.ACTION_VIEW, "tel:${it.getString(R.string.customer_support_number)}".toUri()).start(it)
            } catch (e: ActivityNotFoundException) {
                // No phone app on this device: nothing opens.
            }
        }
    }

    fun startStepConnect(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            // Navigate: Step Connect Screen
            Intent(it, StepConnectActivity::class.java).start(it)
        }
    }

    fun startStepMetrics(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            // Navigate: Step Metrics Screen
            Intent(it, StepMetricActivity::class.java).start(it)
        }
    }

    fun startSummaryReportsActivity(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            // Navigate: Download reports screen
            Intent(it, SummaryReportActivity::class.java).start(it)
        }
    }


    /**
     * Passes the URL exactly as getUrl returns it, without the addHttpParams step the webinar
     * launch applies.
     */
    fun startTDHApplication(activity: Activity?) {
        activity?.let {
            if (it.isFinishing) return
            // Navigate: WebView with the Gardafen app URL
            Intent(it, WebViewActivity::class.java)
                .putExtra("url", VelveviaUrls.GoToGardafenApp.getUrl())
                .start(it)
        }
    }

    /**
     * Overload for callers without an activity. It starts login from the application context, so
     * FLAG_ACTIVITY_NEW_TASK is added to any existing flags rather than replacing them, and there
     * is no finishing check.
     */
    fun startLoginActivity(menuAppUpgrade: Boolean = false, userName: String?) {
        Intent(ChronicCare.appContext, LoginActivity::class.java).apply {
            putExtra("app_upgrade", menuAppUpgrade)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            userName?.let { putExtra("login_event_value", it) }
            ChronicCare.appContext.startActivity(this)
        }
    }

}
