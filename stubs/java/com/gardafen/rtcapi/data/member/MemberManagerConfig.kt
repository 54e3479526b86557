// Stand-in for the maker's real-time-communication API (com.gardafen.rtcapi, served by no registry): the
// conference and attendee token the member manager is asked about.
package com.gardafen.rtcapi.data.member

data class MemberManagerConfig(
    val conferenceId: String,
    val attendeeToken: String,
)
