/*
 * Turns one pharmacy JSON object into a Pharmacy: string fields are copied, coordinates are
 * parsed, and a display address is built from the fields read just before it.
 */
package com.gardafen.members.sdk.controllers

import com.gardafen.members.sdk.data.Pharmacy
import com.gardafen.members.sdk.utils.extensions.plusAssign
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONObject

public object PharmacyJsonDeserializer : JsonDeserializable<Pharmacy> {

    override fun fromJson(rawData: JSONObject): Pharmacy =
        Pharmacy().apply {
            this.rawData = rawData
            // optString gives an empty string for a missing key, and names such as Address|City
            // are looked up as single flat keys, not as nested paths.
            storeName = rawData.optString("StoreName")
            addressLine1 = rawData.optString("Address|AddressLine1")
            addressLine2 = rawData.optString("Address|AddressLine2")
            state = rawData.optString("Address|State")
            zip = rawData.optString("Address|ZipCode")
            primaryPhone = rawData.optString("PrimaryPhone")
            pharmacy_id = rawData.optString("id")
            erxVendorId = rawData.optString("erx_vendor_id")
            erxVendorCode = rawData.optString("erx_vendor_code")
            distance = rawData.optString("distance")
            city = rawData.optString("Address|City")
            isBranded = rawData.optString("isBranded")

            lat = rawData.optString("Address|Latitude").toDoubleOrNull() ?: lat
            lng = rawData.optString("Address|Longitude").toDoubleOrNull() ?: lng

            if (addressLine1.isNotEmpty() || city.isNotEmpty() || state.isNotEmpty() || zip.isNotEmpty()) {
                // With addressLine1 "12 Main St", city "Springfield", state "IL" and zip "62701",
                // this adds "12 Main St, Springfield, IL 62701"; with city empty it adds "12 Main
                // St, IL 62701".
                addressString += "${if (addressLine1.isNotEmpty() && city.isNotEmpty()) "$addressLine1, " else addressLine1}$city, $state $zip"
            }
        }
}
