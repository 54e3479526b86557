package com.gardafen.members.sdk.controllers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.gms.common.api.ResolvableApiException
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey
import com.gardafen.members.sdk.utils.Constants
import com.gardafen.members.sdk.utils.allViews
import com.gardafen.members.sdk.utils.JSON
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.ServiceRequest
import com.gardafen.members.sdk.utils.ServiceRequestHandler
import com.gardafen.members.sdk.views.ClickActionListener
import com.gardafen.permission.PermissionConsumer
import com.gardafen.permission.PermissionType

import java.util.HashMap

import org.json.JSONArray

/**
 * A [BaseViewController] subclass which can use data from the server to request permissions and
 * services.
 *
 * The controller parses the "required" entry of the screen data and stores the matching
 * requests. When the request services button is selected, the requests are performed one
 * after another.
 *
 */
@StabilityInferred(parameters = 0)
open class PermissionsViewController : BaseViewController(), ServiceRequestHandler {

    private var pendingRequest: ServiceRequest? = null

    private var bluetoothReceiverRegistered = false

    companion object {
        const val NAME = "PermissionsViewController"
    }

    val requests = mutableListOf<ServiceRequest>()

    override fun onStart(activityType: ScreenActivityType, metaData: HashMap<ScreenTransitionDataKey, Any>?) {
        super.onStart(activityType, metaData)
        // Onboarding is switched on when this screen starts and off again when it is popped.
        mainAct.setUserOnboarding(true)
    }

    override fun onStartPopTransition() {
        super.onStartPopTransition()
        mainAct.setUserOnboarding(false)
    }

    fun performRequests() {
        if (requests.isNotEmpty()) {
            // Only the first pending request runs here. Its handler must call goToNext, which
            // removes it and calls this again. An empty list means every request is done, so the
            // screen action fires.
            requests.first().execute(this, activity)
        } else {
            screenActionRequested()
        }
    }

    private fun parseRequiredServices() {
        val required = Misc.screenDataObject(screenData,"required")
        // A missing or non-array "required" entry leaves the list as it is. Non-string entries and
        // keys that match no ServiceRequest are skipped.
        if (required !is JSONArray) { return }
        Logger.TDLogI(this,"required: $required")
        for (o in JSON.toList(required)) {
            if (o !is String) { continue }
            val match = ServiceRequest.values().find { it.key == o }
            if (match != null) {
                requests.add(match)
            }
        }
    }

    private fun onRequestServicesClicked(field: Field) {
        performRequests()
    }

