/*
 * Runs the blocking screen shown while the app's first background download runs, switching between
 * waiting, offline and error states and closing itself when the download is ready.
 * setupScreenWithData collects the status text, retry button and spinner from the screen fields
 * and subscribes to the background downloader's status. The offline state registers a connectivity
 * receiver. When the network returns or retry is tapped, scheduleRetry shows the waiting state and
 * restarts the download tasks one second later. On READY the receiver is unregistered, the init
 * locale and time are stored, and the blocking screen is hidden.
 */
package com.gardafen.members.sdk.controllers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.GardafenSdkPreferences
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey
import com.gardafen.members.sdk.utils.AutoTestUtils
import com.gardafen.members.sdk.utils.BackgroundDownloader
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.views.CallToActionButton
import com.gardafen.members.sdk.views.ClickActionListener
import com.gardafen.members.sdk.views.Spinner
import com.gardafen.members.sdk.views.TDTextView
import java.util.HashMap
import java.util.Locale

class BlockingViewController : BaseViewController() {
    private var spinner: Spinner? = null
    private var retryButton: CallToActionButton? = null
    private var statusMessage: TextView? = null
    private var serverUrlText: TDTextView? = null

    /**
     * True from scheduleRetry until the delayed callback runs; only the connectivity receiver
     * checks it, so at most one receiver-driven retry is pending at a time, while onRetryClicked
     * does not check it.
     */
    private var retryScheduled = false

