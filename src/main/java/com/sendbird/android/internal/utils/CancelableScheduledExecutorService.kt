/*
 * Wraps a ScheduledExecutorService and also extends CancelableExecutorService, which gets the same
 * service. Only schedule with a Callable adds its future to the inherited futures collection.
 * Every other method passes the call straight to the wrapped service and does not track the task.
 * The Callable schedule runs through the inherited executorService and returns null when that is
 * not a ScheduledExecutorService. The companion factory builds one backed by a named single-thread
 * scheduled executor.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.utils.NamedExecutors
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class CancelableScheduledExecutorService(
    val scheduledExecutorService: ScheduledExecutorService,
) : CancelableExecutorService(scheduledExecutorService), ScheduledExecutorService {
    // Registers the future so it can be cancelled together with the others.
    private fun <T> ScheduledFuture<T>.trackFuture(): ScheduledFuture<T> {
        // The add holds a lock on the collection, so calls that schedule from several threads
        // don't corrupt it. The same future is returned for chaining.
        synchronized(futures) { futures.add(this) }
        return this
    }

    override fun <T : Any?> schedule(
        callable: Callable<T>,
        delay: Long,
        unit: TimeUnit?,
    ): ScheduledFuture<T>? {
        Logger.dev("submit callable: $callable")
        val executor = executorService
        // The inherited property is checked by type instead of using the constructor parameter. A
        // non-scheduling executor gives null, not an exception.
        return if (executor is ScheduledExecutorService) {
            executor.schedule(callable, delay, unit).trackFuture()
        } else {
            null
        }
    }

    override fun awaitTermination(
        timeout: Long,
        unit: TimeUnit?,
    ) = scheduledExecutorService.awaitTermination(timeout, unit)

    override fun execute(command: Runnable) = scheduledExecutorService.execute(command)

    override fun <T : Any?> invokeAll(tasks: Collection<Callable<T>>): MutableList<Future<T>> = scheduledExecutorService.invokeAll(tasks)

    override fun <T : Any?> invokeAll(
        tasks: Collection<Callable<T>>,
        timeout: Long,
        unit: TimeUnit?,
    ): MutableList<Future<T>> = scheduledExecutorService.invokeAll(tasks, timeout, unit)

    override fun <T : Any?> invokeAny(tasks: Collection<Callable<T>>): T = scheduledExecutorService.invokeAny(tasks)

    override fun <T : Any?> invokeAny(
        tasks: Collection<Callable<T>>,
        timeout: Long,
        unit: TimeUnit?,
    ): T = scheduledExecutorService.invokeAny(tasks, timeout, unit)

    override fun isShutdown() = scheduledExecutorService.isShutdown

    override fun isTerminated() = scheduledExecutorService.isTerminated

    /**
     * This Runnable overload, the fixed-rate and fixed-delay methods and all submit calls skip
     * trackFuture. Their futures are never added to futures.
     */
    override fun schedule(
        command: Runnable,
        delay: Long,
        unit: TimeUnit?,
    ): ScheduledFuture<*>? = scheduledExecutorService.schedule(command, delay, unit)

    override fun scheduleAtFixedRate(
        command: Runnable,
        initialDelay: Long,
        period: Long,
        unit: TimeUnit?,
    ): ScheduledFuture<*>? = scheduledExecutorService.scheduleAtFixedRate(command, initialDelay, period, unit)

    override fun scheduleWithFixedDelay(
        command: Runnable,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit?,
    ): ScheduledFuture<*>? = scheduledExecutorService.scheduleWithFixedDelay(command, initialDelay, delay, unit)

    override fun shutdown() = scheduledExecutorService.shutdown()

    override fun shutdownNow(): MutableList<Runnable> = scheduledExecutorService.shutdownNow()

    override fun submit(task: Runnable): Future<*> = scheduledExecutorService.submit(task)

    override fun <T : Any?> submit(
        task: Runnable,
        result: T,
    ): Future<T> = scheduledExecutorService.submit(task, result)

    override fun <T : Any?> submit(task: Callable<T>): Future<T> = scheduledExecutorService.submit(task)

    companion object {
        // The thread names come from the given prefix through NamedExecutors.
        fun newSingleThreadScheduledExecutor(threadNamePrefix: String) = CancelableScheduledExecutorService(
            NamedExecutors.newSingleThreadScheduledExecutor(threadNamePrefix),
        )
    }
}
