/*
 * Pairs a feature name with its state as an immutable value.
 */
package com.velvevia.lvmobility.db.entity

data class FeatureConfig(
        val name: FeatureName,
        val state: FeatureState
)
