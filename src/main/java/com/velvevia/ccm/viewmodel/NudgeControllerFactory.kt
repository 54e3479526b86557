/*
 * Builds a new NudgeController per call, through one shared companion factory instance.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.nudge.NudgeController

class NudgeControllerFactory : () -> NudgeController {

    override fun invoke() = NudgeController()

    companion object {
        val instance = NudgeControllerFactory()
    }
}
