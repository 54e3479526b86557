@file:JvmName("StringUtils")

package com.gardafen.members.sdk.utils.extensions

import android.content.Context
import android.webkit.URLUtil
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.CreditCardUtil
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import java.util.Calendar

/**
 * False for null, blank, or any text containing "null" in any case, so "Nullable" also gives
 * false.
 */
fun String?.hasNoNullText(): Boolean = if (this.isNullOrBlank() || this.lowercase().contains("null")) false else true

/**
 * Returns the localized string for this key, or null if ApiInstance.activityHelper isn't set
 */
fun String.localized(vararg params: Any): String? {
    val activityHelper = ApiInstance.activityHelper
    if (activityHelper == null) {
        Logger.TDLogE(this, "String [$this] can't be localized as ApiInstance.activityHelper is null")
        return null
    }
    return activityHelper.getLocalizedString(this, *params)
}

/**
 * Returns the localized string for this key
 * If the localized string can't be located it will fill in the params provided in the default string that is passed in
 */
fun String.localizedOrDefault(vararg params: Any): String {
    // The key itself is used as the format string when no localization is available.
    return localized(*params) ?: String.format(this, *params)
}

fun String.localizedOrEmpty(vararg params: Any) = this.localized(*params) ?: ""

fun String.colorOrNull(context: Context) = if (this.hasNoNullText()) { ColorUtils.colorForColorString(context, this) } else { null }

fun String.numbersOnly() = this.replace("[^0-9]".toRegex(), "")

/**
 * Returns if this String is a http or https URL according to [URLUtil.isHttpUrl] and [URLUtil.isHttpsUrl]. Could be null
 */
fun String?.isUrl(): Boolean = URLUtil.isHttpUrl(this) || URLUtil.isHttpsUrl(this)

/**
 * Parses URL to get phone number from this String
 */
fun String.parsePhoneNumberFromUrl(): String? {
    return if (this.contains("tel:")) {
        this.removePrefix("tel:")
    } else {
        null
    }
}

/**
 * Formats a card number into space separated groups according to the card type
 */
fun String.formatCreditCardNum(cardType: CreditCardUtil.CardType): String {
    val digits = Regex(" ").replace(this, "")
    val length = digits.length
    // With four or fewer digits, the input is returned as typed, spaces included.
    var formatted = this

    if (cardType == CreditCardUtil.CardType.AMEX) {
        if (length > 10) {
            // AMEX is grouped 4-6-5, e.g. "378282246310005" gives "3782 822463 10005", which is 17
            // characters.
            formatted = "${digits.substring(0, 4)} ${digits.substring(4, 10)} ${digits.substring(10)}"
        } else if (length > 4) {
            formatted = "${digits.substring(0, 4)} ${digits.substring(4)}"
        }
        if (formatted.length > 17) return formatted.substring(0, 17)
    } else {
        // Unknown card types come back with spaces removed and no grouping.
        if (cardType == CreditCardUtil.CardType.UNKNOWN) return digits
        if (length > 12) {
            formatted = "${digits.substring(0, 4)} ${digits.substring(4, 8)} ${digits.substring(8, 12)} ${digits.substring(12)}"
        } else if (length > 8) {
            formatted = "${digits.substring(0, 4)} ${digits.substring(4, 8)} ${digits.substring(8)}"
        } else if (length > 4) {
            formatted = "${digits.substring(0, 4)} ${digits.substring(4)}"
        }
        // 19 characters is sixteen digits plus three spaces.
        if (formatted.length > 19) return formatted.substring(0, 19)
    }

    return formatted
}

/**
 * Formats a String as a phone number if it is in a valid formatting state
 *
 * @param tdField - field whose params select the international format
 *
 * @return the formatted phone number, or null if it is invalid
 */
