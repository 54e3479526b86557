/*
 * Creates a new EmphasizedCoachingController on every call; callers share the single factory held
 * in the companion object.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.coaching.emphasizedcoaching.EmphasizedCoachingController

class EmphasizedCoachingControllerFactory : () -> EmphasizedCoachingController {

    override fun invoke() = EmphasizedCoachingController()

    companion object {
        val instance = EmphasizedCoachingControllerFactory()
    }
}