    private val connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver runs for every connectivity change, including losing the network; only
            // an available network can schedule a retry.
            val networkAvailable = Misc.isNetworkAvailable(context)
            Logger.TDLogI(this,"connectivity change event, isNetworkAvailable $networkAvailable")
            // retry once the network is back
            if (networkAvailable && !retryScheduled) scheduleRetry()
        }
    }

    override fun onStart(activityType: ScreenActivityType, metaData: HashMap<ScreenTransitionDataKey, Any>?) {
        super.onStart(activityType, metaData)
        // serverUrlText is set in setupScreenWithData, so the label stays untouched if that has
        // not run yet.
        if (ApiInstance.isAutomatedTesting)
            serverUrlText?.text = GardafenAPI.tasBaseUrl
    }

    override fun setupScreenWithData(screen: Screen) {
        super.setupScreenWithData(screen)

        Field.getFieldByName(screen.fields, "statusMessage")?.let {
            val view = it.view
            if (view is TextView) {
                statusMessage = view as TextView
                // The waiting message is the starting state as soon as the status view is found.
                showWaitingMessage()
            }
        }

        Field.getFieldByName(screen.fields, "retryButton")?.let {
            val view = it.view
            if (view is CallToActionButton) {
                // The retry button starts hidden, while the click listener is attached to the
                // field even when its view is not a CallToActionButton.
                view.visibility = View.INVISIBLE
                retryButton = view
            }
            it.setOnActionListener(ClickActionListener {
                onRetryClicked()
            })
        }

        Field.getFieldByName(screen.fields, "spinner")?.let {
            // A view of another type leaves spinner null, and the show and hide calls then do
            // nothing.
            spinner = it.view as? Spinner
        }

        // Every status update is posted through mainAct.handler before it touches views. NOT_READY
        // leaves the screen as it is.
        ApiInstance.backgroundDownloader.setOnStatusChangedListener { status ->
            Logger.TDLogI(this, "status changed: $status")

            when (status) {
                BackgroundDownloader.Status.NOT_READY -> {
                }
                BackgroundDownloader.Status.IN_PROGRESS -> {
                    mainAct.handler.post {
                        showInitializing()
                    }
                }
                BackgroundDownloader.Status.NO_CONNECTION -> {
                    mainAct.handler.post {
                        showOfflineMessage()
                    }
                }
                BackgroundDownloader.Status.ERROR -> {
                    mainAct.handler.post {
                        showInitError()
                    }
                }
                BackgroundDownloader.Status.READY -> {
                    mainAct.handler.post {
                        finishInitialization()
                    }
                }
            }
        }
        // changing server url on touch
        val gardafenLogo = this.fields["gardafenLogo"]
        // Server switching by touching the logo is only wired when the isProduction resource is
        // false.
        if (gardafenLogo != null && !activity.resources.getBoolean(R.bool.isProduction))
            gardafenLogo.setOnTouchListener { view, event ->
                onGardafenLogoTouch(view, event)
            }

        if (ApiInstance.isAutomatedTesting) {
            AutoTestUtils.addEnvironmentInfoView(this, 0)
            AutoTestUtils.addSwitchServerButton(this, 1)
            AutoTestUtils.addAppVersionView(this,2)
            // Relies on the environment info view added at index 0 being the container's first
            // child; any other view type leaves serverUrlText null.
            serverUrlText = this.screenItemsContainer.getChildAt(0) as? TDTextView
        }
    }

    private fun onGardafenLogoTouch(view: View, event: MotionEvent): Boolean {
        serverSwitcherControlTouchEvent(event)
        // Returning true consumes every touch on the logo, so the view gets no other touch
        // handling.
        return true
    }

    fun onRetryClicked() {
        scheduleRetry()
    }

    private fun scheduleRetry() {
        showSpinner()
        hideRetryButton()
        showWaitingMessage()

        retryScheduled = true
        // For example, a retry tapped now calls backgroundDownloadTasks 1000 ms later.
        mainAct.handler.postDelayed({ onRetryDelayElapsed() }, 1000)
    }

    private fun onRetryDelayElapsed() {
        // The flag is cleared before the download restarts, so a connectivity event during the new
        // attempt can schedule another retry.
        retryScheduled = false
        mainAct.backgroundDownloadTasks()
    }

    fun showInitError() {
        hideSpinner()
        showRetryButton()
        statusMessage?.text = ApiInstance.activityHelper.getLocalizedString("There has been an error initializing application. Please make sure this device is connected to the internet and try again.")
    }

    fun finishInitialization() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example when READY arrives without an earlier offline state, and that exception is
        // ignored here.
        try {
            mainAct.unregisterReceiver(connectivityReceiver)
        } catch (e: Exception) {
        }

        val locale = Misc.getDeviceLocale().toString()
        // A device locale such as "en_US" is stored as "en_us"; the ENGLISH locale keeps the
        // lowercasing free of locale-specific case rules.
        val localeLower = locale.lowercase(Locale.ENGLISH)
        GardafenSdkPreferences.getInstance().isAppInited = true
        GardafenSdkPreferences.getInstance().appInitLocale = localeLower
        GardafenSdkPreferences.getInstance().appInitTimestamp = System.currentTimeMillis()
        mainAct.hideBlockingScreen()
    }

    private fun hideSpinner() {
        spinner?.visibility = View.INVISIBLE
    }

    private fun showSpinner() {
        spinner?.visibility = View.VISIBLE
    }

    fun showInitializing() {
        showWaitingMessage()
        hideRetryButton()
        showSpinner()
    }

    private fun showWaitingMessage() {
        statusMessage?.text = ApiInstance.activityHelper.getLocalizedString("Please wait while the application is initializing...")
    }

    fun showOfflineMessage() {
        hideSpinner()
        showRetryButton()
        statusMessage?.text = ApiInstance.activityHelper.getLocalizedString("The Internet connection appears to be offline. Please make sure this device is connected to the internet and try again.")
        // Each offline status registers the receiver again; finishInitialization is the only place
        // it is unregistered.
        mainAct.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun hideRetryButton() {
        retryButton?.visibility = View.INVISIBLE
    }

    private fun showRetryButton() {
        retryButton?.let {
            it.visibility = View.VISIBLE
            // The button text is set again, localized, every time the button is shown.
            it.setText(ApiInstance.activityHelper.getLocalizedString("Try Again"))
        }
    }

    companion object {
        @JvmField
        var NAME = BlockingViewController::class.java.simpleName
    }
}
