package com.gardafen.members.sdk.utils.operations

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

/**
 * Runs the children from provideOperations as one operation and reports a single status for all of
 * them.
 */
abstract class GroupOperation: Operation() {

    protected val operations = mutableListOf<Operation>()

    /**
     *  Provides a tool for children to set the dispatcher.
     */
    open val dispatcher = Dispatchers.Default

    /**
     *  Traverses the list of operations and determines the overall status of the group.
     */
    private fun computeGroupStatus(): OperationStatus {
        // The first child in list order that failed or was cancelled decides the result; with no
        // children, or none such, the group succeeds.
        for (operation in operations) {
            // Determine if failed
            if (operation.status === OperationStatus.FAILED) {
                return OperationStatus.FAILED
            }

            // Determine if cancelled
            if (operation.status === OperationStatus.CANCELLED) {
                return OperationStatus.CANCELLED
            }
        }

        // Default to success.
        return OperationStatus.SUCCESS
    }

    abstract fun provideOperations(): List<Operation>;

    /**
     *  Assembles an queue of otherwise independent operations that are commonly grouped.
     *  Sits and waits for the entire group to finish.
     */
    protected fun runOperations(scope: CoroutineScope? = null) {
        // Kick off the operations in the order provided.
        OperationQueue(false, scope, dispatcher).also { queue ->
            provideOperations().forEach { operation ->
                operations.add(operation)
                queue.add(operation)
            }
            // The queue does not run itself, so every child is added before any starts; runQueue
            // then starts the ready ones by priority.
            queue.runQueue()
        }

    }

    final override fun work(): OperationStatus {
        // No scope is passed, so async children also run through run() on the calling thread.
        runOperations()
        return computeGroupStatus()
    }

    /**
     * Because of the coroutine scoping nature, its safe to wait for all of our children to finish.
     */
    final override suspend fun workAsync(): OperationStatus {
        // coroutineScope returns only after the children launched into it finish, so the status
        // below sees their final states.
        coroutineScope { runOperations(this) }
        return computeGroupStatus()

    }
}
