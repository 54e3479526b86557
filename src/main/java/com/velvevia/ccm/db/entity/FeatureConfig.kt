package com.velvevia.ccm.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Information about a feature that the user has access to or not.
 *
 * @param name Name of feature the state is for
 * @param state State of the feature
 */
@Entity
data class FeatureConfig(
    @PrimaryKey val name: FeatureName,
    val state: FeatureState
)
