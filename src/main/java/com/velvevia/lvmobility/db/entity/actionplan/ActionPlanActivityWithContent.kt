/*
 * Pairs an activity's metadata with its optional content, with equality and hashing over just
 * those two.
 */
package com.velvevia.lvmobility.db.entity.actionplan

data class ActionPlanActivityWithContent(
    val activityMetadata: ActivityMetadata,
    val activityContent: ActivityContent?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPlanActivityWithContent) return false

        if (activityMetadata != other.activityMetadata) return false
        if (activityContent != other.activityContent) return false

        return true
    }

    /**
     * Null content adds 0, so the hash is then 31 times the metadata hash.
     */
    override fun hashCode(): Int {
        var result = activityMetadata.hashCode()
        result = 31 * result + (activityContent?.hashCode() ?: 0)
        return result
    }
}
