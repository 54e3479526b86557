/*
 * Room join table linking activities to call-to-actions many-to-many, storing each activity and
 * CTA pair once.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = ["activityId", "ctaId"],
    indices = [
        (Index(value = ["activityId"])),
        (Index(value = ["ctaId"]))
    ]
)
data class ActivityToCTACrossReference(
    val activityId: String,
    val ctaId: String
)
