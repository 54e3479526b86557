/*
 * Wraps a list of FeatureConfig entries in a single holder.
 */
package com.velvevia.lvmobility.model

import com.velvevia.lvmobility.db.entity.FeatureConfig

data class Features(
    val features: List<FeatureConfig>
)
