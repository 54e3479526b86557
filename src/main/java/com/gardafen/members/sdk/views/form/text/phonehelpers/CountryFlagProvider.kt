package com.gardafen.members.sdk.views.form.text.phonehelpers

import com.gardafen.members.sdk.data.FieldOption

/**
 * Provide country flag for actual country.
 *
 * Country codes are mapped to flag utf-8 character and emoji.
 *
 * See: [GardafenCountryPhoneHelper]
 */
internal fun interface CountryFlagProvider {

    /**
     * Result is display text; the shown implementation may return the raw name or empty.
     */
    fun provideFlag(countryData: FieldOption): String
}
