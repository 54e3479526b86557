/*
 * Builds a multi-line text area form field: a fixed-height EditText sits above a status row that
 * holds an optional character counter, the locked icon and the validation icons. Kotlin runs init
 * blocks and property initializers in declaration order, so the container is laid out first, then
 * its child views are created, then they are attached and the initial state is applied. Reading or
 * writing text goes through the EditText, and each write refreshes the counter and notifies the
 * item-changed listener. Once focused, the EditText scrolls its own lines, and when it loses focus
 * it resets the status and may start async validation.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.CharacterCounter
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.form.text.FormTextFieldContainerEditText
import com.gardafen.members.sdk.views.form.text.utils.FormContainerViewsFactory
import com.gardafen.members.sdk.views.form.text.utils.setUpAutomationHelpers
import com.gardafen.ui.NumberUtils
import com.gardafen.members.sdk.utils.maxLength
import com.gardafen.members.sdk.utils.minLength

internal class TextAreaFormContainerView(
    mainAct: ActivityBase,
    controller: BaseViewController?,
    tdField: Field,
    host: FormTextFieldContainer,
) :
    BaseTextFormFieldFormContainer(tdField, mainAct, controller),
    TextAreaFormContainer {
    private val host: FormTextFieldContainer = host

    /**
     * This block runs before the property initializers below, so configureLayout and
     * configureLockedIcon must not touch statusContainer, textInputView or characterCounter, which
     * are not yet assigned.
     */
    init {
        configureLayout()
        configureLockedIcon()
    }

    override val statusContainer: ViewGroup = createStatusContainer()

    override val minLen: Int? = tdField.minLength

    override val maxLen: Int? = tdField.maxLength

    override val textInputView: FormTextFieldContainerEditText =
        createTextInputView(minLen, maxLen)

    /**
     * The counter exists only when the field params hold the show-character-counter option;
     * otherwise updateCharacterCount does nothing.
     */
    private val characterCounter: CharacterCounter? =
        if (tdField.params?.contains("TDFieldOptionShowCharacterCounter") == true) {
            createCharacterCounter(minLen, maxLen)
        } else {
            null
        }

    override var closeButton: View? = null
        private set

    override var leftIcon: View? = null
        private set

    override var editTextActionListener: EditableTextFormContainer.EditTextActionListener? = null

    override var itemChangedListener: DropDownFormContainer.ItemChangedListener? = null

    /**
     * Runs after every property above is initialized. Children are added in this order: input
     * view, then status row. Inside the row the order is counter, locked icon, then validation
     * icons.
     */
    init {
        addView(textInputView)

        characterCounter?.let { statusContainer.addView(it) }
        statusContainer.addView(lockedIcon)

        addValidationIconsToContainer(statusContainer)
        addView(statusContainer)

        checkAndSetViewOnlyState()
        makeInitialAsyncValidation()

        // Setup automation testing identifiers etc
        setUpAutomationHelpers(tdField)

        // Null or blank initial text is skipped. itemChangedListener is still null here, so
        // setting the text during construction notifies no one.
        tdField.text?.run {
            if (isNotBlank()) text = this
        }
    }

    /**
     * - To allow the editText to be scrolled, only stop intercepting touch events once the editText is selected
     *
     * - On action up, set the focused status
     * - On scroll, let the parent intercept touch events again so nested scrollviews can still work
     */
    private fun handleTouch(
        editTextView: FormTextFieldContainerEditText,
        view: View?,
        motionEvent: MotionEvent,
    ): Boolean {
        // Both locked and view-only fields return false, so their touches get default handling.
        val isLocked = tdField?.params?.run {
            contains("TDFieldOptionLocked")
                    || contains("TDFieldOptionViewOnly")
        } ?: false

        if (isLocked) return false

        // Before the EditText has focus, the parent keeps intercepting, so the first tap only
        // gives it focus.
        if (editTextView.hasFocus()) {

            if (motionEvent.action == MotionEvent.ACTION_UP && hasFocus()) {
                status = FormContainer.Status.FOCUSED
            }

            // Stops parent scroll views from taking the drag, so the EditText scrolls its own
            // lines.
            view?.parent?.requestDisallowInterceptTouchEvent(true)

            // Strip the pointer index bits from the action before comparing
            if ((motionEvent.action and 0xFF) == MotionEvent.ACTION_SCROLL) {
                // On a scroll action the parent may intercept again, and the event is reported as
                // consumed.
                view?.parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }

        // Returning false lets the EditText still handle the touch itself, for example placing the
        // cursor.
        return false
    }

    private fun createCharacterCounter(
        minLength: Int?,
        maxLength: Int?,
    ): CharacterCounter = CharacterCounter(mainAct, minLength, maxLength).apply {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // 0xFF565757 is larger than Int.MAX_VALUE, so Kotlin types it as a Long, and toInt gives
        // the signed ARGB Int that setTextColor expects.
        setTextColor(0xFF565757.toInt())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createTextInputView(
        minLength: Int?,
        maxLength: Int?,
    ): FormTextFieldContainerEditText {

        // Only the locked option counts here. View-only fields still get listeners, but
        // handleTouch ignores them.
        val isLocked = tdField?.params?.contains("TDFieldOptionLocked") == true

        return FormTextFieldContainerEditText(
            mainAct,
            controller,
            host,
            isLocked,
            tdField,
        ).apply {
            val margin = DEFAULT_STATUS_CONTAINER_MARGIN
            // The cast requires the layout params set by the EditText's constructor to be
            // MarginLayoutParams.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = DEFAULT_HEIGHT
                marginStart = margin
                marginEnd = margin
                topMargin = margin
            }
            // Both the title view and this container are marked not important for accessibility,
            // leaving the EditText as the element that gets announced.
            host.titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            this@TextAreaFormContainerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            // Four lines are shown, and longer content scrolls inside the view with an inset
            // scrollbar.
            maxLines = 4
            setLines(4)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            gravity = Gravity.START or Gravity.TOP
            isCursorVisible = true
            overScrollMode = View.OVER_SCROLL_ALWAYS
            scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
            isScrollbarFadingEnabled = true
            isVerticalScrollBarEnabled = true

            // With maxLength 200, typing or pasting beyond 200 characters is cut off. Assigning
            // the array replaces any filters set earlier. A null maxLength adds no filter.
            maxLength?.let {
                filters = arrayOf(InputFilter.LengthFilter(it))
            }

            // Locked fields get no input listeners, no deactivation listener and no touch
            // listener.
            if (!isLocked) {
                setUpTextInputListeners(this)
                // Inside apply this sets the EditText's own property. On loss of focus the status
                // goes back to DEFAULT, and validation runs only if the async-validation option is
                // present.
                onDeactivatedListener = EditableTextFormContainer.DeactivationListener {
                    this@TextAreaFormContainerView.status = FormContainer.Status.DEFAULT
                    this@TextAreaFormContainerView.tdField?.params?.let { fieldParams ->

                        if (fieldParams.contains("TDFieldOptionAsyncValidation")) {
                            this@TextAreaFormContainerView.validateFieldIfNeeded()
                        }
                    }
                }

                // Handles touch for fields that are not locked
                setOnTouchListener { view, motionEvent -> handleTouch(this, view, motionEvent) }
            }

            // Added for locked fields too, so the counter follows every edit, including setText
            // calls.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }

                override fun afterTextChanged(editable: Editable?) {
                    updateCharacterCount()
                }
            })
        }
    }

    override fun onDisabledState() {
        super.onDisabledState()
        // Keeps the counter visible after the base disabled handling runs.
        characterCounter?.visibility = View.VISIBLE
    }

    private fun createStatusContainer(): ViewGroup {
        return FormContainerViewsFactory.createStatusContainer(mainAct, resources).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Places the status row at the bottom end, below the text area.
                gravity = Gravity.END or Gravity.BOTTOM

                DEFAULT_STATUS_CONTAINER_MARGIN.let {
                    bottomMargin = it
                    rightMargin = it
                    leftMargin = it
                }
            }
        }
    }

    private fun updateCharacterCount() {
        // Counts the whole current text, so "hello" shows 5.
        characterCounter?.updateCount(text.length)
    }

    private fun configureLayout() {
        orientation = LinearLayout.VERTICAL
        // Relies on layoutParams already being set when the first init block runs, and only
        // changes their height.
        layoutParams = layoutParams.apply {
            height = DEFAULT_HEIGHT
        }
    }

    override fun setContainerEnabled(enabled: Boolean) {
        super.setContainerEnabled(enabled)
        textInputView.isEnabled = enabled
    }

    /**
     * The setter also updates the counter directly, on top of the watcher's update, then notifies
     * the listener.
     */
    override var text: String
        get() = textInputView.text.toString()
        set(value) {
            textInputView.setText(value)
            updateCharacterCount()
            itemChangedListener?.onItemChanged()
        }

    override fun applyFieldValue(value: String?) {
        // A null value keeps the current text, while an empty string clears it.
        if (value == null) return
        text = value
    }

    /**
     * Forwards to the EditText, so the listener is stored in one place.
     */
    override var onDeactivatedListener: EditableTextFormContainer.DeactivationListener?
        get() = textInputView.onDeactivatedListener
        set(value) {
            textInputView.onDeactivatedListener = value
        }

    private fun configureLockedIcon() {
        lockedIcon.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    /**
     * Focusability applies only to the EditText, not to the container.
     */
    override fun setContainerFocusable(focusable: Boolean) {
        textInputView.isFocusable = focusable
    }

    override fun setContainerFocusableInTouchMode(focusableInTouchMode: Boolean) {
        textInputView.isFocusableInTouchMode = focusableInTouchMode
    }

    companion object {
        /**
         * Converted from dp to pixels once, when the companion object is initialized.
         */
        val DEFAULT_HEIGHT: Int = NumberUtils.dpToPx(100)
        val DEFAULT_STATUS_CONTAINER_MARGIN: Int = NumberUtils.dpToPx(8)
    }
}
