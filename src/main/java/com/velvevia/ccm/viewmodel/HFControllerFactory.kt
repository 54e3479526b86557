/*
 * Returns a fresh HFController per call, through one shared companion factory instance.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.heartfailure.HFController

class HFControllerFactory : () -> HFController {

    override fun invoke() = HFController()

    companion object {
        val instance = HFControllerFactory()
    }
}
