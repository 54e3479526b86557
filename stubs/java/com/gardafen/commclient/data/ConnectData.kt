// Stand-in for the maker's communication client (com.gardafen.commclient, served by no registry): what a
// call UI connects with.
package com.gardafen.commclient.data

import com.gardafen.commclient.chat.ChatConfig
import com.gardafen.rtcapi.data.ConnectCallProperties
import com.gardafen.rtcapi.data.SessionPayload

data class ConnectData(
    val payload: SessionPayload,
    val callProperties: ConnectCallProperties,
    val chatConfig: ChatConfig?,
)
