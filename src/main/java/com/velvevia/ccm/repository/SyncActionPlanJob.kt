/*
 * Invoking it reloads the action plan repository's data.
 */
package com.velvevia.ccm.repository

internal class SyncActionPlanJob {

    suspend operator fun invoke() {
        ActionPlanRepository.reloadData()
    }
}
