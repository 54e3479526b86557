/*
 * Reads a participant's name, salutation and specialty from JSON, using optString so that absent
 * keys become empty strings.
 */
package com.gardafen.members.sdk.data.message

import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

/**
 * Not a data class, so equality is by instance; MessageParticipant's generated equals compares
 * this field and therefore needs the same Participant object.
 */
class Participant(
    val firstName: String,
    val lastName: String,
    val salutation: String,
    val specialityName: String
) {
    companion object Factory : JsonDeserializable<Participant> {
        private const val FIRST_NAME_KEY = "first_name"
        private const val LAST_NAME_KEY = "last_name"
        private const val SALUTATION_KEY = "salutation"
        private const val SPECIALTY_NAME_KEY = "specialty_name"

        override fun fromJson(rawData: JSONObject): Participant {
            val firstName: String = rawData.optString(FIRST_NAME_KEY)
            val lastName: String = rawData.optString(LAST_NAME_KEY)
            val salutation: String = rawData.optString(SALUTATION_KEY)
            val specialityName: String = rawData.optString(SPECIALTY_NAME_KEY)
            return Participant(firstName, lastName, salutation, specialityName)
        }
    }
}
