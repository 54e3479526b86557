/*
 * Provides a horizontal LinearLayout base for form fields that turns the field's params into
 * display state and optional async validation. The status setter drives the display: it first lets
 * the params force VIEW_ONLY or DISABLED, then sets the pulse background state, calls a subclass
 * hook and updates the parent FormTextFieldContainer. fieldValue reads through createFieldValue
 * and writes through the subclass's applyFieldValue. The AsyncValidator is built lazily. Its
 * callbacks toggle the done and error icons, then notifyValidationResult ends loading, hides the
 * parent's error view, reports to the listener and announces a message.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.AsyncValidationListener
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.PulseComponentStyle
import com.gardafen.members.sdk.utils.PulseStateListDrawable
import com.gardafen.members.sdk.views.DoneIcon
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.form.text.AsyncValidator
import com.gardafen.members.sdk.views.form.text.field.container.FormContainer.Status
import com.gardafen.members.sdk.views.form.text.utils.FormContainerViewsFactory
import com.gardafen.ui.NumberUtils
import org.json.JSONArray
import com.gardafen.members.sdk.utils.extensions.augmentWithPulseBackgroundStates
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.localizedOrDefault

abstract class BaseFormFieldContainerView(
    val tdField: Field,

    val mainAct: ActivityBase,

    val controller: BaseViewController?,
    componentStyle: PulseComponentStyle = PulseComponentStyle.createDefault()
) : LinearLayout(mainAct), FormContainer {
    override var asyncValidationListener: AsyncValidationListener? = null
    /**
     * Returns basicFieldValue unless params contain TDFieldOptionSearch. In that case the
     * displayed text is matched against the search_data entries, and the matching entry's value is
     * returned instead of the text.
     */
    open fun createFieldValue(): String? {
        val baseFieldValue = basicFieldValue()
        if (tdField.params?.contains("TDFieldOptionSearch") == true) {
            // Removes a space plus the localized "current_location" suffix so the text can equal a
            // stored entry text; for example "Main St" followed by " " and the suffix becomes
            // "Main St".
            val currentLocationText = this.text.replace(" " + "current_location".localized(), "", false)

            val obj = Misc.fieldDataObject(tdField, "search_data")

            obj?.let {
                // Only a JSONArray is searched; any other data falls through to the base value.
                if (it is JSONArray) {
                    for (i in 0 until it.length()) {
                        val dict = it.optJSONObject(i)

                        dict?.let { result ->
                            val text = result.optString("text")
                            // Entries whose text is empty or missing are skipped, so they never
                            // match.
                            if (text.isNotEmpty()) {
                                // The first matching entry wins; later duplicates with the same
                                // text are never reached.
                                if (currentLocationText == text) {
                                    return result.optString("value")
                                }


                            }
                        }
                    }
                }
            }

        }

        return baseFieldValue;
    }

    /**
     * The initializer assigns the backing field directly, so the setter's background and hook
     * updates don't run until status is first assigned.
     */
    override var status: FormContainer.Status =
        if (tdField.params?.contains("TDFieldOptionViewOnly") == true) {
            Status.VIEW_ONLY
        } else {
            Status.DEFAULT
        }
        set(value) {
            // Params override the requested value, and view-only wins over locked. For example,
            // setting FOCUSED on a locked field stores DISABLED.
            var newValue = value
            // Check if the field should be view-only first
            if (tdField.params?.contains("TDFieldOptionViewOnly") == true) {
                newValue = Status.VIEW_ONLY
            } else if (tdField.params?.contains("TDFieldOptionLocked") == true) {
                newValue = Status.DISABLED
            }

            field = newValue

            when (newValue) {
                Status.DEFAULT -> {
                    backgroundStateList.setState(PulseStateListDrawable.DrawableStates.DEFAULT)
                    onDefaultState()
                    mainAct.keyboardOpen = false
                    // Goes through the formStatus setter, which does nothing when the parent isn't
                    // a FormTextFieldContainer.
                    formStatus = FormTextFieldContainer.FormStatus.Default
                }
                Status.FOCUSED -> {
                    backgroundStateList.setState(PulseStateListDrawable.DrawableStates.FOCUSED)
                    mainAct.keyboardOpen = true
                    onFocusedState()

                    if(this.parent != null && this.parent is FormTextFieldContainer ) {
                        (this.parent as FormTextFieldContainer).formStatus = FormTextFieldContainer.FormStatus.Default
                    }


                }
                Status.ERROR -> {
                    backgroundStateList.setState(PulseStateListDrawable.DrawableStates.ERROR)
                    onErrorState()

                }
                // DISABLED hides every status container child. The locked icon appears only when
                // params contain TDFieldOptionLocked, not when DISABLED comes from
                // setEnabled(false).
                Status.DISABLED -> {
                    backgroundStateList.setState(PulseStateListDrawable.DrawableStates.DISABLED)
                    // Hide status container views
                    statusContainer?.children?.forEach { it.visibility = GONE }
                    // Show locked icon only if TDFieldOptionLocked, otherwise hide it
                    lockedIcon.visibility = if (tdField.params?.contains("TDFieldOptionLocked") == true) View.VISIBLE else View.GONE
                    onDisabledState()
                }
                Status.WARNING -> {
                    backgroundStateList.setState(PulseStateListDrawable.DrawableStates.WARNING)
                    onWarningState()
                }
                // VIEW_ONLY uses the LOCKED drawable state and shows the locked icon regardless of
                // params.
                Status.VIEW_ONLY -> {
                    backgroundStateList.setState(PulseStateListDrawable.DrawableStates.LOCKED)

                    statusContainer?.children?.forEach { it.visibility = View.GONE }

                    lockedIcon.visibility = VISIBLE


                    onViewOnly()
                }

            }

        }

    /**
     * Not stored; each read recomputes the value from the current text through createFieldValue.
     */
    override var fieldValue: String?
        get() = createFieldValue()
        set(value) {
            applyFieldValue(value)
        }


    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * the icon and background properties below are assigned.
     */
    init {
        configureContainerLayout()
    }

    val lockedIcon: View = FormContainerViewsFactory.createLockedView(context)

    /**
     * Both validation icons exist only with TDFieldOptionAsyncValidation and are null otherwise,
     * which is why every icon update uses safe calls.
     */
    val iconDone: DoneIcon? =
        if (tdField.params?.contains("TDFieldOptionAsyncValidation") == true) {
            FormContainerViewsFactory.createIconDone(context)
        } else null

    val iconAsyncValidationError: ImageView? =
        if (tdField.params?.contains("TDFieldOptionAsyncValidation") == true) {
            createAsyncErrorIcon()
        } else null

    /**
     * Also installs the drawable as this view's background during construction.
     */
    val backgroundStateList = PulseStateListDrawable.createPulseComponentStyle(componentStyle).also {
        background = it
    }

    /**
     * Delegates to a parent FormTextFieldContainer. Without one, reads return Default and writes
     * are dropped.
     */
    var formStatus: FormTextFieldContainer.FormStatus
        get() {
            if (this.parent != null && this.parent is FormTextFieldContainer) {
                return (this.parent as FormTextFieldContainer).formStatus ?: FormTextFieldContainer.FormStatus.Default
            } else {
                return FormTextFieldContainer.FormStatus.Default
            }
        }
        set(value) {
            (this.parent as? FormTextFieldContainer)?.formStatus = value
        }


    /**
     * Fields marked TDFieldOptionIsOptional start with validity bypassed.
     */
    override var bypassIsValid: Boolean = tdField.params?.contains("TDFieldOptionIsOptional") == true

    /**
     * Built on first use, such as the first validation, an error-icon click or a read of
     * asyncValidationError.
     */
    private val asyncValidator: AsyncValidator by lazy { createAsyncValidator() }

    val asyncValidationError: String?
        get() = asyncValidator.asyncValidationError

    private var lastFieldValue: String? = null

    open fun basicFieldValue(): String? = text

    abstract fun applyFieldValue(value: String?)

    /**
     * Appends the error icon, then the done icon. Without TDFieldOptionAsyncValidation nothing is
     * added.
     */
    final fun addValidationIconsToContainer(container: ViewGroup) {
        if (tdField.params?.contains("TDFieldOptionAsyncValidation") == true) {
            if (iconAsyncValidationError != null) {
                container.addView(iconAsyncValidationError)
            }

            if (iconDone != null) {
                container.addView(iconDone)
            }
        }
    }

    open fun onFocusedState() {
        // Implement focused state behavior
    }

    open fun onDefaultState() {
        // Implement default state behavior
    }

    open fun onErrorState() {
        // Implement error state behavior
    }

    open fun onWarningState() {
        // Implement warning state behavior
    }

    override fun setContainerEnabled(enabled: Boolean) {
        this.isEnabled = enabled
    }

    /**
     * Assigns through the setter so the VIEW_ONLY background and icon updates run, which the
     * initial value alone does not do.
     */
    fun checkAndSetViewOnlyState() {
        if (tdField.params?.contains("TDFieldOptionViewOnly") == true) {
            status = Status.VIEW_ONLY
        }
    }

    open fun onViewOnly() {}

    open fun onDisabledState() {}

    /**
     * Clicking the icon shows the validator's current error through the activity; when there is no
     * error, nothing happens.
     */
    private fun createAsyncErrorIcon(): ImageView {
        val errorIconView = FormContainerViewsFactory.createAsyncValidationErrorIcon(context)

        errorIconView.setOnClickListener {
            showAsyncValidationError(it)
        }

        // Makes this container the accessibility label for the icon's id.
        this.setLabelFor(errorIconView.id)

        return errorIconView
    }

    private fun showAsyncValidationError(v: View) {
        val error = asyncValidator.asyncValidationError
        if (error != null) {
            mainAct.showError(error)
        }
    }

    /**
     * Re-enabling requests DEFAULT. The status setter still turns that into DISABLED or VIEW_ONLY
     * when the params require it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Update UI based on the enabled state
        status = if (!enabled) Status.DISABLED else Status.DEFAULT
    }

    // Adds the pulse background states for the current status
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The pulse states are added on top of the standard states so the background can reflect
        // the current status.
        val drawableState = super.onCreateDrawableState(extraSpace)
        return drawableState.augmentWithPulseBackgroundStates(status)
    }

    /**
     * Validates on load only for async-validated fields that are neither locked nor view-only.
     */
    fun makeInitialAsyncValidation() {
        if (tdField.params?.contains("TDFieldOptionAsyncValidation") == true &&
            !(tdField.params?.contains("TDFieldOptionLocked") == true) &&
            !(tdField.params?.contains("TDFieldOptionViewOnly") == true)
        ) {
            // The guard checks the field's stored text, while the value sent to the validator is
            // the computed fieldValue.
            if (tdField.text.isNotEmpty()) {
                asyncValidator.validateFieldIfNeededWithDelay(fieldValue)
            }
        }
    }

    protected fun configureContainerLayout() {
        // Uses a fixed height from the dimension resource and full width, with an 8dp top margin
        // converted to pixels.
        val fieldHeight = resources.getDimensionPixelSize(R.dimen.gardafen_new_text_field_height)

        // Every container gets the same resource id, so several in one hierarchy share it.
        id = R.id.gardafen_form_text_field_content_container
        orientation = HORIZONTAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fieldHeight).apply {
            topMargin = NumberUtils.dpToPx(8)
        }
    }

    open fun validateFieldIfNeeded() {
        asyncValidator.validateFieldIfNeeded(fieldValue)
    }

    open fun handleAsyncCheck() {
        asyncValidator.handleAsyncCheck(fieldValue)
    }

    /**
     * Four callbacks are passed by position. The first reports the start to the listener, hides
     * both icons and turns on loading when this is a ProgressFormContainer.
     */
    private fun createAsyncValidator(): AsyncValidator {
        return AsyncValidator(
            tdField,
            controller,
            { requestId, value ->
                asyncValidationListener?.onValidationStarted(requestId, value)

                iconDone?.visibility = View.GONE
                iconAsyncValidationError?.visibility = View.GONE
                (this as? ProgressFormContainer)?.isLoading = true
            },
            { requestId, data ->
                iconDone?.visibility = View.GONE
                // The second and fourth callbacks show the error icon and differ only in whether
                // the announced text ends with a period.
                iconAsyncValidationError?.visibility = View.VISIBLE
                notifyValidationResult("Validation Failed.".localizedOrDefault(), requestId)
            },
            { requestId, result ->
                iconAsyncValidationError?.visibility = View.GONE
                // The third callback hides the error icon and reveals the done icon.
                iconDone?.reveal()
                notifyValidationResult("Validated Successfully.".localizedOrDefault(), requestId)
            },
            { requestId, error ->
                iconDone?.visibility = View.GONE
                iconAsyncValidationError?.visibility = View.VISIBLE
                notifyValidationResult("Validation Failed".localizedOrDefault(), requestId)
            }
        )
    }

    /**
     * Every completion callback ends here. It stops loading, hides the parent's error view,
     * reports the validator's current error with the request id, then announces the message.
     */
    private fun notifyValidationResult(accessibilityMessage: String, requestId: Long) {
        (this as? ProgressFormContainer)?.isLoading = false
        (parent as? FormTextFieldContainer)?.hideErrorView()
        asyncValidationListener?.onValidationCompleted(
            requestId,
            asyncValidationError
        )
        announceForAccessibility(accessibilityMessage)
    }
}
