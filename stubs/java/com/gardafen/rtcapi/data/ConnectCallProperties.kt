// Stand-in for the maker's real-time-communication API (com.gardafen.rtcapi, served by no registry): whether
// a call starts with audio and video on.
package com.gardafen.rtcapi.data

data class ConnectCallProperties(
    val isAudioOn: Boolean,
    val isVideoOn: Boolean,
)
