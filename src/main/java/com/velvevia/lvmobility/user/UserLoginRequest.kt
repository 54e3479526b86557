/*
 * Bundles login fields: only username and grant_type are required, all others are nullable.
 */
package com.velvevia.lvmobility.user

data class UserLoginRequest(
        val username: String,
        val password: String?,
        val grant_type: String,
        val mfaToken: String?,
        val bindingCode: String?,
        val oobCode: String?
)
