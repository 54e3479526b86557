/*
 * Holds a file's name and base64 content together with its source JSON. The companion builds it
 * from the "filename" and "base64_content" keys.
 */
package com.gardafen.members.sdk.data

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

/**
 * Data object containing file data in base64
 */
class Base64File (
        val filename: String,
        val base64Content: String,
        val rawData: JSONObject
) {

    val extension: String

    init {
        // Text after the last dot: "a.tar.gz" gives "gz", and "README" gives "".
        extension = filename.substringAfterLast(".", "")
    }

    companion object JsonDeserializer : JsonDeserializable<Base64File> {
        private const val KEY_FILENAME = "filename"
        private const val KEY_BASE64_CONTENT = "base64_content"

        @JvmStatic
        override fun fromJson(rawData: JSONObject) = Base64File(
                rawData.getString(KEY_FILENAME),
                rawData.getString(KEY_BASE64_CONTENT),
                rawData
        )
    }
}
