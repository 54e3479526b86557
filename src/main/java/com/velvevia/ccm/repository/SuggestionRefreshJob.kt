/*
 * Invoking it fetches the repository's action plan content.
 */
package com.velvevia.ccm.repository

internal class SuggestionRefreshJob {

    suspend operator fun invoke() {
        ActionPlanRepository.fetchActionPlanContent()
    }
}
