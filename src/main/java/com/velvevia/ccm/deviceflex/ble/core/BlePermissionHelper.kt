/*
 * Walks an activity through the checks needed before BLE use: hardware support, runtime
 * permissions, location services below API 31, and Bluetooth being switched on. It then reports
 * either readiness or an abort reason to readyCallback. The init block registers four result
 * launchers, and each launcher's callback resumes the chain at the next check. Control runs
 * getBleReadyWithPermissions → permission request → background location on API 29–30 →
 * ensureLocationAndBluetooth → location settings or Bluetooth enable request →
 * notifyBleReadyIfEnabled. The activity is held weakly: the entry point reports an abort if it is
 * gone, while the later steps simply do nothing.
 */
package com.velvevia.ccm.deviceflex.ble.core

import android.Manifest
import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.velvevia.lvmobilitycommons.utils.Logger
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Helper class to ensure BLE features can be used (includes permission, location and bluetooth status checks).
 *
 * Notifies [BleReadyListener] if it is available for BLE features
 */
internal class BlePermissionHelper(activity: ComponentActivity, val readyCallback: BleReadyListener) {
    /**
     * Registration in init needs the activity to be alive at construction; if it is not, the
     * launchers stay null and every later launch call is a no-op.
     */
    private val activityRef = WeakReference<ComponentActivity>(activity)
    /**
     * The same array is both checked and requested. API 31+ needs the Bluetooth scan/connect pair,
     * while older versions need location permissions for scanning.
     */
    private val requiredPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

    /**
     * Assigned once in init; which callback it carries depends on the API level, and that callback
     * decides the next step after the permission prompt.
     */
    private val permissionsLauncher: ActivityResultLauncher<Array<String>>?

    private var enableBluetoothLauncher: ActivityResultLauncher<Intent>? = null

    private var locationSettingsLauncher: ActivityResultLauncher<Intent>? = null

    private var backgroundLocationLauncher: ActivityResultLauncher<String>? = null

    companion object {
        private const val TAG = "BlePermissionHelper"
    }

    /**
     * Launchers are registered directly on activityResultRegistry rather than through
     * registerForActivityResult, so they are not bound to the activity lifecycle and must be
     * released explicitly by unregisterLaunchers.
     */
    init {
        // register result for bluetooth enable request
        enableBluetoothLauncher = activityRef.get()?.let { activity ->
            activity.registerActivityResultLauncher(ActivityResultContracts.StartActivityForResult()) {
                // The result code is ignored and the adapter state is read again, so Bluetooth
                // switched on by any means counts as success.
                if (!BleUtils.isBluetoothEnabled(activity)) {
                    readyCallback.onAbortBleOperation(AbortBleReasonType.BLUETOOTH_NOT_ENABLED)
                } else {
                    // notifyBleReadyIfEnabled checks Bluetooth once more and, finding it on,
                    // unregisters the launchers and reports ready.
                    notifyBleReadyIfEnabled()
                }
            }
        }

        // register result for location settings
        locationSettingsLauncher = activityRef.get()?.let { activity ->
            activity.registerActivityResultLauncher(ActivityResultContracts.StartActivityForResult()) {
                if (!BleUtils.isLocationEnabled(activity)) {
                    readyCallback.onAbortBleOperation(AbortBleReasonType.LOCATION_NOT_ENABLED)
                } else {
                    // An empty list is passed because no permission was requested in this step.
                    // Re-running ensureLocationAndBluetooth then passes the location check and
                    // moves on to Bluetooth.
                    readyCallback.onPermissionGranted(emptyList())
                    ensureLocationAndBluetooth()
                }
            }
        }

        // register result for request background location
        backgroundLocationLauncher = activityRef.get()
            ?.registerActivityResultLauncher(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    // Both outcomes continue identically; a background-location denial only limits
                    // passive reading to the foreground and never aborts.
                    Logger.d(TAG, "it's fine for passivereading for both background and foreground")
                    ensureLocationAndBluetooth()
                } else {
                    Logger.d(TAG, "it's fine for passivereading only for foreground")
                    ensureLocationAndBluetooth()
                }
            }

