/*
 * Pairs one task id with one CTA id, compared by value.
 */
package com.velvevia.lvmobility.db.entity.actionplan

data class TaskToCTACrossReference(
    val taskId: String,
    val ctaId: String
)
