/*
 * Wraps a list of FeatureConfig database entities in one value object.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.FeatureConfig

data class Features(val features : List<FeatureConfig>)
