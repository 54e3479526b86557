/*
 * Flattens one member activity's action-plan data into an Android Parcel and rebuilds it from one.
 * writeToParcel writes the fields in a fixed order, and the private constructor reads them back in
 * that same order. Each nullable list and the nullable task index is preceded by an int flag: 1
 * means present and 0 means null. Lists also carry their size ahead of their elements. Any field
 * that is added or moved must change in both places, or every later read shifts.
 */
package com.velvevia.lvmobility.model

import android.os.Parcel
import android.os.Parcelable
import com.velvevia.lvmobility.db.entity.actionplan.CallToAction
import com.velvevia.lvmobility.db.entity.actionplan.Goal
import feature.data.common.base.actionplan.status.ActionPlanStatus

data class ActionPlanMemberItem(val memberActivityId: String,
                                val activityId: String,
                                var activityTitle: String,
                                var activityEndDateStr: String,
                                var goals: List<Goal>?,
                                val resourceCTAs: List<CallToAction>?,
                                val internalCTAs: List<CallToAction>?,
                                val taskItem: List<ActionPlanMemberTaskItem>,
                                val motivationText: String?,
                                val currentTaskIndex: Int?,
                                val activityStatus: ActionPlanStatus,
                                var summaryHeading: String?): Parcelable {
    /**
     * The order of the arguments below must mirror writeToParcel exactly, because a Parcel has no
     * field names, only a read position.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        if (source.readInt() != 0) {
            val goalsSize = source.readInt()
            MutableList<Goal>(goalsSize) {
                Goal.CREATOR.createFromParcel(source)
            }
        } else {
            null
        },
        if (source.readInt() != 0) {
            val resourcesSize = source.readInt()
            MutableList<CallToAction>(resourcesSize) {
                CallToAction.CREATOR.createFromParcel(source)
            }
        } else {
            null
        },
        if (source.readInt() != 0) {
            val resourcesSize = source.readInt()
            MutableList<CallToAction>(resourcesSize) {
                CallToAction.CREATOR.createFromParcel(source)
            }
        } else {
            null
        },
        MutableList<ActionPlanMemberTaskItem>(source.readInt()) {
            ActionPlanMemberTaskItem.CREATOR.createFromParcel(source)
        },
        source.readString(),
        if (source.readInt() != 0) source.readInt() else null,
        ActionPlanStatus.valueOf(source.readString()!!),
        source.readString()
    )

    /**
     * 0 means no special objects such as file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(memberActivityId)
            it.writeString(activityId)
            it.writeString(activityTitle)
            it.writeString(activityEndDateStr)
            // goals is a var, so Kotlin cannot smart-cast it to non-null here, hence the !! on
            // each use.
            if (goals != null) {
                it.writeInt(1)
                it.writeInt(goals!!.size)
                goals!!.forEach { goal ->
                    goal.writeToParcel(parcel, 0)
                }
            } else {
                it.writeInt(0)
            }
            if (resourceCTAs != null) {
                it.writeInt(1)
                it.writeInt(resourceCTAs.size)
                resourceCTAs.forEach { action ->
                    action.writeToParcel(parcel, 0)
                }
            } else {
                it.writeInt(0)
            }
            if (internalCTAs != null) {
                it.writeInt(1)
                it.writeInt(internalCTAs.size)
                internalCTAs.forEach { action ->
                    action.writeToParcel(parcel, 0)
                }
            } else {
                it.writeInt(0)
            }
            it.writeInt(taskItem.size)
            taskItem.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
            it.writeString(motivationText)
            // Same flag-then-value layout that the constructor expects.
            if (currentTaskIndex != null) {
                parcel.writeInt(1)
                parcel.writeInt(currentTaskIndex)
            } else {
                parcel.writeInt(0)
            }
            // The status is stored by its constant name rather than its ordinal.
            it.writeString(activityStatus.name)
            it.writeString(summaryHeading)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionPlanMemberItem> {
            override fun createFromParcel(source: Parcel): ActionPlanMemberItem = ActionPlanMemberItem(source)
            override fun newArray(size: Int): Array<ActionPlanMemberItem?> = arrayOfNulls(size)
        }
    }
}
