package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.WeightReading

/**
 * Weights model
 *
 * @property weightReadings List of weight readings
 */
data class Weights(
    val weightReadings: List<WeightReading>
)
