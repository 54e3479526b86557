package com.gardafen.members.sdk.utils.json

import org.json.JSONArray
import org.json.JSONObject

interface JsonDeserializable<T> {

    /**
     * Produces an object of the derived class from JsonObject, if possible, or throws exception.
     */
    fun fromJson(rawData: JSONObject): T

    /**
     * Produces list of elements of the derived class from JsonArray, if possible, or throws exception.
     */
    fun fromJson(rawData: JSONArray): List<T> {
        // Array entries that are not JSON objects are skipped. If fromJson throws for any entry,
        // the whole call throws and no partial list is returned.
        return buildList {
            repeat(rawData.length()) { index ->
                rawData.optJSONObject(index)?.run { fromJson(this) }?.let { add(it) }
            }
        }
    }

    /**
     * Produces an object, if possible.
     */
    fun fromJsonOrNull(rawData: JSONObject?): T? {
        if (rawData == null) return null
        // Any exception thrown by fromJson is turned into null.
        return runCatching { fromJson(rawData) }.getOrNull()
    }

    /**
     * Produces an list of objects, if possible, an empty list otherwise.
     */
    fun fromJsonOrEmpty(rawData: JSONArray?): List<T> {
        // A null array and an array that fails to parse both give an empty list.
        return fromJsonOrNull(rawData).orEmpty()
    }

    /**
     * Produces a list of objects, if possible.
     */
    fun fromJsonOrNull(rawData: JSONArray?): List<T>? {
        if (rawData == null) return null
        return runCatching { fromJson(rawData) }.getOrNull()
    }

    /**
     * Just do the mapping the same way runCatching does. For the blocks, where it can throw.
     */
    private fun <V, R> mapOrNull(item: V, mapper: (V) -> R): R? {
        return runCatching { mapper(item) }.getOrNull()
    }
}
