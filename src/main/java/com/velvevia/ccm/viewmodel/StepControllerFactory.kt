/*
 * Singleton factory function that builds a new StepController on every call.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.step.StepController

object StepControllerFactory : () -> StepController {
    override fun invoke(): StepController = StepController()
}
