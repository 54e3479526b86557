/*
 * Picks which home-feed card to show and the slot it belongs in, returning that slot index with
 * the card or null. Enrollment eligibility is checked first. Otherwise the care card depends on
 * the app mode and the eligibility flags, and a null card means nothing should show in the care
 * slot.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.db.entity.custombean.PBCEnrollmentCardData
import com.velvevia.ccm.db.entity.custombean.YourCareCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.medopt.EligibilityStatus
import com.velvevia.ccm.medopt.MedOptFeature
import com.velvevia.ccm.medopt.isIdentifiedAsEligible
import com.velvevia.ccm.medopt.isMedOptActive
import com.velvevia.ccm.medopt.isRAVEnabled
import com.velvevia.ccm.viewmodel.HomeScreenViewModel.FeedIndex.PBC_ENROLLMENT
import com.velvevia.ccm.viewmodel.HomeScreenViewModel.FeedIndex.YOUR_CARE
import com.velvevia.ccm.R

class FeedPairBuilder {
    suspend operator fun invoke(
        eligibility: EligibilityStatus,
        wrapper: MedOptFeature.ConsultWrapper?
    ): Pair<Int, FeedItem?> {
        // Identified eligibility takes priority: the enrollment card is returned at once and the
        // care-card checks below never run.
        if (eligibility.isIdentifiedAsEligible) {
            val pbcEnrollmentCardData = PBCEnrollmentCardData(
                R.string.homescreen_pbc_enrollment_card_title,
                R.string.homescreen_pbc_enrollment_card_description,
                R.string.homescreen_action_button_get_started,
                EventsHelper.EventNames.medOptEnrollmentGetStartedTapped
            )
            pbcEnrollmentCardData.objectType = FeedItem.FeedType.HOMESCREEN_PBC_ENROLLMENT_CARD
            return Pair(PBC_ENROLLMENT.index, pbcEnrollmentCardData)
        }

        // In one-app mode the RAV flag decides whether a care card is built; otherwise the med-opt
        // active flag decides. When the chosen flag is false, the pair still carries the care
        // index with a null card, so the caller can empty that slot.
        val yourCareCardData = if (Runtime.INSTANCE.isOneApp()) {
            if (eligibility.isRAVEnabled) {
                YourCareCardData(wrapper, eligibility.isRAVEnabled).apply {
                    this.objectType = FeedItem.FeedType.HOMESCREEN_YOUR_CARE_CARD
                }
            } else null
        } else {
            if (eligibility.isMedOptActive) {
                YourCareCardData(wrapper, eligibility.isRAVEnabled).apply {
                    this.objectType = FeedItem.FeedType.HOMESCREEN_YOUR_CARE_CARD
                }
            } else null
        }

        return Pair(YOUR_CARE.index, yourCareCardData)
    }
}