    @SuppressLint("NewApi")
    override fun requestPermissionLocation(request: ServiceRequest) {
        Logger.TDLogI(this,"requesting permission: location")

        pendingRequest = request
        // Each request replaces the result callback, so only the most recent request hears the OS
        // result.
        mainAct.setOnRequestPermissionResultCallback { _code, _perms, _results ->
            onLocationPermissionResult(_code, _perms, _results)
        }

        // This request code must match the check in onLocationPermissionResult, or a grant is
        // treated as a denial.
        mainAct.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 12345)
    }

    /**
     * Responds to the OS location request or pass the request on up the permission consumer view chain
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    private fun onLocationPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // One permission was requested, so only the first result is checked. On denial
        // pendingRequest stays set and the chain stops; consumers are only notified.
        if (requestCode == 12345 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Logger.TDLogI(this, "location permission granted")
            permissionConsumers.forEach { it.onPermissionGranted(PermissionType.LOCATION) }
            pendingRequest?.let {
                this.goToNext(it)
            }
        } else {
            permissionConsumers.forEach { it.onPermissionDenied(PermissionType.LOCATION) }
        }
    }

    /**
     * Go to the next step in the list of pre-requisite requests
     *
     * @param request
     */
    override fun goToNext(request: ServiceRequest) {
        // Clearing pendingRequest before moving on lets the next request set its own.
        requests.remove(request)
        pendingRequest = null
        performRequests()
    }

    /**
     * Request the video permissions
     *
     * @param request
     */
    override fun requestPermissionsVideo(request: ServiceRequest) {
        Logger.TDLogI(this,"requesting permissions: video")
        pendingRequest = request
        mainAct.setOnRequestPermissionResultCallback { _code, _perms, _results ->
            onVideoPermissionResult(_code, _perms, _results)
        }
        mainAct.requestPermissions(Constants.VIDEO_PERMISSIONS.toTypedArray(), 56789)
    }

    /**
     * Respond to the OS video permissions request or pass the request on up the permission consumer view chain
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    private fun onVideoPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Every video permission must be granted; a single denial fails the whole set and the
        // chain stops.
        if (requestCode == 56789 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } ) {
            Logger.TDLogI(this, "Video permissions granted")
            permissionConsumers.forEach { it.onPermissionGranted(PermissionType.VIDEO) }
            pendingRequest?.let {
                this.goToNext(it)
            }
        } else {
            permissionConsumers.forEach { it.onPermissionDenied(PermissionType.VIDEO) }
        }
    }

    override fun requestServiceBluetooth(request: ServiceRequest) {
        Logger.TDLogI(this,"requesting service: bluetooth")
        pendingRequest = request
        // The receiver is registered once the enable prompt has started. It is unregistered once
        // Bluetooth turns on while this request is pending, or when the prompt is declined.
        mainAct.setActivityResultCallback { _code, _result, _ ->
            if (_code == 1 && _result != Activity.RESULT_OK) unregisterBluetoothReceiver()
        }
        try {
            activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1)
            if (!bluetoothReceiverRegistered) {
                activity.registerReceiver(bluetoothReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
                bluetoothReceiverRegistered = true
            }
        } catch (e: SecurityException) {
            Logger.TDLogE(this, e.localizedMessage)
        }
    }

    private fun unregisterBluetoothReceiver() {
        if (bluetoothReceiverRegistered) {
            bluetoothReceiverRegistered = false
            activity.unregisterReceiver(bluetoothReceiver)
        }
    }

    override fun requestServiceLocation(request: ServiceRequest, e: Exception) {
        // Only a resolvable error can show the system dialog. Other errors return without setting
        // pendingRequest.
        if (e !is ResolvableApiException) {
            return
        }
        Logger.TDLogI(this,"requesting service: location")
        pendingRequest = request
        try {
            mainAct.setActivityResultCallback {_code, _result, _intent -> onLocationServicesResult(_code, _result, _intent) }
            e.startResolutionForResult(mainAct, 357418)
        } catch (e: IntentSender.SendIntentException) {
            // Ignore the error.
        }
    }

    private fun onLocationServicesResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A cancelled dialog or a changed pendingRequest leaves the chain where it is.
        if (requestCode == 357418 && resultCode == Activity.RESULT_OK && pendingRequest==ServiceRequest.SERVICE_LOCATION) {
            Logger.TDLogI(this,"location services enabled")
            pendingRequest?.let {
                this.goToNext(it)
            }
        }
    }

    private val bluetoothReceiver = object: BroadcastReceiver() {
        /**
         * Handle Bluetooth responses
         *
         * @param context
         * @param intent
         */
        override fun onReceive(context: android.content.Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // State changes are broadcast for other transitions too; the chain advances
                    // only once Bluetooth reports enabled.
                    if (pendingRequest == ServiceRequest.SERVICE_BLUETOOTH && Misc.isBluetoothEnabled()) {
                        Logger.TDLogI(this,"bluetooth service enabled")
                        unregisterBluetoothReceiver()
                        pendingRequest?.let {
                            this@PermissionsViewController.goToNext(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Everything that can handle permission related callbacks: the views of the fields in
     * screenData.fields and the controllers of the navigation controller.
     *
     */
    val permissionConsumers: List<PermissionConsumer>
        get() {
            // Rebuilt on each access from the views of every field plus the navigation
            // controllers, keeping only PermissionConsumer instances.
            val views = mutableListOf<Any?>()
            screenData.fields.forEach {
                views.addAll(it.allViews())
            }
            views.addAll(this.navigationController.controllers)
            return views.filterIsInstance<PermissionConsumer>()
        }

    /**
     * Do any additional tasks after screen creation
     *
     * @param screen Screen that will be set up
     */
    override fun setupScreenWithData(screen: Screen?) {
        super.setupScreenWithData(screen)
        // Runs after the base setup; parsing and the button lookup below both read screenData.
        parseRequiredServices()

        val field = Field.getFieldByName(screenData.fields, "requestServicesButton")
        field?.clickActionListener = ClickActionListener { onRequestServicesClicked(it) }

    }
}
