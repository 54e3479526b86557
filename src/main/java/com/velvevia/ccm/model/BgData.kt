/*
 * Wraps a single list of BGReading entities as one value.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.BGReading

data class BgData(
    val bgs : List<BGReading>
)
