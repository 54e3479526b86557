/*
 * Builds a horizontal row that shows a form field's title and, when the field names an image, a
 * tinted icon beside it, styled from FormTextLabelViewModel. The constructor adds the text label
 * first and then inserts the icon before or after it, so the icon's index depends on the label
 * already being a child. Taps go to the field's clickActionListener, and touch handling dims the
 * icon while pressed. As a FieldValueHandler it reports the field text with "$" removed and
 * ignores incoming values, and a DefaultErrorHandler holds its error state.
 */
package com.gardafen.members.sdk.views.form.text.label

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.DefaultErrorHandler
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.FormFields
import com.gardafen.members.sdk.utils.FormTextLabelUtils
import com.gardafen.members.sdk.utils.IErrorHandler
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.accessibility.ActionableLabelAccessibilityDelegate
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.ui.NumberUtils
import com.gardafen.members.sdk.utils.extensions.setPadding

@SuppressLint("ViewConstructor")
internal class FormTextLabel(context: Context, private val tdField: Field) : LinearLayout(context), FieldValueHandler, IErrorHandler {
    enum class IconPosition { LEFT, RIGHT }

    private val errorHandler = DefaultErrorHandler()
    @JvmField
    val label = FormTextLabelTextView(context, tdField)
    /**
     * Null when the field has no image or when the lookup by resource name returns no ImageView.
     */
    val image: ImageView?

    private val viewModel = FormTextLabelViewModel(context, tdField)

    init {
        tdField.view = this

        // Single-line and same-line fields get RelativeLayout params so a RelativeLayout parent
        // can place them, and with the right option the row is pinned to the parent's right edge.
        if (viewModel.isSingleLine || viewModel.isTheSameLine) {
            val layout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            if (viewModel.hasOptionRight) {
                layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            layoutParams = layout
        }

        // Must run before addIcon, which positions the icon using indexOfChild(label).
        addLabel()

        val iconPosition = viewModel.iconPosition
        image = if (iconPosition != null) {
            addIcon(iconPosition)
        } else {
            null
        }

        // A corner radius gives a rounded background in the layout's background color, and with no
        // radius the generic focusable background is set further down.
        val cornerRadius = viewModel.labelCornerRadius
        if (cornerRadius != null) {
            background = FormTextLabelUtils.createBackgroundDrawable(context, cornerRadius, viewModel.labelBackgroundColor)
        }

        viewModel.labelInnerPadding?.let { this.setPadding(it) }
        setOnClickListener { view -> onLabelClicked(this, view) }
        tdField.view = this

        // Footer labels with an icon get the label bottom-padding dimension at both top and
        // bottom. This replaces the vertical part of any inner padding set above and keeps the
        // left and right padding.
        if (viewModel.isFooter && viewModel.hasIcon) {
            val bottomPadding = resources.getDimensionPixelSize(R.dimen.gardafen_text_field_label_bottom_padding)
            setPadding(paddingLeft, bottomPadding, paddingRight, bottomPadding)
        }

        isFocusable = viewModel.isFocusable
        // Children never take focus, so the whole row acts as one focus target.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        if (cornerRadius == null) {
            setBackgroundResource(R.drawable.gardafen_bg_general_focusable)
        }

        // Test runs get a content description built from the label text and the screen name, and
        // the accessibility delegate is used only outside test runs.
        if (ApiInstance.isAutomatedTesting) {
            contentDescription = "_Text_${viewModel.labelText}|${tdField.screenName()}"
        } else {
            ViewCompat.setAccessibilityDelegate(this, ActionableLabelAccessibilityDelegate(this, tdField, label))
        }
    }

    /**
     * Pressing only dims the icon, to 45% opacity, and a row without an icon shows no pressed
     * change here.
     */
    private fun setPressedState(isPressed: Boolean) {
        if (isPressed) image?.alpha = 0.45f else image?.alpha = 1.0f
    }

    override val bottomMargin: Int
        get() =
        resources.getDimensionPixelSize(R.dimen.gardafen_text_field_label_bottom_padding)

    override val field: Field
        get() = tdField

