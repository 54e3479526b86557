/*
 * Holds a single required uuid string and nothing else.
 */
package com.velvevia.lvmobility.user

data class UserPartnerResponse(
        val uuid: String
)
