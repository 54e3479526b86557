@file:JvmName("GoogleMapsExtensionsKt")

package com.gardafen.members.sdk.utils.extensions

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * [GoogleMap.addMarker] builder function.
 * Allows to create a marker by configuring its options in the lambda [optionsActions].
 *
 * Example:
 *
 * googleMap.addMarker {
 *     title("Marker Title")
 *     position(latLng)
 * }
 */
internal inline fun GoogleMap.addMarker(optionsActions: MarkerOptions.() -> Unit): Marker? =
    addMarker(MarkerOptions().apply(optionsActions))
