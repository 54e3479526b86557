/*
 * Builds and runs a vertical form block of checkbox options for a single field, driven by flags in
 * its params and the field's options. Construction adds, in order, an optional divider, a title,
 * an optional horizontal row for the options, one button per option, and a hidden error line.
 * Every button is stored by option name, and those buttons are then read back for validation, for
 * error messages and to produce or restore the field's value. Property actions can set selections,
 * set error state or clear input by option name, and error changes animate through a delayed
 * transition on an enclosing view group.
 */
package com.gardafen.members.sdk.views

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.FieldOption
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.DefaultFieldValidationHandler
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.IFieldValidationHandler
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.findParentViewGroupWithId
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.localizedOrDefault
import com.gardafen.members.sdk.utils.extensions.setCompoundDrawablesColorFilter
import com.gardafen.members.sdk.utils.extensions.setTypography
import com.gardafen.members.sdk.utils.extensions.setValidationHandledByActionState
import com.gardafen.members.sdk.utils.field.IFieldPropertyAware
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.ui.NumberUtils
import java.util.HashMap
import java.util.Locale

/**
 * The field, activity and controller passed in are shared with every option button. The field also
 * gets a back-reference to this view.
 */
open class FormCheckboxContainer(
        val activity: MainActivity,
        override val field: Field,
        val controller: IFieldControllerActions
) : LinearLayout(activity), FieldValueHandler, IFieldPropertyAware, IFieldValidationHandler {
    /**
     * After construction this holds the button of the last option, because each pass of the option
     * loop overwrites it. It stays null when the field has no options.
     */
    var checkbox: CheckBoxFieldButton? = null
        private set
    private var titleLabel: FormTextLabelTextView? = null
    private var errorMessage: String? = null
    private var errorStatus: Boolean = false

    override fun isErrorStatus(): Boolean = errorStatus

    /**
     * The stored message from setErrorMessage is used as the text here, so a status of true shows
     * the error line only if a message was set beforehand.
     */
    override fun setErrorStatus(status: Boolean) {
        errorStatus = status
        setOptionErrorStatus(status, null, errorMessage)
    }

    @JvmField
    val optionFields = mutableMapOf<String, CheckBoxFieldButton>()
    private val validationHandler = DefaultFieldValidationHandler(field)
    private var errorView: AppCompatTextView? = null
    /**
     * Starts as this view and is swapped for the inner row by addOptionsLayout. That call must
     * therefore come before addOptions, or the buttons land directly in this container.
     */
    private var optionsContainer: ViewGroup = this
    private val horizontalLayout = field.params?.contains("TDFieldOptionHorizontalLayout") ?: false
    // Prefer the screen's items container as transition root, else the direct parent
    private val sceneRoot by lazy {
        findParentViewGroupWithId(R.id.gardafen_screen_items_container)
                ?: parent as? ViewGroup
    }
    /**
     * This is true only when the field is flagged as an agreement and not also flagged optional.
     * It switches validation to allSelected and switches the error text to agreement wording.
     */
    private val requiredAgreement = (field.params?.contains("TDFieldOptionIsAgreement") == true) && !(field.params?.contains(
            "TDFieldOptionIsOptional") == true)

    init {
        // Set first so that the agreement branch of fieldValue, which reads field.view back as
        // this container, resolves to this instance.
        this.field.view = this

        orientation = VERTICAL
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )

        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        addBottomDivider()

        addTitle()

        // The horizontal row has to exist before addOptions, because addOptions places each button
        // in optionsContainer.
        if (horizontalLayout) {
            addOptionsLayout()
        }

        addOptions()
        // The error view is added last, so it sits below all options and separators.
        addErrorView()
        if (ApiInstance.isAutomatedTesting) {
            // `checkbox` is the last option's button here, so only that button gets the test
            // description.
            checkbox?.contentDescription = "_Check_Box_" + field.name + "|" + field.screenName()
            contentDescription = "_FormCheckBoxContainer_" + field.name + "|" + field.screenName()
        }
    }

    /**
     * Clears the error state on every option button that currently shows one, no matter which
     * button was selected. Subclasses may extend this.
     */
    open fun didSelectCheckbox(button: CheckBoxFieldButton?) {
        field.options.mapNotNull {
            it.view as? CheckBoxFieldButton
        }.filter { it.isErrorShowing }.forEach {
            it.setErrorStatus(false)
        }
    }

    /**
     * Handed to each button when createOptionButton builds it, so an override takes effect for
     * every option.
     */
    open val checkboxMode: CheckBoxFieldButton.Mode
        get() = CheckBoxFieldButton.Mode.MODE_CHECKBOX

    private fun setFiledOptionItemSeparator(option: FieldOption) {
        val field = option.field
        // Separators go into this container, not the horizontal row, so they are skipped in
        // horizontal mode. In vertical mode one follows every option, the last one included.
        if (field.params?.contains("TDFieldOptionShowDividerBetweenItems") == true && !horizontalLayout) {
            addView(createSeparator(resources.getDimensionPixelSize(R.dimen.gardafen_checkbox_divider_vertical_margin)))
        }
    }

    fun allSelected(): Boolean {
        // An empty option map counts as fully selected, so an agreement field with no options
        // passes validation.
        return optionFields.isEmpty() || optionFields.values.all { it -> it.isValid() }
    }

    override fun applyProperty(property: FieldProperty): Boolean {
        when (property.type) {
            FieldProperty.Type.IS_SELECTED -> {
                // Only "true" or "false" are accepted, in any case. For example, "TRUE" becomes
                // true, while "yes" gives null and the property is rejected.
                val selected = property.value?.lowercase(Locale.ROOT)?.toBooleanStrictOrNull() ?: return false
                val data = property.data ?: return false
                var optionName: String? = null
                // Without a usable option name there is nothing to target, so the property is
                // rejected rather than applied to every option.
                if (data.has("fieldOptionName") && !data.isNull("fieldOptionName")) {
                    try {
                        optionName = data.getString("fieldOptionName")
                    } catch (e: Exception) {
                        Logger.TDLogE(data, e.message)
                    }
                }
                if (optionName == null) {
                    return false
                }
                return setCheckOnForOptionName(selected, optionName)
            }
            FieldProperty.Type.IS_ERROR_STATUS -> {
                // This is marked before the value is parsed, so it stays set even when the value
                // is rejected below.
                setValidationHandledByActionState(true)
                val errorStatus = property.value?.lowercase(Locale.ROOT)?.toBooleanStrictOrNull() ?: return false
                val data = property.data
                var optionName: String? = null
                if (data != null && data.has("fieldOptionName") && !data.isNull("fieldOptionName")) {
                    try {
                        optionName = data.getString("fieldOptionName")
                    } catch (e: Exception) {
                        Logger.TDLogE(data, e.message)
                    }
                }
                // A null option name applies the status to all options. No error text is passed,
                // so the error line is cleared and hidden whatever the status is.
                setOptionErrorStatus(errorStatus, optionName)
                return true
            }
            FieldProperty.Type.CLEAR_INPUT -> {
                // Only checked buttons are written. Because the listener added in addOptions
                // reacts only to checking, this never alters the error line.
                optionFields.values.forEach { if (it.isChecked) it.isChecked = false }
                return true
            }
            else -> return false
        }
    }

    /**
     * Builds a full-width line whose height is the general separator dimension, with the given
     * bottom margin. It is excluded from focus and accessibility.
     */
    fun createSeparator(bottomMargin: Int): View {
        val view = View(activity)
        view.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                view.resources.getDimensionPixelSize(R.dimen.gardafen_general_separator)
        ).apply {
            this.bottomMargin = bottomMargin
        }
        view.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        view.isFocusable = false

        view.setBackgroundColor(
                ResourcesCompat.getColor(
                        view.resources,
                        R.color.secondaryGrayColor,
                        null
                )
        )
        return view
    }

    fun createOptionButton(index: Int, fo: FieldOption): CheckBoxFieldButton {
        return CheckBoxFieldButton.create(this, activity, controller, fo, checkboxMode, index)
    }

    /**
     * The error view starts as GONE and is shown only through setErrorVisible. Setting labelFor
     * makes this container the label of that view.
     */
    fun addErrorView() {
        errorView = AppCompatTextView(context).apply {
            id = View.generateViewId()
            visibility = View.GONE
            compoundDrawablePadding = NumberUtils.dpToPx(8)
            layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = NumberUtils.dpToPx(8)
            }
            setTextColor(0xFF181919.toInt())

            setTypography(Typography.Input.DEFAULT)

            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_warning_2, 0, 0, 0)
            setCompoundDrawablesColorFilter(0xFFC9311A.toInt())

            this@FormCheckboxContainer.labelFor = id
            addView(this)
        }
    }

    fun addOptions() {
        for ((index, opt) in field.options.withIndex()) {
            val button = createOptionButton(
                    index,
                    opt
            )

            // Horizontal mode turns each button into a wrap-content cell with a 16dp end margin,
            // so the options sit side by side.
            if (horizontalLayout) {
                (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = LayoutParams.WRAP_CONTENT
                    marginEnd = NumberUtils.dpToPx(16)
                }.run {
                    button.layoutParams = this
                }
            }
            optionsContainer.addView(button)
            opt.view = button
            // Every option needs a non-null name. A null name throws here, and fieldValue also
            // relies on the name as a map key.
            optionFields[opt.name!!] = button
            button.setLabels()
            // Checking any option hides a visible error message
            button.addCheckedChangeListener { _, checked ->
                if (checked && errorView?.visibility == View.VISIBLE) {
                    setErrorVisible(false)
                }
            }

            setFiledOptionItemSeparator(opt)

            checkbox = button
        }
    }

    override val bottomMargin: Int
        get() {
            // A single option with blank text gets no bottom margin. For example, one option with
            // text " " returns 0.
            if (this.field.options.size == 1 && this.field.options.first().text.isBlank()) {
                return 0
            }
            return resources.getDimensionPixelSize(R.dimen.gardafen_checkbox_bottom_padding)
        }
    override fun conditionalFieldAction() {}
    override fun getFieldErrorMessage(): String? {
            // For agreements, a custom validation string in the field data takes priority. Next
            // come wording chosen by field name, then a generic message.
            if (requiredAgreement) {
                if (!allSelected()) {
                    val validationErrorString = Misc.fieldDataObject(field, "validation_error_string")
                    if (validationErrorString is String) {
                        return validationErrorString
                    }
                    when (field.name) {
                        "terms_of_service", "termsAndConditions" -> return ("Please confirm that you agree " +
                                "to the Terms and Conditions and Privacy Policy in order to continue.").localized()
                        "sharing_phi_disclosure" -> return ("Please confirm that you agree to Acme Health's " +
                                "health information release policy in order to continue.").localized()
                    }

                    return "Please accept the required agreements in order to continue.".localized()
                }
            } else if (!((field.params?.contains("TDFieldOptionIsOptional") == true) || isValid())) {
                return "%s must have at least one selected item.".localized(fieldTitle)
            }
            return null
        }
    override val fieldValue: Any?
        get() {
            // Both array modes list the checked options in option order, as values in the first
            // mode and as display text in the second. For example, options a (checked) and b give
            // [a.value] or [a.text].
            if (this.field.params?.contains("TDFieldOptionReturnValueArray") == true) {
                return this.field.options.filter { (it.view as? CheckBoxFieldButton)?.isChecked == true }.map { it.value }
            } else if (this.field.params?.contains("TDFieldOptionReturnArray") == true) {
                return this.field.options.filter { (it.view as? CheckBoxFieldButton)?.isChecked == true }.map { it.text }
            } else if (this.field.params?.contains("TDFieldOptionIsAgreement") == true) {
                (this.field.view as? FormCheckboxContainer)?.let { checkboxContainer ->
                    this.field.action?.data?.let { data ->
                        val map = hashMapOf<String, Any>()
                        // optInt yields 0 when the key is missing or not numeric, so agreement_id
                        // becomes "0" in that case.
                        map["agreement_id"] = data.optInt("agreement_id").toString()
                        // Acceptance is read from the last option's button only.
                        map["accepted"] = checkboxContainer.checkbox?.isChecked ?: false
                        return hashMapOf(this.field.name to map)
                    }
                }
            }

            // Every option gets an entry, and options without a button count as unchecked. For
            // example, with a checked, b unchecked and no full-bool flag, the map is {a=Y, b=N};
            // with the flag it is {a=YES, b=NO}.
            val map = HashMap<String, String>()
            val fullBool = this.field.params?.contains("TDFieldOptionReturnFullBool") == true
            for (fieldOption in this.field.options) {
                (fieldOption.view as? CheckBoxFieldButton)?.let { button ->
                    if (button.isChecked) {
                        map[fieldOption.name!!] = if (fullBool) "YES" else "Y"
                    } else {
                        map[fieldOption.name!!] = if (fullBool) "NO" else "N"
                    }
                } ?: run {
                    map[fieldOption.name!!] = if (fullBool) "NO" else "N"
                }
            }
            return map
        }

    fun addOptionsLayout() {
        LinearLayout(context).apply {
            this@FormCheckboxContainer.addView(this)

            optionsContainer = this
        }
    }

    fun setOptionErrorStatus(errorStatus: Boolean, optionName: String?, errorText: String? = null) {
        field.options.filter {
            // A null or empty option name matches every option. Otherwise only options with that
            // exact name are affected.
            optionName.isNullOrEmpty() || it.name == optionName
        }.mapNotNull {
            it.view as? CheckBoxFieldButton
        }.filter { !it.isValid() }.forEach { button ->
            button.setErrorStatus(errorStatus)
        }

        errorView?.text = errorText
        // The error line is shown only when the status is true and there is text to show. A true
        // status with null text keeps it hidden.
        setErrorVisible(errorStatus && errorText != null)
    }

    override fun isValid(): Boolean {
        // Agreements must pass allSelected, and optional fields always pass. Every other field
        // needs at least one checked option.
        if (requiredAgreement) {
            return allSelected()
        } else if (field.params?.contains("TDFieldOptionIsOptional") == true) {
            return true
        }

        return optionFields.values.any { it.isChecked }
    }

    fun addTitle() {
        val titleText = field.title
        // The title is skipped when it is blank or when the hide-title flag is present.
        if (!titleText.isBlank() && !(field.params?.contains("TDFieldOptionHideTitle") == true)) {
            titleLabel = FormTextLabelTextView(activity).apply {
                text = this@FormCheckboxContainer.field.title ?: ""
                layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.gardafen_checkbox_title_bottom_margin)
                }
                setFormTextLabelAccessibilityDelegate(field)
                setTextColor(0xFF565757.toInt())
                setTypography(Typography.Input.STRONG)
                addView(this)
            }
        }
    }

    fun addBottomDivider() {
        // The divider is added only with the bottom-divider flag. Its bottom margin depends on
        // whether dividers between items are also enabled.
        if (field.params?.contains("TDFieldOptionHasBottomDivider") != true) {
            return
        }

        val showDividerAmongItems = field.params?.contains("TDFieldOptionShowDividerBetweenItems") == true

        val dimenResRef = if (showDividerAmongItems) {
            R.dimen.gardafen_checkbox_divider_vertical_margin
        } else {
            R.dimen.gardafen_checkbox_divider_bottom_margin
        }
        addView(
                createSeparator(resources.getDimensionPixelSize(dimenResRef))
        )
    }

    private val fieldTitle: String
        get() {
            val title = this.field.title?.takeIf { title ->
                title.isNotEmpty()
            }

            if (null != title) {
                return title
            }
            // An empty title falls back to a localized "Required agreement" for agreements, and
            // otherwise to the field name.
            return if (requiredAgreement) "Required agreement".localizedOrDefault() else this.field.name
        }

    fun setErrorVisible(isShow: Boolean) {
        // The transition has to begin before the visibility change, so that TransitionManager
        // captures the start state and animates the error line.
        beginSceneTransition()

        errorView?.visibility = if (isShow) View.VISIBLE else View.GONE

        // While the error line is visible the title turns to the error colour, and it returns to
        // its normal grey when the line is hidden.
        titleLabel?.setTextColor(if (isShow) 0xFFC9311A.toInt() else 0xFF565757.toInt())
    }

    override fun setErrorMessage(errorMessage: String?) {
        this.errorMessage = errorMessage
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout params for the field are applied again on every attach, as well as once in
        // create.
        UIFactory.Helpers.applyFieldLayoutParams(activity, field)
    }

    override fun onConfigurationChanged() {
        // Typography is reapplied to the title, and each option button handles the change itself.
        titleLabel?.setTypography(Typography.Input.STRONG)
        for (checkBoxFieldButton in optionFields.values) {
            checkBoxFieldButton.onConfigurationChanged()
        }
    }

    /**
     * This returns true for the first option with this name that has a button, even if its state
     * is already correct. The button is written only when its state differs. It returns false when
     * no such option exists.
     */
    fun setCheckOnForOptionName(
            isSelected: Boolean,
            optionName: String
    ): Boolean {
        for (fieldOption in field.options) {
            if (fieldOption.name == optionName) {
                (fieldOption.view as? CheckBoxFieldButton)?.let { button ->
                    if (isSelected && !button.isChecked) {
                        button.isChecked = true
                    } else if (!isSelected && button.isChecked) {
                        button.isChecked = false
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * This expects the same shape fieldValue produces in Y/N mode. Each key is treated as an
     * option name, and a string counts as selected only if it matches the current mode's yes
     * value. For example, with the full-bool flag, {a="Y"} unchecks a. A nested map is read
     * through its Boolean "accepted" entry. Inputs that are not HashMaps are ignored.
     */
    override fun setFieldValue(value: Any?) {
        (value as? HashMap<*, *>)?.let {
            for (key in it.keys) {
                if (key is String) {
                    val selected = when (val keyValue = it[key]) {
                        is String -> {
                            val fullBool = field.params?.contains("TDFieldOptionReturnFullBool") == true
                            keyValue == if (fullBool) "YES" else "Y"
                        }
                        is HashMap<*, *> -> (keyValue["accepted"] as? Boolean) ?: false
                        else -> false
                    }
                    setCheckOnForOptionName(selected, key)
                }
            }
        }
    }

    /**
     * Without a resolvable scene root the change still happens, just without animation.
     */
    fun beginSceneTransition() {
        sceneRootForTransition?.let {
            TransitionManager.beginDelayedTransition(it)
        }
    }

    private val sceneRootForTransition: ViewGroup?
        get() = sceneRoot

    companion object {
        var TYPE = "formCheckboxContainer"
        /**
         * Builds the container, inserts it at the given position through the factory helper, and
         * applies the field's layout params. The helper's result is returned as is.
         */
        fun create(
                context: MainActivity,
                root: ViewGroup,
                field: Field,
                position: Int,
                controllerActions: IFieldControllerActions
        ): Boolean {
            val container = FormCheckboxContainer(context, field, controllerActions)
            val added = UIFactory.Helpers.addFieldWithParams(context, root, position, container, field)
            UIFactory.Helpers.applyFieldLayoutParams(context, field)
            return added
        }
    }
}
