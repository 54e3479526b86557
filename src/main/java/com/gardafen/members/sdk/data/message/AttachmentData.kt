/*
 * Wraps an optional JSON object describing a message attachment and reads its type, URL,
 * description, extension, size, display name and nested action into properties once, at
 * construction.
 */
package com.gardafen.members.sdk.data.message

import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.utils.ScreenParser
import org.json.JSONObject

data class AttachmentData(private val rawObject: JSONObject?) {
    companion object {
        const val SINGLE_ATTACHMENT_KEY = "attachment"
        const val TYPE_KEY = "type"
        const val URL_KEY = "url"
        const val DESCRIPTION_KEY = "description"
        const val ACTION_KEY = "action"

        const val ATTACHMENTS_KEY = "attachments"
        const val ATTACHMENT_TYPE_IMAGE = "preview"
        const val ATTACHMENT_TYPE_DOCUMENT = "document"
        const val MESSAGE_ATTACHMENT_EXTENSION = "messageAttachmentExtension"
        const val FILE_SIZE_KEY = "fileSize"
        const val DISPLAY_FILENAME = "displayFilename"
    }

    /**
     * With a null rawObject every property is null; with an object present, optString yields an
     * empty string, not null, for absent keys.
     */
    val type: String? = rawObject?.optString(TYPE_KEY)
    val url: String? = rawObject?.optString(URL_KEY)
    val description: String? = rawObject?.optString(DESCRIPTION_KEY)
    val attachmentExtension: String? = rawObject?.optString(MESSAGE_ATTACHMENT_EXTENSION)
    /**
     * An absent or non-numeric fileSize reads as 0 rather than null when rawObject is present.
     */
    val fileSizeBytes: Int? = rawObject?.optInt(FILE_SIZE_KEY)
    val displayName: String? = rawObject?.optString(DISPLAY_FILENAME)
    val action: Action? = ScreenParser.parseAction(rawObject?.optJSONObject(ACTION_KEY))
}
