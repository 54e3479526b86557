/*
 * Holds the client credentials and redirect URL for Fitbit sign-in.
 */
package com.velvevia.ccm.api

data class FitbitConfig(val clientId: String, val clientSecret: String, val redirectUrl: String)
