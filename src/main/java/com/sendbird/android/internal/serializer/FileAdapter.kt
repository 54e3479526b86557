/*
 * Converts a File to and from a JSON object of the form {"path": "..."} for the shaded Gson.
 * Deserializing returns null when the input is not an object, has no path, or has a path that
 * cannot be read as a string. Otherwise it builds a File from that string.
 */
package com.sendbird.android.internal.serializer

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonDeserializationContext
import com.sendbird.android.shadow.com.google.gson.JsonDeserializer
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.shadow.com.google.gson.JsonSerializationContext
import com.sendbird.android.shadow.com.google.gson.JsonSerializer
import java.io.File
import java.lang.reflect.Type

internal class FileAdapter : JsonSerializer<File>, JsonDeserializer<File> {
    override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): File? {
        if (!jsonElement.isJsonObject) return null

        val jsonObject = jsonElement.asJsonObject

        // A present but null path, such as {"path": null}, is a JsonNull; it falls through to the
        // else branch and yields null.
        return (if (jsonObject.has("path")) {
            try {
                when (jsonObject["path"]) {
                    is JsonPrimitive -> {
                        // asString reads a primitive's text form; if reading fails, the value is
                        // dev-logged and no file is produced.
                        jsonObject["path"].runCatching {
                            this.asString
                        }.getOrElse {
                            if (jsonObject["path"] is JsonNull) null else {
                                Logger.dev("Json parse expected : ${String::class.java.simpleName}, actual: ${jsonObject["path"]}")
                                null
                            }
                        }
                    }
                    is JsonObject, is JsonArray -> {
                        jsonObject["path"] as String
                    }
                    else -> null
                }
            } catch (e: Exception) {
                // Any exception raised while reading the path is logged and turns the result into
                // null rather than propagating.
                Logger.d(e)
                null
            }
        } else {
            null
        })?.run {
            // Reached only with a non-null path, so {"path": "/tmp/a.jpg"} gives
            // File("/tmp/a.jpg").
            File(this)
        }
    }

    override fun serialize(file: File, type: Type, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()
        // Writes the same "path" key that deserialize reads, so a File round-trips through this
        // adapter.
        jsonObject.addProperty("path", file.path)
        return jsonObject
    }
}
