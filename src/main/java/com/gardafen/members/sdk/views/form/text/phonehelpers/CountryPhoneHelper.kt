package com.gardafen.members.sdk.views.form.text.phonehelpers

import com.gardafen.members.sdk.data.FieldOption

/**
 * Gives a country option's dialling code and its flag.
 */
internal interface CountryPhoneHelper : CountryCodeProvider {
    /**
     * The flag emoji of the country, or an empty string when it has none.
     */
    fun provideFlag(countryData: FieldOption): String
}
