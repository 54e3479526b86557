// Stand-in for the maker's communication client (com.gardafen.commclient, served by no registry): a
// patient's wait for the provider.
package com.gardafen.commclient.connectors.patient

import com.gardafen.commclient.connectors.IConnectorFinishedListener

interface IProviderArrivedListener {
    fun onProviderArrived()
    fun onTimeout()
}

interface IPatientConnector {
    fun setProviderArrivedListener(listener: IProviderArrivedListener?)
    fun setConnectorFinishedListener(listener: IConnectorFinishedListener?)
    fun startConnector()
    fun abort()
}
