/*
 * Holds a string key paired with an ordered, mutable list of string values, and converts it to and
 * from Gson JSON. The synchronized methods lock on the instance when they read or change the
 * backing list. The public value getter hands out a copy, so callers never hold the live list.
 * Equality and hashing use only the key, so two arrays with the same key but different values
 * compare equal. The nested adapter builds instances from JSON objects that have a "key" and a
 * "value" array, and serializes through toJson.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.internal.utils.toJsonArray
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonDeserializationContext
import com.sendbird.android.shadow.com.google.gson.JsonDeserializer
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.shadow.com.google.gson.JsonSerializationContext
import com.sendbird.android.shadow.com.google.gson.JsonSerializer
import java.lang.reflect.Type
import kotlin.collections.emptyList

/**
 * Meta array object which has a key and values.
 */
class MessageMetaArray @JvmOverloads constructor(
    /**
     * The key of this meta array.
     */
    val key: String,
    value: List<String> = emptyList()
) {
    /**
     * The constructor's list is copied into a new mutable list, so later edits here never change
     * the caller's list. Duplicates and order are kept as given.
     */
    private val values = value.toMutableList()

    /**
     * Adds a new value into this meta array.
     */
    @Synchronized
    fun addValue(value: String) {
        values.add(value)
    }

    /**
     * Adds new values into this meta array.
     */
    fun addValue(value: List<String>) {
        // Each element is appended in order through the synchronized single-value overload, which
        // takes the lock once per element.
        value.forEach {
            addValue(it)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Only the key is compared, matching hashCode, so MessageMetaArray("k", listOf("a"))
        // equals MessageMetaArray("k").
        return this === other || javaClass == other?.javaClass && this.key == (other as MessageMetaArray).key
    }

    /**
     * The values of this meta array.
     */
    @get:Synchronized
    val value: List<String>
        get() = values.toList()

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(key)
    }

    /**
     * Removes a value from this meta array.
     */
    @Synchronized
    fun removeValue(value: String) {
        // Removes only the first matching occurrence; a value that is not present leaves the list
        // unchanged.
        values.remove(value)
    }

    @Synchronized
    internal fun setValue(value: List<String>) {
        // Clearing and refilling under one lock replaces the contents without other synchronized
        // callers seeing the empty state in between.
        values.clear()
        values.addAll(value)
    }

    @Synchronized
    internal fun toJson() = JsonObject().apply {
        addProperty("key", key)
        add("value", values.toJsonArray())
    }

    @Synchronized
    override fun toString(): String {
        return "MessageMetaArray(key='$key', _value=$values)"
    }

    internal class MessageMetaArrayAdapter : JsonSerializer<MessageMetaArray>,
        JsonDeserializer<MessageMetaArray> {

        override fun deserialize(
            jsonElement: JsonElement,
            type: Type,
            jsonDeserializationContext: JsonDeserializationContext
        ): MessageMetaArray? {
            // Anything other than a JSON object yields null instead of throwing.
            return if (jsonElement.isJsonObject.not()) {
                null
            } else {
                val obj = jsonElement.asJsonObject
                // A missing or unreadable key makes the whole result null, because an instance
                // cannot be built without a key.
                val key = try {
                    if (obj.has("key")) {
                        when (val element = obj.get("key")) {
                            is JsonPrimitive -> asStringOrNull(element)
                            is JsonObject, is JsonArray -> element as String
                            else -> null
                        }
                    } else null
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                } ?: return null
                // A missing "value" field, or a primitive in its place, gives an empty list. Array
                // elements that cannot be read as strings are dropped, so
                // {"key":"k","value":["a",null,1]} yields values ["a","1"].
                val value = try {
                    if (obj.has("value")) {
                        when (val element = obj["value"]) {
                            is JsonPrimitive -> try {
                                element.asJsonArray
                            } catch (e: Exception) {
                                Logger.dev("Json parse expected : JsonArray, actual: $element")
                                null
                            }
                            is JsonObject -> element as JsonArray
                            is JsonArray -> element
                            else -> null
                        }
                    } else null
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }?.mapNotNull { asStringOrNull(it) }.orEmpty()
                MessageMetaArray(key, value)
            }
        }

        /**
         * Reads [element] as a string, logging and returning null when it cannot be read as one.
         */
        private fun asStringOrNull(element: JsonElement): String? = try {
            element.asString
        } catch (e: Exception) {
            // Reading a JSON null as a string throws, but null is an expected absence, so it is
            // dropped without a log entry.
            if (element !is JsonNull) {
                Logger.dev("Json parse expected : ${String::class.java.simpleName}, actual: $element")
            }
            null
        }

        override fun serialize(
            messageMetaArray: MessageMetaArray,
            type: Type,
            jsonSerializationContext: JsonSerializationContext
        ): JsonElement {
            // Serialization reuses toJson, so the output carries the same "key" and "value" names
            // that deserialize reads back.
            return messageMetaArray.toJson()
        }
    }
}
