/*
 * Module-internal factory that creates a new HomeFoodCardDataUseCase on each call, shared through
 * its companion instance.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.food.HomeFoodCardDataUseCase

internal class HomeFoodCardDataUseCaseFactory : () -> HomeFoodCardDataUseCase {

    override fun invoke() = HomeFoodCardDataUseCase()

    companion object {
        val instance = HomeFoodCardDataUseCaseFactory()
    }
}
