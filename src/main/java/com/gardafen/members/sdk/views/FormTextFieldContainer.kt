/*
 * Wraps one form field in a vertical LinearLayout: an optional bold title and helper line, the
 * input container that FormFieldContainerViewFactory builds for the field, and a hidden message
 * row below it. Most value, focus, enable and listener calls are passed on to that container, with
 * type checks so that calls meant only for dropdown, text, date, time or progress containers do
 * nothing on other kinds. Validation state moves through setErrorMessage, setErrorStatus and the
 * formStatus property, which together set the message row's text, visibility and icon tint, the
 * title colour and the container's Status. Option strings in field.params control margins, width
 * fractions in onLayout, locking and focus rules. The companion builds instances, and its create
 * method also registers first-responder fields and adds the view to a parent.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.AsyncValidationListener
import com.gardafen.members.sdk.utils.DefaultFieldValidationHandler
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.IFieldValidationHandler
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.setContentDescription
import com.gardafen.members.sdk.utils.accessibility.FormTextFieldContainerAccessibilityDelegate
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.setCompoundDrawablesColorFilter
import com.gardafen.members.sdk.utils.extensions.setImageResourceWithSideMargins
import com.gardafen.members.sdk.utils.extensions.setTypography
import com.gardafen.members.sdk.utils.field.IFieldPropertyAware
import com.gardafen.members.sdk.views.form.text.field.container.DatePickerFormContainer
import com.gardafen.members.sdk.views.form.text.field.container.DropDownFormContainer
import com.gardafen.members.sdk.views.form.text.field.container.DropDownFormContainer.ItemChangedListener
import com.gardafen.members.sdk.views.form.text.field.container.EditableTextFormContainer
import com.gardafen.members.sdk.views.form.text.field.container.EditableTextFormContainer.DeactivationListener
import com.gardafen.members.sdk.views.form.text.field.container.EditableTextFormContainer.EditTextActionListener
import com.gardafen.members.sdk.views.form.text.field.container.FormContainer
import com.gardafen.members.sdk.views.form.text.field.container.FormContainer.Status
import com.gardafen.members.sdk.views.form.text.field.container.ProgressFormContainer
import com.gardafen.members.sdk.views.form.text.field.container.TimePickerFormContainerView
import com.gardafen.members.sdk.views.form.text.utils.FormFieldContainerViewFactory
import com.gardafen.members.sdk.views.form.text.utils.FormFieldUtils
import com.gardafen.members.sdk.views.form.text.utils.FormTextFieldContainerUtil
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.members.sdk.views.form.text.utils.setAccessibilityMarker
import com.gardafen.ui.NumberUtils
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import com.gardafen.members.sdk.utils.findParentViewGroupWithId

/**
 * During init the constructor stores itself as tdField.view, so the field object points back to
 * this view from construction on. The controller may be null and is only handed to the container
 * factory.
 */
