/*
 * Read-only holder for one reading's values; only bpId and readingTime may be null.
 */
package com.velvevia.ccm.db.entity.custombean

import org.joda.time.DateTime

data class BPReadingForDisplay(
        val id:Long,
        val bpId:Long?,
        val systolic:Int,
        val diastolic:Int,
        val heartRate:Int,
        val readingTime: DateTime?,
        val isUploaded:Boolean,
)
