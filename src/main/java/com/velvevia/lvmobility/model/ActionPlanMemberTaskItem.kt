/*
 * Holds one action plan task and derives from its fields the action button, calls to action,
 * background and images the UI shows. The derived values are getters, so they are recomputed on
 * each read and are never parcelled. writeToParcel and the CREATOR companion move the item between
 * Android components, so both must keep the same fields in the same order.
 */
package com.velvevia.lvmobility.model

import android.os.Parcel
import android.os.Parcelable
import app.shared.data.api.actionplan.type.TaskStatus
import com.velvevia.lvmobility.actionplan.ActionPlanFormatter
import com.velvevia.lvmobility.db.entity.actionplan.TaskProperty
import com.velvevia.lvmobility.utils.UIHelper

data class ActionPlanMemberTaskItem(
    val memberTaskId: String,
    val taskProperty: TaskProperty?,
    val taskTitle: String,
    val taskBody: String?,
    val taskStatus: TaskStatus,
    val ctaList: List<ActionPlanCTAState>?,
    val progressStatusText: String?,
    val progressPercentage: Int,
    val comments: String?,
    val canFocus: Boolean,
    val reviewUrl: String?,
    val displayWarning: Boolean = false
): Parcelable {
    /**
     * True only when the task is ACHIEVED and carries non-blank comments; customActionStatus
     * checks this first.
     */
    val canEdit: Boolean
        get() = comments != null && comments.isNotBlank() && taskStatus == TaskStatus.ACHIEVED

    val customActionStatus: CustomActionButtonStatus
        get() {
            // Checked in order, so an achieved task with comments shows EDIT even when it also has
            // a review URL or can take focus.
            return when {
                canEdit -> CustomActionButtonStatus.EDIT
                reviewUrl != null && reviewUrl.isNotBlank() -> CustomActionButtonStatus.REVIEW
                canFocus -> CustomActionButtonStatus.SKIP
                else -> CustomActionButtonStatus.NONE
            }
        }

    val primaryCTA: ActionPlanCTAState?
        get() {
            // Null when the task cannot take focus or the list is empty; a null ctaList also gives
            // null, because the safe call yields null.
            return if (canFocus && ctaList?.size != 0) ctaList?.get(0) else null
        }

    val secondaryCTA: ActionPlanCTAState?
        get() {
            // A null list counts as size 0, so a second call to action appears only with focus and
            // at least two entries.
            return if (canFocus && (ctaList?.size ?: 0) >= 2) ctaList?.get(1) else null
        }

    val taskBackground: Int?
        get() {
            // Without a task property the default color key is used; a key that bgColorPair does
            // not know gives null.
            val bgColor = taskProperty?.bgColor ?: "5"
            return ActionPlanFormatter.bgColorPair(bgColor)?.first
        }

    val taskImage: String
        get() {
            val imageName = taskProperty?.imageName ?: "task_content.png"
            return ActionPlanFormatter.imageUrl(imageName)
        }

    val taskPlaceholderImage: Int
        get() {
            val imageName = taskProperty?.imageName ?: "task_content.png"
            // Drops the extension before the drawable lookup, so "task_content.png" becomes
            // "task_content".
            return UIHelper.getDrawableByName(imageName.substringBeforeLast("."))
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(memberTaskId)
        // A leading 1 or 0 marks whether a TaskProperty follows, so the reader knows whether to
        // parse one.
        taskProperty?.let {
            dest.writeInt(1)
            taskProperty.writeToParcel(dest, 0)
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeString(taskTitle)
        dest.writeString(taskBody)
        dest.writeString(taskStatus.name)

        ctaList?.let {
            // Writes the presence flag, then the count, then each entry, matching the read loop in
            // createFromParcel.
            dest.writeInt(1)
            dest.writeInt(ctaList.size)
            ctaList.forEach {
                it.writeToParcel(dest, 0)
            }
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeString(progressStatusText)
        dest.writeInt(progressPercentage)
        dest.writeString(comments)
        dest.writeInt(if (canFocus) 1 else 0)
        dest.writeString(reviewUrl)
        dest.writeInt(if (displayWarning) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<ActionPlanMemberTaskItem> {
        override fun createFromParcel(parcel: Parcel): ActionPlanMemberTaskItem {
            // Reads follow the exact write order; the !! reads throw if a required string comes
            // back null, and valueOf throws on an unknown status name.
            val memberTaskId = parcel.readString()!!
            val taskProperty = if(parcel.readInt() != 0){
                TaskProperty.createFromParcel(parcel)
            }else{
                null
            }
            val taskTitle = parcel.readString()!!
            val taskBody = parcel.readString()
            val taskStatus = TaskStatus.valueOf(parcel.readString()!!)
            val ctaList: ArrayList<ActionPlanCTAState>? = if(parcel.readInt() != 0){
                val ctaSize = parcel.readInt()
                val list = ArrayList<ActionPlanCTAState>(ctaSize)
                var i = ctaSize
                // Counts down from the written size, reading one entry per step; a size of 0 gives
                // an empty list, not null.
                while(i != 0){
                    list.add(ActionPlanCTAState.createFromParcel(parcel))
                    i--
                }
                list
            }else{
                null
            }
            val progressStatusText = parcel.readString()
            val progressPercentage = parcel.readInt()
            val comments = parcel.readString()
            val canFocus = parcel.readInt() != 0
            val reviewUrl = parcel.readString()
            val displayWarning = parcel.readInt() != 0
            return ActionPlanMemberTaskItem(
                memberTaskId,
                taskProperty,
                taskTitle,
                taskBody,
                taskStatus,
                ctaList,
                progressStatusText,
                progressPercentage,
                comments,
                canFocus,
                reviewUrl,
                displayWarning
            )
        }

        override fun newArray(size: Int): Array<ActionPlanMemberTaskItem?> {
            return arrayOfNulls(size)
        }

    }

}