        // Three branches, chosen by API level, decide how the permission result map is judged and
        // where the chain goes next.
        permissionsLauncher = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                // register result for bluetooth permissions on api31 and above
                activityRef.get()
                    ?.registerActivityResultLauncher(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
                        if (permissionsMap.containsValue(false)) {
                            // Any single denial aborts. An empty result map contains no false, so
                            // it takes the granted path with an empty list.
                            readyCallback.onAbortBleOperation(AbortBleReasonType.PERMISSIONS_DENIED)
                        } else {
                            // On API 31+ location does not need to be on, so the chain skips
                            // ensureLocationAndBluetooth and asks for Bluetooth directly.
                            readyCallback.onPermissionGranted(permissionsMap.map { it.key })
                            requestEnableBluetooth()
                        }
                    }
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // register result for location permission on api29 and api30
                activityRef.get()
                    ?.registerActivityResultLauncher(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
                        val fineGranted =
                            permissionsMap.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
                        // Either location grant is enough here: for example, {FINE=false,
                        // COARSE=true} proceeds. The background prompt's callback later continues
                        // to ensureLocationAndBluetooth.
                        if (permissionsMap.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) or fineGranted) {
                            requestBackgroundLocation()
                            // This runs right after the background prompt is launched, before the
                            // user answers it.
                            readyCallback.onPermissionGranted(permissionsMap.map { it.key })
                        } else {
                            readyCallback.onAbortBleOperation(AbortBleReasonType.PERMISSIONS_DENIED)
                        }
                    }
            }

            else -> {
                // register result for location permission below api29
                activityRef.get()
                    ?.registerActivityResultLauncher(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
                        if (permissionsMap.containsValue(false)) {
                            // Below API 29 both fine and coarse location must be granted, unlike
                            // the API 29–30 branch.
                            readyCallback.onAbortBleOperation(AbortBleReasonType.PERMISSIONS_DENIED)
                        } else {
                            readyCallback.onPermissionGranted(permissionsMap.map { it.key })
                            ensureLocationAndBluetooth()
                        }
                    }
            }
        }
    }

    private fun <I, O> ComponentActivity.registerActivityResultLauncher(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        // A fresh random key per registration keeps several helpers on the same activity from
        // sharing a registry entry.
        val key = UUID.randomUUID().toString()
        return activityResultRegistry.register(key, contract, callback)
    }

    private fun requestLocationSettings() {
        // Opens the system location settings screen; the location settings callback re-checks the
        // state when the user returns.
        locationSettingsLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun requestBackgroundLocation() {
        // Only reached from the API 29–30 permission callback.
        backgroundLocationLauncher?.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    private fun unregisterLaunchers() {
        // Releases the entries registered in init. It is called when ready is reported and on the
        // hardware or missing-activity aborts of the entry point.
        permissionsLauncher?.unregister()
        enableBluetoothLauncher?.unregister()
        locationSettingsLauncher?.unregister()
        backgroundLocationLauncher?.unregister()
    }

    private fun requestEnableBluetooth() {
        val enableBluetoothIntent: Intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // Shows the system prompt to turn Bluetooth on; the answer is handled by the
        // enableBluetoothLauncher callback.
        enableBluetoothLauncher?.launch(enableBluetoothIntent)
    }

    private fun requestRuntimePermissions() {
        permissionsLauncher?.launch(requiredPermissions)
    }

    /**
     * to start as entry point
     */
    internal fun getBleReadyWithPermissions() {
        // Below API 26 the chain aborts at once with LOWER_ANDROID_OS_VERSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activityRef.get()?.let {
                // Ensure device supports Bluetooth Low Energy (BLE)
                if (!it.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                    // Checks run in order: BLE feature, then Bluetooth adapter, then permissions.
                    // Each hardware abort releases the launchers before reporting.
                    unregisterLaunchers()
                    readyCallback.onAbortBleOperation(AbortBleReasonType.BLE_NOT_SUPPORTED)
                    return
                }
                // Ensure device supports Bluetooth
                if ((it.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter == null) {
                    unregisterLaunchers()
                    readyCallback.onAbortBleOperation(AbortBleReasonType.BLUETOOTH_NOT_SUPPORTED)
                    return
                }

                // If every required permission is already granted, the prompt is skipped and the
                // chain moves straight to the location and Bluetooth checks.
                if (BleUtils.needRuntimePermission(it, requiredPermissions)) {
                    requestRuntimePermissions()
                } else {
                    ensureLocationAndBluetooth()
                }

            } ?: run {
                // scanner don't have enough context to do further handling
                unregisterLaunchers()
                // The activity has already been collected, so there is nothing to launch prompts
                // from.
                readyCallback.onAbortBleOperation(AbortBleReasonType.UI_CONTEXT_IS_NULL)
            }
        } else {
            Logger.d(TAG, "Lower than Valdic BLE's minimum Android version.")
            unregisterLaunchers()
            readyCallback.onAbortBleOperation(AbortBleReasonType.LOWER_ANDROID_OS_VERSION)
        }
    }

    /**
     * Serves as both a continuation after permission and location results and a direct entry
     * point. Example: API 30 with location and Bluetooth off leads to the settings screen;
     * returning with location on calls this again, which requests Bluetooth, and its callback then
     * calls notifyBleReadyIfEnabled.
     */
    internal fun ensureLocationAndBluetooth() {
        activityRef.get()?.let { activity ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // api31+ didn't require location on
                if (!BleUtils.isLocationEnabled(activity)) {
                    requestLocationSettings()
                    // Stops here so that the Bluetooth prompt is not shown over the settings
                    // screen; the settings callback re-enters this method.
                    return
                }
            }

            // check bluetooth
            if (!BleUtils.isBluetoothEnabled(activity)) {
                requestEnableBluetooth()
            } else {
                notifyBleReadyIfEnabled()
            }
        }
    }

    /**
     * Final step of the chain. If the user declines the Bluetooth prompt, the enable callback
     * aborts before reaching this method again, so there is no repeated prompting.
     */
    internal fun notifyBleReadyIfEnabled() {
        activityRef.get()?.let { activity ->
            if (!BleUtils.isBluetoothEnabled(activity)) {
                requestEnableBluetooth()
            } else {
                // Bluetooth is enabled and scanner is useable
                unregisterLaunchers()
                readyCallback.onBleReady()
            }
        }
    }
}
