/*
 * Checks the text of a FormTextFieldContainer against rules switched on by option strings in its
 * field's params, and picks an error message when the text fails. isValid is the entry point. It
 * accepts locked, view-only, disabled and bypassed-empty fields at once, then ANDs together the
 * result of each enabled check, and finally rejects any empty text. getErrorExplanation first asks
 * the container's own isValid() and returns null when it passes; otherwise it tries the regex,
 * async, date-of-birth year, date-range and phone messages in that order and returns the first
 * that applies. The date-range verdict and its message both come from validateDateRange, so each
 * caller parses the date separately.
 */
package com.gardafen.members.sdk.views.form.text.utils

import android.text.TextUtils
import android.util.Patterns
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.CreditCardUtil
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.extensions.numberLength
import com.gardafen.members.sdk.utils.extensions.isPhoneNumberValid
import com.gardafen.members.sdk.utils.extensions.validateRegex
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.form.text.field.container.BaseFormFieldContainerView
import com.gardafen.members.sdk.views.form.text.field.container.PhoneInputFormContainer
import com.gardafen.members.sdk.views.form.text.field.container.TextAreaFormContainer
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.regex.Pattern
import org.joda.time.Days
import org.joda.time.IllegalFieldValueException
import org.joda.time.LocalDate
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject
import com.gardafen.members.sdk.utils.datePattern
import com.gardafen.members.sdk.utils.extensions.localizedOrDefault
import com.gardafen.members.sdk.utils.maxLength
import com.gardafen.members.sdk.utils.minLength

