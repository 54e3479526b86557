/*
 * Builds a new StepController on each call; InfoViewModel's lazy calls it once.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.step.StepController

internal object StepControllerProvider : () -> StepController {

    override fun invoke() =
        StepController()
}
