/*
 * Turns the start-destination name in the launching intent into a navigation destination id, or
 * null when there is none.
 */
package com.velvevia.ccm.viewmodel

import android.content.Intent

import androidx.lifecycle.ViewModel

import com.velvevia.ccm.R
import com.velvevia.ccm.model.DFStartDestination

internal class BGMetricsViewModel : ViewModel() {
    fun getStartDestination(intent: Intent): Int? {
        // valueOf throws if the extra names no DFStartDestination constant; a missing extra gives
        // null.
        return when (intent.getStringExtra("change_start_destination")?.let {
            DFStartDestination.valueOf(it)
        }) {
            DFStartDestination.CHECK_YOUR_METER -> R.id.bg_check_with_meter_fragment
            DFStartDestination.MANUAL_ENTRY -> R.id.bg_manual_entry_fragment
            DFStartDestination.OS_NOT_SUPPORTED -> R.id.bg_df_os_not_supported_fragment
            else -> null
        }
    }
}
