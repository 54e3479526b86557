package com.velvevia.ccm.network.rest

import com.velvevia.ccm.model.ActionPlanContent
import com.velvevia.ccm.model.SymptomCollectorContent

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Content files on the CDN. Whole responses are returned so callers can read the ETag header; a
 * 304 answers an If-None-Match that still matches.
 */
internal interface CDNResource {

    /** [locale] is the file suffix, e.g. "_en-US". */
    @GET("actionplan/contents{locale}.json")
    suspend fun getActionPlanContents(@Path("locale") locale: String): Response<ActionPlanContent>

    @GET("symptomcollector/contents.json")
    suspend fun getSymptomCollectorContent(): Response<SymptomCollectorContent>
}
