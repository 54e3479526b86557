/*
 * Builds a fresh BPController per call; the companion holds the one shared factory.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.hypertension.BPController

class BPControllerFactory : () -> BPController {

    override fun invoke() = BPController()

    companion object {
        val instance = BPControllerFactory()
    }
}
