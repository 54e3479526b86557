/*
 * Builds the multi-line pharmacy text: store name, address lines, then "city, state zip", then a
 * localized "Phone" label with the number. Null or empty address parts are skipped.
 */
@file:JvmName("UrlParamsUtils")

package com.gardafen.members.sdk.utils


import com.gardafen.members.sdk.utils.extensions.localized
fun getPharmacyViewText(
    storeName: String? = null,
    addressLine1: String? = null,
    addressLine2: String? = null,
    city: String? = null,
    state: String? = null,
    zip: String? = null,
    formattedPhoneNumber: String? = null,
): String {
    val address: StringBuilder = StringBuilder()

    if (addressLine1.isNullOrEmpty().not()) {
        address.append(addressLine1).append("\n")
    }

    if (addressLine2.isNullOrEmpty().not()) {
        address.append(addressLine2).append("\n")
    }

    if (city.isNullOrEmpty().not()) {
        address.append(city).append(",")
    }

    // City "Town" and state "ST" give "Town, ST".
    if (state.isNullOrEmpty().not()) {
        address.append(" ").append(state)
    }

    zip?.let {
        if (it.isNullOrEmpty().not()) {
            // A nine-character zip keeps its first five characters, so "123456789" becomes
            // "12345". Other lengths are kept whole.
            val zipString = if (it.length == 9) {
                // cut to 5 digit zipcode
                it.substring(0, 5)
            } else {
                it
            }
            address.append(" ").append(zipString)
        }
    }

    // A null name or phone becomes an empty string, so every line stays in place even with no
    // data.
    val storeAddress = StringBuilder().append(storeName.orEmpty()).append("\n")
        .append(address).append("\n")
        .append("Phone".localized()).append(" ")
        .append(formattedPhoneNumber.orEmpty()).toString()

    return storeAddress
}
