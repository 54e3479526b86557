/*
 * Pairs a member task with its task definition, which may be null.
 */
package com.velvevia.lvmobility.db.entity.actionplan

data class MemberTaskContents(
    val memberTask: MemberTask,
    val task: ActionPlanTask?
)
