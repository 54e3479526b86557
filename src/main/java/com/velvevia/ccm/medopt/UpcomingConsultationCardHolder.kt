/*
 * Binds one upcoming consultation to its card. Each button's visibility comes from the consult's
 * cancelable, reschedulable and video flags, and each button click reports an action carrying the
 * consult id. The provider line and icon appear only when the consult has a visit description.
 */
package com.velvevia.ccm.medopt

import android.view.View
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.CardUpcomingConsultBinding
import com.velvevia.ccm.utils.handleOnClickListener

class UpcomingConsultationCardHolder(
    private val binding: CardUpcomingConsultBinding,
    private val ctaClickListener: (ctaAction: MedOptCTAAction) -> Unit
) {

    fun bind(consult: MedOptFeature.ConsultWrapper) = with(binding) {
        // A null description hides the provider line. Otherwise the text is formatted into the
        // "with provider" string, and the start drawable is the video or phone icon.
        consult.getVisitDescription()?.let { visitWithWho ->
            textVisitWithWho.visibility = View.VISIBLE

            textVisitWithWho.text =
                textVisitWithWho.context.getString(R.string.with_provider_name, visitWithWho)
            textVisitWithWho.setCompoundDrawablesWithIntrinsicBounds(
                if (consult.isVideoConsult()) {
                    R.drawable.ic_video
                } else {
                    R.drawable.ic_phone
                }, 0, 0, 0
            )
        } ?: kotlin.run {
            textVisitWithWho.visibility = View.GONE
        }

        // The phone-visit explanation shows only for non-video consults.
        textPhoneVisitDesc.visibility = if (consult.isVideoConsult()) View.GONE else View.VISIBLE

        textVisitDateTime.text = consult.getRequestedDateTime(textVisitDateTime.context)

        btnCancelVisit.visibility = if (consult.isCancelable()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The listener is attached even when the button is hidden. A gone view gets no taps, so no
        // action is sent then.
        btnCancelVisit.handleOnClickListener {
            ctaClickListener(MedOptCTAAction.Cancel(consult.getConsultId()))
        }

        // Start shows only for a video consult that can no longer be cancelled. For example, a
        // cancelable video consult shows Cancel but not Start, so the two buttons never appear
        // together.
        btnStartVisit.visibility = if (!consult.isCancelable() && consult.isVideoConsult()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        btnStartVisit.handleOnClickListener {
            ctaClickListener(MedOptCTAAction.Start(consult.getConsultId()))
        }

        // Rescheduling is decided on its own flag, so Reschedule can appear alongside either
        // Cancel or Start.
        btnRescheduleVisit.visibility = if (consult.isReschedulable()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        btnRescheduleVisit.handleOnClickListener {
            ctaClickListener(MedOptCTAAction.Reschedule(consult.getConsultId()))
        }

    }

}
