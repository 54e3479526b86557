/*
 * Suspends while the DPP repository records that the coach has been viewed.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.repository.DppRepository
import kotlinx.coroutines.CoroutineScope

class MarkCoachViewedAction {
    suspend operator fun invoke(scope: CoroutineScope) {
        DppRepository.markCoachViewed()
    }
}