fun String.phoneTextField(tdField: Field): String? {
    val numDigitsPlusDecoration = getMobileNumberLength()
    val needsInternationalFormat = tdField.params?.contains("TDFieldOptionPhoneInternationalFormat") == true
    // International numbers allow at most eight digits, domestic ones at most ten.
    if (numDigitsPlusDecoration > 10 || (needsInternationalFormat && numDigitsPlusDecoration > 8)) return null

    val digitsOnly = this.digitsOnlyWithPhoneNumberLength()

    return if (needsInternationalFormat) {
        when {
            numDigitsPlusDecoration <= 2 -> digitsOnly
            // International digits are grouped in pairs with the tail last, e.g. "12345678" gives
            // "12 34 56 78".
            numDigitsPlusDecoration <= 4 -> "${digitsOnly.take(2)} ${digitsOnly.takeLast(digitsOnly.length - 2)}"
            numDigitsPlusDecoration <= 6 -> "${digitsOnly.take(2)} ${digitsOnly.substring(2, 4)} ${digitsOnly.takeLast(digitsOnly.length - 4)}"
            else -> "${digitsOnly.take(2)} ${digitsOnly.substring(2, 4)} ${digitsOnly.substring(4, 6)} ${digitsOnly.takeLast(digitsOnly.length - 6)}"
        }
    } else {
        when {
            numDigitsPlusDecoration == 0 -> ""
            numDigitsPlusDecoration < 4 -> "($digitsOnly"
            // Domestic input builds up progressively: "12" gives "(12", "12345" gives "(123) 45",
            // and "1234567890" gives "(123) 456-7890".
            numDigitsPlusDecoration < 7 -> "(${digitsOnly.take(3)}) ${digitsOnly.takeLast(digitsOnly.length - 3)}"
            else -> "(${digitsOnly.take(3)}) ${digitsOnly.substring(3, 6)}-${digitsOnly.takeLast(digitsOnly.length - 6)}"
        }
    }
}

/**
 * Formats a String for DOB fields if it is in a valid formatting state
 *
 * @param start - position where changes were made
 * @param count - number of changes made
 * @param tdField - field whose params select the international format
 *
 * @return the formatted date, or null if it is invalid
 */
fun String.dobTextField(start: Int, count: Int, tdField: Field): String? {

    // Requires start + count to be at most the length, or substring throws.
    val addedDateString = substring(start, start + count)
    val stringBuilder = StringBuilder(this)

    // if characters have been deleted, remove extra '/' as well
    if (addedDateString.isEmpty()) {
        if (substring(start) == "/" && stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
        }
    }
    else if (stringBuilder.length == 2 || stringBuilder.length == 5) {
        stringBuilder.append("/")
    }

    var valid = true
    val dateArray = stringBuilder.split("/")
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    val isInternationalFormat = tdField.params?.contains("TDFieldOptionInternationalFormat") == true
    var day: String? = null
    var month: String? = null

    if (dateArray.isNotEmpty()) {
        if (isInternationalFormat) {
            day = dateArray[0].trim()
        } else {
            month = dateArray[0].trim()
        }
    }
    if (dateArray.size >= 2) {
        if (isInternationalFormat) {
            month = dateArray[1].trim()
        } else {
            day = dateArray[1].trim()
        }
    }

    //Checks if each day, month, and year are in valid states
    if (month?.let { it.length > 2 || (it.length == 2 && (Misc.parseInt(it) > 12 || Misc.parseInt(it) < 1)) } == true ||
            (month?.length == 1 && Misc.parseInt(month) > 1)) {
        valid = false
    }
    if (day?.let { it.length > 2 || (it.length == 2 && (Misc.parseInt(it) > 31 || Misc.parseInt(it) < 1)) } == true ||
            (day?.length == 1 && Misc.parseInt(day) > 3)) {
        valid = false
    }

    if (dateArray.size >= 3) {
        val year = dateArray[2].trim()
        if (year.isNotEmpty()) {
            // A partial year is compared with the same number of leading digits of the current
            // year. While that year starts with 2, a lone "3" is rejected.
            if (year.length > 4 || (Misc.parseInt(year) > Misc.parseInt(currentYear.toString().substring(0, year.length))) ||
                    Misc.parseInt(year) < 1) {
                valid = false
            }
        }
    }

    return if (valid) stringBuilder.toString() else null
}

