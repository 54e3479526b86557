/*
 * Turns raw stat data into typed stat objects, returning null on any failure. Caller-supplied maps
 * become a NotificationStat only for external stat types. JSON strings go through the same two
 * steps in both toDailyRecordStat and toDefaultStat: read the "type" field into a StatType, then
 * deserialize the whole original string with the shared Gson instance. Each function accepts only
 * its own subset of types.
 */
package com.sendbird.android.internal.stats

import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.parseAsJsonObject
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

@Suppress("UNCHECKED_CAST")
internal fun Map<String, *>.toNotificationStat(): NotificationStat? {
    // Every key must be present with exactly this runtime type, or the whole conversion returns
    // null. For example, a "message_id" stored as an Int fails the Long cast.
    val action = get("action") as? String ?: return null
    val templateKey = get("template_key") as? String ?: return null
    val channelUrl = get("channel_url") as? String ?: return null
    // The cast checks only that the value is a List, because element types are erased; the
    // unchecked-cast warning is suppressed for this.
    val tags = get("tags") as? List<String> ?: return null
    val messageId = get("message_id") as? Long ?: return null
    val source = get("source") as? String ?: return null
    val messageTimestamp = get("message_ts") as? Long ?: return null

    return NotificationStat(
        action,
        templateKey,
        channelUrl,
        tags,
        messageId,
        source,
        messageTimestamp
    )
}

fun Map<String, *>.toBaseStat(type: StatType): BaseStat? {
    // Non-external types return null before the when is reached. The when is still an exhaustive
    // expression, so a new StatType needs a branch here.
    if (!type.isExternal) return null
    return when (type) {
        StatType.NOTIFICATION_STATS -> this.toNotificationStat()
        StatType.FEATURE_LOCAL_CACHE,
        StatType.API_RESULT,
        StatType.WS_CONNECT -> null
    }
}

fun String.toDailyRecordStat(): DailyRecordStat? {
    // Input that doesn't parse as a JSON object yields null.
    val jsonObject = parseAsJsonObject(this) ?: return null
    // Reads the "type" field as a string, logging and yielding null when it can't be read
    val typeName: String? = if (jsonObject.has("type")) {
        try {
            when (jsonObject.get("type")) {
                is JsonPrimitive -> {
                    val element: JsonElement = jsonObject.get("type")
                    try {
                        // For a primitive, asString gives its text, so a numeric type 5 reads as
                        // "5". A failed read is logged and gives null.
                        element.asString
                    } catch (e: Exception) {
                        if (element !is JsonNull) {
                            Logger.dev("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                        }
                        null
                    }
                }
                is JsonObject -> jsonObject.get("type") as String
                is JsonArray -> jsonObject.get("type") as String
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    } else {
        null
    }
    // Parsing stops with null when StatType.from gives no type for the read name.
    val type = StatType.from(typeName) ?: return null

    return try {
        when (type) {
            // Only FEATURE_LOCAL_CACHE is accepted as a daily record, so WS_CONNECT or API_RESULT
            // JSON yields null here. Gson errors are logged and give null.
            StatType.FEATURE_LOCAL_CACHE -> GsonHolder.gson.fromJson(this, LocalCacheStat::class.java)
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

fun String.toDefaultStat(): DefaultStat? {
    val jsonObject = parseAsJsonObject(this) ?: return null
    // Reads the "type" field as a string, logging and yielding null when it can't be read
    val typeName: String? = if (jsonObject.has("type")) {
        try {
            when (jsonObject.get("type")) {
                is JsonPrimitive -> {
                    val element: JsonElement = jsonObject.get("type")
                    try {
                        element.asString
                    } catch (e: Exception) {
                        if (element !is JsonNull) {
                            Logger.dev("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                        }
                        null
                    }
                }
                is JsonObject -> jsonObject.get("type") as String
                is JsonArray -> jsonObject.get("type") as String
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    } else {
        null
    }
    val type = StatType.from(typeName) ?: return null

    return try {
        when (type) {
            // The mirror of toDailyRecordStat: only WS_CONNECT and API_RESULT deserialize, and
            // every other type gives null.
            StatType.WS_CONNECT -> GsonHolder.gson.fromJson(this, WebSocketConnectionStat::class.java)
            StatType.API_RESULT -> GsonHolder.gson.fromJson(this, ApiResultStat::class.java)
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}
