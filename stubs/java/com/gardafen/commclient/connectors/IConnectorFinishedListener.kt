// Stand-in for the maker's communication client (com.gardafen.commclient, served by no registry).
package com.gardafen.commclient.connectors

interface IConnectorFinishedListener {
    fun onConnectorFinished(result: Result<Unit>)
}
