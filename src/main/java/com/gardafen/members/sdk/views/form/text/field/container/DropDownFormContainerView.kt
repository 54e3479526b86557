/*
 * Builds a form field that shows a list of option texts in a full-width spinner, beside a left
 * icon and a status row holding a loading spinner, down arrow, lock and validation icons. The
 * field's options and dropDownItems are kept in the same order, so a spinner position, an option
 * index and a list index all name the same choice. Property initializers create the views, then
 * init fills the items, sets the first selection and wires listeners before adding the children. A
 * selection flows from the spinner's item-selected callback to the item-changed listener, the
 * drop-down listener and the controller. Open and close events switch the status between focused
 * and default and make accessibility announcements.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.PulseComponentStyle
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.accessibility.DropDownFieldAccessibilityDelegate
import com.gardafen.members.sdk.utils.extensions.localizedOrEmpty
import com.gardafen.members.sdk.views.DropDownSelectedListener
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.PulseFullWidthSpinner
import com.gardafen.members.sdk.views.SpinnerValueProvider
import com.gardafen.members.sdk.views.form.text.utils.FormContainerViewsFactory
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.members.sdk.views.form.text.utils.setUpAutomationHelpers
import com.gardafen.members.sdk.views.spinner.ProgressSpinner
import com.gardafen.members.sdk.views.form.text.utils.setAccessibilityMarker

@SuppressLint("ViewConstructor")
class DropDownFormContainerView(
    mainAct: ActivityBase,
    private val host: FormTextFieldContainer,
    controller: BaseViewController?,
    tdField: Field,
    componentStyle: PulseComponentStyle,
    selectedValueProvider: SpinnerValueProvider
) : BaseFormFieldContainerView(tdField, mainAct, controller, componentStyle),
    DropDownFormContainer {

    override var itemChangedListener: DropDownFormContainer.ItemChangedListener? = null

    override var spinnerEventListener: PulseFullWidthSpinner.OnSpinnerEventsListener? = null
    override var dropDownSelectedListener: DropDownSelectedListener? = null

    private var loading = false
    /**
     * Index into the field's options of the current choice; -1 means none, which makes
     * basicFieldValue fall back to the shown text.
     */
    var selectedOption = -1
    /**
     * The same list object is handed to the spinner on creation, so it is cleared and refilled in
     * place rather than replaced.
     */
    var dropDownItems = ArrayList<String>()

    /**
     * Shared by the host container and, when the field is editable, the status row, so a tap on
     * either forwards a click that opens the spinner.
     */
    private val fieldClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            Logger.TDLogD(
                this,
                "Field clicked " + tdField.name
            )
            dropDown.performClick()
        }
    }

    /**
     * These initializers run in declaration order before init; statusContainer must exist before
     * downArrow because buildDownArrow attaches the click listener to it.
     */
    override val statusContainer = FormContainerViewsFactory.createStatusContainer(mainAct, resources)
    override val leftIcon = FormContainerViewsFactory.createLeftIcon(context)
    override val spinner = FormContainerViewsFactory.createSpinner(context)
    override val downArrow = buildDownArrow()
    /**
     * Receives dropDownItems while it is still empty; setDropdownSelector fills it during init.
     */
    override val dropDown = PulseFullWidthSpinner(mainAct, tdField, dropDownItems, selectedValueProvider)

    /**
     * True when a choice is made and that option has a non-empty value, e.g. selectedOption 1
     * whose option value is "B".
     */
    private val shouldReturnDropDownFieldValue: Boolean
        get() = selectedOption != -1
                && (tdField.options.size > 0
                && tdField.options.size >= selectedOption
                && tdField.options[selectedOption].value.isNotEmpty())

    /**
     * The selector fills items and the first selection before the accessibility delegate is
     * attached, and the status row gets its icons before it is added as the third child.
     */
    init {
        setDropdownSelector(createSpinnerListener())
        setUpAccessibilityDelegate()
        // Keeps the host's title out of accessibility traversal; the spinner has its own delegate.
        host.titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        host.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        statusContainer.addView(spinner)
        statusContainer.addView(downArrow)
        statusContainer.addView(lockedIcon)
        addValidationIconsToContainer(statusContainer)
        addView(leftIcon, 0)
        addView(dropDown, 1)
        addView(statusContainer, 2)
        checkAndSetViewOnlyState()
        makeInitialAsyncValidation()
        if (ApiInstance.isAutomatedTesting) {
            setUpAutomationHelpers(tdField)
            // The marker joins the field name and screen name with a vertical bar.
            dropDown.setAccessibilityMarker("${tdField.name}|${tdField.screenName()}")
        }
    }

    /**
     * Returns the selected option's value; otherwise the shown item text, which is empty when the
     * spinner position has no item.
     */
    override fun basicFieldValue(): String? {
        return if (shouldReturnDropDownFieldValue) {
            tdField.options[selectedOption].value
        } else {
            text
        }
    }

    /**
     * Checks each option's value first, then its text; the loop never stops early, so with several
     * matches the last wins, e.g. values x, y, x and input x select index 2. With no match the
     * earlier index is kept and reapplied; with no earlier choice nothing changes.
     */
    override fun applyFieldValue(value: String?) {
        for (i in 0 until tdField.options.size) {
            val fieldOption = tdField.options[i]
            val dropOptionValue = fieldOption.value
            val dropOptionText = fieldOption.text

            if (dropOptionValue != null && (dropOptionValue.isNotEmpty() && dropOptionValue == value)) {
                selectedOption = i
            } else if (dropOptionText != null
                && (dropOptionText.isNotEmpty() && dropOptionText == value)
            ) {
                selectedOption = i
            }
        }

        if (selectedOption != -1) {
            setDropdownSelection(selectedOption)
        }
    }

    /**
     * Without data nothing happens; otherwise the options are replaced from the JSON array, both
     * item lists are rebuilt from the new texts and the first option is selected. Assigning the
     * empty text still notifies the item-changed listener.
     */
    override fun updateDropDown(property: FieldProperty) {
        property.data?.let {
            tdField.options.clear()
            ScreenParser.parseOptions(tdField, it.optJSONArray(OPTIONS_KEY))
            val updatedDropDownOptions = tdField.options.map { fieldOption -> fieldOption.text }
            dropDown.updateOptions(updatedDropDownOptions)
            dropDownItems.clear()
            dropDownItems.addAll(updatedDropDownOptions)
            text = ""
            setDropdownSelection(0)
        }
    }

    /**
     * Ignores indexes at or past the option count. Marks only the chosen option selected, clears
     * the flag on the others, records the index, sets the text through the setter, which notifies
     * the item-changed listener, then moves the spinner.
     */
    override fun setDropdownSelection(selection: Int) {
        if (selection < tdField.options.size) {
            val selectedOption = tdField.options[selection]
            if (selectedOption != null) {
                tdField.options.indices.forEach { i ->
                    val option = tdField.options[i]
                    if (i == selection) {
                        option.selected = true
                        this.selectedOption = selection
                        // Here selectedOption is the local option object, which shadows the index
                        // property set just above.
                        text = selectedOption.text
                    } else {
                        option.selected = false
                    }
                }
                dropDown.setSelection(selection)
            }
        }
    }

    /**
     * Fires the closed event only if the spinner reports it was opened, so an untouched field
     * raises no callback.
     */
    override fun closeDropDown() {
        if (dropDown.hasBeenOpened()) {
            dropDown.performClosedEvent()
        }
    }

    // The getter reads the spinner's visibility, not the loading flag.
    override var isLoading: Boolean
        get() = spinner.visibility == View.VISIBLE
        set(value) {
            loading = value
            spinner.visibility = if (value) View.VISIBLE else View.GONE
            spinner.handleAnimation(value)
        }

    /**
     * Locked or view-only fields get a hidden arrow and no click listener on the status row, so
     * taps there do nothing.
     */
    private fun buildDownArrow(): ImageView {
        val downArrow = FormContainerViewsFactory.createDownArrow(context)
        val isLocked = tdField.params?.contains("TDFieldOptionLocked") == true
        val isViewOnly =
            tdField.params?.contains("TDFieldOptionViewOnly") == true
        if (isLocked || isViewOnly) {
            downArrow.visibility = View.GONE
        } else {
            statusContainer.setOnClickListener(fieldClickListener)
        }
        setLabelFor(downArrow.id)
        return downArrow
    }

    /**
     * The lambda lets the delegate read the current text each time instead of a value captured
     * now.
     */
    private fun setUpAccessibilityDelegate() {
        val delegate = DropDownFieldAccessibilityDelegate(
            dropDown,
            tdField
        ) { text }
        ViewCompat.setAccessibilityDelegate(dropDown, delegate)
    }

    /**
     * Drops spinner focus and force-closes its list, only after it has been opened at least once.
     */
    override fun onDefaultState() {
        if (dropDown.hasBeenOpened()) {
            dropDown.clearFocus()
            dropDown.forceCloseDropdown()
        }
    }

    override fun onFocusedState() {
        dropDown.requestFocus()
    }

    override fun setContainerFocusable(focusable: Boolean) {
        dropDown.isFocusable = focusable
    }

    override fun setContainerFocusableInTouchMode(focusable: Boolean) {
        dropDown.isFocusableInTouchMode = focusable
    }

    /**
     * Base handling runs first, then the arrow is hidden.
     */
    override fun onDisabledState() {
        super.onDisabledState()
        downArrow.visibility = View.GONE
    }

    override fun setContainerEnabled(enabled: Boolean) {
        super.setContainerEnabled(enabled)
        dropDown.isEnabled = enabled
    }

    /**
     * Reads the item at the spinner's position, or empty when that position is outside
     * dropDownItems, such as -1. Setting notifies the item-changed listener before the lookup even
     * when no item matches, and selects the first matching item.
     */
    override var text: String
        get() = dropDownItems.getOrElse(dropDown.selectedItemPosition) { "" }
        set(value) {
            itemChangedListener?.onItemChanged()
            val index = dropDownItems.indexOf(value)
            if (index != -1) {
                dropDown.setSelection(index)
            }
        }

    /**
     * Does not itself notify the item-changed listener or change selectedOption; any such update
     * comes from the spinner's selection callback.
     */
    fun setTextValue(selection: String) {
        if (dropDownItems.contains(selection)) {
            dropDown.setSelection(dropDownItems.indexOf(selection))
        }
    }

    /**
     * Copies option texts into dropDownItems and keeps the last option flagged selected. A single
     * option with non-empty text is always chosen; with two or more and none flagged the first is
     * chosen, e.g. A, B give index 0 and text A. No options leave the index at -1.
     */
    private fun setDropdownSelector(listener: PulseFullWidthSpinner.OnSpinnerEventsListener) {
        var isFieldSelected = false
        for (i in 0 until tdField.options.size) {
            val fieldOption = tdField.options[i]
            dropDownItems.add(fieldOption.text)
            if (fieldOption.selected) {
                isFieldSelected = true
                selectedOption = i
                text = fieldOption.text
            }
        }
        if (tdField.options.size == 1 && tdField.options[0].text.isNotEmpty()) {
            selectedOption = 0
            text = tdField.options[0].text
        } else if (tdField.options.size > 1 && !isFieldSelected) {
            selectedOption = 0
            text = tdField.options[0].text
        }

        // Autofill exclusion and the focus highlight switch exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dropDown.importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO
            dropDown.defaultFocusHighlightEnabled = false
        }
        host.setClickListener(fieldClickListener)
        dropDown.setBackgroundColor(Color.TRANSPARENT)
        dropDown.setSpinnerEventsListener(listener)
        dropDown.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onDropDownFocusChanged(this@DropDownFormContainerView,v,hasFocus) }
        // Zero width with weight 1 lets the spinner take the row's remaining space at a fixed
        // height.
        val params = LinearLayout.LayoutParams(
            0,
            mainAct.resources.getDimensionPixelSize(R.dimen.gardafen_new_text_field_height)
        )
        params.gravity = Gravity.CENTER_VERTICAL
        params.weight = 1f
        dropDown.layoutParams = params
        // The listener is attached even with no options at construction, so options added later
        // through updateDropDown still raise selection callbacks.
        run {
            dropDown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // position indexes both dropDownItems and the options, as they share order.
                    selectedOption = position
                    val selectedValue = dropDownItems[position]
                    dropDown.setSelection(position)
                    if (TextUtils.isEmpty(selectedValue)) {
                        // An empty item text gets a localized "No option selected" description on
                        // the row view.
                        view?.contentDescription = "No option selected".localizedOrEmpty()
                    }
                    // Listeners are told in this order, then the status returns to default, which
                    // also clears a focused highlight.
                    itemChangedListener?.onItemChanged()
                    dropDownSelectedListener?.onItemSelected(position)
                    controller?.dropDownItemSelected(host, selectedValue, position)
                    status = FormContainer.Status.DEFAULT
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        val isLocked = tdField.params?.contains("TDFieldOptionLocked") == true
        val isViewOnly =
            tdField.params?.contains("TDFieldOptionViewOnly") == true
        // Matches the hidden arrow from buildDownArrow: locked or view-only fields keep the
        // spinner disabled.
        dropDown.isEnabled = !(isLocked || isViewOnly)
        dropDown.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * On open the field is marked focused, the host's error view and soft keyboard are hidden, the
     * arrow is shown and the popup opens; focus and opening are signalled before the event is
     * forwarded.
     */
    private fun createSpinnerListener(): PulseFullWidthSpinner.OnSpinnerEventsListener {
        return object : PulseFullWidthSpinner.OnSpinnerEventsListener {
            override fun onSpinnerOpened() {
                host.titleView?.setTextColor(-0xa9a8a9)
                setHighlighted(true)
                host.hideErrorView()
                downArrow.visibility = View.VISIBLE
                Misc.hideSoftKeyboard(
                    mainAct,
                    false
                )
                dropDown.showPopupWindow()
                dropDown.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                dropDown.announceForAccessibility(
                    "Dropdown Open".localizedOrEmpty()
                )
                spinnerEventListener?.onSpinnerOpened()
            }

            override fun onSpinnerClosed() {
                // Outside touch mode the focused status stays after closing.
                if (dropDown.isInTouchMode) {
                    setHighlighted(false)
                }
                // The announcement runs 100 ms later on the activity's handler and reads the text
                // at that moment, not at close time.
                mainAct.handler.postDelayed(
                    { announceSelectionState() }, 100
                )
                spinnerEventListener?.onSpinnerClosed()
            }
        }
    }

    /**
     * Announces whether any option text is shown, followed by the closed notice.
     */
    private fun announceSelectionState() {
        if (TextUtils.isEmpty(text).not()) {
            dropDown.announceForAccessibility("Option selected.".localizedOrEmpty() + " " + "Dropdown Closed.".localizedOrEmpty())
        } else {
            dropDown.announceForAccessibility("Nothing selected.".localizedOrEmpty() + " " + "Dropdown Closed.".localizedOrEmpty())
        }
    }

    /**
     * Either call overwrites any warning or error status.
     */
    private fun setHighlighted(isHighlighted: Boolean) {
        status = if (isHighlighted) FormContainer.Status.FOCUSED else FormContainer.Status.DEFAULT
    }

    companion object {
        const val OPTIONS_KEY = "options"

        /**
         * Hides the keyboard on every focus change. Losing focus clears the highlight; gaining it
         * highlights only outside touch mode, leaving touch taps to the opened callback.
         */
        private fun onDropDownFocusChanged(
            dropDownFormContainerView: DropDownFormContainerView,
            v: View,
            hasFocus: Boolean
        ) {
            Misc.hideSoftKeyboard(dropDownFormContainerView.mainAct, false)
            if (hasFocus.not()) {
                dropDownFormContainerView.setHighlighted(false)
            } else if (v.isInTouchMode) { } else {
                dropDownFormContainerView.setHighlighted(true)
            }
        }
    }
}
