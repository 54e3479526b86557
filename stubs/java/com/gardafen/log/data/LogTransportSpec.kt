// Stand-in for the maker's logging library (com.gardafen.log, served by no registry): a transport and the
// least severe level it receives.
package com.gardafen.log.data

import com.gardafen.log.transport.ILogTransport

data class LogTransportSpec(
    val transport: ILogTransport,
    val minLevel: LogLevel,
)
