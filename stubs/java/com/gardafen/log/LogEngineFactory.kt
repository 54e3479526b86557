// Stand-in for the maker's logging library (com.gardafen.log, served by no registry): builds loggers that
// pass events at or above each transport's level to that transport, with the logger's attributes attached.
package com.gardafen.log

import com.gardafen.log.data.LogEvent
import com.gardafen.log.data.LogLevel
import com.gardafen.log.data.LogTransportSpec

interface ILogger {
    fun log(level: LogLevel, message: String, attributes: Map<String, String> = emptyMap())
    fun critical(message: String) = log(LogLevel.CRITICAL, message)
    fun error(message: String) = log(LogLevel.ERROR, message)
    fun warn(message: String) = log(LogLevel.WARN, message)
    fun info(message: String) = log(LogLevel.INFO, message)
    fun debug(message: String) = log(LogLevel.DEBUG, message)
    fun trace(message: String) = log(LogLevel.TRACE, message)
}

class LogEngine internal constructor(private val transports: List<LogTransportSpec>) {
    fun createLogger(attributes: Map<String, String> = emptyMap()): ILogger {
        val base = attributes.toMap()
        return object : ILogger {
            override fun log(level: LogLevel, message: String, attributes: Map<String, String>) {
                val event = LogEvent(level, message, if (attributes.isEmpty()) base else base + attributes)
                transports.filter { level.ordinal <= it.minLevel.ordinal }.forEach { it.transport.log(event) }
            }
        }
    }
}

object LogEngineFactory {
    fun provideLogEngine(vararg transports: LogTransportSpec): LogEngine = LogEngine(transports.toList())
}
