/*
 * Holds a weight change over a duration and formats that change for display.
 */
package com.velvevia.ccm.db.entity

import android.content.Context
import com.velvevia.ccm.R

class WeightStats(val duration: Int, val change: Double?) {
    fun getChangeString(context: Context): String {
        return change?.let {
            // Positive values get a plus sign and one decimal, so 2.34 gives "+2.3". Zero gives
            // "0.0", and a null change uses the default string resource.
            when {
                change > 0 -> String.format("+%.1f", change)
                change < 0 -> String.format("%.1f", change)
                else -> String.format("%.1f", 0.0)
            }
        } ?: run {
            context.getString(R.string.weight_default_value)
        }
    }
}
