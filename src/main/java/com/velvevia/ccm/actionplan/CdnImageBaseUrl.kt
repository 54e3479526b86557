/*
 * Builds the image base URL from the cdn_host string, the stored action_image_path preference
 * (empty if unset) and a trailing slash.
 */
package com.velvevia.ccm.actionplan

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.repository.ActionPlanRepository

internal object CdnImageBaseUrl : () -> String {

    override fun invoke(): String {
        with(ChronicCare.appContext) {
            return "${getString(R.string.cdn_host)}${ActionPlanRepository.sharedPref.getString("action_image_path", "")}/"
        }
    }
}
