/*
 * Produces a new WeightController on each call, through one shared companion factory instance.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.weightmanagement.WeightController

class WeightControllerFactory : () -> WeightController {

    override fun invoke() = WeightController()

    companion object {
        val instance = WeightControllerFactory()
    }
}
