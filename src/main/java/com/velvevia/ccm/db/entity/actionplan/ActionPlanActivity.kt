/*
 * Groups an activity's embedded metadata with the content row sharing its activityId, plus the
 * calls to action Room finds by joining activityId to ctaId through ActivityToCTACrossReference.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class ActionPlanActivity(
    @Embedded
    val activityMetadata: ActivityMetadata,
    @Relation(
        parentColumn = "activityId",
        entityColumn = "activityId"
    )
    val activityContent: ActivityContent?,
    @Relation(
        parentColumn = "activityId",
        entityColumn = "ctaId",
        associateBy = Junction(ActivityToCTACrossReference::class)
    )
    val activityCTAList: List<CallToAction>?
)
