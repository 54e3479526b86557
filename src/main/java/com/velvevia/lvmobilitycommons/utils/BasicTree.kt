/*
 * Timber tree that forwards to Bugfender the log calls whose priority RemoteLoggingLevel classes
 * as BASIC, mapping each Android priority to a Bugfender level.
 */
package com.velvevia.lvmobilitycommons.utils

import android.util.Log
import com.bugfender.sdk.Bugfender
import com.bugfender.sdk.LogLevel
import timber.log.Timber

class BasicTree : BaseTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!priority.isBasicLevel()) {
            // it is only basic logging, skip rest of the levels
            return
        }

        val logLevel = when (priority) {
            Log.VERBOSE -> LogLevel.Trace
            Log.DEBUG -> LogLevel.Debug
            Log.INFO -> LogLevel.Info
            Log.WARN -> LogLevel.Warning
            Log.ASSERT -> LogLevel.Fatal
            else -> LogLevel.Error
        }

        // The tag is added only when the shared DebugTree from getDebugTree is planted, giving for
        // example "BASIC - Net". Otherwise the category is just "BASIC".
        val category = if (Timber.forest().contains(getDebugTree())) "$this - $tag" else "$this"
        // Log.ERROR, and any unlisted priority, maps to Error and falls to the empty branch, so
        // nothing is sent for it.
        when (logLevel) {
            LogLevel.Trace -> Bugfender.t(category, message)
            LogLevel.Debug -> Bugfender.d(category, message)
            LogLevel.Info -> Bugfender.i(category, message)
            LogLevel.Warning -> Bugfender.w(category, message)
            LogLevel.Fatal -> Bugfender.f(category, message)
            // other levels are not sent to Bugfender
            else -> {}
        }
    }

    override fun toString(): String {
        return "BASIC"
    }

    fun Int.isBasicLevel(): Boolean {
        return RemoteLoggingLevel.from(this) == RemoteLoggingLevel.BASIC
    }
}
