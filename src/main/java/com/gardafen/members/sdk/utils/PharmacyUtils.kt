/*
 * Formats Pharmacy data into display strings: a two-line address and a map marker snippet.
 */
@file:JvmName("PharmacyUtils")

package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.utils.extensions.localized
import android.text.TextUtils
import com.gardafen.members.sdk.data.Pharmacy
fun Pharmacy.getFullAddress(forAccessibility: Boolean = false): String {
    // For accessibility, the spelled-out stateName replaces state, but only when it is non-empty.
    if (forAccessibility && !TextUtils.isEmpty(stateName)) {
        return "$addressLine1 \n$city, $stateName $zip"
    }

    return "$addressLine1 \n$city, $state $zip"
}

val Pharmacy.mapSnippet: String
    get() = storeName + " \n " + "Show more details.".localized()
