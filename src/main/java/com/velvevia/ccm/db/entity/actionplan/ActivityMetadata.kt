/*
 * Room entity holding one row per activity, keyed by activityId, with its goals, categories,
 * linked CTA ids, validity period and dismissal time. The primary constructor also carries the
 * UI-only selection flag. The secondary constructor leaves that flag out, so a row can be built
 * from stored columns alone.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * Omitted arguments take defaults: tasks unordered, rank -1, eligible true, selected false and the
 * nullable fields null. activityId and durationInDays have no default and must always be given.
 * The List and DateTime columns can only be stored through Room type converters.
 */
@Entity(tableName = "ActivityMetadata")
data class ActivityMetadata(
    @PrimaryKey val activityId: String,
    val taskExecutionOrdered: Boolean = false,
    val durationInDays: Int,
    var goals: List<Goal>? = null,
    var categories: List<Category>? = null,
    var dismissedAt: DateTime? = null,
    val rank: Int = -1,
    val ctaIdList: List<String>? = null,
    val fromPeriod: DateTime? = null,
    val toPeriod: DateTime? = null,
    val denotesDisabled: Boolean? = null,
    val eligible: Boolean = true,
    //UI-only selection state, not stored in the database.
    @Ignore var selected: Boolean = false
) {
    // Constructor without the ignored selection state, starting unselected
    constructor(
        activityId: String,
        taskExecutionOrdered: Boolean,
        durationInDays: Int,
        goals: List<Goal>?,
        categories: List<Category>?,
        dismissedAt: DateTime?,
        rank: Int,
        ctaIdList: List<String>?,
        fromPeriod: DateTime?,
        toPeriod: DateTime?,
        denotesDisabled: Boolean?,
        eligible: Boolean
    ) : this(
        activityId,
        taskExecutionOrdered,
        durationInDays,
        goals,
        categories,
        dismissedAt,
        rank,
        ctaIdList,
        fromPeriod,
        toPeriod,
        denotesDisabled,
        eligible,
        false
    )
}
