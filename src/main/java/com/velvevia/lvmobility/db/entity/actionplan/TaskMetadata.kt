/*
 * Carries a task's tracking settings: whether it is self-reported, its counts and day spans, and
 * an optional period.
 */
package com.velvevia.lvmobility.db.entity.actionplan

import org.joda.time.DateTime

/**
 * Only taskId can be reassigned. Callers may omit the trailing defaulted fields, and
 * denotesDisabled can also be unset (null).
 */
data class TaskMetadata(var taskId: String,
                        val selfReported: Boolean,
                        val totalActionCount: Int,
                        val durationInDays: Int,
                        val noOfTimes: Int,
                        val noOfDays: Int,
                        val expectUserComment: Boolean = false,
                        val ctaIdList: List<String>? = null,
                        val fromPeriod: DateTime? = null,
                        val toPeriod: DateTime? = null,
                        val denotesDisabled: Boolean? = null)
