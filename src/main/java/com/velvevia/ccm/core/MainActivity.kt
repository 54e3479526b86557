/*
 * Hosts the app's main screen. On creation it inflates the layout, asks for notification
 * permission on Android 13 and above, logs and stores the launch extras, wires the bottom bar to
 * one navigation graph per tab, and sends the user to login when the security session check fails
 * or no user is logged on. Deep links from the launch intent (skipped after a restore) and from
 * onNewIntent go through DeepLinkFactory and may finish the activity. Each bottom bar selection
 * observed through controllerLiveData drives analytics, the quick add dialog and the configured
 * listener. Analytics are flushed on pause and on destroy.
 */
package com.velvevia.ccm.core

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.databinding.MainActivityBinding
import com.velvevia.ccm.deeplink.DeepLinkFactory
import com.velvevia.ccm.deviceflex.ble.BluetoothRepository
import com.velvevia.ccm.extensions.reportNotificationSettings
import com.velvevia.ccm.extensions.setupWithNavController
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.SystemUtils
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.viewmodel.MainViewModel
import com.velvevia.lvmobilitycommons.utils.Logger
import org.json.JSONObject

class MainActivity : BaseActivity() {
    private lateinit var binding: MainActivityBinding
    private val viewModel: MainViewModel by viewModels()
    /**
     * Only the home and settings fragments count as top level; isAtTopLevel checks the current
     * destination against this set.
     */
    private val appBarConfig: AppBarConfiguration =
        AppBarConfiguration.Builder(R.id.home_fragment, R.id.settings_fragment).build()
    /**
     * Navigation graph resources, one per tab, handed to setupWithNavController in this order.
     */
    private val topLevelDestinations = arrayListOf(
        R.navigation.homescreen_navigation,
        R.navigation.nav_graph_setting
    )
    /**
     * Stays null until setupBottomNavigationBar runs; while it is null, isAtTopLevel reports true,
     * so back finishes the activity.
     */
    var controllerLiveData: LiveData<BottomBarSelectedItem>? = null
    /**
     * Makes the homescreen feedback event fire at most once per activity instance.
     */
    private var isFirstLoad = true
    private var isRestored = false
    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * activity is started; the result is ignored and both grant and deny report the notification
     * settings.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            reportNotificationSettings()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Runtime.INSTANCE.setScreenSize()
        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }

        //Purpose of this code is to print extras when any firebase notification received
        val extras = intent.extras
        if (extras != null) {
            val keys: Set<String> = extras.keySet()
            for (key in keys) {
                val value = extras[key]
                Logger.d("Firebase Message", "Key: $key Value: $value")
            }
        }
        Runtime.INSTANCE.setNotificationActivityExtras(intent.extras)
        // On a fresh start the bar is set up here; with saved state, setup waits for
        // onRestoreInstanceState, which runs after onStart once super has restored the view state.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        // A recreated activity skips deep link handling in initHomeScreen, so the launch intent's
        // link is not acted on twice.
        isRestored = savedInstanceState != null
        initHomeScreen()
        if (!Runtime.INSTANCE.isOnline) {
            Toast.makeText(this, R.string.offline_message_for_login_user, Toast.LENGTH_LONG).show()
        }

        VelveviaChannelHandler.get()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        flushAnalytics()
        super.onPause()
    }

    override fun onDestroy() {
        flushAnalytics()
        // Runs on every destroy, including recreation after a configuration change, so passive
        // reading and the status listener stop then as well.
        BluetoothRepository.stopPassiveReading()
        BluetoothRepository.unRegisterBtStatusChange()
        super.onDestroy()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermission() {
        // Requests only when not yet granted and no rationale is due; when the system says a
        // rationale should be shown, nothing is requested.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED &&
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            // Directly ask for the permission. The system permission dialogue is displayed with
            // options to allow and deny.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onBackPressed() {
        if (isAtTopLevel()) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun isAtTopLevel(): Boolean {
        // Null when the bar is not set up, no item has been emitted yet, or the controller has no
        // current destination.
        val navDestinationId = controllerLiveData?.value?.navController?.currentDestination?.id
        return if (navDestinationId == null) {
            true
        } else {
            navDestinationId in appBarConfig.topLevelDestinations
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity's intent property is not replaced here, so ensureLoggedIn and later reads
        // of intent still see the launch intent.
        handleDeepLink(intent)
    }

    private fun flushAnalytics() {
        AnalyticsHelper.flushMixPanel()
    }

    private fun initHomeScreen() {
        // If the user is not logged in, start the login flow.
        if (!ensureLoggedIn()) {
            return
        }

        val intent = intent
        // Handle deep links which have been clicked at launch time
        if (!isRestored) {
            handleDeepLink(intent)
        }

        if (isFirstLoad) {
            isFirstLoad = false
            // let system ask for feedback (if a possible good time)
            AnalyticsHelper.trackApptentiveEvents(EventsHelper.ApptentiveEventNames.homescreenLoadCompleted.eventName)
        }
    }

    private fun ensureLoggedIn(): Boolean {
        if (!Runtime.INSTANCE.checkSecuritySession() || !User.INSTANCE.isLoggedOn) {
            val eventValue = intent.getSerializableExtra("login_event_value")
            // An expired session wins; otherwise the caller's "login_event_value" extra is used,
            // falling back to loginFromOnCreate. Example: valid session, user logged off, no extra
            // gives loginFromOnCreate.
            val attributeValues = when {
                !Runtime.INSTANCE.checkSecuritySession() -> EventsHelper.EventAttributeValues.mainBioSessionExpired
                eventValue == null -> EventsHelper.EventAttributeValues.loginFromOnCreate
                else -> eventValue as EventsHelper.EventAttributeValues
            }
            ScreenDispatcher().startLoginActivity(
                this, false, false, attributeValues.name
            )
            // False tells initHomeScreen to stop after the login screen has been started.
            return false
        }
        return true
    }

    /**
     * Handles the deep link carried by the given intent, if any.
     *
     * @param intent
     */
    private fun handleDeepLink(intent: Intent) {
        // An intent without a data URI does nothing, not even the analytics event.
        val deepLink = intent.data ?: return
        // Only in OneApp mode is the link recorded, with whether a user is logged on.
        if (Runtime.INSTANCE.isOneApp()) {
            AnalyticsHelper.trackEvent(
                EventsHelper.EventNames.ccmSdkHandleUrl.eventName,
                JSONObject().put(
                    EventsHelper.EventAttributesNames.authenticated.attributeName,
                    User.INSTANCE.isLoggedOn
                )
            )
        }
        // A null result means the factory did not recognize the link, so nothing more happens.
        val deepLinkClass = DeepLinkFactory().getDeepLink(deepLink, intent.extras) ?: return

        // Performing the action may return true, false or null; only true finishes, and only when
        // this activity is not the task root, so the task keeps a root activity.
        if (deepLinkClass.performAction(this, viewModel) == true && !isTaskRoot) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button reuses the back logic, then still falls through to the default
        // handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupBottomNavMenu() {
        // Destructuring takes the first component of bottomNavBarConfig as the menu resource; a
        // value of 0 or less leaves the bar's existing menu untouched.
        val (menuResId) = ChronicCare.chronicCareConfig.bottomNavBarConfig
        if (menuResId > 0) {
            with(binding.bottomBar) {
                // inflateMenu appends items, so the menu is cleared first to avoid duplicates.
                menu.clear()
                inflateMenu(menuResId)
                setAccessibilityRoles(this)
                // Starts on the programs tab; that id has to exist in the inflated menu.
                selectedItemId = R.id.tab_id_programs
            }
        }
    }

    // Announces every bottom bar item as a button to accessibility services
    private fun setAccessibilityRoles(bottomNavigationView: BottomNavigationView) {
        // Descends one level: every ViewGroup child's own children get the button role, other
        // children are skipped.
        for (i in 0..<bottomNavigationView.childCount) {
            val child = bottomNavigationView.getChildAt(i)
            if (child is ViewGroup) {
                for (j in 0..<child.childCount) {
                    UIHelper.setRoleDescriptionForView(child.getChildAt(j), R.string.accessibility_role_button)
                }
            }
        }
    }

    private fun setupBottomNavigationBar() {
        setupBottomNavMenu()
        // The long-press test menu on the log tab exists only outside product builds; a menu
        // without that item yields null and no listener.
        if (SystemUtils.isProductBuild().not()) {
            findBottomBarViewById(R.id.ccm_log)?.setOnLongClickListener {
                openUiTestHelper()
                true
            }
        }

        val bottomBar = binding.bottomBar
        bottomBar.setBackgroundColor(ContextCompat.getColor(bottomBar.context, R.color.white))

        // Returns a LiveData of the selected tab and its NavController, which isAtTopLevel and the
        // observer below both read.
        controllerLiveData = bottomBar.setupWithNavController(
            topLevelDestinations,
            supportFragmentManager,
            R.id.nav_host_container,
            intent,
            appBarConfig
        )

        // Bound to this activity's lifecycle, so the observer is removed when it is destroyed.
        controllerLiveData?.observe(this) { selectedItem ->
            val (itemId) = selectedItem
            // Any id not listed sends no analytics event but still reaches the configured listener
            // below.
            when (itemId) {
                R.id.ccm_log -> {
                    AnalyticsHelper.trackEvent(EventsHelper.EventNames.tabAddClicked.eventName, null)
                    showAddLogDialog()
                }
                R.id.tab_id_programs -> AnalyticsHelper.trackEvent(EventsHelper.EventNames.tabHomeClicked.eventName, null, false)
                R.id.ccm_settings -> AnalyticsHelper.trackEvent(EventsHelper.EventNames.tabProfileClicked.eventName, null)
            }

            // The configured listener gets every selected id, including the log tab that opens the
            // dialog.
            ChronicCare.chronicCareConfig.bottomNavBarConfig.bottomNavBarListener.onBottomNavItemSelected(
                itemId
            )
        }
    }

    /**
     * Show the quick add dialog
     */
    private fun showAddLogDialog() {
        val fragmentName = "add_log_fragment"
        // showNow commits at once, so a second tap finds the tag and does not stack another
        // dialog.
        if (supportFragmentManager.findFragmentByTag(fragmentName) == null) {
            BottomDialogAddLogFragment.newInstance().showNow(supportFragmentManager, fragmentName)
        }
    }

    /**
     * opens UI test helper screen
     */
    private fun openUiTestHelper() {
        UITestHelper.showTestMenu(this)
    }

    private fun findBottomBarViewById(id: Int): View? {
        // Searches only within the bottom bar's view tree.
        return binding.bottomBar.findViewById(id)
    }
}
