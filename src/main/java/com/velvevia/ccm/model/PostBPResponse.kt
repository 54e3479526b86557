/*
 * Pairs a BPReading with a value of the nested BPReading.Message type.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.BPReading

data class PostBPResponse(
    val response: BPReading.Message,
    val bpReading: BPReading
)
