package com.velvevia.ccm.model

import android.os.Parcelable
import com.velvevia.ccm.actionplan.ActionPlanSharedResources
import com.velvevia.ccm.db.entity.actionplan.TaskProperty
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import kotlinx.parcelize.Parcelize

/**
 *  @class ActionPlanMemberTaskItem
 *
 *  Data class for the task item UI properties.
 */

@Parcelize
data class ActionPlanMemberTaskItem(
    val memberTaskId: String,
    val taskProperty: TaskProperty?,
    val taskTitle: String,
    val taskBody: String?,
    val taskStatus: ActionPlan.TaskStatus.Values,
    val ctaList: List<ActionPlanCTAState>?,
    val progressStatusText: String?,
    val progressPercentage: Int,
    val comments: String?,
    val canFocus: Boolean,
    val reviewUrl: String?,
    val displayWarning: Boolean = false
) : Parcelable {

    val canEdit get() = comments.isNullOrBlank().not() && taskStatus == ActionPlan.TaskStatus.Values.ACHIEVED
    /**
     * A null ctaList passes the check, but the safe call still yields null, so both null and empty
     * lists give no primary CTA.
     */
    val primaryCTA get() = if (canFocus && ctaList?.isEmpty() != true) ctaList?.get(0) else null
    /**
     * Needs focus and at least two CTAs.
     */
    val secondaryCTA get() = if (canFocus && (ctaList?.size ?: 0) >= 2) ctaList?.get(1) else null

    //Background color to display for the task header bg
    val taskBackground: Int?
        get() {
            //Falls back to bg color "5" when the task has none
            val bgColor = taskProperty?.bgColor ?: "5"
            val taskColorMapping = ActionPlanSharedResources.getTaskColorMapping(bgColor)
            // Null when the color key has no mapping; only the pair's first value is used.
            return taskColorMapping?.first
        }

    //File path for the task header image
    val taskImage get() = ActionPlanSharedResources.getImageFilePath(taskProperty?.imageName ?: "task_content.png")

    //Placeholder image for the task header
    val taskPlaceholderImage get() = ActionPlanSharedResources.getTaskPlaceHolderImage(taskProperty?.imageName ?: "task_content.png")

    val customActionStatus: CustomActionButtonStatus
        get() {
            // Order sets precedence: an achieved task with comments shows EDIT even when a review
            // URL exists, and SKIP applies only when neither EDIT nor REVIEW does.
            return when {
                canEdit -> CustomActionButtonStatus.EDIT
                reviewUrl.isNullOrBlank().not() -> CustomActionButtonStatus.REVIEW
                canFocus -> CustomActionButtonStatus.SKIP
                else -> CustomActionButtonStatus.NONE
            }
        }
}