class FormTextFieldContainer(
    mainAct: ActivityBase,
    controller: BaseViewController?,
    tdField: Field,
) : LinearLayout(mainAct),
    FieldValueHandler,
    IFieldPropertyAware,
    IFieldValidationHandler {
    private val mainActivity: ActivityBase =
        mainAct

    /**
     * A field click action given as a plain block; the clicked field is not passed on.
     */
    fun interface FormFieldClickActionListener : ClickActionListener {
        fun onClick()

        /**
         * Maps the ClickActionListener callback onto a no-argument lambda, so a plain block can be
         * used wherever a ClickActionListener is expected.
         */
        override fun onFieldClicked(field: Field) = onClick()
    }

    /**
     * This is the caller-facing validation state. Assigning it to formStatus updates the message
     * row and the title colour, and Warning and Error carry the text shown in errorView.
     */
    sealed class FormStatus {
        object Default : FormStatus()

        data class Warning(val message: String) : FormStatus()

        data class Error(val message: String) : FormStatus()
    }

    // Assigned in init, after the title views have been added
    val formContainer: FormContainer
    private val validationHandler =
        DefaultFieldValidationHandler(tdField)
    /**
     * Created last in init, so it always sits below the input container. It stays GONE until a
     * warning or a non-empty error message is shown.
     */
    val errorView: TextView
    /**
     * Holds the last value passed to setErrorStatus and is what isErrorStatus returns. Setting
     * formStatus to Default or Warning leaves it unchanged.
     */
    private var errorStatus = false

    /**
     * Both are null when the field title is empty or TDFieldOptionHideTitle is set. helperTextView
     * is also null when buildHelperText returns null.
     */
    val titleView: AppCompatTextView?
    val helperTextView: AppCompatTextView?

    internal var cachedWidth =
        0
    /**
     * cachedWidth and cachedHeight hold the last measured size. cachedWidth starts at MATCH_PARENT
     * from setupContainerMarginPadding, and onLayout compares its computed width against it.
     */
    internal var cachedHeight =
        0

    /**
     * This is the child that receives forwarded events in sendAccessibilityEvent: the text input,
     * the dropdown or the progress spinner, depending on the container kind. Any other container
     * gives null, and then only this view sends the event.
     */
    private val childViewWhichTakesFocus: View?
        get() =
            when (val formContainer = this.formContainer) {
                is EditableTextFormContainer ->
                    formContainer.textInputView
                is DropDownFormContainer ->
                    formContainer.dropDown
                is ProgressFormContainer ->
                    formContainer.spinner
                else ->
                    null
            }

    /**
     * These are typed views of formContainer and are null for other container kinds, which turns
     * the date and loading calls below into no-ops.
     */
    private val datePickerContainer: DatePickerFormContainer?
        get() =
            formContainer as? DatePickerFormContainer
    private val progressContainer: ProgressFormContainer?
        get() =
            formContainer as? ProgressFormContainer

    override val field: Field =
        tdField

    override val fieldValue: String?
        get() =
            formContainer.fieldValue

    /**
     * Reads and writes go straight through to the container; this class keeps no copy.
     */
    var bypassIsValid: Boolean
        get() =
            formContainer.bypassIsValid
        set(value) {
            formContainer.bypassIsValid =
                value
        }
    var text: String
        get() =
            formContainer.text
        set(value) {
            formContainer.text =
                value
        }
    val title: String
        get() = titleView?.text?.toString().orEmpty()
    val helperText: String?
        get() =
            helperTextView?.text?.toString()

    /**
     * From here to dropDown, each accessor returns null unless the container has the matching kind
     * and the child view has the expected class.
     */
    val closeButton: ImageView?
        get() =
            (formContainer as? EditableTextFormContainer)?.closeButton as? ImageView
    val downArrow: ImageView?
        get() =
            (formContainer as? DropDownFormContainer)?.downArrow as? ImageView
    val dropDown: PulseFullWidthSpinner?
        get() =
            (formContainer as? DropDownFormContainer)?.dropDown as? PulseFullWidthSpinner
    val editText: EditText?
        get() =
            (formContainer as? EditableTextFormContainer)?.textInputView
    val leftIcon: ImageView
        get() =
            formContainer.leftIcon as ImageView
    val statusContainer: ViewGroup
        get() =
            formContainer.statusContainer as ViewGroup

    /**
     * The Default case hides the row and resets the title colour, but it leaves errorStatus and
     * the container Status as they are. Warning and Error go through their own helpers, which do
     * set the container Status.
     */
    var formStatus:
        FormStatus =
        FormStatus.Default
        set(value) {
            field =
                value
            when (value) {
                is FormStatus.Default -> {
                    // The transition only starts when the row is actually visible, so repeated
                    // Default assignments animate nothing.
                    if (errorView.visibility ==
                        View.VISIBLE
                    ) {
                        beginDelayedTransitionForParent()
                        errorView.visibility = View.GONE
                    }
                    titleView?.setTextColor(
                        LABEL_TEXT_COLOR,
                    )
                }
                is FormStatus.Error -> {
                    // The message must be stored before setErrorStatus runs, because that method
                    // only shows the row when its text is non-empty.
                    setErrorMessage(
                        value.message,
                    )
                    setErrorStatus(
                        true,
                    )
                }
                is FormStatus.Warning -> {
                    setWarningStatus(
                        value.message,
                    )
                }
            }
        }

    /**
     * This is the scene root for layout transitions: the nearest ancestor with the screen-items
     * container id, or else the direct parent if it is a ViewGroup. Because it is lazy, it is
     * looked up on the first transition and that result is reused afterwards.
     */
    private val sceneRootLazy =
        lazy {
            this.findParentViewGroupWithId(R.id.gardafen_screen_items_container)
                ?: parent
                    as? ViewGroup
        }

    /**
     * Children are added in order: title, helper, input container, then the error row. That order
     * fixes their vertical stacking in this layout.
     */
    init {
        tdField.view =
            this
        orientation =
            VERTICAL
        importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO
        setupContainerMarginPadding(
            tdField,
        )
        // A title view is only created when the title is non-empty and the field does not carry
        // TDFieldOptionHideTitle; in every other case both title views stay null.
        if (tdField.title.isNotEmpty()) {
            val hideTitle =
                tdField.params?.contains(
                    "TDFieldOptionHideTitle",
                )
                    ?: false
            if (!hideTitle) {
                val title =
                    tdField.title
                val helperText =
                    FormFieldUtils
                        .buildHelperText(
                            tdField,
                            context,
                        )
                titleView =
                    TitleTextView(
                        context,
                        title,
                    ).also(
                        ::addView,
                    )
                helperTextView =
                    helperText?.let {
                        SubtitleTextView(
                            context,
                            helperText,
                        ).also(
                            ::addView,
                        )
                    }
                // The helper line is kept out of the accessibility tree as a separate node.
                helperTextView?.importantForAccessibility =
                    IMPORTANT_FOR_ACCESSIBILITY_NO
                this.datePickerContainer?.setTextSize()
                // createErrorView sets labelFor again later in init, which replaces this value.
                labelFor =
                    this.titleView?.id
                        ?: NO_ID
            } else {
                titleView = null
                helperTextView = null
            }
        } else {
            titleView = null
            helperTextView = null
        }
        // Built only after the title views are added, so the input sits below them.
        formContainer =
            createFormContainer(controller)
        // Locked and view-only fields are disabled on a later turn of the activity's handler,
        // after the constructor has returned, rather than right away.
        val disableTextField =
            hasOption(
                "TDFieldOptionLocked",
            ) ||
                hasOption(
                    "TDFieldOptionViewOnly",
                )
        if (disableTextField) {
            mainAct.handler.post {
                disableContainer(
                    this,
                )
            }
        }
        addView(
            formContainer as View,
        )
        errorView =
            createErrorView()
        datePickerContainer?.setTextSize()
        // In automated-testing mode the view and the dropdown get name|screen markers and no
        // accessibility delegate. Otherwise only the delegate is installed.
        if (ApiInstance.isAutomatedTesting) {
            dropDown?.setAccessibilityMarker(
                "${tdField.name}|${tdField.screenName()}",
            )
            this.contentDescription =
                "_FormText_Field_${tdField.name}|${tdField.screenName()}"
        } else {
            ViewCompat.setAccessibilityDelegate(
                this,
                FormTextFieldContainerAccessibilityDelegate(
                    this,
                    tdField,
                ),
            )
        }
    }

    /**
     * Returns false when the field has no params list, so a missing list behaves as if no options
     * were set.
     */
    private fun hasOption(
        option: String,
    ) = field.params?.contains(
        option,
    ) ?: false

    /**
     * Picking the container kind is left entirely to FormFieldContainerViewFactory, based on the
     * field. init calls this once and keeps the result in formContainer.
     */
    fun createFormContainer(
        controller: BaseViewController?,
    ) = FormFieldContainerViewFactory.createContainer(
        field,
        mainActivity,
        this,
        controller,
    )

    /**
     * Builds the hidden message row, adds it as the last child and points this view's labelFor at
     * it. The icon starts tinted with ERROR_COLOR, and setWarningStatus and setErrorStatus re-tint
     * it each time they run.
     */
    fun createErrorView(): TextView {
        val view =
            AppCompatTextView(
                context,
            ).apply {
                id =
                    View.generateViewId()
                visibility = View.GONE
                compoundDrawablePadding =
                    NumberUtils
                        .dpToPx(
                            8,
                        )
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topMargin =
                            NumberUtils
                                .dpToPx(
                                    4,
                                )
                        leftMargin =
                            NumberUtils
                                .dpToPx(
                                    4,
                                )
                    }
                setTextColor(
                    MESSAGE_TEXT_COLOR,
                )
                setTypography(
                    Typography.Input.DEFAULT,
                )
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_warning_2,
                    0,
                    0,
                    0,
                )
                setCompoundDrawablesColorFilter(
                    ERROR_COLOR,
                )
                // The row's content description comes from a string resource, not from the message
                // it shows.
                setContentDescription(
                    contentDescription =
                        mainActivity
                            .resources
                            .getString(
                                R.string.testing_missed_field,
                            ),
                )
            }.also(
                ::addView,
            )
        labelFor =
            view.id
        return view
    }

    /**
     * Shows the row with the warning tint and sets the container to Status.WARNING; a null message
     * shows an empty row. The title keeps the normal label colour, and errorStatus is not touched,
     * so isErrorStatus still reports the earlier error state.
     */
    private fun setWarningStatus(
        warningMessage: String? = null,
    ) {
        beginDelayedTransitionForParent()
        errorView.visibility = View.VISIBLE
        errorView.text =
            warningMessage
                ?: ""
        errorView.setCompoundDrawablesColorFilter(
            WARNING_COLOR,
        )
        titleView?.setTextColor(
            LABEL_TEXT_COLOR,
        )
        formContainer.status =
            Status.WARNING
    }

    /**
     * Computes this view's outer margins from option strings and the field's padding, and may also
     * write field.topMargin back onto the Field.
     */
    private fun setupContainerMarginPadding(
        field: Field,
    ) {
        // This is a placeholder until onMeasure replaces it with the measured width.
        cachedWidth =
            LayoutParams.MATCH_PARENT
        var marginBottom =
            resources
                .getDimensionPixelSize(
                    R.dimen.gardafen_form_text_field_vertical_margin,
                )
        var marginLeft =
            resources
                .getDimensionPixelSize(
                    R.dimen.gardafen_general_horizontal_margin,
                )
        var marginRight =
            resources
                .getDimensionPixelSize(
                    R.dimen.gardafen_general_horizontal_margin,
                )
        // Every occurrence of an option is applied, so TDFieldOptionIndent listed twice multiplies
        // the side margins by four.
        field.params.forEach {
            when (it) {
                "TDFieldOptionIndent" -> {
                    marginLeft =
                        marginLeft * 2
                    marginRight =
                        marginRight * 2
                }
                "TDFieldOptionDropdownConditional" -> {
                    // The top margin is written onto the Field itself. It is the vertical margin
                    // when TDFieldOptionDropdownFirst is set without
                    // TDFieldOptionSkipVerticalPadding, and 0 otherwise. Fields without
                    // TDFieldOptionDropdownConditional keep whatever value field.topMargin already
                    // holds.
                    field.topMargin =
                        if (field.params?.contains(
                                "TDFieldOptionDropdownFirst",
                            ) == true
                        ) {
                            if (field.params?.contains(
                                    "TDFieldOptionSkipVerticalPadding",
                                ) == true
                            ) {
                                0
                            } else {
                                resources
                                    .getDimensionPixelSize(
                                        R.dimen.gardafen_form_text_field_vertical_margin,
                                    )
                            }
                        } else {
                            0
                        }
                    // These two screen-specific rules only apply together with
                    // TDFieldOptionSingleConditional. One drops the bottom margin, and the other
                    // overrides the top margin computed just above.
                    if (field.params?.contains(
                            "TDFieldOptionSingleConditional",
                        ) == true &&
                        field.screen.name == "ConsultationDermIntake"
                    ) {
                        marginBottom = 0
                    }
                    if (field.params?.contains(
                            "TDFieldOptionSingleConditional",
                        ) == true &&
                        field.screen.name == "AccountProfileEdit"
                    ) {
                        field.topMargin =
                            0
                    }
                }
            }
        }
        // Each side is the field's padding in dp, converted to pixels and rounded, plus the margin
        // chosen above. For example, with padding.left of 4dp at a density of 2, and a 16px
        // horizontal margin doubled by TDFieldOptionIndent, the left margin is 8 + 32 = 40px.
        layoutParams =
            LayoutParams(
                cachedWidth,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                setMargins(
                    NumberUtils
                        .dpToPx(
                            field.padding.left,
                        ).roundToInt() +
                        marginLeft,
                    NumberUtils
                        .dpToPx(
                            field.padding.top,
                        ).roundToInt() +
                        field.topMargin,
                    NumberUtils
                        .dpToPx(
                            field.padding.right,
                        ).roundToInt() +
                        marginRight,
                    NumberUtils
                        .dpToPx(
                            field.padding.bottom,
                        ).roundToInt() +
                        marginBottom,
                )
            }
    }

    /**
     * Does nothing when no scene root was found. Otherwise the next layout change under that root
     * is animated, which is why callers run it just before they change visibility.
     */
    fun beginDelayedTransitionForParent() {
        sceneRootLazy.value?.let { sceneRoot ->
            TransitionManager.beginDelayedTransition(sceneRoot)
        }
    }

    /**
     * Closes an open dropdown when the window regains focus; losing focus does nothing.
     */
    fun onRootWindowFocusChanged(
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            closeDropDownIfPresent()
        }
    }

    fun setItemChangedListener(
        listener: ItemChangedListener,
    ) {
        formContainer.itemChangedListener = listener
    }

    /**
     * Shows the time icon only for time-picker containers, but clears the activity-level error in
     * every case.
     */
    fun activateCalendarTimeView() {
        (formContainer as? TimePickerFormContainerView)?.showTimeIcon()
        mainActivity.hideError()
    }

    /**
     * Returns true for UPDATE_DROPDOWN_INPUT and CLEAR_INPUT, even when the container is not a
     * dropdown and the update is skipped, and false for any other type through the early return.
     * CLEAR_INPUT empties the text and, for dropdowns, selects index 0.
     */
    override fun applyProperty(
        property: FieldProperty,
    ): Boolean {
        return when (property.type) {
            FieldProperty.Type.UPDATE_DROPDOWN_INPUT ->
                (formContainer as? DropDownFormContainer)?.updateDropDown(
                    property,
                )
            FieldProperty.Type.CLEAR_INPUT -> {
                text = ""
                setDropdownSelection(
                    0,
                )
            }
            else ->
                return false
        }.let {
            true
        }
    }

    /**
     * Leaves the edit state before giving up Android focus, so the container Status is DEFAULT
     * when this call returns.
     */
    override fun clearFocus() {
        stopEditing()
        super.clearFocus()
    }

    fun closeDropDownIfPresent() {
        (formContainer as? DropDownFormContainer)?.closeDropDown()
    }

    override fun conditionalFieldAction() {
    }

    /**
     * Reports zero; vertical spacing comes from the layout params built in
     * setupContainerMarginPadding instead.
     */
    override val bottomMargin: Int
        get() = 0

    /**
     * Does nothing for locked or view-only fields. Otherwise it only marks the container FOCUSED
     * and resets the title colour; Android focus is not requested here.
     */
    fun forceFocus() {
        if (hasOption(
                "TDFieldOptionLocked",
            ) ||
            hasOption(
                "TDFieldOptionViewOnly",
            )
        ) {
            return
        }
        formContainer.status =
            Status.FOCUSED
        titleView?.setTextColor(
            LABEL_TEXT_COLOR,
        )
    }

    /**
     * The baseline is the title and helper heights, plus the container's top margin, plus half its
     * height. For example, a 40px title, a 20px helper, an 8px margin and a 48px container give 40
     * + 20 + 8 + 24 = 92.
     */
    override fun getBaseline(): Int {
        var baseline = 0
        this.titleView?.let { baseline += it.measuredHeight }
        this.helperTextView?.let { baseline += it.measuredHeight }
        if (formContainer is View) {
            if (formContainer.layoutParams is MarginLayoutParams) {
                baseline += (formContainer.layoutParams as MarginLayoutParams).topMargin
            }
            baseline += (formContainer.measuredHeight / 2.0f).roundToInt()
        }
        return baseline
    }

    /**
     * The title has a trailing asterisk trimmed, and any title containing "caregiver" (case
     * ignored) is swapped for a localized string before it goes into the message template.
     */
    override fun getFieldErrorMessage(): String? {
        val title =
            Misc.trimAsteriskFromStringEnd(field.title).let {
                if (it.contains(other = "caregiver", ignoreCase = true)) {
                    "".localized(R.string.authorization_as_a_caregiver)
                } else {
                    it
                }
            }
        var errorMessage =
            when {
                // A null or empty value gives the missing-field message, preferring a String
                // stored under error_missing in the field data. Any other value gives the
                // invalid-field message.
                fieldValue.isNullOrEmpty() -> {
                    val customErrorMessage =
                        Misc.fieldDataObject(
                            field,
                            "error_missing",
                        )
                    val errorMessage =
                        when (customErrorMessage) {
                            is String ->
                                customErrorMessage.localized(
                                    title ?: "",
                                )
                            else ->
                                "%s field is missing".localized(
                                    title ?: "",
                                )
                        }
                    errorMessage
                }
                else ->
                    "%s field is invalid".localized(
                        title ?: "",
                    )
            }
        val errorExplanation =
            FormTextFieldContainerUtil.getErrorExplanation(
                this,
            )
        // With TDFieldOptionRegexValidation the explanation replaces the message. Otherwise it is
        // appended, so message M and explanation E become "M: E".
        if (errorExplanation != null) {
            errorMessage =
                if (field.params.contains(
                        "TDFieldOptionRegexValidation",
                    )
                ) {
                    errorExplanation
                } else {
                    "$errorMessage: $errorExplanation"
                }
        }
        return errorMessage
    }

    fun hideErrorView() {
        if (errorView.visibility == View.VISIBLE) {
            beginDelayedTransitionForParent()
            errorView.visibility = View.GONE
        }
    }

    /**
     * A field is not editable if it is ignored, locked or view-only.
     */
    fun isEditable() =
        !(
            hasOption("TDFieldOptionIgnore") ||
                hasOption("TDFieldOptionLocked") ||
                hasOption(
                    "TDFieldOptionViewOnly",
                )
        )

    /**
     * This follows the container Status rather than Android focus. It is true only while the
     * Status is FOCUSED, as set by forceFocus or setInEditMode and cleared by stopEditing or
     * clearFocus.
     */
    override fun hasFocus() = formContainer.status == Status.FOCUSED

    override fun isErrorStatus() = errorStatus

    /**
     * The validity check lives in FormTextFieldContainerUtil, which receives this whole view.
     */
    override fun isValid() = FormTextFieldContainerUtil.isValid(this)

    /**
     * After the normal layout pass, narrows the width for the third, two-thirds and half size
     * options.
     */
    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        super.onLayout(
            changed,
            l,
            t,
            r,
            b,
        )
        // The width fractions only apply when the parent lays this view out with RelativeLayout
        // params.
        if (parent != null &&
            layoutParams != null &&
            layoutParams is RelativeLayout.LayoutParams
        ) {
            val containerLayoutWidth = (parent as View).width
            val insetDimen =
                if (parent is FormCellWithCheckMultiple) {
                    mainActivity.pixDimen(
                        R.dimen.gardafen_cell_inner_side_margin,
                    )
                } else {
                    mainActivity.pixDimen(
                        R.dimen.gardafen_general_horizontal_margin,
                    )
                }
            // The inset is 1.5 times the side margin. For example, a 900px parent and a 32px
            // margin give an inset of 48, so a third-size field is 300 − 48 = 252px and a
            // two-thirds field is 600 − 48 = 552px.
            val insetSize = (insetDimen * 1.5f).roundToInt()
            // The options are checked in this order, so a field with both the third and half size
            // options gets the third.
            when {
                hasOption(
                    "TDFieldOptionThirdSize",
                ) -> {
                    (containerLayoutWidth / 3.0f).roundToInt() - insetSize
                }
                hasOption(
                    "TDFieldOptionTwoThirdsSize",
                ) -> {
                    (containerLayoutWidth / 1.5f).roundToInt() - insetSize
                }
                hasOption(
                    "TDFieldOptionHalfSize",
                ) -> {
                    (containerLayoutWidth / 2.0f).roundToInt() - insetSize
                }
                else -> {
                    null
                }
            }?.takeIf {
                it != cachedWidth
            }?.let {
                layoutParams.width = it
                cachedWidth = it
            }
        }
    }

    /**
     * Records the measured size after each measure pass, so onLayout compares against the most
     * recent width.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(
            widthMeasureSpec,
            heightMeasureSpec,
        )
        if (cachedWidth != measuredWidth || cachedHeight != measuredHeight) {
            cachedWidth = measuredWidth
            cachedHeight = measuredHeight
        }
    }

    /**
     * Only date-picker containers react to a configuration change, by recomputing their text size.
     */
    override fun onConfigurationChanged() {
        this.datePickerContainer?.setTextSize()
    }

    /**
     * Removes the arrow from the status container; this does nothing when the container is not a
     * dropdown.
     */
    fun removeDownArrow() {
        downArrow?.let {
            statusContainer.removeView(it)
        }
    }

    /**
     * Forwards the event to the child that takes focus first, then sends it from this view as
     * well.
     */
    override fun sendAccessibilityEvent(
        eventType: Int,
    ) {
        childViewWhichTakesFocus?.sendAccessibilityEvent(
            eventType,
        )
        super.sendAccessibilityEvent(
            eventType,
        )
    }

    fun setClickListener(
        listener: OnClickListener,
    ) {
        this.setOnClickListener(
            listener,
        )
    }

    /**
     * The spans are dropped; only the plain string reaches the text property.
     */
    fun setDecoratedText(
        spb: SpannableStringBuilder,
    ) {
        val s = spb.toString()
        this.setTextValue(
            s,
        )
    }

    fun setDropDownSelectedListener(
        listener: DropDownSelectedListener,
    ) {
        (formContainer as? DropDownFormContainer)?.dropDownSelectedListener = listener
    }

    fun setDropdownSelection(
        selection: Int,
    ) {
        (formContainer as? DropDownFormContainer)?.setDropdownSelection(
            selection,
        )
    }

    fun setEditTextActionListener(
        listener: EditTextActionListener?,
    ) {
        (formContainer as? EditableTextFormContainer)?.editTextActionListener = listener
    }

    /**
     * Only the inner container is enabled or disabled; this view's own enabled flag is left
     * unchanged.
     */
    override fun setEnabled(
        enabled: Boolean,
    ) {
        formContainer.setContainerEnabled(
            enabled,
        )
    }

    // The error view is only shown when there is an error and a message to display
    override fun setErrorStatus(
        value: Boolean,
    ) {
        errorStatus =
            value
        beginDelayedTransitionForParent()
        errorView.visibility =
            if (value && !errorView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The icon is re-tinted with ERROR_COLOR even when value is false, which undoes a warning
        // tint.
        errorView.setCompoundDrawablesColorFilter(
            ERROR_COLOR,
        )
        titleView?.setTextColor(if (value) ERROR_COLOR else LABEL_TEXT_COLOR)
        // Clearing the error also sets the container to DEFAULT, which drops any FOCUSED or
        // WARNING status.
        formContainer.status =
            if (value) Status.ERROR else Status.DEFAULT
    }

    /**
     * Only stores the text; setErrorStatus and setWarningStatus decide visibility.
     */
    override fun setErrorMessage(
        errorMessage: String?,
    ) {
        errorView.text =
            errorMessage
    }

    /**
     * A value that is not a String, including null, returns early and leaves the current value
     * untouched.
     */
    override fun setFieldValue(
        value: Any?,
    ) {
        formContainer.fieldValue =
            value as? String
                ?: return
    }

    /**
     * Requests to make a locked or view-only field focusable are ignored, while turning
     * focusability off always goes through to both the container and this view.
     */
    override fun setFocusable(
        focusable: Boolean,
    ) {
        if (focusable &&
            (hasOption("TDFieldOptionLocked") || hasOption("TDFieldOptionViewOnly"))
        ) {
            return
        }
        formContainer.setContainerFocusable(focusable)
        super.setFocusable(focusable)
    }

    /**
     * Only TDFieldOptionLocked blocks enabling focus in touch mode; view-only fields still accept
     * it.
     */
    override fun setFocusableInTouchMode(
        focusableInTouchMode: Boolean,
    ) {
        if (focusableInTouchMode && hasOption("TDFieldOptionLocked")) {
            return
        }
        formContainer.setContainerFocusableInTouchMode(focusableInTouchMode)
        super.setFocusableInTouchMode(focusableInTouchMode)
    }

    /**
     * Assigning Default first hides any message row, and then the container is marked FOCUSED.
     */
    fun setInEditMode() {
        formStatus = FormStatus.Default
        formContainer.status = Status.FOCUSED
    }

    /**
     * Only date-picker containers get an initial value; other kinds ignore this call.
     */
    fun setInitialValue() {
        datePickerContainer?.setInitialValue()
    }

    fun setLeftIconDrawable(
        icon: Int,
        leftMargin: Int,
        rightMargin: Int,
    ) {
        (formContainer.leftIcon as? ImageView)?.setImageResourceWithSideMargins(
            icon,
            leftMargin,
            rightMargin,
        )
    }

    /**
     * Unlike the listener setters that check the container kind, this one is set on every
     * container kind.
     */
    fun setOnAsyncValidationListener(
        listener: AsyncValidationListener,
    ) {
        formContainer.asyncValidationListener = listener
    }

    fun setOnDeactivatedListener(
        listener: DeactivationListener,
    ) {
        (formContainer as? EditableTextFormContainer)?.onDeactivatedListener = listener
    }

    /**
     * Goes through the text property, which writes to formContainer.text.
     */
    fun setTextValue(
        text: String,
    ) {
        this.text = text
    }

    fun setTimeInterval(
        interval: Float,
    ) {
        datePickerContainer?.setTimeInterval(
            interval,
        )
    }

    /**
     * startLoading and stopLoading only toggle loading on progress containers and do nothing for
     * other kinds.
     */
    fun startLoading() {
        progressContainer?.isLoading = true
    }

    /**
     * Resets the container Status to DEFAULT, which also makes hasFocus return false.
     */
    fun stopEditing() {
        formContainer.status =
            Status.DEFAULT
    }

    fun stopLoading() {
        progressContainer?.isLoading = false
    }

    companion object {
        const val HELPER_TEXT_KEY = "helperText"
        const val TYPE = "formTextField"

        /**
         * These are packed ARGB ints passed to setTextColor and to the drawable tint.
         */
        private const val LABEL_TEXT_COLOR = -11118761
        private const val ERROR_COLOR = -3591910
        private const val WARNING_COLOR = -5605883
        private const val MESSAGE_TEXT_COLOR = -15197927

        /**
         * Only the inner container is disabled, the same way setEnabled(false) would do it.
         */
        private fun disableContainer(
            container: FormTextFieldContainer,
        ) {
            container.formContainer.setContainerEnabled(
                false,
            )
        }

        /**
         * Builds the view, adds it to root at the given position through UIFactory, and returns
         * that helper's result.
         */
        @JvmStatic
        fun create(
            activityBase: ActivityBase,
            root: ViewGroup,
            field: Field,
            position: Int,
            viewController: BaseViewController,
        ): Boolean {
            val view =
                newInstance(
                    activityBase,
                    field,
                    viewController,
                )
            // A field with TDFieldOptionFirstResponder is registered as the controller's
            // inputOnDemand before the view is added to root.
            if (field.params?.contains("TDFieldOptionFirstResponder") == true) {
                viewController.inputOnDemand =
                    view
            }
            return UIFactory
                .Helpers
                .addFieldWithParams(
                    activityBase,
                    root,
                    position,
                    view,
                    field,
                ).also {
                    // For ConstraintLayout roots, the field's layout params are applied only after
                    // the view has been added.
                    if (root is ConstraintLayout) {
                        UIFactory
                            .Helpers
                            .applyFieldLayoutParams(
                                activityBase,
                                field,
                            )
                    }
                }
        }

        /**
         * Builds a new Field from the value and placeholder instead of using one from a screen,
         * then constructs the view for it.
         */
        @JvmStatic
        fun createWithSeparateField(
            activityBase: ActivityBase,
            value: String,
            placeholder: String,
            viewController: BaseViewController?,
        ): FormTextFieldContainer {
            val field = FormFieldContainerViewFactory.getNewFieldData(value, placeholder)
            return newInstance(activityBase, field, viewController)
        }

        /**
         * Only reorders the arguments for the constructor.
         */
        @JvmStatic
        fun newInstance(
            activityBase: ActivityBase,
            field: Field,
            viewController: BaseViewController?,
        ): FormTextFieldContainer =
            FormTextFieldContainer(
                activityBase,
                viewController,
                field,
            )
    }

    /**
     * Title row: full width, strong input typography and the label colour. formStatus and the
     * error helpers later recolour it.
     */
    class TitleTextView(
        context: Context,
        title: String,
    ) : AppCompatTextView(
            context,
        ) {
        init {
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
            setTypography(
                Typography.Input.STRONG,
            )
            setTextColor(
                LABEL_TEXT_COLOR,
            )
            text = title
        }
    }

    /**
     * Helper row: it matches the title layout but uses the small body typography.
     */
    class SubtitleTextView(
        context: Context,
        subtitle: String,
    ) : AppCompatTextView(
            context,
        ) {
        init {
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
            setTypography(
                Typography.Body.SMALL,
            )
            setTextColor(
                LABEL_TEXT_COLOR,
            )
            text = subtitle
        }
    }
}
