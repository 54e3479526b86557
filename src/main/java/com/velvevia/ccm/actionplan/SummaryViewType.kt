/*
 * Summary row view type codes; the private constructor blocks instances.
 */
package com.velvevia.ccm.actionplan

class SummaryViewType private constructor() {
    companion object {
        const val SummaryHeader = 0
        const val GoalsAndActivitiesHeader = 1
        const val GoalsAndActivities = 2
    }
}
