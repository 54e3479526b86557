/*
 * Fetches the login configuration from the given UserResource, using a path read from the app's
 * string resources.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.network.rest.UserResource

internal class GardafenLoginConfLambda(private val userResource: UserResource) {

    suspend operator fun invoke() =
        userResource.getGardafenLoginConf(ChronicCare.appContext.getString(R.string.gardafen_path))
}
