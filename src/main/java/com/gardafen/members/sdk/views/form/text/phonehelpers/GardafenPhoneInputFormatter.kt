package com.gardafen.members.sdk.views.form.text.phonehelpers

import android.text.Editable

import androidx.annotation.VisibleForTesting

import com.gardafen.members.sdk.data.FieldOption
import com.gardafen.members.sdk.utils.extensions.obtainMaxPhoneNumberLength
import com.gardafen.members.sdk.utils.extensions.numbersOnly

import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Reformats the whole field on every change and does nothing until a country with a known max
 * length is selected.
 */
internal class GardafenPhoneInputFormatter(
    private val phoneCodeProvider: CountryCodeProvider,
    private val phoneNumberUtil: PhoneNumberUtil
) : PhoneInputFormatter {

    private var selectedCountry: FieldOption? = null

    /**
     * Formatter to match liquid form phone professional input.
     */
    @VisibleForTesting
    internal var phoneFormatter: AsYouTypeFormatter? = null

    /**
     * Format in progress flag.
     */
    @VisibleForTesting
    internal var formattingInProgress: Boolean = false

    /**
     * Max length of phone number for actual country.
     */
    @VisibleForTesting
    internal var maxPhoneLength: Int = Int.MAX_VALUE

    /**
     * Update phone formatter for actual country
     */
    private fun updateForCountry(newCountry: FieldOption?) {
        // Update phone code formatter
        phoneFormatter = newCountry?.let {
            phoneNumberUtil.getAsYouTypeFormatter(
                phoneCodeProvider.providePhoneCode(newCountry)
            )
        }

        // Update max phone length
        maxPhoneLength = phoneNumberUtil.obtainMaxPhoneNumberLength(newCountry?.name ?: "") ?: Int.MAX_VALUE
    }

    override fun afterTextChanged(s: Editable?) {
        // Do nothing if input is null
        if (s == null) return

        // Prevent recursive calls and return if format can't be performed
        if (formattingInProgress || !canFormattingBePerformed()) return

        // Format whole input
        formattingInProgress = true
        // formatText replaces the text, which calls this watcher again; the flag makes that nested
        // call return early.
        formatText(s)
        formattingInProgress = false
    }

    /**
     * Sequence letters into phone formatter as [AsYouTypeFormatter] can't
     * be directly provided with whole phone string.
     */
    @VisibleForTesting
    internal fun formatPhoneNumber(unformattedNormalizedPhone: String): String {
        val phoneFormatter = phoneFormatter ?: return unformattedNormalizedPhone
        // Clearing stops digits from the previous pass from being prepended to this one.
        phoneFormatter.clear()

        var formattedPhone = ""
        for (element in unformattedNormalizedPhone) {
            // inputDigit returns the whole formatted text so far, so only the last result is kept.
            formattedPhone = phoneFormatter.inputDigit(element)
        }

        return formattedPhone
    }

    /**
     * Load text from input into formatting helper and then replace input text
     * with formatted text.
     */
    @VisibleForTesting
    internal fun formatText(inputText: Editable) {
        val unformattedNormalized = prepareInputForFormatting(inputText.toString())
        val formattedPhone = formatPhoneNumber(unformattedNormalized)

        inputText.replace(0, inputText.length, formattedPhone)
    }

    /**
     * Keep mandatory country code ensuring user didn't deleted it.
     */
    @VisibleForTesting
    internal fun keepCountryCode(inputText: String): String {
        val selectedCountry = getSelectedCountry() ?: return inputText
        val expectedStart = phoneCodeProvider.providePhoneCode(selectedCountry)
        // If the prefix was edited away, all typed text is dropped, e.g. "+4" with code "+44"
        // becomes "+44".
        return if (inputText.startsWith(expectedStart)) inputText else expectedStart
    }

    /**
     * Prepare text to be formatted by performing:
     *  - keep country code
     *  - numbers only
     *  - inject plus character
     */
    @VisibleForTesting
    internal fun prepareInputForFormatting(inputText: String): String {
        val numbers = keepCountryCode(inputText).numbersOnly()
        // numbersOnly strips the plus, so it is added back; the cut counts country code digits
        // too, e.g. max 12 keeps 12 digits.
        return "+${numbers.substring(0, numbers.length.coerceAtMost(maxPhoneLength))}"
    }

    /**
     * Update phone template for chosen country.
     */
    override fun setSelectedCountry(value: FieldOption?) {
        // Passing null clears the formatter and resets the max length, which turns formatting off.
        selectedCountry = value

        // Update phone formatter
        updateForCountry(value)
    }

    override fun getSelectedCountry(): FieldOption? = selectedCountry

    /**
     * Formatting needs a selected country, its formatter and a known max phone length.
     */
    @VisibleForTesting
    internal fun canFormattingBePerformed(): Boolean =
        getSelectedCountry() != null && phoneFormatter != null && maxPhoneLength != Int.MAX_VALUE
}
