package com.velvevia.ccm.medopt

import android.view.View
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenYourCareCardBinding
import com.velvevia.ccm.db.entity.custombean.YourCareCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.homescreen.HomeScreenBaseViewHolder
import com.velvevia.ccm.homescreen.HomeScreenFragmentDirections
import com.velvevia.ccm.utils.safeNavigation
import org.json.JSONObject

class YourCareViewHolder(
    private val binding: HomescreenYourCareCardBinding,
    private val ctaClickListener: (MedOptCTAAction) -> Unit
) : HomeScreenBaseViewHolder(binding.root) {

    init {
        // Listeners are attached once here, so binding new content later keeps the same handlers.
        binding.yourCareCardTitle.setOnClickListener { openDocGuidedCare(it) }
        binding.medicalInformationCard.root.setOnClickListener { onMedicalInfoClicked(it) }
    }

    override fun setupWithContent(feedItem: FeedItem) {
        // Throws ClassCastException if this holder gets any feed item other than YourCareCardData.
        val content = feedItem as YourCareCardData
        val consultation = content.consultation
        // An upcoming consultation takes precedence. The schedule card shows only when there is
        // none and RAV is enabled, otherwise both cards are hidden.
        if (consultation == null) {
            binding.upcomingConsultCard.root.visibility = View.GONE
            if (content.isRAVEnabled) {
                binding.scheduleConsultCard.root.visibility = View.VISIBLE
                // A new holder is created on every bind and rebinds the included card views.
                ScheduleVisitCardHolder(binding.scheduleConsultCard, ctaClickListener).bind()
            } else {
                binding.scheduleConsultCard.root.visibility = View.GONE
            }
        } else {
            binding.upcomingConsultCard.root.visibility = View.VISIBLE
            binding.scheduleConsultCard.root.visibility = View.GONE
            UpcomingConsultationCardHolder(binding.upcomingConsultCard, ctaClickListener).bind(
                consultation
            )
        }
    }

    companion object {
        private fun openDocGuidedCare(view: View) {
            view.safeNavigation(
                R.id.home_fragment,
                HomeScreenFragmentDirections.docGuidedCareAction()
            )
        }

        /**
         * Declared as an extension on YourCareViewHolder so this companion function can reach the
         * private ctaClickListener.
         */
        private fun YourCareViewHolder.onMedicalInfoClicked(view: View) {
            val attributes = JSONObject()
            attributes.put(
                EventsHelper.EventAttributesNames.screen.attributeName,
                EventsHelper.EventAttributeValues.homescreen.attributeName
            )
            // The analytics event is sent before the click is forwarded to the listener.
            sendEvent(EventsHelper.EventNames.medOptMedicalInformationTapped, attributes)
            ctaClickListener(MedOptCTAAction.OpenMedicalInfo)
        }
    }
}
