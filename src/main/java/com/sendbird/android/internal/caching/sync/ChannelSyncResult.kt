package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.GroupChannel

/**
 * The result of a channel sync.
 *
 * @property list The list of synced channels.
 * @property token The next token for the list.
 * @property hasNext The flag to indicate whether there are more channels to sync.
 */
internal data class ChannelSyncResult(
    val list: List<GroupChannel>,
    val token: String,
    val hasNext: Boolean
)
