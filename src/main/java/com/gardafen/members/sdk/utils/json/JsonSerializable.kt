package com.gardafen.members.sdk.utils.json

import org.json.JSONObject

/**
 * The writing half of JsonSerializableDeserializable: turns an object of T into a JSONObject that
 * JsonDeserializable.fromJson reads back.
 */
interface JsonSerializable<T> {
    fun toJson(value: T): JSONObject
}
