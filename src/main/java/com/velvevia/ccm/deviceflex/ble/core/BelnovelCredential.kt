/*
 * Holds an organization id, user id and user token together as one value.
 */
package com.velvevia.ccm.deviceflex.ble.core

data class BelnovelCredential(val organizationId: String,
                             val userId: String,
                             val userToken: String)
