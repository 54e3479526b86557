/*
 * Adds an optional task list to an activity's metadata, content and call-to-action list, comparing
 * all four by value.
 */
package com.velvevia.lvmobility.db.entity.actionplan

data class ActionPlanActivityWithTasks(
    var activityMetadata: ActivityMetadata,
    val activityContent: ActivityContent?,
    val activityCTAList: List<CallToAction>?,
    var tasks: List<ActionPlanTask>?
) {
    /**
     * Lists compare element by element in order, so reordered tasks are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPlanActivityWithTasks) return false
        if (activityMetadata != other.activityMetadata) return false
        if (activityContent != other.activityContent) return false
        if (activityCTAList != other.activityCTAList) return false
        if (tasks != other.tasks) return false
        return true
    }

    /**
     * Reads the mutable metadata and tasks, so changing them alters the hash of an object used as
     * a hashed key.
     */
    override fun hashCode(): Int {
        var result = activityMetadata.hashCode()
        result = 31 * result + (activityContent?.hashCode() ?: 0)
        result = 31 * result + (activityCTAList?.hashCode() ?: 0)
        result = 31 * result + (tasks?.hashCode() ?: 0)
        return result
    }

}
