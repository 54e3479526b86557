package com.gardafen.members.sdk.utils.operations

import java.util.TreeSet
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class OperationQueue (
        var runAutomatically: Boolean = true,
        val scope: CoroutineScope? = null,
        val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Sorted by Operation.compareTo; only the same instance compares equal, so adding an operation
     * twice keeps one entry.
     */
    private val operations = TreeSet<Operation>();

    private val lock = ReentrantLock();

    @Volatile
    private var rerunRequested = false;

    private fun pollReadyOperation(): Operation? {
        // Descending order yields the highest priority first; equal priorities come out in the
        // order they were added.
        val iterator = operations.descendingIterator();

        // Loop through sorted in descending order by priority.
        // This allows for immediate removal of ready operation,
        // but it allows us to return the highest priority ready operation in one pass.
        while (iterator.hasNext()) {
            val next = iterator.next();

            if (next.status == OperationStatus.READY) {
                iterator.remove();
                return next;
            }
        }

        return null;
    }

    fun add(operation: Operation) {
        operations.add(operation)
        operation.linkToQueue(this);

        if (runAutomatically) {
            runQueue()
        }
    }

    private fun execute(operation: Operation) {
        // If an operation is running it should not be listed in the queue.
        // Async operations are launched in the scope when one is available; otherwise they run synchronously.

        if (operation.async && this.scope != null) {
            // launch returns at once, so the queue moves on while this operation is still running.
            scope.launch(dispatcher) {
                operation.runAsync()
            }
        } else {
            operation.run();
        }

    }

    /**
     * Called from a dependency's listener. While any runQueue holds the lock, its next poll finds
     * the readied operation.
     */
    fun operationReadied() {
        // If another thread is running the queue, it runs the queue again after releasing the lock.
        rerunRequested = true;
        if (!lock.isHeldByCurrentThread) {
            runQueue();
        }
    }

    /**
     * The lock is reentrant: each recursive call on the same thread acquires it again and releases
     * its own hold, one level per executed operation.
     */
    fun runQueue() {
        // If another thread holds the lock, the queue is already being run.
        if (!lock.tryLock()) return;

        try {
            rerunRequested = false;
            // Pull the next operation until there are none left.
            val operation = pollReadyOperation();
            if (operation != null) {
                execute(operation)
                runQueue();
            }
        } finally {
            lock.unlock();
        }
        if (rerunRequested && lock.holdCount == 0) {
            runQueue();
        }
    }

    /**
     * Takes no lock and runs at most one ready operation.
     */
    fun runSingle() {
        pollReadyOperation()?.let { operation ->
            execute(operation)
        }
    }
}
