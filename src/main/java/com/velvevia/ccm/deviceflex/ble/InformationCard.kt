/*
 * Bundles the resource IDs for one card: title, body, icon, background and default sync
 * instruction.
 */
package com.velvevia.ccm.deviceflex.ble

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class InformationCard(
    @StringRes val title: Int,
    @StringRes val body: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val bgRes: Int,
    @StringRes val defaultSyncInstructionRes: Int
)