    /**
     * Tints the found image with the field color and chooses its spacing by option: the fax option
     * first, then adjust-icon, which also moves the icon down 1dp, and otherwise the normal
     * padding. Returns null and adds nothing when no view is found.
     */
    private fun addIcon(iconPosition: IconPosition): ImageView? {
        val imageView = FormFields.getImageViewForResourceName(context, tdField.image)

        if (imageView != null) {
            imageView.setColorFilter(ColorUtils.colorForColorString(context, tdField.color))
            val layoutParams = imageView.layoutParams as LayoutParams

            val horizontalPadding: Int
            when {
                tdField.params.contains("TDFieldOptionLabelFax") -> {
                    horizontalPadding = resources.getDimensionPixelSize(R.dimen.spacing_22)
                }

                tdField.params.contains("TDFieldOptionAdjustIcon") -> {
                    horizontalPadding = resources.getDimensionPixelSize(R.dimen.gardafen_form_text_label_icon_mh_horizontal_padding)
                    layoutParams.topMargin = NumberUtils.dpToPx(1)
                }

                else -> {
                    horizontalPadding = resources.getDimensionPixelSize(R.dimen.gardafen_form_text_label_icon_normal_padding)
                }
            }

            setIconMargin(iconPosition, layoutParams, horizontalPadding)
            layoutParams.gravity = Gravity.CENTER_VERTICAL

            // For example, with the label at index 0, a LEFT icon goes in at 0, before the label,
            // and a RIGHT icon goes in at 1, after it.
            var viewIndex = indexOfChild(label)

            if (iconPosition != IconPosition.LEFT) {
                viewIndex++
            }

            if (ApiInstance.isAutomatedTesting) {
                imageView.contentDescription = "_FormTextImage_${field.name}|${field.screenName()}"
            }
            addView(imageView, viewIndex)
        }
        return imageView
    }

    private fun addLabel() {
        val labelLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        labelLayoutParams.setMargins(0, 0, 0, 0)
        label.layoutParams = labelLayoutParams
        label.text = viewModel.labelText
        label.setTextColor(viewModel.labelTextColor)
        label.setDefaultKerning()

        applyLabelFont()

        addView(label)
    }

    /**
     * The margin always goes on the side facing the label: a right margin for a left icon and a
     * left margin for a right icon.
     */
    private fun setIconMargin(iconPosition: IconPosition, layoutParams: LayoutParams, marginHorizontal: Int) {
        when (iconPosition) {
            IconPosition.LEFT -> layoutParams.rightMargin = marginHorizontal
            IconPosition.RIGHT -> layoutParams.leftMargin = marginHorizontal
        }
    }

    companion object {
        /**
         * Passes the field itself to its click listener, and does nothing when no listener is set.
         */
        private fun onLabelClicked(formTextLabel: FormTextLabel, view: View) {
            formTextLabel.tdField.clickActionListener?.onFieldClicked(formTextLabel.tdField)
        }
    }

    /**
     * Ordinary touches take the path with callOnClick set to true, so lifting the finger fires the
     * click listener.
     */
    override fun onTouchEvent(event: MotionEvent) = onTouchEvent(event, true)

    /**
     * With no listener, LinearLayout handles the event. With a listener, every event is consumed:
     * DOWN and MOVE dim the icon, any other action (UP and CANCEL included) restores it, and UP
     * clicks only when callOnClick is true.
     */
    fun onTouchEvent(event: MotionEvent, callOnClick: Boolean): Boolean {
        if (tdField.clickActionListener == null) {
            return super.onTouchEvent(event)
        } else {
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                setPressedState(true)
            } else {
                setPressedState(false)
            }

            if (action == MotionEvent.ACTION_UP && callOnClick) {
                callOnClick()
            }

            return true
        }
    }

    /**
     * Empty text gives null, and otherwise every "$" is stripped, so "$12.50" becomes "12.50".
     */
    override val fieldValue: String?
        get() = tdField.text.let {
        if (it.isEmpty()) {
            null
        } else {
            it.replace("$", "")
        }
    }

    /**
     * Incoming values are ignored, and the value is read only from tdField.text.
     */
    override fun setFieldValue(value: Any?) = Unit

    override fun isErrorStatus(): Boolean = errorHandler.isErrorStatus()

    override fun setErrorStatus(errorStatus: Boolean) {
        errorHandler.setErrorStatus(errorStatus)
    }

    override fun setErrorMessage(errorMessage: String?) = errorHandler.setErrorMessage(errorMessage)

    /**
     * Fonts are reapplied after a configuration change, going through the same option checks as at
     * construction.
     */
    override fun onConfigurationChanged() = applyLabelFont()

    /**
     * Both header options use the field header font, and the full header option also pulls the
     * text up with -6dp top padding. Any other label lets its text view apply its own font.
     */
    private fun applyLabelFont() {
        val tdFont = TDFonts.fieldHeaderFont()

        if (tdField.params.contains("TDFieldOptionFontHeader")) {
            TDFont.setFont(label, tdFont)
            label.setPadding(0, NumberUtils.dpToPx(-6), 0, 0)
        } else if (tdField.params.contains("TDFieldOptionFontMediumHeader")) {
            TDFont.setFont(label, tdFont)
        } else {
            label.onConfigurationChanged()
        }
    }

    override fun conditionalFieldAction() = Unit
}
