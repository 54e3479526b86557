/*
 * Builds MainActivity's startup collaborators and assigns them to the activity's properties during
 * an Operation's work step. Some of these objects use others, so the order matters: appInitializer
 * is created first, and navigationController, dialogManager and PaletteManager are set up before
 * the deep-link controller that calls back into the activity. mainLayoutContainer is read here, so
 * the view-binding step must already have assigned it. Any exception leaves the earlier
 * assignments in place, is logged, and returns FAILED.
 */
package com.gardafen.members.sdk.startup

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.AuthOverlay
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.RootNavigationController
import com.gardafen.members.sdk.ui.NavExternalActions
import com.gardafen.members.sdk.utils.BackgroundDownloader
import com.gardafen.members.sdk.utils.DeepLinkUtils
import com.gardafen.members.sdk.utils.LocationHandler
import com.gardafen.members.sdk.utils.MCIndicatorsHelper
import com.gardafen.members.sdk.utils.TDLogE
import com.gardafen.members.sdk.utils.dialogs.DialogManager
import com.gardafen.members.sdk.utils.operations.Operation
import com.gardafen.members.sdk.utils.operations.OperationStatus
import com.gardafen.members.sdk.utils.palette.PaletteManager
import com.gardafen.members.sdk.utils.palette.cacheable.DbPaletteDataSource

import org.json.JSONObject

class DependencyCreationOperation(val mainActivity: MainActivity) : Operation() {
    override fun work(): OperationStatus {
        return try {
            mainActivity.run {
                // The AppInitializer gets the application context and the activity's
                // lifecycleScope, so its jobs are cancelled when the activity is destroyed. Its
                // lazy jobs are not started here.
                appInitializer = AppInitializer(
                    applicationContext,
                    lifecycleScope,
                    uIStartUpTasks,
                    onResumeUITasks
                )

                ApiInstance.backgroundDownloader = BackgroundDownloader(this)

                // If the system service is null or has another type, the cast throws. The catch
                // below turns that into FAILED.
                notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

                // The activity is passed as all eight arguments.
                val externalActions = NavExternalActions(
                    this,
                    this,
                    this,
                    this,
                    this,
                    this,
                    this,
                    this
                )

                // The navigation root is placed in mainLayoutContainer, which must already be
                // bound.
                navigationController =
                    RootNavigationController(externalActions, mainLayoutContainer)

                authOverlay = AuthOverlay(this)
                locationHandler = LocationHandler(this)

                mcIndicatorsHelper = MCIndicatorsHelper(this)

                // PaletteManager is initialised with a data source that reads from
                // ApiInstance.data.
                val dataSource = DbPaletteDataSource(ApiInstance.data)
                PaletteManager.init(dataSource)

                // dialog_parent is looked up in the activity's current content view.
                val dialogParent = findViewById<FrameLayout>(R.id.dialog_parent)
                dialogManager = DialogManager(dialogParent, mainLayoutContainer)

                // this@run refers to the activity. A plain this inside the object expression would
                // refer to the controller itself.
                deepLinkController = object : DeepLinkUtils.DeepLinkController {
                    override fun getHomeScreenName(): String = this@run.getHomeScreenName()

                    override fun isAuthScreenShowing(): Boolean = this@run.isAuthOverlayShowing()

                    override fun isTopViewControllerAuthScreen(): Boolean =
                        this@run.navigationController.isAuthOverlay

                    override fun onHandleReceivedAction(
                        actionType: String,
                        actionParams: JSONObject,
                        isFromPush: Boolean
                    ) {
                        this@run.handleReceivedAction(actionType, actionParams, isFromPush)
                    }
                }
            }
            OperationStatus.SUCCESS
        } catch (e: Exception) {
            TDLogE("Failed to create startup dependencies, error: ${e.message}")
            OperationStatus.FAILED
        }
    }
}
