/*
 * Forwards Timber calls whose priority maps to the remote ERROR level to Bugfender as error
 * entries, with line, method and file taken from findCaller; other priorities are dropped.
 */
package com.velvevia.lvmobilitycommons.utils

import com.bugfender.sdk.Bugfender
import com.bugfender.sdk.LogLevel
import timber.log.Timber

/**
 * An implementation of [Timber.Tree] that handles the logging to [Bugfender.log] for [RemoteLoggingLevel.ERROR]
 *
 */
class ErrorTree : BaseTree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        if (RemoteLoggingLevel.from(priority) == RemoteLoggingLevel.ERROR) {

            // Without a throwable, a new Exception made here gives findCaller a stack trace to
            // read.
            val exception = t ?: Exception()
            val caller = findCaller(exception, tag)

            // While the debug tree is planted, the tag is added after the ERROR label; otherwise
            // only the label is sent.
            if (Timber.forest()
                    .contains(getDebugTree())
            ) {
                Bugfender.log(
                    caller.lineNumber,
                    caller.methodName,
                    caller.fileName,
                    LogLevel.Error,
                    "$this - $tag",
                    message
                )
            } else {
                Bugfender.log(
                    caller.lineNumber,
                    caller.methodName,
                    caller.fileName,
                    LogLevel.Error,
                    this.toString(),
                    message
                )
            }
        }
    }

    override fun toString(): String {
        return "ERROR"
    }
}
