/*
 * Models one unit of work whose status moves through the OperationStatus rules, with listeners
 * told of each change. An unmet dependency sets it to NOT_READY and watches that dependency; once
 * every watched status arrives, it returns to READY and alerts its linked queue. run or runAsync
 * then marks it EXECUTING and applies the completion status returned by work or workAsync.
 */
package com.gardafen.members.sdk.utils.operations

abstract class Operation: Comparable<Operation> {
    enum class Priority(val value: Int) {
        HIGHEST(10),
        HIGH(7),
        NORMAL(5),
        LOW(2),
        LOWEST(0)
    }

    interface StatusListener {
        fun onStatusUpdate(status: OperationStatus);
    }

    private var queue:  OperationQueue? = null;
    var status = OperationStatus.READY
        private set;

    private val dependencies = mutableMapOf<Operation, OperationStatus>();

    open val async = false

    open val priority = Priority.NORMAL;

    private val listeners = mutableListOf<StatusListener>();

    fun addListener(listener: StatusListener) {
        listeners.add(listener);
    }
    fun removeListener(listener: StatusListener) {
        listeners.remove(listener);
    }
    /**
     * Iterates over a copy, so a listener can remove itself during notification (as the dependency
     * listener does) without a concurrent modification error.
     */
    private fun notifyListeners(status: OperationStatus) = listeners.toList().forEach { it.onStatusUpdate(status); }

    open fun work(): OperationStatus {
        throw UnsupportedOperationException("method not defined")
    }

    open suspend fun workAsync(): OperationStatus {
        throw UnsupportedOperationException("method not defined")
    }

    private fun markExecuting() = updateStatus(OperationStatus.EXECUTING)
    private fun checkReady() {
        // Both conditions are needed because other dependencies may still be pending when one of
        // them is removed.
        if (status == OperationStatus.NOT_READY && dependencies.isEmpty()) {
            updateStatus(OperationStatus.READY);
            queue?.operationReadied();
        }
    }

    fun linkToQueue(queue: OperationQueue) {
        this.queue = queue;
    }

    fun addDependency(dependency: Operation, desiredStatus: OperationStatus = OperationStatus.SUCCESS) {
        // Ignore dependencies which already meet the requirement.
        if (dependency.status == desiredStatus) return;

        // Store the dependency for lookup later.
        dependencies[dependency] = desiredStatus;
        // This is only valid from READY; from any other status, updateStatus throws
        // IllegalStateException.
        updateStatus(OperationStatus.NOT_READY);

        // Attach a listener to the status we care about to remove the dependency when it comes.
        dependency.addListener(object: StatusListener {
            override fun onStatusUpdate(status: OperationStatus) {
                // Other statuses are ignored, so a dependency that ends in a different state
                // leaves this operation NOT_READY.
                if (status == desiredStatus) {
                    dependency.removeListener(this);
                    dependencies.remove(dependency);
                    checkReady();
                }
            }
        })
    }

    private fun updateStatus(newStatus: OperationStatus) {
        if (status.canTransitionTo(newStatus)) {
            status = newStatus;
            notifyListeners(newStatus);
        } else {
            throw IllegalStateException("Illegal operation status transition from $status to ${newStatus}");
        }
    }

    private fun checkCompletion() {
        if (!status.isCompletionState()) {
            throw IllegalStateException("Operation completed with status $status instead of completion status.");
        }
    }

    fun run() {
        markExecuting();
        // work() must return CANCELLED, FAILED or SUCCESS; any other value is an illegal move from
        // EXECUTING and throws here.
        updateStatus(work());
        checkCompletion();
    }

    suspend fun runAsync() {
        markExecuting();
        updateStatus(workAsync());
        checkCompletion();
    }

    final override fun compareTo(other: Operation): Int {
        return when {
            this === other -> 0
            // A higher Priority.value sorts later; for example, HIGH(7) against LOW(2) gives 5.
            // Distinct operations with equal priority return -1, so a TreeSet keeps both instead
            // of treating them as duplicates.
            priority != other.priority -> priority.value - other.priority.value
            else -> -1
        }
    }

}
