package com.gardafen.members.sdk.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.FieldOption
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.DimensionUtils
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.createControlSegmentBackgroundDrawable
import com.gardafen.members.sdk.utils.createControlSegmentTextColorStateList
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.utils.extensions.setTypography
import com.gardafen.ui.dpToPx
import kotlin.math.roundToInt

/**
 * Implements the segmented control UI element to provide multiple options to choose from.
 *
 * @param context View like context used to create and manage view.
 * @param field Field definition of the segmented control element.
 */
class SegmentedControlField(context: Context,
                            override val field: Field) : HorizontalScrollView(context), FieldValueHandler {
    /**
     * Factory entry for the field type resolver. Constructing the view binds it to the field,
     * because init sets field.view.
     */
    companion object {
        const val TYPE = "segmentControlField"

        /**
         * Creates and adds the segmented control view defined by the field to the root view. Optionally
         * also applies layout params to the root view. Should be called by the corresponding entry in the
         * field type resolver mapping. Will create a [SegmentedControlField] to bind the field to.
         *
         * @param context View like context used to create and manage view.
         * @param root View to contain the view.
         * @param field Field entry to use to define the view.
         * @param position Position to add the view in the root view.
         * @return True if the view was added to the root view successfully; false otherwise.
         */
        fun create(context: Context, root: ViewGroup, field: Field, position: Int): Boolean {
            val segmentedControlField = SegmentedControlField(context, field)

            UIFactory.Helpers.addToRootView(segmentedControlField, root, position)
            // Layout params only applied to top level views
            if (root is ConstraintLayout) {
                UIFactory.Helpers.applyFieldLayoutParams(context, field)
            }

            // Always returns true. Adding to the root is not checked here.
            return true
        }
    }

    interface OnSelectionChangeListener {
        fun onSelectionChanged()
    }

    private val options: List<FieldOption> = field.options
    private val segmentContainer: LinearLayout = LinearLayout(context)
    override val bottomMargin: Int = DimensionUtils.dpResToPx(context, R.dimen.gardafen_call_to_action_button_bottom_padding)

    private var selectedOption: FieldOption? = null
    /**
     * If no option is marked selected, this stays 0 while selectedOption stays null, so
     * getFieldValue returns an empty string.
     */
    private var selectedIndex = 0

    private var selectionListener: OnSelectionChangeListener? = null

    init {

        val textSpacing = DimensionUtils.dpResToPx(context, R.dimen.spacing_10)
        // A null params list counts as the flag being absent.
        val skipVerticalPadding = field.params?.contains("TDFieldOptionSkipVerticalPadding") ?: false
        if (!skipVerticalPadding) {
            // This must run before the margins below, because the top margin is read back from
            // field.topMargin.
            field.topMargin = textSpacing
        }
        val frameLayoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Footer fields get no horizontal margin so the control spans the full width.
        val horizontalMargin = if (field.isFooter()) 0 else DimensionUtils.dpResToPx(context, R.dimen.gardafen_general_horizontal_margin)
        // The top margin is field.topMargin plus padding.top converted from dp. For example, 10px
        // plus 4dp at 2x density gives 18px.
        frameLayoutParams.setMargins(
            horizontalMargin,
            field.topMargin + field.padding.top.dpToPx().roundToInt(),
            horizontalMargin,
            field.padding.bottom.dpToPx().roundToInt()
        )
        layoutParams = frameLayoutParams
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER

        val segmentHeight = DimensionUtils.dpResToPx(context, R.dimen.gardafen_control_segment_height)
        // If several options are flagged selected, the last one wins, because each match
        // overwrites selectedIndex and selectedOption.
        options.forEachIndexed { index, option ->
            segmentContainer.addView(createSegment(segmentHeight, textSpacing, option.text, option.selected, index))
            if (option.selected) {
                selectedIndex = index
                selectedOption = option
            }
        }
        addView(segmentContainer)

        // Tie the view back to the field
        field.view = this
    }

    /**
     * Typography is reapplied on every call. Only the View selected state is gated by emitEvent,
     * so a restyle without emitEvent leaves isSelected unchanged.
     */
    private fun TextView.applySegmentStyle(isSelect: Boolean, emitEvent: Boolean) {

        // Style text based on selection state
        setTypography(if (isSelect) Typography.Input.STRONG else Typography.Input.DEFAULT)

        // Emit event if value changed
        if (emitEvent) {
            isSelected = isSelect
        }
    }

    /**
     * Every child is a TextView built by createSegment, in options order, so the child index
     * matches the options index.
     */
    private fun applySegmentsStyle(selectIndex: Int, emitEvent: Boolean) {
        // Update the style of all segments
        segmentContainer.children
            .filterIsInstance<TextView>()
            .forEachIndexed { index, segment ->
                segment.applySegmentStyle(index == selectIndex, emitEvent)
            }
    }

        private fun createSegment(height: Int, textSpacing: Int, text: String, isSelected: Boolean, index: Int): TextView {
        val segment = TextView(context)

        segment.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height).apply {
            setMargins(textSpacing, 0, textSpacing, 0)
        }
        segment.setPadding(textSpacing, 0, textSpacing, 0)
        segment.gravity = Gravity.CENTER
        segment.text = text
        segment.setTextColor(createControlSegmentTextColorStateList())
        segment.background = createControlSegmentBackgroundDrawable(
            ColorUtils.colorForColorString(context, field.color), 0xFFE2F3FF.toInt()
        )

        // Style text based on selection state
        segment.applySegmentStyle(isSelected, true)
        // The index is captured when the segment is created, so clicks always refer to the
        // original option position.
        segment.setOnClickListener { onSegmentClicked(it, index) }

        // Attach the accessibility delegate so talkback reads and interaction descriptions are correct
        segment.installAccessibilityDelegate()

        return segment
    }

    /**
     * Any call notifies the listener, including a click on the already selected segment and a
     * programmatic selectSegment call. The view argument is not read.
     */
    private fun onSegmentClicked(view: View, selectedIndex: Int) {
        // Update the style of all segments
        applySegmentsStyle(selectedIndex, true)

        // The index comes from createSegment or indexOfFirst, so it is always within options.
        selectedOption = options[selectedIndex]
        this.selectedIndex = selectedIndex
        selectionListener?.onSelectionChanged()
    }

    /**
     * This only restyles the segments. Selection state and the listener are left untouched.
     */
    override fun onConfigurationChanged() {
        // Need to refresh the component but not emit an event
        applySegmentsStyle(if (selectedOption != null) selectedIndex else -1, false)
    }

    override fun setFieldValue(value: Any?) {
        // Currently unused
    }

    override val fieldValue: String
        get() {
        return selectedOption?.value ?: ""
    }

    override fun conditionalFieldAction() {
        // No action
    }

    /*
     * Callback implementations
     */

    fun setOnSelectionChangeListener(listener: OnSelectionChangeListener) {
        // Only one listener is kept, so a new one replaces the previous one.
        selectionListener = listener
    }

    /**
     * An unknown value is ignored. With duplicate values, the first matching option is selected.
     */
    fun selectSegment(segmentValue: String) {
        options.indexOfFirst { it.value == segmentValue }.let { segmentIndex ->
            if (segmentIndex != -1) {
                onSegmentClicked(this, segmentIndex)
            }
        }
    }

    /**
     * Accessibility support: TextView delegate providing additional content and button description
     * of the view.
     */
    class TextViewAccessibilityDelegate
        (textView: TextView) : BaseAccessibilityDelegate<TextView>(textView, defaultStringResource(), {
            // The base delegate receives this condition. It is true only when TalkBack is enabled
            // and automated testing is off.
            ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting
        }) {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            // Define the class being based on the role
            if (accessibleView.isClickable) {
                // Clickable segments report the Button class so accessibility services announce
                // them as buttons.
                info.className = Button::class.qualifiedName
            } else {
                info.className = TextView::class.qualifiedName
            }
        }

        override fun getLocalizedRoleActionDescription() : String? {
            return if (accessibleView.isClickable) {
                localized("Double tap to select.")
            } else {
                null
            }
        }

        override fun getTitlePrefix(): String? {
            // The segment's own text is read first. It is null when the TextView has no text.
            return accessibleView.text?.toString()
        }
    }

    private fun TextView.installAccessibilityDelegate() {
        // Attach the accessibility delegate so talkback reads and interaction descriptions are correct
        ViewCompat.setAccessibilityDelegate(this, TextViewAccessibilityDelegate(this))
    }
}
