/*
 * Reloads goals by fetching the member's relevant goals first, then the selected ones.
 */
package com.velvevia.ccm.repository

suspend fun ActionPlanRepository.refreshGoals() {
    getMemberRelevantGoals()
    fetchSelectedGoals()
}
