/*
 * Groups a member activity with its activity and its member task lists.
 */
package com.velvevia.lvmobility.db.entity.actionplan

data class MemberActivityWithTasks(
    val memberActivity: MemberActivity,

    val activity: ActionPlanActivity,

    val memberTaskLists: List<MemberTaskContents>
)
