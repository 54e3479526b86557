/*
 * Asks ActionPlanRepository to fetch member summary activities and returns nothing.
 */
package com.velvevia.ccm.repository

class FetchContentsTask {

    suspend fun execute() {
        ActionPlanRepository.fetchMemberSummaryActivities()
    }
}
