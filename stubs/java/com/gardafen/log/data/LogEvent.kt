// Stand-in for the maker's logging library (com.gardafen.log, served by no registry): one log record.
package com.gardafen.log.data

data class LogEvent(
    val level: LogLevel,
    val message: String,
    val attributes: Map<String, String> = emptyMap(),
    val timestamp: Long = System.currentTimeMillis(),
)
