/*
 * Carries an SDK login token and two option strings.
 */
package com.velvevia.ccm.model

data class GardafenInfo(
    var sdkLoginToken: String,
    private var healthCategory: String = "",
    private var specialityFlavor: String = ""
) {
    /**
     * Built once at construction from the constructor's values.
     */
    val ravOptions = mapOf(
        Pair("health_category", healthCategory),
        Pair("specialty_flavor", specialityFlavor)
    )
}
