/*
 * Turns a Field into the FormContainer that edits it, choosing the container class from the
 * field's option strings and building it. createContainer is the normal entry point:
 * selectContainer picks and constructs the container, then applyPlaceholder sets a hint if the
 * container has a text input. A country-phone field becomes a composite view, and two new Fields
 * are derived for it: a country-code dropdown and a plain text input. One
 * GardafenCountryPhoneHelper instance is shared by the flag provider, the input formatter and the
 * outer PhoneInputFormContainerView. The object holds only constants and no mutable state.
 */
package com.gardafen.members.sdk.views.form.text.utils

import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.FieldOption
import com.gardafen.members.sdk.utils.PulseComponentStyle
import com.gardafen.members.sdk.views.DefaultSpinnerValueProvider
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.SpinnerValueProvider
import com.gardafen.members.sdk.views.form.text.field.container.AutoCompleteFormContainerView
import com.gardafen.members.sdk.views.form.text.field.container.CalendarPickerFormContainerView
import com.gardafen.members.sdk.views.form.text.field.container.CardTextInputFormContainerView
import com.gardafen.members.sdk.views.form.text.field.container.DatePickerFormContainerView
import com.gardafen.members.sdk.views.form.text.field.container.DropDownFormContainer
import com.gardafen.members.sdk.views.form.text.field.container.DropDownFormContainerView
import com.gardafen.members.sdk.views.form.text.field.container.EditableTextFormContainer
import com.gardafen.members.sdk.views.form.text.field.container.FormContainer
import com.gardafen.members.sdk.views.form.text.field.container.PhoneInputFormContainerView
import com.gardafen.members.sdk.views.form.text.field.container.TextAreaFormContainerView
import com.gardafen.members.sdk.views.form.text.field.container.TextInputFormContainer
import com.gardafen.members.sdk.views.form.text.field.container.TextInputFormContainerView
import com.gardafen.members.sdk.views.form.text.field.container.TimePickerFormContainerView
import com.gardafen.members.sdk.views.form.text.phonehelpers.GardafenCountryPhoneHelper
import com.gardafen.members.sdk.views.form.text.phonehelpers.GardafenPhoneInputFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlin.jvm.JvmStatic

internal object FormFieldContainerViewFactory {

    /**
     * Names of the two child Fields created for a phone input; they are constants, so the child
     * fields can be recognised by name.
     */
    const val PHONE_INPUT_COUNTRY_CODE_FIELD_NAME = "PHONE_INPUT_COUNTRY_CODE_FIELD"
    const val PHONE_INPUT_TEXT_FIELD_NAME = "PHONE_INPUT_TEXT_FIELD"

    /**
     * Builds a standalone text field named "additionalValue" that holds value; a null or empty
     * placeHolder falls back to the title "Please Describe", so "" gives "Please Describe".
     * JvmStatic lets Java call this as a static method.
     */
    @JvmStatic
    fun getNewFieldData(value: String, placeHolder: String?): Field {
        return Field().apply {
            name = "additionalValue"
            type = "formTextField"
            title = if (placeHolder.isNullOrEmpty()) "Please Describe" else placeHolder
            text = value
        }
    }

    fun selectContainer(
        field: Field,
        mainAct: ActivityBase,
        host: FormTextFieldContainer,
        controller: BaseViewController?
    ): FormContainer {
        // The first matching branch wins, so order decides the type. The phone check comes first
        // because a phone field carries the country list in options and would otherwise become a
        // dropdown. Any field with options becomes a dropdown even if it also has a picker param;
        // for example, a date-picker param with two options still gives a dropdown. Null params
        // fails every check, and with no options the field falls through to a plain text input.
        return when {
            field.params?.contains("TDFieldOptionCountryPhoneNumber") == true -> {
                // Handle phone input data:
                createPhoneInputContainer(field, mainAct, host, controller)
            }
            field.options.isNotEmpty() -> {
                // Handle dropdown data:
                createDropDownContainer(field, mainAct, host, controller)
            }
            field.params?.contains("TDFieldOptionDatePicker") == true -> {
                // Date picker
                DatePickerFormContainerView(field, mainAct, controller)
            }
            field.params?.contains("TDFieldOptionCalendarPicker") == true -> {
                // Calendar picker
                CalendarPickerFormContainerView(mainAct, host, controller, field)
            }
            field.params?.contains("TDFieldOptionTimePicker") == true -> {
                // Time picker
                TimePickerFormContainerView(mainAct, host, controller, field)
            }
            field.params?.contains("TDFieldOptionAutocomplete") == true -> {
                // Autocomplete
                AutoCompleteFormContainerView(mainAct, host, controller, field)
            }
            field.params?.contains("TDFieldOptionTextArea") == true -> {
                // Textarea
                TextAreaFormContainerView(mainAct, controller, field, host)
            }
            field.params?.contains("TDFieldOptionCreditCard") == true -> {
                // Card number
                CardTextInputFormContainerView(mainAct, host, controller, field)
            }
            else -> {
                TextInputFormContainerView(mainAct, host, controller, field)
            }
        }
    }

    /**
     * Placeholder handling happens only here, after selection, so callers of selectContainer or
     * the create methods below get no hint set.
     */
    fun createContainer(
        field: Field,
        mainAct: ActivityBase,
        host: FormTextFieldContainer,
        controller: BaseViewController?
    ): FormContainer {
        val container = selectContainer(
            field,
            mainAct,
            host,
            controller
        )
        applyPlaceholder(container, field)
        return container
    }

