/*
 * Turns an option's value into a "+"-prefixed dialing code and its name into a flag, falling back
 * to empty strings.
 */
package com.gardafen.members.sdk.views.form.text.phonehelpers

import com.gardafen.members.sdk.data.FieldOption
import com.gardafen.members.sdk.utils.extensions.numbersOnly

internal class GardafenCountryPhoneHelper : CountryPhoneHelper {

    override fun providePhoneCode(countryData: FieldOption): String {
        // A blank numbersOnly result yields "" rather than a bare "+".
        return countryData.value
            .numbersOnly()
            .takeIf(String::isNotBlank)
            ?.let { "+$it" }
            .orEmpty()
    }

    override fun provideFlag(countryData: FieldOption): String {
        return countryData.name
            ?.let(::countryCodeToFlagEmoji)
            .orEmpty()
    }
}
