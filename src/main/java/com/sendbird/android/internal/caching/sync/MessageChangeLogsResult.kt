/*
 * Builds a change-log result for one channel from a server JSON response. newInstance turns the
 * "updated" array into messages and the "deleted" array into message ids. While it does so, it
 * keeps the largest timestamp from both lists in one AtomicLongEx. Two private helpers do all the
 * JSON reading: getAsOrNull fetches a key and passes primitives to asOrNull, which converts by the
 * reified target type. Both return null on failure, so missing or malformed fields fall back to
 * defaults.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.max

internal data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long
) {
    companion object {
        fun newInstance(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            jsonObject: JsonObject
        ): MessageChangeLogsResult {
            // Starts at 0, so when there are no updated or deleted entries, latestUpdatedTs stays
            // 0.
            val latestTs = AtomicLongEx(0L)

            // Entries that are not objects are dropped, as are entries for which createMessage
            // returns null.
            val updatedMessages: List<BaseMessage> = (jsonObject.getAsOrNull<JsonArray>("updated")
                ?.mapNotNull { it.asOrNull<JsonObject>() } ?: emptyList())
                .mapNotNull { BaseMessage.createMessage(context, channelManager, it, channel.url, channel.channelType) }
                .apply {
                    //update latestUpdatedTs
                    for (message in this) {
                        // Uses the later of creation and update time. For example, createdAt 100
                        // and updatedAt 250 offers 250, which is kept only if it beats the current
                        // value.
                        latestTs.setIfBigger(max(message.createdAt, message.updatedAt))
                    }
                }

            //delete messages
            val deletedPayloads: List<JsonObject> = jsonObject.getAsOrNull<JsonArray>("deleted")
                ?.mapNotNull { it.asOrNull<JsonObject>() }
                .orEmpty()
                .apply {
                    //update latestUpdatedTs
                    for (deletePayload in this) {
                        // Deletions feed the same maximum, so a deleted_at of 300 would replace
                        // the 250 above. Payloads without a readable deleted_at leave it
                        // unchanged.
                        deletePayload.getAsOrNull<Long>("deleted_at")?.let { latestTs.setIfBigger(it) }
                    }
                }

            // Payloads without a readable message_id are skipped, so this list can be shorter than
            // the deleted array.
            val deletedIds: List<Long> = deletedPayloads.mapNotNull { elem ->
                elem.getAsOrNull<Long>("message_id")
            }

            // A missing has_more becomes false, and a missing next gives an empty token.
            return MessageChangeLogsResult(
                updatedMessages = updatedMessages,
                deletedMessageIds = deletedIds,
                hasMore = jsonObject.getAsOrNull<Boolean>("has_more") ?: false,
                token = jsonObject.getAsOrNull<String>("next").orEmpty(),
                latestUpdatedTs = latestTs.get()
            )
        }
    }
}

/**
 * Reads [key] as [T]; primitives are converted, objects and arrays are cast.
 * Any failure is logged and yields null.
 */
private inline fun <reified T : Any> JsonObject.getAsOrNull(key: String): T? {
    // An absent key returns null without logging.
    if (!this.has(key)) return null
    return try {
        // A JSON null value matches none of the branches and falls to else, giving null.
        when (this[key]) {
            is JsonPrimitive -> this[key].asOrNull<T>()
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        // This also catches a failed checked cast, such as asking for JsonArray on a key that
        // holds an object.
        Logger.d(e)
        null
    }
}

/**
 * Converts this element to [T], or returns null (logging the mismatch unless the element is JSON null).
 */
private inline fun <reified T : Any> JsonElement.asOrNull(): T? {
    return try {
        // The dispatch is on the reified class. A type not listed here returns null without
        // throwing, so nothing is logged.
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        if (this !is JsonNull) {
            Logger.dev("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }
}
