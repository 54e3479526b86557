// Stand-in for the maker's logging library (com.gardafen.log, served by no registry): where log events go.
package com.gardafen.log.transport

import com.gardafen.log.data.LogEvent

interface ILogTransport {
    fun log(logEvent: LogEvent)
}