fun String.zipCodeTextField(): String? {
    val numDigitsPlusDecoration = this.numbersOnly().length
    if (numDigitsPlusDecoration > 9) return null

    val digitsOnly = this.numbersOnly()
    // Six or more digits get a hyphen after the fifth, e.g. "123456789" gives "12345-6789".
    return if (numDigitsPlusDecoration >= 6) {
        "${digitsOnly.take(5)}-${digitsOnly.takeLast(digitsOnly.length - 5)}"
    } else {
        digitsOnly
    }
}

fun String.getMobileNumberLength() = this.digitsOnlyWithPhoneNumberLength().length


/**
 * Updates the number field to a valid format
 */
fun String.creditCardExpDate(): String? {
    val addedDateString = this.numbersOnly()
    if (addedDateString.isBlank()) return ""

    val month = when {
        (addedDateString.length in 1..2) -> {
            addedDateString.monthTextField()
        }
        addedDateString.length in 3..4 -> {
            // An invalid month such as "13" rejects the whole entry.
            val monthCharSequence = addedDateString.substring(0, 2).monthTextField() ?: return null
            val year = addedDateString.substring(2, addedDateString.length).toIntOrNull()
            // A year of 0, such as "1200", yields only "12/". The year is also parsed as a number,
            // so "1205" gives "12/5".
            return year?.let { if (it==0) "$monthCharSequence/" else monthCharSequence + "/" + it } ?: "$monthCharSequence/"
        }
        else -> return null
    }

    return month
}

/**
 * Updates the number field to a valid format
 */
fun String.monthTextField(): String? {
    val addedNumString = this.numbersOnly()
    if (addedNumString.isBlank()) return ""

    // A leading zero is accepted only in "0" or a two-digit value such as "07". "00" and "012" are
    // rejected.
    if ((!addedNumString.startsWith("0") || addedNumString.length <= 2) && !addedNumString.startsWith("00")) {
        val parsedValue = addedNumString.toIntOrNull() ?: return null
        if (parsedValue <= 12) return addedNumString
    }

    return null
}

/**
 * Updates the number field to a valid format
 */
fun String.yearTextField(): String? {

    if (this.isEmpty()) return this

    return when {
        this.toIntOrNull() == null -> null
        // Zero, negative values and more than four digits are rejected.
        this.getMobileNumberLength() > 4 || (this.toIntOrNull() ?: -1) <= 0 -> null
        else -> this
    }
}


fun String.normalizeDateFormat(): String {
    // Without localization, or when the pattern is absent, the text is returned unchanged.
    val mmddyyyy = "MM/DD/YYYY".localized() ?: return this
    val numericMask = "M M / D D / Y Y Y Y".localized() ?: return this

    if (!this.contains(mmddyyyy)) return this

    return this.replace(mmddyyyy, numericMask)
}

/**
 * More than ten digits are cut to the first nine, e.g. "12345678901" becomes "123456789"; up to
 * ten are kept whole.
 */
fun String.digitsOnlyWithPhoneNumberLength() = numbersOnly().let { if (it.length > 10) it.take(9) else it }


fun String?.getInitials(size: Int = 2) : String {
    if (this.isNullOrEmpty()) return ""
    // Splitting on single spaces means repeated spaces give empty parts, which add no initial. For
    // example, "ab cd" gives "AB".
    return this.trim().split(" ")
        .filter { it.isNotEmpty() }
        .map { name -> if(name.hasNoNullText()) name.first().toString() else "" }
        .take(size)
        .joinToString("")
        .uppercase()
}

/**
 * The text of this value, or "" for null.
 */
fun Any?.toStringOrEmpty(): String = this?.toString() ?: ""

/**
 * Appends [text], so `builder += text` reads like String concatenation.
 */
operator fun StringBuilder.plusAssign(text: CharSequence) {
    append(text)
}
