/*
 * Gson maps the provider name; Consultation joins these fields for its visit description.
 */
package com.velvevia.tdoc.sdk.model

import com.google.gson.annotations.SerializedName

data class Provider(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String
)
