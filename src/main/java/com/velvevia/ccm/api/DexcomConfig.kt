/*
 * Holds the client ID and redirect URL for Dexcom sign-in.
 */
package com.velvevia.ccm.api

data class DexcomConfig(val clientId:String, val redirectUrl:String)
