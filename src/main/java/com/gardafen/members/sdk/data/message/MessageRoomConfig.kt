/*
 * Parses a message room's capability flags, which the JSON encodes as integers, and collects the
 * optional list of permitted file types.
 */
package com.gardafen.members.sdk.data.message

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

/**
 * Defines the capabilities of the message room
 */
data class MessageRoomConfig(
    val isWritingAllowed: Boolean,
    val isPhotoLibraryAllowed: Boolean,
    val isCameraAllowed: Boolean,
    val isInputHidden: Boolean,
    val allowedFileTypes: List<String>?
) {

    companion object Factory : JsonDeserializable<MessageRoomConfig> {
        /**
         * Public, unlike the other keys; fromJson never reads it and takes the flags straight from
         * rawData.
         */
        const val CONFIGURATION_KEY = "configuration"
        private const val ALLOW_WRITING_KEY = "allow_writing"
        private const val ALLOW_PHOTO_LIBRARY_KEY = "allow_photo_library"
        private const val ALLOW_CAMERA_KEY = "allow_camera"
        private const val IS_INPUT_HIDDEN_KEY = "is_input_hidden"
        private const val ALLOW_FILE_TYPES_KEY = "allow_file_types"

        override fun fromJson(rawData: JSONObject): MessageRoomConfig {
            // A flag is true only when its value is exactly 1, e.g. 2 gives false; the fallback of
            // 1 means writing, photo library and camera stay allowed when the key is missing,
            // while input hiding falls back to 0.
            val isWritingAllowed: Boolean = rawData.optInt(ALLOW_WRITING_KEY, 1) == 1
            val isPhotoLibraryAllowed: Boolean = rawData.optInt(ALLOW_PHOTO_LIBRARY_KEY, 1) == 1
            val isCameraAllowed: Boolean = rawData.optInt(ALLOW_CAMERA_KEY, 1) == 1
            val isInputHidden: Boolean = rawData.optInt(IS_INPUT_HIDDEN_KEY, 0) == 1
            // A missing or non-array value leaves the list null, while an empty array yields an
            // empty list.
            val allowedFileTypes: List<String>? = rawData.optJSONArray(ALLOW_FILE_TYPES_KEY)?.let {
                ArrayList<String>().apply {
                    for (i in 0 until it.length()) {
                        // Non-string entries are kept in their toString form, so 5 becomes "5".
                        val type = it.opt(i).let { value -> value as? String ?: value?.toString() }
                        type?.let { add(type) }
                    }
                }
            }
            return MessageRoomConfig(isWritingAllowed, isPhotoLibraryAllowed, isCameraAllowed, isInputHidden, allowedFileTypes)
        }
    }
}
