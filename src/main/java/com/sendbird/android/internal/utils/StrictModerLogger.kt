/*
 * StrictMode thread and VM violation listener, available from API 28. It logs each violation as an
 * error unless the text of its stack trace contains one of the ignored substrings. Both callbacks
 * use the same filter.
 */
package com.sendbird.android.internal.utils

import android.os.Build
import android.os.StrictMode
import android.os.strictmode.Violation
import androidx.annotation.RequiresApi
import com.sendbird.android.internal.log.Logger

@RequiresApi(Build.VERSION_CODES.P)
internal object StrictModerLogger :
    StrictMode.OnThreadViolationListener,
    StrictMode.OnVmViolationListener {
    // Violations whose stack trace contains any of these are not logged.
    private val ignoredStackTraces = listOf(
        "com.android.commands.am.Instrument\$TextStatusReporter",
        "androidx.test.runner.AndroidJUnitRunner",
        "Untagged socket detected;",
    )

    override fun onThreadViolation(v: Violation) {
        // The string starts with the violation's class and message, so message text such as
        // "Untagged socket detected;" can match as well as frame names.
        val stackTrace = v.stackTraceToString()
        if (ignoredStackTraces.none { stackTrace.contains(it) }) {
            Logger.e("StrictMode policy violation:", v)
        }
    }

    override fun onVmViolation(v: Violation) {
        val stackTrace = v.stackTraceToString()
        if (ignoredStackTraces.none { stackTrace.contains(it) }) {
            Logger.e("StrictMode policy violation:", v)
        }
    }
}
