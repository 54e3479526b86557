/*
 * Creates a new ProgramRepository on each call, through one shared companion factory instance.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.repository.ProgramRepository

class ProgramRepositoryFactory : () -> ProgramRepository {

    override fun invoke() = ProgramRepository()

    companion object {
        val instance = ProgramRepositoryFactory()
    }
}
