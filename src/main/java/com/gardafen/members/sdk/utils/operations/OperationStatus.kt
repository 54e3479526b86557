/*
 * Lists operation statuses and the only allowed moves: NOT_READY to READY, READY to NOT_READY or
 * EXECUTING, and EXECUTING to one of the three completion statuses.
 */
package com.gardafen.members.sdk.utils.operations

enum class OperationStatus {
    READY,
    NOT_READY,

    EXECUTING,
    CANCELLED,
    FAILED,
    SUCCESS;

    companion object {
        private val validTransitions = mapOf(
            NOT_READY to listOf(READY),
            READY to listOf(NOT_READY, EXECUTING),
            EXECUTING to listOf(CANCELLED, FAILED, SUCCESS)
        )

        fun validTransition(fromState: OperationStatus, toState: OperationStatus): Boolean {
            // Completion statuses have no map entry, so every move out of them is rejected.
            return validTransitions[fromState]?.contains(toState) == true
        }
    }

    fun canTransitionTo(toState: OperationStatus): Boolean {
        return validTransition(this, toState)
    }

    fun isCompletionState() = listOf(CANCELLED, FAILED, SUCCESS).contains(this)
}
