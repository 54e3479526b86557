/*
 * Wraps a non-null list of WeightReading entities so they pass around as one value.
 */
package com.velvevia.lvmobility.model

import com.velvevia.lvmobility.db.entity.WeightReading

data class Weights(val weightReadings: List<WeightReading>)
