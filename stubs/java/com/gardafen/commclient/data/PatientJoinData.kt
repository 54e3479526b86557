// Stand-in for the maker's communication client (com.gardafen.commclient, served by no registry): what a
// patient joins a waiting room with.
package com.gardafen.commclient.data

import com.gardafen.rtcapi.data.member.MemberManagerConfig

data class PatientJoinData(
    val conferenceId: String,
    val attendeeId: Long,
    val attendeeToken: String,
    val memberManagerConfig: MemberManagerConfig,
    val globalTimeout: Long,
)
