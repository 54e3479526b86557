/*
 * Gson serializes the search text under the JSON key query.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

data class NutrientRequestBody(@SerializedName("query") val query: String)
