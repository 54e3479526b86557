/*
 * An integer reading with default tags and a current-time timestamp.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The default timestamp keeps 23 characters of the local ISO time: through milliseconds, with no
 * zone offset.
 */
data class TestBGData(
    val tags: Tag = Tag(),
    val value: Int,
    val timestamp: String = DateTime.now().toString().substring(0, 23)
) {
    data class Tag(
        val source: Int = 11,
        @SerializedName("is_control") val isControl: Boolean = false
    )
}
