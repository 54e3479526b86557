/*
 * Groups the settings the chronic-care API is started with; the Sendbird key, nav bar config and
 * token listener are required, the rest default to empty or null.
 */
package com.velvevia.ccm.api

import java.util.Locale

data class ChronicCareConfig(
    val sendbirdApiKey: String,
    val bottomNavBarConfig: BottomNavBarConfig,
    val tokenRefreshListener: TokenRefreshListener,
    val mixpanelToken: String = "",
    val bugfenderApiKey: String = "",
    val fitbitConfig: FitbitConfig? = null,
    val locale: Locale? = null
)
