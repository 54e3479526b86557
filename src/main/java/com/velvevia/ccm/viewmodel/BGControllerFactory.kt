/*
 * Produces a new BGController on each call, via one shared factory instance.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.bg.BGController

class BGControllerFactory : () -> BGController {

    override fun invoke() = BGController()

    companion object {
        val instance = BGControllerFactory()
    }
}
