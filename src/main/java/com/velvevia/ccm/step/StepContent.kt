/*
 * Formats the localized step info string with the given step goal inserted.
 */
package com.velvevia.ccm.step

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare

class StepContent {

    fun getStepInfoText(stepGoal: Int): String =
        ChronicCare.appContext.getString(R.string.info_steps_logs, stepGoal)
}
