/*
 * Holds the one uuid string that comes back in a user partner response.
 */
package com.velvevia.ccm.user

data class UserPartnerResponse(
    val uuid: String
)
