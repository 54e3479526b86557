// Stand-in for the maker's logging library (com.gardafen.log, served by no registry): log levels, most severe first.
package com.gardafen.log.data

enum class LogLevel {
    CRITICAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE,
}
