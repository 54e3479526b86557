/*
 * Reports whether this context passes the same Maps and API-key check that MapViewField.create
 * uses.
 */
@file:JvmName("MapViewFieldKt")

package com.gardafen.members.sdk.views

import android.content.Context
import com.gardafen.members.sdk.utils.Misc

fun Context.isGoogleMapsSupported(): Boolean {
    return Misc.doesHaveGoogleMaps() && Misc.doesHaveGeoApiKey(this)
}
