// Stand-in for the maker's communication client (com.gardafen.commclient, served by no registry): the
// in-call chat settings.
package com.gardafen.commclient.chat

data class ChatConfig(
    val chatToken: String?,
    val isChatEnabled: Boolean,
)
