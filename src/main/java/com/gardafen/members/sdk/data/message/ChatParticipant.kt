package com.gardafen.members.sdk.data.message

import com.gardafen.members.sdk.utils.extensions.localizedOrEmpty
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

/**
 * Data model of a chat participant
 *
 * @property id participant id
 * @property avatarUrl avatar image url
 * @property name name of the participant
 * @property formattedName name used for display
 * @property type type of participant
 * @property avatarColor avatar color
 * @property avatarTextColor avatar text color
 * @property title participant title
 * @property salutation participant salutation
 */
public data class ChatParticipant(
    val id: String,
    val avatarUrl: String?,
    val name: String,
    val formattedName: String,
    val type: String,
    val avatarColor: String?,
    val avatarTextColor: String?,
    val title: String? = null,
    val salutation: String? = null
) {
    /**
     * The auto-response name is resolved once, when this companion is first loaded.
     */
    public companion object Factory : JsonDeserializable<ChatParticipant> {
        private const val NAME_KEY = "name"
        /**
         * Keys mix snake_case and camelCase and must match the payload exactly.
         */
        private const val FORMATTED_NAME_KEY = "formatted_name"
        private const val PARTICIPANT_ID_KEY = "participantId"
        private const val IMAGE_URL_KEY = "imageUrl"
        private const val TYPE_KEY = "type"

        /**
         * Key of the avatar text color, optional
         */
        public const val AVATAR_TEXT_COLOR_KEY: String = "avatar_text_color"

        /**
         * Key of the avatar color, optional
         */
        public const val AVATAR_COLOR_KEY: String = "avatar_color"

        private const val PARTICIPANT_TITLE_KEY = "participant_title"
        private const val SALUTATION_KEY = "salutation"

        /**
         * Participant type of the system user
         */
        public const val SYSTEM_USER_TYPE: String = "SystemUser"

        /**
         * Default name of the auto response participant
         */
        private val autoResponseDefaultName = "System".localizedOrEmpty()

        /**
         * Participant placeholder for auto response messages
         */
        public val AUTO_RESPONSE_PARTICIPANT: ChatParticipant = ChatParticipant(
            id = "",
            avatarUrl = null,
            name = autoResponseDefaultName,
            formattedName = autoResponseDefaultName,
            type = "",
            avatarColor = null,
            avatarTextColor = null
        )

        /**
         * Only imageUrl is required: getString throws JSONException when it is missing. A missing
         * or non-numeric participantId becomes the string "-1".
         */
        override fun fromJson(rawData: JSONObject): ChatParticipant {
            // formattedName falls back to this name when missing or empty. Missing color and title
            // keys become empty strings, not null; salutation stays null unless it is a string.
            val name = rawData.optString(NAME_KEY)
            return ChatParticipant(
                id = rawData.optInt(PARTICIPANT_ID_KEY, -1).toString(),
                avatarUrl = rawData.getString(IMAGE_URL_KEY),
                name = name,
                formattedName = rawData.optString(FORMATTED_NAME_KEY).ifEmpty { name },
                type = rawData.optString(TYPE_KEY),
                avatarColor = rawData.optString(AVATAR_COLOR_KEY),
                avatarTextColor = rawData.optString(AVATAR_TEXT_COLOR_KEY),
                title = rawData.optString(PARTICIPANT_TITLE_KEY),
                salutation = rawData.opt(SALUTATION_KEY) as? String
            )
        }
    }
}
