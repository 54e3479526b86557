package com.velvevia.tdoc.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * How a consult takes place ("communication_method"). An unknown value is read as null by Gson.
 */
enum class CommunicationMethod {
    @SerializedName("video") VIDEO,
    @SerializedName("phone") PHONE,
    @SerializedName("message") MESSAGE,
}