object FormTextFieldContainerUtil {
    /**
     * Parses the text with the field's datePattern and turns the age up to today into days, then
     * compares it with the bounds in field_data.date_range_validation. The date is parsed even
     * when that object is absent, so unparseable text still yields (false, null), while a
     * parseable date with no object yields (true, null).
     */
    private fun validateDateRange(formTextFieldContainer: FormTextFieldContainer): Pair<Boolean, String?> {
        val fieldData = formTextFieldContainer.field.data.get("field_data") as? JSONObject
        val dateRangeValidation = fieldData?.optJSONObject("date_range_validation")
        try {
            val pattern = DateTimeFormat.forPattern(
                formTextFieldContainer.field.datePattern
            )
            val startDate = pattern.parseDateTime(formTextFieldContainer.text).toLocalDate()
            val endDate = LocalDate.now()
            val years = Years.yearsBetween(startDate, endDate).years
            // Days are whole years times 365, so the part of the current year is dropped. For a
            // date 10 years and 200 days ago, years is 10 and days is 3650; a lower bound of 3650
            // passes and an upper bound of 3650 fails.
            val days = years * 365

            if (dateRangeValidation != null) {
                if (dateRangeValidation.has("lower")) {
                    val lower = dateRangeValidation.optInt("lower")
                    // A future date gives zero or negative years, so any positive lower bound
                    // reports lower_error here before the past-date check below is reached.
                    if (days < lower) {
                        return Pair(false, dateRangeValidation.optString("lower_error"))
                    }
                }

                if (dateRangeValidation.has("upper")) {
                    val upper = dateRangeValidation.optInt("upper")
                    // The upper bound is exclusive: days equal to upper already fail.
                    if (days >= upper) {
                        return Pair(false, dateRangeValidation.optString("upper_error"))
                    }
                }

                val isPastDate =
                    formTextFieldContainer.field?.params?.contains("TDFieldOptionPastDate") == true

                // A negative day count means the parsed date lies after today. This check only
                // runs when date_range_validation is present, because it sits inside that block.
                if (isPastDate && Days.daysBetween(startDate, endDate).isLessThan(Days.ZERO)
                ) {
                    return if (dateRangeValidation.has("future_date_error")) {
                        Pair(false, dateRangeValidation.optString("future_date_error"))
                    } else {
                        Pair(false, null)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception fails the check. The invalid_date_error message is used only for a
            // Joda field-value error whose upper bound is 28 to 30, as when the day is past the
            // end of a shorter month. Other field errors, such as month 13 against a bound of 12,
            // fall through to (false, null).
            if (dateRangeValidation != null && dateRangeValidation.has("invalid_date_error") && e is IllegalFieldValueException) {
                val lowerInt = e.upperBound.toInt()

                if (lowerInt in 28..30) {
                    return Pair(false, dateRangeValidation.optString("invalid_date_error"))
                }
            }

            return Pair(false, null)
        }

        return Pair(true, null)
    }

    /**
     * The sample only depends on TDFieldOptionPhoneInternationalFormat, not on any phonePattern
     * set in field_data, so the hint may not match a custom pattern.
     */
    private fun getExpectedFormatExplanation(formTextFieldContainer: FormTextFieldContainer): String? {
        val simple = formTextFieldContainer.field?.params?.contains("TDFieldOptionPhoneInternationalFormat") == true
        val sampleFormat = if (simple) "00 00 00 00" else "(000) 000-0000"

        return "Expected format %s.".localizedOrDefault(sampleFormat)
    }

    private fun isDateRangeValid(formTextFieldContainer: FormTextFieldContainer): Boolean {
        return validateDateRange(formTextFieldContainer).first
    }

    /**
     * Both bounds are inclusive, a missing minimum is 0 and a missing maximum is unbounded. With
     * min 2 and max 5, "abcde" passes and "abcdef" fails.
     */
    private fun isCharacterCountValid(formTextFieldContainer: FormTextFieldContainer): Boolean {
        val minLen = formTextFieldContainer.field.minLength ?: 0
        val maxLen = formTextFieldContainer.field.maxLength ?: Int.MAX_VALUE
        val textLen = formTextFieldContainer.text.length

        return textLen in minLen..maxLen
    }

    private fun getDateRangeValidationMessage(formTextFieldContainer: FormTextFieldContainer): String? {
        return validateDateRange(formTextFieldContainer).second
    }

    private fun isValidYear(formTextFieldContainer: FormTextFieldContainer): Boolean {
        // Accepts exactly four digits starting with 2, that is years 2000 to 2999; "1999" and "20"
        // fail.
        val matcher = Pattern.compile("^2[0-9]{3}\$").matcher(formTextFieldContainer.text)
        return matcher.matches()
    }

    /**
     * The month needs two digits with a leading zero, so "1" fails while "01" passes.
     */
    private fun isValidMonth(formTextFieldContainer: FormTextFieldContainer): Boolean {
        val matcher = Pattern.compile("^(01|02|03|04|05|06|07|08|09|10|11|12)\$")
            .matcher(formTextFieldContainer.text)
        return matcher.matches()
    }

    private fun isValidEmail(formTextFieldContainer: FormTextFieldContainer): Boolean {
        return !TextUtils.isEmpty(formTextFieldContainer.text) && Patterns.EMAIL_ADDRESS.matcher(
            formTextFieldContainer.text
        ).matches()
    }

    /**
     * Accepts five digits or the ZIP+4 form, e.g. "12345" or "12345-6789"; "1234" and "123456"
     * fail.
     */
    private fun isValidZipCode(formTextFieldContainer: FormTextFieldContainer): Boolean {
        val matcher =
            Pattern.compile("^\\d{5}$|^\\d{5}-\\d{4}$").matcher(formTextFieldContainer.text)
        return matcher.matches()
    }

    private fun isValidDateOfBirth(formTextFieldContainer: FormTextFieldContainer): Boolean {
        val international =
            formTextFieldContainer.field?.params?.contains("TDFieldOptionInternationalFormat") == true

        // The international option puts day before month; otherwise month comes first. The
        // separator may be a dash, space, slash or dot, and the year must be 1900 to 2099, so
        // "12/31/1999" passes in the default form and "31/12/1999" in the international one.
        val regex = if (international) {
            "^(0[1-9]|[12][0-9]|3[01])[- \\/.](0[1-9]|1[012])[- \\/.](19|20)\\d\\d$"
        } else {
            "^(0[1-9]|1[012])[- \\/.](0[1-9]|[12][0-9]|3[01])[- \\/.](19|20)\\d\\d$"
        }

        val matcher = Pattern.compile(regex).matcher(formTextFieldContainer.text)

        return matcher.matches()
    }

    /**
     * The default pattern wants "(212) 555-1234": a parenthesised area code not starting with 0,
     * one space, then three and four digits joined by a dash.
     */
    private fun isValidPhoneNumber(formTextFieldContainer: FormTextFieldContainer): Boolean {
        val fieldData = formTextFieldContainer.field.data.get("field_data")
        var phonePattern = "^\\([1-9][0-9]{2}\\)\\s[0-9]{3}-[0-9]{4}$"

        // optString gives an empty string when phonePattern is absent, which is why the default is
        // put back when it comes out empty. A field_data value that isn't a JSONObject is ignored.
        if (fieldData != null && fieldData is JSONObject) {
            // getting the phonePattern from the field data
            phonePattern = fieldData.optString("phonePattern")
            if (phonePattern.isEmpty()) {
                // Fall back to the default in case no phonePattern is defined
                phonePattern = "^\\([1-9][0-9]{2}\\)\\s[0-9]{3}-[0-9]{4}$"
            }
        }

        Logger.TDLogI(formTextFieldContainer, "Phone pattern$phonePattern")

        // The pattern is compiled on every call, so an invalid custom pattern throws here rather
        // than returning false.
        val matcher = Pattern.compile(phonePattern).matcher(formTextFieldContainer.text)

        return matcher.matches()
    }

    /**
     * Expects MM/YY. A later two-digit year always passes; in the current year, with current month
     * 6, "06" and "07" pass and "05" fails.
     */
    private fun isValidCreditCardExpDate(formTextFieldContainer: FormTextFieldContainer): Boolean {
        if (!formTextFieldContainer.text.matches("(?:0[1-9]|1[0-2])/[0-9]{2}".toRegex())) {
            return false
        }

        // The regex above already guarantees two digits at positions 0-1 and 3-4, so both
        // conversions succeed whenever this point is reached.
        val monthS = formTextFieldContainer.text.substring(0, 2).toIntOrNull()

        if (monthS != null) {
            val yearS = formTextFieldContainer.text.substring(3, 5).toIntOrNull()

            if (yearS != null) {
                val localDate = LocalDate.now()

                val currentYear = localDate.year.toString().takeLast(2).toInt()
                val currentMonth = localDate.monthOfYear

                return if (yearS == currentYear) monthS >= currentMonth else yearS > currentYear && monthS <= 12
            }
        }

        return false
    }

    /**
     * Limits come from the TextAreaFormContainer, not from the field; any other container type
     * fails. Both limits are inclusive, a missing minimum is 0 and a missing maximum means no
     * upper limit.
     */
    private fun isValidTextArea(formTextFieldContainer: FormTextFieldContainer): Boolean {
        val container = formTextFieldContainer.formContainer as? TextAreaFormContainer ?: return false

        val min = container.minLen ?: 0
        val max = container.maxLen
        val textLen = formTextFieldContainer.text.length

        if (max != null) {
            if (textLen < min || textLen > max) {
                return false
            }
        } else {
            if (textLen < min) {
                return false
            }
        }

        return true
    }

    /**
     * The selected country's name is passed as the region for parsing; with no phone container or
     * no selected country the result is false. Parse failures and any other exception also return
     * false, and a new PhoneNumberUtil is created on every call.
     */
    private fun isPhoneNumberValidForCountry(formTextFieldContainer: FormTextFieldContainer, phoneNumberText: String): Boolean {
        return try {
            val phoneInputFormContainer = formTextFieldContainer.formContainer as? PhoneInputFormContainer
            val countryCode = phoneInputFormContainer?.selectedCountry?.name ?: return false

            val phoneNumberUtil = PhoneNumberUtil.createInstance(formTextFieldContainer.context)
            val phoneNumber = phoneNumberUtil.parse(phoneNumberText, countryCode)

            phoneNumberUtil.isPhoneNumberValid(phoneNumber.numberLength, countryCode)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Passes either when validation is bypassed and no value is stored yet, or when a value is
     * stored and the visible text, not the stored value, is valid for the selected country.
     */
    private fun isValidCountryPhoneNumber(formTextFieldContainer: FormTextFieldContainer): Boolean {
        val hasCountryCode =
            formTextFieldContainer.bypassIsValid && formTextFieldContainer.fieldValue == null
        val hasValidPhoneNumberForCountry =
            formTextFieldContainer.fieldValue != null && isPhoneNumberValidForCountry(
                formTextFieldContainer,
                formTextFieldContainer.text
            )

        return hasCountryCode || hasValidPhoneNumberForCountry
    }

    /**
     * Passes when no async error is recorded, and also when the container isn't a
     * BaseFormFieldContainerView, since the safe call then gives null.
     */
    private fun isAsyncValidationPassed(formTextFieldContainer: FormTextFieldContainer): Boolean {
        val formContainer = formTextFieldContainer.formContainer as? BaseFormFieldContainerView

        return formContainer?.asyncValidationError == null
    }

    /**
     * Locked, view-only and disabled fields return true before any check, even with empty text.
     */
    @JvmStatic
    fun isValid(formTextFieldContainer: FormTextFieldContainer): Boolean {
        val field = formTextFieldContainer.field
        if (field?.params?.contains("TDFieldOptionLocked") == true) {
            return true
        }
        if (field?.params?.contains("TDFieldOptionViewOnly") == true || !formTextFieldContainer.isEnabled) {
            return true
        }

        // Empty text is accepted when validation is bypassed
        if (formTextFieldContainer.bypassIsValid && formTextFieldContainer.text == "") {
            return true
        }

        // The checks are joined with &&, so once one fails, the later ones are skipped; the regex,
        // async and country phone lookups then never run.
        var isValid = true
        if (field?.params?.contains("TDFieldOptionCreditCard") == true) {
            isValid = isValid && CreditCardUtil.isCardNumberValid(formTextFieldContainer.text)
        }
        if (field?.params?.contains("TDFieldOptionYear") == true) {
            isValid = isValid && isValidYear(formTextFieldContainer)
        }
        if (field?.params?.contains("TDFieldOptionMonth") == true) {
            isValid = isValid && isValidMonth(formTextFieldContainer)
        }
        if (field?.params?.contains("TDFieldOptionEmail") == true) {
            isValid = isValid && isValidEmail(formTextFieldContainer)
        }
        if (field?.params?.contains("TDFieldOptionZipCode") == true) {
            isValid = isValid && isValidZipCode(formTextFieldContainer)
        }
        if (field?.params?.contains("TDFieldOptionDateOfBirth") == true) {
            isValid = isValid && isValidDateOfBirth(formTextFieldContainer)
        }
        if (field?.params?.contains("TDFieldOptionPhoneNumber") == true) {
            // Phone-number and text-area results are combined with the earlier checks, like the
            // other options.
            isValid = isValid && isValidPhoneNumber(formTextFieldContainer)
        }
        if (field?.params?.contains("TDFieldOptionTextArea") == true) {
            isValid = isValid && isValidTextArea(formTextFieldContainer)
        }
        if (field?.params?.contains("TDFieldOptionCreditCardExpDate") == true) {
            isValid = isValid && isValidCreditCardExpDate(formTextFieldContainer)
        }
        if (field?.params?.contains("TDFieldOptionAsyncValidation") == true) {
            isValid = isValid && isAsyncValidationPassed(formTextFieldContainer)
        }
        if (field?.params?.contains("TDFieldOptionRegexValidation") == true) {
            isValid = isValid && field.validateRegex(formTextFieldContainer.text).first
        }
        if (field?.params?.contains("TDFieldOptionDateRangeValidation") == true) {
            isValid = isValid && isDateRangeValid(formTextFieldContainer)
        }
        if (field?.params?.contains("TDFieldOptionShowCharacterCounter") == true) {
            isValid = isValid && isCharacterCountValid(formTextFieldContainer)
        }
        if (field?.params?.contains("TDFieldOptionCountryPhoneNumber") == true) {
            isValid = isValid && isValidCountryPhoneNumber(formTextFieldContainer)
        }

        // an empty text field is never valid
        return if (formTextFieldContainer.text.isEmpty()) false else isValid
    }

    /**
     * Order matters: with the regex option set, its message is returned even when a different
     * check failed, and it may be null. The async option likewise returns the stored error, or
     * null, without looking at later options.
     */
    @JvmStatic
    fun getErrorExplanation(formTextFieldContainer: FormTextFieldContainer): String? {
        if (formTextFieldContainer.isValid()) {
            return null
        }

        val field = formTextFieldContainer.field

        if (field?.params?.contains("TDFieldOptionRegexValidation") == true) {
            return formTextFieldContainer.field.validateRegex(formTextFieldContainer.text).second
        }

        if (field?.params?.contains("TDFieldOptionAsyncValidation") == true) {
            val formContainerView = formTextFieldContainer.formContainer as? BaseFormFieldContainerView

            return formContainerView?.asyncValidationError
        }

        // These messages read fieldValue rather than the visible text, so they can differ from
        // what isValid checked.
        val text = formTextFieldContainer.fieldValue

        if (field?.params?.contains("TDFieldOptionDateOfBirth") == true && Misc.countStringMatches(
                text,
                "/"
            ) == 2
        ) {
            // The year is whatever follows the last slash. "01/02/95" gives "95" and the
            // four-digit message, while a trailing slash gives an empty year and the missing-year
            // message. A four-digit year falls through to the options below.
            val yearString = text?.let { it.substring(it.lastIndexOf("/") + 1) }

            if (yearString.isNullOrEmpty()) {
                return ApiInstance.activityHelper.getLocalizedString("Year is missing")
            } else {
                if (yearString.trim { it <= ' ' }.length != 4) {
                    return ApiInstance.activityHelper.getLocalizedString("Year must have 4 digits")
                }
            }
        }

        if (field?.params?.contains("TDFieldOptionDateRangeValidation") == true) {
            // This returns even when the date-range message is null, so the phone hint below is
            // never reached for fields with both options.
            return getDateRangeValidationMessage(formTextFieldContainer)
        }

        if (field?.params?.contains("TDFieldOptionPhoneNumber") == true) {
            return getExpectedFormatExplanation(formTextFieldContainer)
        }

        return null
    }
}
