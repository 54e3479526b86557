/*
 * Sorts attempted member activities by signup date, newest first.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithTasks

internal class AttemptedActivitiesComparator<T> : Comparator<MemberActivityWithTasks> {
    override fun compare(o1: MemberActivityWithTasks, o2: MemberActivityWithTasks): Int {
        // Passing o2 before o1 reverses natural order: for dates 1 and 5, the 5 comes first.
        return compareValues(o2.memberActivity.signupDate, o1.memberActivity.signupDate)
    }
}
