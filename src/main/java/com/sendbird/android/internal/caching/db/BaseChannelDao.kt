/*
 * Declares the storage contract for cached channels keyed by channel URL, covering bulk and single
 * upserts, updates, deletes, lookups, a full fetch and a count.
 */
package com.sendbird.android.internal.caching.db

import com.sendbird.android.channel.BaseChannel

internal interface BaseChannelDao : BaseDao {
    fun upsertAll(channels: Collection<BaseChannel>): Boolean

    fun upsert(channel: BaseChannel): Long

    fun update(channel: BaseChannel): Long

    fun delete(channelUrl: String): Int

    fun deleteAll(channelUrls: List<String>): Int

    fun get(channelUrl: String): BaseChannel?

    fun fetchAll(): List<BaseChannel>

    fun count(): Int
}