    /**
     * Only EditableTextFormContainer exposes textInputView; if createPlaceholder returns null, the
     * existing hint is left unchanged.
     */
    private fun applyPlaceholder(container: FormContainer, field: Field) {
        if (container is EditableTextFormContainer) {
            FormFieldUtils.createPlaceholder(field)?.let {
                container.textInputView.hint = it
            }
        }
    }

    /**
     * Returns the narrower TextInputFormContainer type, which the phone composite needs for its
     * text part.
     */
    fun createTextInputContainer(
        field: Field,
        mainAct: ActivityBase,
        host: FormTextFieldContainer,
        controller: BaseViewController?
    ): TextInputFormContainer {
        return TextInputFormContainerView(mainAct, host, controller, field)
    }

    /**
     * Default arguments are evaluated on each call, so the default provider reads field.options
     * from the field being built.
     */
    fun createDropDownContainer(
        field: Field,
        mainAct: ActivityBase,
        host: FormTextFieldContainer,
        controller: BaseViewController?,
        componentStyle: PulseComponentStyle = createDefaultStyle(),
        selectedValueProvider: SpinnerValueProvider = createTextSpinnerProvider(field.options)
    ): DropDownFormContainer {
        return DropDownFormContainerView(
            mainAct,
            host,
            controller,
            field,
            componentStyle,
            selectedValueProvider
        )
    }

    /**
     * Maps each option to its text in list order, so spinner index i shows options[i].text.
     */
    private fun createTextSpinnerProvider(options: List<FieldOption>) =
        DefaultSpinnerValueProvider(options.map { it.text })

    private fun createDefaultStyle(): PulseComponentStyle {
        return PulseComponentStyle.createDefault()
    }

    /**
     * The text child is built before the country child; both use derived Fields rather than the
     * original, so neither receives the original field's placeholder or other params. A new
     * PhoneNumberUtil instance is created for each phone container built.
     */
    private fun createPhoneInputContainer(
        field: Field,
        mainAct: ActivityBase,
        host: FormTextFieldContainer,
        controller: BaseViewController?
    ): FormContainer {
        // text container:
        val textField = createPhoneTextField(field)
        val textContainer = createTextInputContainer(textField, mainAct, host, controller)
        // country container:
        val countryPhoneHelper = GardafenCountryPhoneHelper()
        val countryField = createCountryCodeField(field)
        val countryContainer = createDropDownContainer(
            countryField,
            mainAct,
            host,
            controller,
            createPhoneStyle(),
            createFlagProvider(field.options, countryPhoneHelper)
        )
        // build whole container:
        val inputFormatter = GardafenPhoneInputFormatter(countryPhoneHelper, PhoneNumberUtil.createInstance(mainAct))
        val container = PhoneInputFormContainerView(
            mainAct,
            field,
            host,
            inputFormatter,
            countryPhoneHelper,
            countryContainer,
            textContainer
        )
        return container
    }

    /**
     * Default and focused backgrounds get the same color, so focusing the country picker does not
     * change its background.
     */
    private fun createPhoneStyle(): PulseComponentStyle {
        return createDefaultStyle().copy(
            defaultBackgroundColor = 0xfff7f9f9.toInt(),
            focusedBackgroundColor = 0xfff7f9f9.toInt()
        )
    }

    /**
     * Each spinner index maps to the flag for the option at that index; an index outside the list,
     * such as 5 with three options, yields an empty string.
     */
    private fun createFlagProvider(
        options: List<FieldOption>, countryPhoneHelper: GardafenCountryPhoneHelper
    ) =
        object: SpinnerValueProvider {
            override fun provideValueFor(index: Int) =
                options.getOrNull(index)?.let {
                    countryPhoneHelper.provideFlag(it)
                } ?: ""
        }

    /**
     * Any of the three params on the phone field locks the country picker, so view-only mode also
     * becomes locked here. The param list is new, so every other parent param is dropped; for
     * example, [TDFieldOptionCountryPhoneNumber, TDFieldOptionViewOnly] becomes
     * [TDFieldOptionLocked]. The country options are taken from the parent field.
     */
    private fun createCountryCodeField(phoneInputField: Field): Field {
        val enabledParams = arrayListOf<String>()
        // locked view:
        if (phoneInputField.params?.contains("TDFieldOptionLocked") == true ||
            // view only mode:
            phoneInputField.params?.contains("TDFieldOptionViewOnly") == true ||
            // disabled country picker:
            phoneInputField
                .params
                ?.contains("TDFieldOptionDisabledCountryPicker") == true) {
            enabledParams.add("TDFieldOptionLocked")
        }

        return Field().apply {
            name = PHONE_INPUT_COUNTRY_CODE_FIELD_NAME
            type = "formTextField"
            options = phoneInputField.options
            params = enabledParams
        }
    }

    /**
     * Copies only the locked and view-only params, each as itself, so a disabled country picker
     * does not lock the number input; for example, [TDFieldOptionLocked,
     * TDFieldOptionDisabledCountryPicker] becomes [TDFieldOptionLocked]. The field has no options,
     * title or text.
     */
    private fun createPhoneTextField(phoneInputField: Field): Field {
        val enabledParams = arrayListOf<String>()
        // locked view:
        if (phoneInputField.params?.contains("TDFieldOptionLocked") == true) {
            enabledParams.add("TDFieldOptionLocked")
        }
        // view only mode:
        if (phoneInputField.params?.contains("TDFieldOptionViewOnly") == true) {
            enabledParams.add("TDFieldOptionViewOnly")
        }

        return Field().apply {
            name = PHONE_INPUT_TEXT_FIELD_NAME
            type = "formTextField"
            params = enabledParams
        }
    }
}
