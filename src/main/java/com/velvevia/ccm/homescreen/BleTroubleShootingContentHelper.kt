/*
 * Chooses which Bluetooth or location troubleshooting card, if any, the home screen shows, and
 * sends analytics when a card is built or tapped. On API 31 and above only the Bluetooth checks
 * run. Below that, the location checks come first and fall through to the Bluetooth checks. Each
 * card pairs fixed string IDs with a BlePermissionText. Taps are traced back to a card by
 * comparing the shown title with each formatted title.
 */
package com.velvevia.ccm.homescreen

import android.content.Context
import android.os.Build
import android.widget.TextView
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.deviceflex.ble.core.BleUtils
import com.velvevia.ccm.extensions.sendEvent

class BleTroubleShootingContentHelper(val context: Context) {

    fun getBlePermissionText(): BlePermissionText = when {
        // VERSION_CODES.S is API 31. On 31 or higher the Bluetooth wording is used; on older
        // devices, the location wording.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> BlePermissionText.Bluetooth
        else -> BlePermissionText.Location
    }

    /**
     * Checks in order: missing permissions, then location off, then the Bluetooth checks. It
     * returns null when every check passes.
     */
    fun getLocationTroubleShootingContent(): TroubleShootingCardContent? {
        return when {
            // Uses the same permission set as the Bluetooth check. When a permission is missing on
            // this path, the result is always the location card, never the Bluetooth one.
            BleUtils.needRuntimePermission(context, BleUtils.requiredBlePermissions) -> {
                buildRequirePermissionContent(BlePermissionText.Location).also {
                    // The "viewed" event fires on every call that builds this card, not once per
                    // display.
                    EventsHelper.EventNames.dfLocationAccessErrorHomeScreenCardViewed.sendEvent()
                }
            }
            !BleUtils.isLocationEnabled(context) -> {
                buildPermissionOffContent(BlePermissionText.Location).also {
                    EventsHelper.EventNames.dfLocationOffHomeScreenCardViewed.sendEvent()
                }
            }
            else -> {
                getBluetoothTroubleShootingContent()
            }
        }
    }

    fun getBluetoothTroubleShootingContent(): TroubleShootingCardContent? {
        return when {
            BleUtils.needRuntimePermission(context, BleUtils.requiredBlePermissions) -> {
                buildRequirePermissionContent(BlePermissionText.Bluetooth).also {
                    EventsHelper.EventNames.dfBluetoothAccessErrorHomeScreenCardViewed.sendEvent()
                }
            }
            !BleUtils.isBluetoothEnabled(context) -> {
                buildPermissionOffContent(BlePermissionText.Bluetooth).also {
                    EventsHelper.EventNames.dfBluetoothOffHomeScreenCardViewed.sendEvent()
                }
            }
            else -> {
                // Null means no troubleshooting card is needed.
                null
            }
        }
    }

    /**
     * The "off" and "require" cards differ only in title and body; both use the same action-button
     * text.
     */
    fun buildPermissionOffContent(text: BlePermissionText): TroubleShootingCardContent {
        return TroubleShootingCardContent(
            R.string.df_ble_permission_is_off_title,
            R.string.df_ble_content_turn_on_permission,
            R.string.df_ble_action_btn_enable_permission,
            text
        )
    }

    fun buildRequirePermissionContent(text: BlePermissionText): TroubleShootingCardContent {
        return TroubleShootingCardContent(
            R.string.df_ble_title_require_permission,
            R.string.df_ble_content_require_permission,
            R.string.df_ble_action_btn_enable_permission,
            text
        )
    }

    fun getTroubleShootingContent(): TroubleShootingCardContent? {
        return when (getBlePermissionText()) {
            BlePermissionText.Location -> getLocationTroubleShootingContent()
            BlePermissionText.Bluetooth -> getBluetoothTroubleShootingContent()
        }
    }

    /**
     * Rebuilds each title as getString(titleId, permissionName) and compares it with the shown
     * text. For example, the require-permission title formatted with the Bluetooth permission name
     * sends the Bluetooth access-error tap event. Text that matches none of the four titles sends
     * no event.
     */
    fun sendBLEErrorTapEvent(dfCardTitleTextView: TextView) {
        val label = dfCardTitleTextView.text.toString()
        when (label) {
            context.getString(
                R.string.df_ble_title_require_permission,
                context.getString(R.string.df_ble_bluetooth_permission)
            ) ->
                EventsHelper.EventNames.dfBluetoothAccessErrorHomeScreenCardTapped.sendEvent()
            context.getString(
                R.string.df_ble_permission_is_off_title,
                context.getString(R.string.df_ble_bluetooth_permission)
            ) ->
                EventsHelper.EventNames.dfEnableBluetoothHomeScreenCardTapped.sendEvent()
            context.getString(
                R.string.df_ble_title_require_permission,
                context.getString(R.string.df_ble_location_permission)
            ) ->
                EventsHelper.EventNames.dfLocationAccessErrorHomeScreenCardTapped.sendEvent()
            context.getString(
                R.string.df_ble_permission_is_off_title,
                context.getString(R.string.df_ble_location_permission)
            ) ->
                EventsHelper.EventNames.dfEnableLocationHomeScreenCardTapped.sendEvent()
        }
    }
}
