/*
 * Gson maps a member's name from the snake_case first_name and last_name keys.
 */
package com.velvevia.tdoc.sdk.model

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String
)
