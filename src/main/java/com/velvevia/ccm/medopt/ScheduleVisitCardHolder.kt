/*
 * Binds the schedule-visit card so tapping its button reports MedOptCTAAction.Schedule to the
 * listener.
 */
package com.velvevia.ccm.medopt

import com.velvevia.ccm.databinding.CardScheduleVisitBinding
import com.velvevia.ccm.utils.handleOnClickListener

class ScheduleVisitCardHolder(
    private val binding: CardScheduleVisitBinding,
    private val ctaClickListener: (ctaAction: MedOptCTAAction) -> Unit
) {

    fun bind() {
        binding.btnScheduleVisit.handleOnClickListener {
            ctaClickListener(MedOptCTAAction.Schedule)
        }
    }

}
