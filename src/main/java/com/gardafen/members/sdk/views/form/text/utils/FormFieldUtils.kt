/*
 * Works out the hint and placeholder text for form fields from a Field's params option names and
 * its fieldData, and switches password masking on an EditText. buildHelperText and
 * createPlaceholder test their options in a fixed order, take the first match and return null when
 * none applies. hidePassword and showPassword are a pair: each swaps the text transformation, the
 * toggle icon and the button's accessibility description, and keeps the user's selection.
 */
package com.gardafen.members.sdk.views.form.text.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.localizedOrEmpty
import com.gardafen.members.sdk.utils.fieldData

object FormFieldUtils {
    /**
     * Base text for the US phone hint; its digit groups sit at indices 1–3, 6–8 and 10–13, and its
     * length is 14.
     */
    const val HINT_PHONE_FORMAT_US = "(000) 000-0000"
    const val HINT_PHONE_FORMAT_INTERNATIONAL = "00 00 00 00"

    /**
     * Non-empty helperText in fieldData always wins; otherwise the options are checked in the
     * order date of birth, US phone, month, year. Example: params holding both TDFieldOptionMonth
     * and TDFieldOptionYear give "MM".
     */
    fun buildHelperText(tdField: Field, context: Context): String? {
        val greyColor = if (ApiInstance.useDesignPulseRev1()) 0 else ContextCompat.getColor(context, R.color.text_field_background)
        val fieldData = tdField.fieldData
        val fieldDataHelperText = fieldData?.optString("helperText")
        return if (!fieldDataHelperText.isNullOrEmpty()) {
            fieldDataHelperText
        } else {
            when {
                // Comparing with true makes null params count as no match instead of failing.
                tdField.params?.contains("TDFieldOptionDateOfBirth") == true -> {
                    if (tdField.params?.contains("TDFieldOptionInternationalFormat") == true) {
                        "DD / MM / YYYY".localized()
                    } else {
                        "MM / DD / YYYY".localized()
                    }
                }
                // A phone field flagged as international gets no phone hint and falls through to
                // the month and year checks.
                tdField.params?.contains("TDFieldOptionPhoneNumber") == true && tdField.params?.contains("TDFieldOptionPhoneInternationalFormat") != true -> {
                    val builder = SpannableStringBuilder(HINT_PHONE_FORMAT_US)
                    builder.setSpan(ForegroundColorSpan(greyColor), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(ForegroundColorSpan(greyColor), 6, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(ForegroundColorSpan(greyColor), 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.toString()
                }
                tdField.params?.contains("TDFieldOptionMonth") == true -> {
                    "MM".localized()
                }
                tdField.params?.contains("TDFieldOptionYear") == true -> {
                    "YYYY".localized()
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * A non-blank placeholder is returned unchanged; the fallbacks apply only to a null or empty
     * one. Example: a placeholder of two spaces is blank but not empty, so a phone field gets
     * null.
     */
    fun createPlaceholder(field: Field): String? {
        val placeholder: String? = if (field.placeholder != null && !field.placeholder.isBlank()) {
            field.placeholder
        } else {
            // Expiry date is checked before phone number, so a field carrying both options gets
            // "MM/YY".
            if (field.params?.contains("TDFieldOptionCreditCardExpDate") == true && field.placeholder.isNullOrEmpty()) {
                "MM/YY"
            } else {
                if (field.params?.contains("TDFieldOptionPhoneNumber") == true && field.placeholder.isNullOrEmpty()) {
                    "(         )           -            "
                } else {
                    null
                }
            }
        }
        return placeholder
    }

    /**
     * The selection is read before the transformation method changes, because replacing it resets
     * the cursor, and is restored afterwards.
     */
    fun hidePassword(textInputView: EditText, closeButton: ImageView) {
        val selectionStart = textInputView.selectionStart
        val selectionEnd = textInputView.selectionEnd
        val buttonA11yLabel = "Hide/Show password.".localizedOrEmpty()
        textInputView.transformationMethod = PasswordTransformationMethod()
        val status = " Text currently visible.".localizedOrEmpty()
        closeButton.setImageResource(R.drawable.ic_hide_password_pulse)
        textInputView.setSelection(selectionStart, selectionEnd)
        // The description joins the button label, the status text and, after a space, the action
        // hint.
        closeButton.contentDescription = "$buttonA11yLabel$status ${"Double tap to activate.".localizedOrEmpty()}"
    }

    /**
     * Setting the transformation to null shows the plain text; the selection is saved and restored
     * as in hidePassword.
     */
    fun showPassword(textInputView: EditText, closeButton: ImageView) {
        val selectionStart = textInputView.selectionStart
        val selectionEnd = textInputView.selectionEnd
        val buttonA11yLabel = "Show/Hide password.".localizedOrEmpty()
        textInputView.transformationMethod = null
        val status = " Text currently hidden.".localizedOrEmpty()
        closeButton.setImageResource(R.drawable.ic_show_password_pulse)
        textInputView.setSelection(selectionStart, selectionEnd)
        closeButton.contentDescription = "$buttonA11yLabel$status ${"Double tap to activate.".localizedOrEmpty()}"
    }
}
