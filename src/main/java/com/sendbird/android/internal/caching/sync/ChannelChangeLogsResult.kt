/*
 * Turns a group-channel change-log response into a result holding updated channels, deleted
 * channel URLs, a has-more flag and a continuation token, and applies both channel lists to the
 * channel cache as it goes. Updated entries are created or refreshed through the channel manager
 * and upserted while its channel lock is held. Deleted URLs are then removed from the cache.
 * Missing or malformed fields become null, empty or false instead of failing the parse.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import kotlin.concurrent.withLock

data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {
    companion object {
        @Throws(SendbirdException::class)
        fun newInstance(channelManager: ChannelManager, jsonObject: JsonObject): ChannelChangeLogsResult {
            val channelType = ChannelType.GROUP

            // updated channels
            val jsonArrayUpdate = jsonObject.getOrNull(KEY_UPDATED) { it.asJsonArray }
                ?.mapNotNull { element -> element.asOrNull { it.asJsonObject } }
                ?: emptyList()
            // Creation and upsert both run inside the channel manager's lock, so other holders of
            // that lock see them as a single step.
            val channelsUpdated = channelManager.channelLock.withLock {
                try {
                    jsonArrayUpdate.map {
                        channelManager
                            .createOrUpdateChannel(channelType, it, false)
                    }.filterIsInstance<GroupChannel>().also {
                        channelManager.channelCacheManager.upsertChannels(it, true)
                    }
                } catch (e: Exception) {
                    // Any failure while creating or caching is rethrown as SendbirdException, the
                    // type declared by @Throws.
                    throw SendbirdException(e)
                }
            }

            // Deleted channels
            val jsonArrayDelete = jsonObject.getOrNull(KEY_DELETED) { it.asJsonArray }
            // Entries that are not strings are skipped, including JSON nulls. deleteChannels is
            // called even when the list is empty.
            val channelsDeleted = (jsonArrayDelete?.mapNotNull { element -> element.asOrNull { it.asString } }
                ?: emptyList()).also {
                channelManager.channelCacheManager.deleteChannels(it)
            }

            // has_more, token
            val hasMore = jsonObject.getOrNull(KEY_HAS_MORE) { it.asBoolean } ?: false
            val nextToken = jsonObject.getOrNull(KEY_NEXT) { it.asString }
            return ChannelChangeLogsResult(
                channelsUpdated,
                channelsDeleted,
                hasMore,
                nextToken
            )
        }

        // Reads the value under the key; primitives are converted, objects and arrays are cast.
        private inline fun <reified T> JsonObject.getOrNull(key: String, convert: (JsonElement) -> T): T? {
            if (!has(key)) return null
            return try {
                // For an object or array, convert is never called. The cast to T is checked, so a
                // mismatch throws and the outer catch returns null.
                when (val element = get(key)) {
                    is JsonPrimitive -> try {
                        convert(element)
                    } catch (e: Exception) {
                        Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $element")
                        null
                    }
                    is JsonObject, is JsonArray -> element as T
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        }

        // Converts an element, logging a mismatch unless the element is a JSON null.
        private inline fun <reified T> JsonElement.asOrNull(convert: (JsonElement) -> T): T? =
            try {
                convert(this)
            } catch (e: Exception) {
                if (this !is JsonNull) {
                    Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
                }
                null
            }

        private const val KEY_UPDATED = "updated"
        private const val KEY_DELETED = "deleted"
        private const val KEY_HAS_MORE = "has_more"
        private const val KEY_NEXT = "next"
    }
}
