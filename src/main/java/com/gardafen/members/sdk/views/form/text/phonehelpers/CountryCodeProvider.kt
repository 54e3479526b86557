package com.gardafen.members.sdk.views.form.text.phonehelpers

import com.gardafen.members.sdk.data.FieldOption

/**
 * Provide phone code for the provider (actual) country.
 *
 * Country code is required by phone number formatter (eg. libphonenumber) to obtain
 * formatter for selected country (phone template).
 *
 * See: [GardafenPhoneInputFormatter]
 */
internal fun interface CountryCodeProvider {

    /**
     * Result is used both as the formatter's region argument and as a required input prefix.
     */
    fun providePhoneCode(countryData: FieldOption): String
}
