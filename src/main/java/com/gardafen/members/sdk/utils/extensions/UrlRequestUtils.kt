/*
 * Adds the device location to a request's params under three keys, creating a new URLRequest when
 * the receiver is null, so callers can pass a request that may not exist yet.
 */
@file:JvmName("UrlRequestUtils")

package com.gardafen.members.sdk.utils.extensions

import android.location.Location

import com.gardafen.members.sdk.api.URLRequest

private const val GEO_LAT_KEY = "geoLat"
private const val GEO_LON_KEY = "geoLon"
private const val GEO_ACCURACY_KEY = "geoAccuracy"

internal fun URLRequest?.addLocationData(location: Location): URLRequest {
    return initIfNeeded().apply {
        params.put(GEO_LAT_KEY, location.latitude)
        params.put(GEO_LON_KEY, location.longitude)
        params.put(GEO_ACCURACY_KEY, location.accuracy)
    }
}

internal fun URLRequest?.initIfNeeded(): URLRequest {
    return this ?: URLRequest()
}
