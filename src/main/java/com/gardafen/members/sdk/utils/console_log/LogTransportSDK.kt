/*
 * Holds one shared spec pairing a ConsoleLogTransport with the DEBUG level.
 */
package com.gardafen.members.sdk.utils.console_log

import com.gardafen.log.data.LogLevel
import com.gardafen.log.data.LogTransportSpec

internal object LogTransportSDK {

    val logCat = LogTransportSpec(
        ConsoleLogTransport(),
        LogLevel.DEBUG
    )
}
