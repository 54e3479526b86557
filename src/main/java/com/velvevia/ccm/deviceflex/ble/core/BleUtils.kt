/*
 * Stateless checks of Bluetooth state, location-services state and runtime permission grants.
 * BlePermissionHelper uses them, and so do callers with no activity, through
 * ChronicCare.appContext. Location counts only below API 31, matching a permission set that
 * switches from location permissions to Bluetooth scan/connect at API 31. Each context-taking
 * check wraps the given context in a WeakReference, reads it straight back, then queries the
 * system service.
 */
package com.velvevia.ccm.deviceflex.ble.core

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.lvmobilitycommons.utils.Logger
import java.lang.ref.WeakReference

internal object BleUtils {
    private const val TAG = "BleUtils"
    /**
     * On API 31+ only Bluetooth counts. Below that, both location and Bluetooth must be on, and
     * location is checked first.
     */
    fun areLocationBluetoothEnabled(context: Context): Boolean {
        return WeakReference<Context?>(context).get()?.let { weakContext ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                isBluetoothEnabled(weakContext) // location don't required for api31+
            } else {
                isLocationEnabled(weakContext) && isBluetoothEnabled(weakContext)
            }
        } ?: false
    }

    // Checks that Bluetooth is on, the required BLE permissions are granted and location is on where needed
    fun checkRequiredBLEPermissions(): Boolean {
        // Short-circuits at the first failing condition; the no-argument isLocationEnabled makes
        // the location part always true on API 31+.
        return isBluetoothEnabled(ChronicCare.appContext) &&
                !needRuntimePermission(ChronicCare.appContext, requiredBlePermissions) &&
                isLocationEnabled()
    }

    /**
     * Builds a new array on every access, with the same version split as
     * BlePermissionHelper.requiredPermissions.
     */
    val requiredBlePermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                BLUETOOTH_SCAN,
                BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION
            )
        }

    fun isBluetoothEnabled(context: Context): Boolean {
        // A device without a Bluetooth adapter yields null from isEnabled, which falls back to
        // false.
        return WeakReference<Context?>(context).get()?.let {
            (it.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.isEnabled
        } ?: false
    }

    /**
     * API 28+ asks LocationManager directly; older versions read the secure LOCATION_MODE setting.
     */
    fun isLocationEnabled(context: Context): Boolean {
        var result = false
        WeakReference<Context?>(context).get()?.let { mContext ->
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                (mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
            } else {
                val mode = try {
                    Settings.Secure.getInt(mContext.contentResolver, Settings.Secure.LOCATION_MODE)
                } catch (e: Settings.SettingNotFoundException) {
                    Logger.e(TAG, "location mode check failed", e)
                    // A missing setting is logged and treated as location off.
                    Settings.Secure.LOCATION_MODE_OFF
                }
                // Any mode other than off counts as enabled, including sensors-only and
                // battery-saving.
                mode != Settings.Secure.LOCATION_MODE_OFF
            }
        }
        return result
    }

    fun needRuntimePermission(context: Context, permissions: Array<String>): Boolean {
        // Returns true at the first permission that is not granted; an empty array returns false.
        WeakReference<Context?>(context).get()?.let { mContext ->
            permissions.forEach {
                if (ContextCompat.checkSelfPermission(
                        mContext,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return true
                }
            }
            return false
        }
        // Reached only when the weak reference yields null; permissions are then treated as still
        // needed.
        return true
    }

    fun isLocationEnabled(): Boolean {
        // Always true on API 31+, where BLE scanning no longer needs location services.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) true
        else isLocationEnabled(ChronicCare.appContext)
    }
}
