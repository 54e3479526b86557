/*
 * Groups an activity's metadata with optional content and an optional call-to-action list,
 * compared by value.
 */
package com.velvevia.lvmobility.db.entity.actionplan

data class ActionPlanActivity(
    val activityMetadata: ActivityMetadata,
    val activityContent: ActivityContent?,
    val activityCTAList: List<CallToAction>?
) {
    /**
     * Equal only when all three properties are equal; two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPlanActivity) return false
        if (activityMetadata != other.activityMetadata) return false
        if (activityContent != other.activityContent) return false
        if (activityCTAList != other.activityCTAList) return false
        return true
    }

    /**
     * With content and list both null, the result is 31 × 31, or 961, times the metadata hash.
     */
    override fun hashCode(): Int {
        var result = activityMetadata.hashCode()
        result = 31 * result + (activityContent?.hashCode() ?: 0)
        result = 31 * result + (activityCTAList?.hashCode() ?: 0)
        return result
    }

}
