/*
 * Turns log events into Logger calls: log formats each event's attributes and message into one
 * string, then picks the Logger method by level, always passing TAG. CRITICAL goes to the error
 * method with a "CRITICAL: " prefix, TRACE shares the debug method, and any other level is
 * dropped.
 */
package com.gardafen.members.sdk.utils.console_log

import com.gardafen.log.data.LogEvent
import com.gardafen.log.data.LogLevel
import com.gardafen.log.transport.ILogTransport
import com.gardafen.members.sdk.utils.Logger

internal class ConsoleLogTransport : ILogTransport {

    companion object {
        /**
         * The class object itself serves as the tag for every Logger call below.
         */
        val TAG: Any = ConsoleLogTransport::class.java
    }

    private fun formatAttributes(attributes: Map<String, String>): String {
        // An empty map gives "", so the event prints only "Message: ..."; {a: "1"} with message
        // "hi" gives " \nAttributes:[\n\ta: \"1\"]\nMessage: hi".
        return attributes.takeIf { it.isNotEmpty() }
            ?.run {
                // The attribute lines are printed as a list, e.g. "[\n\tkey: "value", ...]"
                " \nAttributes:" + map { (k, v) -> "\n\t$k: \"$v\"" } + "\n"
            }
            ?: ""
    }

    private fun formatEvent(event: LogEvent): String {
        return formatAttributes(event.attributes) + "Message: ${event.message}"
    }

    override fun log(logEvent: LogEvent) {
        val message = formatEvent(logEvent)
        when (logEvent.level) {
            LogLevel.CRITICAL -> Logger.TDLogE(TAG, "CRITICAL: $message")
            LogLevel.ERROR -> Logger.TDLogE(TAG, message)
            LogLevel.WARN -> Logger.TDLogW(TAG, message)
            LogLevel.INFO -> Logger.TDLogI(TAG, message)
            LogLevel.DEBUG -> Logger.TDLogD(TAG, message)
            LogLevel.TRACE -> Logger.TDLogD(TAG, message)
            else -> Unit
        }
    }
}
