package com.velvevia.ccm.repository

import com.velvevia.ccm.model.ActionPlanContent
import com.velvevia.ccm.network.rest.CDNResourceClient
import com.velvevia.ccm.utils.SystemUtils
import retrofit2.Response

/**
 * Fetches the action plan contents from the CDN.
 *
 * The request is made for the current language tag and uses the stored ETag, if any,
 * when creating the CDN resource.
 *
 * @return A [Response] object containing [ActionPlanContent].
 */
internal suspend fun fetchActionPlanContents(): Response<ActionPlanContent> {
    // Construct the locale URL segment from the language tag.
    val locale = "_${SystemUtils.getLanguageTag()}"
    // CDN Api is used to download the action plan contents from the CDN
    val cdnApi =
        CDNResourceClient.getCDNActionPlanResource(
            ActionPlanRepository.sharedPref.getString(
                "action_contents_etag",
                null,
            ),
        )
    // For a language tag of en-US the path segment becomes _en-US. On a first fetch no ETag is
    // stored, so null is passed to the CDN client.
    return cdnApi.getActionPlanContents(locale)
}
