/*
 * Bundles a stored BPReading with a value of its nested Message type.
 */
package com.velvevia.lvmobility.model

import com.velvevia.lvmobility.db.entity.BPReading

data class PostBPResponse(val response: BPReading.Message, val bpReading: BPReading)
