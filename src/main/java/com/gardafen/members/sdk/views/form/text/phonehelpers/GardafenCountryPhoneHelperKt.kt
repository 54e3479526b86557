package com.gardafen.members.sdk.views.form.text.phonehelpers

import java.util.Locale

/**
 * Convert country code to country flag utf-8 character.
 */
internal fun countryCodeToFlagEmoji(countryCode: String): String {
    // 0x1F1E6 is the starting code point of the Regional Indicator Symbol letter.
    // All the alphabetic Flag characters in the Unicode Character set is starting from this code.
    // The letter `A` is represented by the code point 0x1F1E6 at an index of 0.
    // Each letter is mapped by adding its offset from `A` to the starting code point.
    // The code point of the alphabet B is 0x1F1E6 + 1 = 0x1F1E7.
    if (countryCode.length != 2) return countryCode

    // Uppercasing lets lowercase codes such as "us" land in the A-Z offset range below.
    val upperCountryCode = countryCode.uppercase(Locale.ROOT)
    // Example: "US" gives U 0x55 to 0x1F1FA and S 0x53 to 0x1F1F8, which pair into one flag.
    val firstLetter = Character.codePointAt(upperCountryCode, 0) - 0x41 + 0x1F1E6
    val secondLetter = Character.codePointAt(upperCountryCode, 1) - 0x41 + 0x1F1E6

    // Non-letter input such as "1A" is returned unchanged, so toChars only sees codes built from
    // letters.
    return if (!Character.isLetter(upperCountryCode[0]) || !Character.isLetter(upperCountryCode[1]))
        countryCode
    else String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
}
