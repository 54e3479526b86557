/*
 * Groups symptom collector screen and button content, named "screens" and "buttons" in JSON, with
 * an optional image path.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorButtonContent
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorScreenContent

/**
 * Every field is nullable and defaults to null.
 */
data class SymptomCollectorContent(
    @SerializedName("screens")
    var screenContents: List<SymptomCollectorScreenContent>? = null,

    @SerializedName("buttons")
    var buttonContents: List<SymptomCollectorButtonContent>? = null,

    var imagePath: String? = null
)
