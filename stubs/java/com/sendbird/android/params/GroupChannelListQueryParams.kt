// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls, working in memory in this process (no chat server behind it).
package com.sendbird.android.params

/** Which of my group channels a GroupChannelListQuery lists. */
class GroupChannelListQueryParams {
    /** Whether channels without messages are listed. */
    var includeEmpty: Boolean = false
    /** Only channels of these custom types when not null. */
    var customTypesFilter: List<String>? = null
    /** Channels per page. */
    var limit: Int = 20
}
