/*
 * Parcelable holder for one member's action plan activity: its ids, title, end date text, optional
 * goals and call-to-action lists, task items, motivation text, current task index, status and
 * summary heading. It overrides equals, hashCode and toString by hand, covering all twelve
 * constructor properties in declaration order, so the three stay consistent with each other.
 */
package com.velvevia.ccm.model

import android.os.Parcelable
import com.velvevia.ccm.db.entity.actionplan.CallToAction
import com.velvevia.ccm.db.entity.actionplan.Goal
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import kotlinx.parcelize.Parcelize

/**
 * Model file to represent the Action plan Activity Item.
 */
@Parcelize
data class ActionPlanMemberItem(
    val memberActivityId: String,
    val activityId: String,
    var activityTitle: String,
    var activityEndDateStr: String,
    var goals: List<Goal>?,
    val resourceCTAs: List<CallToAction>?,
    val internalCTAs: List<CallToAction>?,
    val taskItem: List<ActionPlanMemberTaskItem>,
    val motivationText: String?,
    val currentTaskIndex: Int?,
    val activityStatus: ActionPlan.ActivityStatus.Values,
    var summaryHeading: String?
) : Parcelable {

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        // Same instance is equal at once; the type check below also rejects null and other
        // classes.
        if (this === other) return true
        if (other !is ActionPlanMemberItem) return false
        // Properties are compared one by one and the first mismatch returns false; nullable ones
        // match when both are null, and lists match only with equal elements in the same order.
        if (memberActivityId != other.memberActivityId) return false
        if (activityId != other.activityId) return false
        if (activityTitle != other.activityTitle) return false
        if (activityEndDateStr != other.activityEndDateStr) return false
        if (goals != other.goals) return false
        if (resourceCTAs != other.resourceCTAs) return false
        if (internalCTAs != other.internalCTAs) return false
        if (taskItem != other.taskItem) return false
        if (motivationText != other.motivationText) return false
        if (currentTaskIndex != other.currentTaskIndex) return false
        if (activityStatus != other.activityStatus) return false
        if (summaryHeading != other.summaryHeading) return false
        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        // Each property's hash is folded in with multiplier 31, and Int overflow simply wraps; a
        // null property contributes 0.
        var result = memberActivityId.hashCode()
        result = 31 * result + activityId.hashCode()
        result = 31 * result + activityTitle.hashCode()
        result = 31 * result + activityEndDateStr.hashCode()
        // The var properties activityTitle, activityEndDateStr, goals and summaryHeading feed the
        // hash, so changing one after the item is stored in a HashSet or used as a HashMap key
        // leaves it in the wrong bucket.
        result = 31 * result + (goals?.hashCode() ?: 0)
        result = 31 * result + (resourceCTAs?.hashCode() ?: 0)
        result = 31 * result + (internalCTAs?.hashCode() ?: 0)
        result = 31 * result + taskItem.hashCode()
        result = 31 * result + (motivationText?.hashCode() ?: 0)
        result = 31 * result + (currentTaskIndex?.hashCode() ?: 0)
        result = 31 * result + activityStatus.hashCode()
        result = 31 * result + (summaryHeading?.hashCode() ?: 0)
        return result
    }

    /**
     * @suppress
     */
    override fun toString(): String {
        // Null properties print as "null", and lists print through their own toString.
        return "ActionPlanMemberItem(memberActivityId=$memberActivityId, activityId=$activityId, activityTitle=$activityTitle, activityEndDateStr=$activityEndDateStr, goals=$goals, resourceCTAs=$resourceCTAs, internalCTAs=$internalCTAs, taskItem=$taskItem, motivationText=$motivationText, currentTaskIndex=$currentTaskIndex, activityStatus=$activityStatus, summaryHeading=$summaryHeading)"
    }
}
