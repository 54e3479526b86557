/*
 * Holds a task's metadata with optional content and an optional call-to-action list, compared by
 * value.
 */
package com.velvevia.lvmobility.db.entity.actionplan

data class ActionPlanTask(
    val taskMetadata: TaskMetadata,
    val taskContent: TaskContent?,
    val taskCTAList: List<CallToAction>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPlanTask) return false
        if (taskMetadata != other.taskMetadata) return false
        if (taskContent != other.taskContent) return false
        if (taskCTAList != other.taskCTAList) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, or 0 for null, so field order
     * changes the result.
     */
    override fun hashCode(): Int {
        var result = taskMetadata.hashCode()
        result = 31 * result + (taskContent?.hashCode() ?: 0)
        result = 31 * result + (taskCTAList?.hashCode() ?: 0)
        return result
    }
}
