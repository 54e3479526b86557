/*
 * Holds the access code that Gson reads from the JSON "code" field.
 */
package com.velvevia.ccm.clientmigration

import com.google.gson.annotations.SerializedName

data class AccessCodeResponse(

    @SerializedName("code")
    val accessCode: String
)
