/*
 * Configures a single-line form edit text from a Field's params. It picks how the field's text is
 * shown, puts the caret at the end, shares a horizontal LinearLayout by weight and chooses a
 * keyboard input type. All setup runs once in init, in a fixed order: later inputType assignments
 * replace earlier ones, and the lock and automation settings come last.
 */
package com.gardafen.members.sdk.views.form.text

import android.annotation.SuppressLint
import android.text.InputType
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.FormTextFieldEditText
import com.gardafen.members.sdk.views.form.text.utils.screenName
import java.util.Locale
import com.gardafen.members.sdk.utils.extensions.setTypography

@SuppressLint("ClickableViewAccessibility")
internal class FormTextFieldContainerEditText(
    mainAct: ActivityBase,
    controller: BaseViewController?,
    container: FormTextFieldContainer,
    isLocked: Boolean,
    tdField: Field,
) :
    FormTextFieldEditText(mainAct, controller, container) {
    /**
     * Exposed as a plain Java field. It holds the Field passed in as tdField, and the rest of init
     * reads its params.
     */
    @JvmField
    val field: Field

    init {
        this.field = tdField
        this.setTypography(Typography.Input.DEFAULT)
        this.setTextColor(-0xe7e6e7)
        this.setHintTextColor(-0x6e6c6d)
        // Picker options turn off keyboard input and focus, and both branches do the same thing.
        // The inputType chain further down can still replace TYPE_NULL.
        if (field?.params?.contains("TDFieldOptionCalendarPicker") == true) {
            inputType = InputType.TYPE_NULL
            movementMethod = null
            isFocusable = false
        } else if (field?.params?.contains("TDFieldOptionTimePicker") == true) {
            inputType = InputType.TYPE_NULL
            movementMethod = null
            isFocusable = false
        }
        this.isCursorVisible = false
        this.isSingleLine = true
        this.setHintTextColor(-0x6e6c6d)

        var text: String
        // Capitalization wins over zip formatting, so a field with both options is only
        // uppercased. A 9-character zip such as 123456789 is shown as 12345-6789, and any other
        // length is shown as is.
        if (field?.params?.contains("TDFieldOptionCapitalizeCharacters") == true) {
            text = field.text.uppercase(Locale.getDefault())
        } else if (field?.params?.contains("TDFieldOptionZipCode") == true && field.text.length == 9) {
            text = field.text.substring(0, 5) + "-" + field.text.substring(5)
        } else {
            text = field.text
        }
        if (text.isNotEmpty()) {
            this.setText(text)
        }
        // Puts the caret after the last character, for example at 10 for 12345-6789, or at 0 when
        // there is no text.
        this.setSelection(
            if (!TextUtils.isEmpty(text)) text.length else 0
        )
        if (field?.params?.contains("TDFieldOptionAutoCorrectNone") == true) {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        // Zero width with weight 1 makes this view take the width its LinearLayout siblings leave
        // over.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        params.weight = 1.0f
        layoutParams = params
        val padding = getResources().getDimensionPixelSize(R.dimen.gardafen_text_field_padding)
        this.setPadding(padding, 0, padding, 0)

        // The first matching option sets the input type and the chain stops. Because this runs
        // after the picker and AutoCorrectNone checks, a match here replaces the inputType set
        // there. A field with no match keeps the earlier value.
        if (field?.params?.contains("TDFieldOptionDateOfBirth") == true) {
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (field?.params?.contains("TDFieldOptionPassword") == true) {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else if (field?.params?.contains("TDFieldOptionEmail") == true) {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else if (field?.params?.contains("TDFieldOptionPhoneNumber") == true) {
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (field?.params?.contains("TDFieldOptionZipCode") == true) {
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (field?.params?.contains("TDFieldOptionMonth") == true) {
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (field?.params?.contains("TDFieldOptionYear") == true) {
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (field?.params?.contains("TDFieldOptionCreditCard") == true) {
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (field?.params?.contains("TDFieldOptionCreditCardExpDate") == true) {
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (field?.params?.contains("TDFieldOptionDecimalNumber") == true) {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else if (field?.params?.contains("TDFieldOptionNumber") == true) {
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (field?.params?.contains("TDFieldOptionCapitalizeWords") == true) {
            inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT
        }

        // Locked fields can't be clicked or focused. This only ever switches these flags off,
        // never on.
        if (isLocked) {
            this.isClickable = false
            this.isFocusable = false
        }

        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)

        // In automated testing the view is labelled _EditTextInput_<name>|<screen name> so that
        // tests can find it.
        if (ApiInstance.isAutomatedTesting) {
            setContentDescription("_EditTextInput_" + field.name + "|" + field.screenName())
        }
    }
}
