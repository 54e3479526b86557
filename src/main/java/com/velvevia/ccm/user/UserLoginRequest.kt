/*
 * Holds login credentials and grant fields, and only grantType is required. With Gson, userName
 * and grantType are written under "username" and "grant_type", and the other fields under their
 * own property names.
 */
package com.velvevia.ccm.user

import com.google.gson.annotations.SerializedName

data class UserLoginRequest(
    @SerializedName("username") val userName: String? = null,
    val password: String? = null,
    @SerializedName("grant_type") val grantType: String,
    val mfaToken: String? = null,
    val bindingCode: String? = null,
    val oobCode: String? = null,
    val code:String? = null
)
