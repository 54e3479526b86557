/*
 * Joins a country-code dropdown and a phone-number text input into one horizontal form container.
 * The selected country is the spinner's position looked up in the field's options. A new selection
 * passes that country to the formatter and resets the text to the country's phone code. fieldValue
 * is read and written as JSON holding the country's ISO code, its phone code and the number
 * without its prefix. The status setter lets the view-only and locked params override the
 * requested value, then pushes the result to the text input, the country picker and the host. The
 * init block's order matters: children are added before their layout params are changed, and the
 * stored text is applied after the country prefix.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.FieldOption
import com.gardafen.members.sdk.utils.AsyncValidationListener
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.views.DropDownSelectedListener
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.PulseFullWidthSpinner
import com.gardafen.members.sdk.views.form.text.phonehelpers.CountryPhoneHelper
import com.gardafen.members.sdk.views.form.text.phonehelpers.PhoneInputFormatter
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.ui.NumberUtils
import org.json.JSONObject

@SuppressLint("ViewConstructor")
internal class PhoneInputFormContainerView(
    context: Context,
    private val tdField: Field,
    private val host: FormTextFieldContainer,
    private val phoneInputFormatter: PhoneInputFormatter,
    private val countryPhoneHelper: CountryPhoneHelper,
    private val countryCodeDropDown: DropDownFormContainer,
    private val phoneNumberTextInput: TextInputFormContainer
) : LinearLayout(context), PhoneInputFormContainer {

    /**
     * Spinner positions are used directly as indexes into this list, so its order must match the
     * dropdown's items.
     */
    private val countries: List<FieldOption>
        get() = tdField.options

    /**
     * Read live from the spinner on each access. A position of -1 or one past the list makes
     * selectedCountry null through getOrNull.
     */
    private val selectedCountryIndex: Int
        get() = (countryCodeDropDown.dropDown as PulseFullWidthSpinner).selectedItemPosition

    override val selectedCountry: FieldOption?
        get() = countries.getOrNull(selectedCountryIndex)

    override var text: String
        get() = phoneNumberTextInput.text
        set(value) {
            phoneNumberTextInput.text = value
        }

    override var itemChangedListener: DropDownFormContainer.ItemChangedListener?
        get() = countryCodeDropDown.itemChangedListener
        set(value) {
            countryCodeDropDown.itemChangedListener = value
        }

    /**
     * Rebuilt on every read. Writing null, unparseable JSON or an unknown country leaves the view
     * unchanged.
     */
    override var fieldValue: String?
        get() = buildFieldValue()
        set(value) {
            applyFieldValue(value)
        }

    /**
     * The initializer does not run the setter, so child status and host status are not pushed at
     * construction. Picker enablement is applied separately in setupChildren.
     */
    override var status: FormContainer.Status = computeInitialStatus()
        set(value) {
            // View-only takes precedence over locked, and both override the requested value. For
            // example, setting ERROR on a locked field stores DISABLED.
            field = when {
                tdField.params?.contains("TDFieldOptionViewOnly") == true -> FormContainer.Status.VIEW_ONLY
                tdField.params?.contains("TDFieldOptionLocked") == true -> FormContainer.Status.DISABLED
                else -> value
            }
            // Picker enablement depends on the disabled-picker param and on the resolved status, so
            // every status change re-applies it.
            applyCountryPickerEnabled()
            // WARNING and ERROR leave the host's form status alone. Every other listed state
            // resets it to Default.
            when (field) {
                FormContainer.Status.DEFAULT -> {
                    phoneNumberTextInput.setContainerEnabled(true)
                    phoneNumberTextInput.status = FormContainer.Status.DEFAULT
                    setDefaultFormStatus()
                }
                FormContainer.Status.WARNING -> {
                    phoneNumberTextInput.setContainerEnabled(true)
                    phoneNumberTextInput.status = FormContainer.Status.WARNING
                }
                FormContainer.Status.ERROR -> {
                    phoneNumberTextInput.setContainerEnabled(true)
                    phoneNumberTextInput.status = FormContainer.Status.ERROR
                }
                FormContainer.Status.FOCUSED -> {
                    phoneNumberTextInput.setContainerEnabled(true)
                    phoneNumberTextInput.status = FormContainer.Status.FOCUSED
                    setDefaultFormStatus()
                }
                FormContainer.Status.VIEW_ONLY -> {
                    phoneNumberTextInput.setContainerEnabled(false)
                    phoneNumberTextInput.status = FormContainer.Status.VIEW_ONLY
                    setDefaultFormStatus()
                }
                FormContainer.Status.DISABLED -> {
                    phoneNumberTextInput.setContainerEnabled(false)
                    phoneNumberTextInput.status = FormContainer.Status.DISABLED
                    setDefaultFormStatus()
                }
                else -> {}
            }
        }

    /**
     * Starts from the optional param but can be overwritten later.
     */
    override var bypassIsValid: Boolean = tdField.params?.contains("TDFieldOptionIsOptional") == true

    override var asyncValidationListener: AsyncValidationListener? = null

    override var leftIcon: View? = null

    override var statusContainer: ViewGroup? = null

    /**
     * Starts at -1, so the first selection callback, even for position 0, counts as a change and
     * resets the text to the phone-code prefix.
     */
    private var lastSelectedIndex: Int = -1

    /**
     * Reselecting the same country does nothing, which keeps the number already typed.
     */
    private val dropDownSelectedListener = DropDownSelectedListener {
        if (hasCountryChanged()) {
            lastSelectedIndex = selectedCountryIndex
            refreshPhoneInput()
        }
    }

    init {
        initLayout()
        // addView must come before applyEndMargin, which reads the dropdown's layout params and
        // casts them to margin params.
        addChildViews()
        applyEndMargin()
        setupChildren()
        setupPhoneInput()
        refreshPhoneInput()
        setInitialText()

        // Adds lookup markers only when automated testing is on; otherwise the views are left
        // unlabeled.
        if (ApiInstance.isAutomatedTesting) {
            phoneNumberTextInput.textInputView.contentDescription = "_PhoneInput_" + tdField.title
            (countryCodeDropDown.dropDown as? PulseFullWidthSpinner)?.accessibilityMarker =
                tdField.name + "|" + tdField.screenName()
        }
    }

    private fun addChildViews() {
        addView(countryCodeDropDown as View)
        addView(phoneNumberTextInput as View)
    }

    private fun applyEndMargin() {
        val dropDown = countryCodeDropDown as View
        val dropDownLayoutParams = (dropDown.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Gives an 8dp gap between the dropdown and the number input.
            marginEnd = NumberUtils.dpToPx(8)
        }
        dropDown.layoutParams = dropDownLayoutParams
    }

    /**
     * Example: {"countryName":"gb","phoneNumber":"7700"} selects the first option whose name
     * matches "gb" ignoring case. It then sets the text to that option's phone code followed by
     * 7700. The text is written after refreshPhoneInput, because the refresh overwrites the text
     * with the bare prefix.
     */
    private fun applyFieldValue(fieldValue: String?) {
        val raw = fieldValue ?: return
        val (countryName, phoneNumber) = parseFieldValue(raw) ?: return
        val countryIndex = findCountryIndex(countryName)

        countryIndex?.let { index ->
            val option = tdField.options.getOrNull(index) ?: return
            val phoneCode = countryPhoneHelper.providePhoneCode(option)
            countryCodeDropDown.setDropdownSelection(index)
            refreshPhoneInput()
            text = phoneCode + phoneNumber
        }
    }

    private fun findCountryIndex(countryName: String): Int? {
        // The match is case-insensitive and the first matching option wins.
        val index = tdField.options.indexOfFirst { it.isoCode().equals(countryName, true) }
        return if (index != -1) index else null
    }

    private fun buildFieldValue(): String? {
        val selected = selectedCountry ?: return null
        val phoneCode = countryPhoneHelper.providePhoneCode(selected)
        // Removes the first literal occurrence of the prefix. For example, with code "+44", "+44
        // 7700" gives "7700", while "+44" alone gives "" and so returns null. The countryCode key
        // stores the option's raw value, not the helper's code used for stripping.
        val phoneNumber = text.replaceFirst(phoneCode, "").trim()
        if (phoneNumber.isEmpty()) return null

        val json = JSONObject().apply {
            put(COUNTRY_NAME_KEY, selected.isoCode())
            put(COUNTRY_CODE_KEY, selected.phoneCode())
            put(PHONE_NUMBER_KEY, phoneNumber)
        }
        return json.toString()
    }

    private fun applyDropDownWidth() {
        val dropDown = countryCodeDropDown as View
        dropDown.layoutParams = dropDown.layoutParams.apply {
            // Fixes the dropdown at 70dp so the number input fills the rest of the row.
            width = NumberUtils.dpToPx(70)
        }
    }

    // Reads country name and phone number from the stored JSON; missing, null or unreadable keys give null.
    private fun parseFieldValue(fieldValue: String): Pair<String, String>? {
        // A string that is not a JSON object gives null instead of throwing.
        val json = runCatching { JSONObject(fieldValue) }.getOrNull() ?: return null

        val countryName = if (json.has(COUNTRY_NAME_KEY) && !json.isNull(COUNTRY_NAME_KEY)) {
            try {
                json.getString(COUNTRY_NAME_KEY)
            } catch (e: Exception) {
                Logger.TDLogE(json, e.message)
                null
            }
        } else {
            null
        } ?: return null

        val phoneNumber = if (json.has(PHONE_NUMBER_KEY) && !json.isNull(PHONE_NUMBER_KEY)) {
            try {
                json.getString(PHONE_NUMBER_KEY)
            } catch (e: Exception) {
                Logger.TDLogE(json, e.message)
                null
            }
        } else {
            null
        } ?: return null

        return Pair(countryName, phoneNumber)
    }

    private fun refreshPhoneInput() {
        // The formatter is given the new country before the prefix is written, so any reformatting
        // set off by that write uses the new country.
        val selected = selectedCountry ?: return
        applySelectedCountry(selected)
        setPhoneInputInitText(selected)
    }

    private fun applyCountryPickerEnabled() {
        // The picker is enabled only if the field lacks the disabled-picker param and status is
        // neither VIEW_ONLY nor DISABLED. Inside the status setter this sees the newly stored
        // value.
        countryCodeDropDown.setContainerEnabled(
            tdField.params?.contains("TDFieldOptionDisabledCountryPicker") != true &&
                status != FormContainer.Status.VIEW_ONLY &&
                status != FormContainer.Status.DISABLED
        )
    }

    private fun initLayout() {
        id = R.id.gardafen_form_text_field_content_container
        orientation = HORIZONTAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupChildren() {
        applyDropDownWidth()
        applyCountryPickerEnabled()
        bindDropDownListener()
        bindSpinnerEvents()
    }

    private fun setupPhoneInput() {
        phoneNumberTextInput.textInputView.inputType = InputType.TYPE_CLASS_PHONE
        phoneNumberTextInput.textInputView.addTextChangedListener(phoneInputFormatter)
        phoneNumberTextInput.editTextActionListener = object :
            EditableTextFormContainer.EditTextActionListener {
            // Starting to edit clears any host-level status back to Default.
            override fun onEditTextActivated() {
                setDefaultFormStatus()
            }
        }
    }

    override fun setContainerEnabled(enabled: Boolean) {
        countryCodeDropDown.setContainerEnabled(enabled)
        phoneNumberTextInput.setContainerEnabled(enabled)
        // The status setter runs last and recomputes picker enablement. So enabling a field that
        // has the disabled-picker param still leaves the picker disabled, and a locked field stays
        // DISABLED.
        status = if (enabled) FormContainer.Status.DEFAULT else FormContainer.Status.DISABLED
    }

    override fun setContainerFocusable(focusable: Boolean) {
        countryCodeDropDown.setContainerFocusable(focusable)
        phoneNumberTextInput.setContainerFocusable(focusable)
    }

    override fun setContainerFocusableInTouchMode(focusableInTouchMode: Boolean) {
        countryCodeDropDown.setContainerFocusableInTouchMode(focusableInTouchMode)
        phoneNumberTextInput.setContainerFocusableInTouchMode(focusableInTouchMode)
    }

    /**
     * Uses the same precedence as the status setter: view-only, then locked, then DEFAULT.
     */
    private fun computeInitialStatus(): FormContainer.Status {
        return when {
            tdField.params?.contains("TDFieldOptionViewOnly") == true -> FormContainer.Status.VIEW_ONLY
            tdField.params?.contains("TDFieldOptionLocked") == true -> FormContainer.Status.DISABLED
            else -> FormContainer.Status.DEFAULT
        }
    }

    private fun setInitialText() {
        // Runs after the prefix has been written, so non-empty stored text replaces the prefix
        // entirely. It writes to the input view directly.
        if (tdField.text.isNullOrEmpty()) return
        phoneNumberTextInput.textInputView.setText(tdField.text)
    }

    private fun setPhoneInputInitText(selectedCountry: FieldOption) {
        text = countryPhoneHelper.providePhoneCode(selectedCountry)
    }

    private fun applySelectedCountry(selectedCountry: FieldOption) {
        phoneInputFormatter.setSelectedCountry(selectedCountry)
    }

    /**
     * Compares the spinner's current position with the last one this view acted on.
     */
    private fun hasCountryChanged() = selectedCountryIndex != lastSelectedIndex

    private fun setDefaultFormStatus() {
        host.formStatus = FormTextFieldContainer.FormStatus.Default
    }

    private fun bindDropDownListener() {
        countryCodeDropDown.dropDownSelectedListener = dropDownSelectedListener
    }

    private fun bindSpinnerEvents() {
        countryCodeDropDown.spinnerEventListener = object :
            PulseFullWidthSpinner.OnSpinnerEventsListener {
            override fun onSpinnerOpened() {
                // Opening the picker clears the number input's error or warning look. The
                // container's own status is left unchanged.
                phoneNumberTextInput.status = FormContainer.Status.DEFAULT
            }

            override fun onSpinnerClosed() {}
        }
    }

    /**
     * Keys shared by build and parse; parsing reads only the country name and phone number.
     */
    companion object {
        private const val COUNTRY_NAME_KEY = "countryName"

        private const val COUNTRY_CODE_KEY = "countryCode"

        private const val PHONE_NUMBER_KEY = "phoneNumber"
    }
}
