/*
 * Holds a task's status, optional properties and progress, and derives its in-progress flag, color
 * pair, placeholder and image path once at construction, using a fixed color key and a default
 * image name when taskProperty is null.
 */
package com.velvevia.ccm.homescreen.actionplan

import com.velvevia.ccm.actionplan.ActionPlanSharedResources
import com.velvevia.ccm.db.entity.actionplan.TaskProperty
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

data class HomeTask(
    val taskStatus: ActionPlan.TaskStatus.Values,
    val taskProperty: TaskProperty?,
    val progressPercentage: Int
) {
    /**
     * These body properties are not constructor parameters, so equals, hashCode and toString
     * ignore them, while copy recomputes them from its arguments.
     */
    val taskInProgress: Boolean = taskStatus == ActionPlan.TaskStatus.Values.IN_PROGRESS
    val taskColor: Pair<Int, Int>? =
        ActionPlanSharedResources.getTaskColorMapping(taskProperty?.bgColor ?: "5")

    val taskPlaceholderImage: Int =
        ActionPlanSharedResources.getTaskPlaceHolderImage(taskProperty?.imageName ?: "task_content.png")

    val taskImage: String? =
        ActionPlanSharedResources.getImageFilePath(taskProperty?.imageName ?: "task_content.png")
}
