/*
 * Holds daily step entries read from JSON.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class StepsActivity(
    @SerializedName(value="activities-steps")
    val dailySteps: Array<DailySteps>
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StepsActivity

        if (!dailySteps.contentEquals(other.dailySteps)) return false

        return true
    }

    override fun hashCode(): Int {
        // Content hashing keeps hashCode consistent with the content-based equals.
        return dailySteps.contentHashCode()
    }
}
