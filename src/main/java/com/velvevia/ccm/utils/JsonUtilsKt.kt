/*
 * Checks with Gson whether a string parses as JSON, and whether its top level is an array or an
 * object.
 */
@file:JvmName("JsonUtilsKt")

package com.velvevia.ccm.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

fun isJSONValid(gson: Gson, jsonInString: String): Boolean {
    return try {
        // The parsed value is discarded; only whether parsing throws decides the result.
        gson.fromJson(jsonInString, Any::class.java)
        true
    } catch (exception: JsonSyntaxException) {
        false
    }
}

/**
 * A top-level scalar such as 5 gives false here and in isJsonObject.
 */
fun isJsonArray(gson: Gson, jsonInString: String): Boolean =
    gson.fromJson(jsonInString, JsonElement::class.java) is JsonArray

fun isJsonObject(gson: Gson, jsonInString: String): Boolean =
    gson.fromJson(jsonInString, JsonElement::class.java) is JsonObject
