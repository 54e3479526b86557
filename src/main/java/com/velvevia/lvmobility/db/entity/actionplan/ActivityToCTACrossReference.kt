/*
 * Links one activity id to one call-to-action id per instance.
 */
package com.velvevia.lvmobility.db.entity.actionplan

data class ActivityToCTACrossReference(val activityId: String,
                                       val ctaId: String)
