/*
 * A transparent activity with no visible content reads a target screen name and an action from the
 * launching intent and routes to the matching flow through a ScreenDispatcher. The food screen is
 * launched directly. For weight, blood pressure and blood glucose, it first asks
 * ScreenHandleViewModel to load or observe data, then reacts to the LiveData that the view model
 * publishes. Each observer is tied to this activity's lifecycle, and its dispatcher call runs on
 * every emission it receives.
 */
package com.velvevia.ccm.core

import androidx.activity.viewModels
import android.os.Bundle
import com.velvevia.ccm.R
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.viewmodel.ScreenHandleViewModel

class ScreenDispatchActivity : BaseActivity() {


    /**
     * Both fields are filled from the launching intent in onCreate and stay null when there is no
     * intent; action is also passed on to most dispatcher calls.
     */
    private var screen: String? = null
    private var action: String? = null
    private val viewModel: ScreenHandleViewModel by viewModels()
    private val screenDispatcher by lazy {
        ScreenDispatcher()
    }

    companion object{
        const val SCREEN_SOURCE = "screen"
        const val ADD_MENU_CLICK_DIALOG = "ADD_MENU_CLICK_DIALOG"
        const val SCREEN_WEIGHT = "weight"
        const val SCREEN_FOOD = "food"
        const val SCREEN_BP = "bp"
        const val SCREEN_BG = "bg"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the transparent style is in place when the
        // layout is inflated.
        setTheme(R.style.Theme_Transparent)
        setContentView(R.layout.transparent_dummy_view)

        val intent = this.intent
        if (intent != null) {
            // the deep link path and query take precedence over the extras
            this.screen = intent.data?.lastPathSegment ?: intent.getStringExtra(SCREEN_SOURCE)
            this.action = intent.data?.getQueryParameter("action") ?: intent.getStringExtra("action")
            // Dispatch runs only when the action is exactly "check". Any other action, or none,
            // closes this transparent activity with nothing launched.
            if(action=="check") {
                dispatchScreen()
            } else {
                finish()
            }
        }
    }

    private fun dispatchScreen() {

        // A null or unrecognised screen name launches nothing and closes this screen.
        when (screen) {
            SCREEN_WEIGHT -> handleWeightScreen()
            SCREEN_FOOD -> screenDispatcher.startFoodLogActivity(this, true)
            SCREEN_BP -> handleBpScreen()
            SCREEN_BG -> handleBgScreen()
            else -> finish()
        }
    }

    private fun handleBgScreen() {
        viewModel.observeBGVariant()
        viewModel.bgVariant.observe(this, { variant ->
            when (variant) {
                Variant.BG -> {
                    // launches the Add BG dialog
                    screenDispatcher.showAddBGDialog(this, action)
                }
                Variant.BG_DEVICE_FLEX -> {
                    screenDispatcher.startAddBGReadingScreen(this, true, true)
                }
                else -> {
                }
            }
        })
    }

    private fun handleBpScreen() {
        viewModel.observeDeviceData()
        viewModel.deviceData.observe(this, { dd ->
            if (!viewModel.isFetching) {
                screenDispatcher.handleBPScreen(
                    dd.isConnected,
                    dd.bundle,
                    this,
                    action,
                    true,
                )
            }
        })
    }

    private fun handleWeightScreen() {
        viewModel.loadWeightState()
        viewModel.weightCardData.observe(this, { weightCardData ->
            weightCardData?.let {
                this.screenDispatcher.displayWeightScreen(it, this, action, true)
            } ?: run {
                finish()
            }
        })
    }


}
