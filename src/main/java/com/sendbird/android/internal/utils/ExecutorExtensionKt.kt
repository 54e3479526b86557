/*
 * Helpers that submit, execute or schedule work only while the executor is neither shut down nor
 * terminated. They turn a rejected or failing call into a null result or a no-op. A shutdown
 * helper waits only briefly for running tasks.
 */
@file:JvmName("ExecutorExtensionKt")

package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Logs only in the disabled case.
 */
internal fun ExecutorService.isEnabled() = when {
    isShutdown || isTerminated -> false
    else -> true
}.also {
    if (isShutdown || isTerminated) {
        Logger.dev(
            "isEnabled $this: shutdown=$isShutdown, terminated=$isTerminated",
        )
    }
}

/**
 * The timeout is in milliseconds. The tasks that never started are returned whether the wait times
 * out or is interrupted. Either outcome is only logged.
 */
internal fun ExecutorService.shutdownNowAndAwait(timeout: Long = 100): MutableList<Runnable> {
    return shutdownNow().also {
        try {
            if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
                Logger.dev(
                    "Timeout elapsed before termination. timeout: $timeout ms",
                )
            }
        } catch (ex: InterruptedException) {
            Logger.dev(ex)
        }
    }
}
internal fun <T> ExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    return try {
        // The check and the submit are not atomic. A shutdown between them makes submit throw, and
        // the catch returns null.
        if (isEnabled()) submit(task) else null
    } catch (ex: Exception) {
        null
    }
}

internal fun ExecutorService.executeIfEnabled(runnable: Runnable) {
    try {
        if (isEnabled()) execute(runnable)
    } catch (_: Exception) {
        // no-op
    }
}

internal fun <T> CancelableExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    return try {
        if (isEnabled()) submit(task) else null
    } catch (ex: Exception) {
        null
    }
}

/**
 * Goes through the Callable schedule, which tracks the future. Null also comes back when that
 * schedule returns null.
 */
internal fun <T> CancelableScheduledExecutorService.scheduleIfEnabled(
    task: Callable<T>,
    delay: Long,
    unit: TimeUnit,
): Future<T>? {
    return try {
        if (isEnabled()) schedule(task, delay, unit) else null
    } catch (_: Exception) {
        null
    }
}

internal fun <T> ScheduledExecutorService?.scheduleIfEnabled(
    task: Callable<T>,
    delay: Long,
    unit: TimeUnit,
): Future<T>? {
    return try {
        // A null receiver counts as disabled, so the call returns null without scheduling.
        val isEnabled = this?.isEnabled() == true

        if (isEnabled) this?.schedule(task, delay, unit) else null
    } catch (_: Exception) {
        null
    }
}
