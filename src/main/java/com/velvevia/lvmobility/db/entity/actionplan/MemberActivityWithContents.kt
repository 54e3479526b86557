/*
 * Pairs a member activity with its activity and that activity's content.
 */
package com.velvevia.lvmobility.db.entity.actionplan

data class MemberActivityWithContents(
    val memberActivity: MemberActivity,

    val activity: ActionPlanActivityWithContent
)
