/*
 * Mutable on/off switches for the four remote logging categories, all off by default.
 */
package com.velvevia.lvmobilitycommons.utils

data class RemoteLoggerState(
    var basicLoggingToggle: Boolean = false,
    var networkLoggingToggle: Boolean = false,
    var errorLoggingToggle: Boolean = false,
    var uiLoggingToggle: Boolean = false
)
