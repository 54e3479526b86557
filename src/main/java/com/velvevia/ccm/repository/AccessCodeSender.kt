/*
 * Sends the constructor's access code through the SSO client; invoking suspends until
 * sendAccessCode returns.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.network.rest.ApiResources

internal class AccessCodeSender(private val accessCode: String) {
    suspend operator fun invoke() {
        val gardafenSSOClient = ApiResources.getGardafenSSOClient()
        gardafenSSOClient.sendAccessCode(accessCode)
    }
}
