/*
 * Shows a text field that opens a list of a field's options in a PopupWindow as wide as the
 * activity's main layout container. The popup opens on whichever side of the parent view has more
 * room. showPopupWindow builds a fresh ListView and DropDownAdapter on each call, measures the
 * rows, then sizes and places the popup. It also registers a global-layout listener that closes
 * the popup once any overlay in the activity root becomes visible, and removes that listener when
 * the popup is dismissed. Item clicks go to onItemSelectedListener and close the popup; the shown
 * text changes only through setSelection. Fields whose params carry the locked or view-only option
 * never open.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.localizedOrEmpty
import com.gardafen.members.sdk.utils.extensions.setCornerRadius
import com.gardafen.members.sdk.utils.extensions.setTypography
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.ui.NumberUtils
import kotlin.math.max
import kotlin.math.min
import com.gardafen.members.sdk.utils.accessibilityLabelOrTitle
import com.gardafen.members.sdk.utils.findParentViewGroupWithId

/**
 * The drop-down rows come from dropDownItems, while the text shown in the field comes from
 * selectedValueProvider for the chosen index.
 */
class PulseFullWidthSpinner(
    private val mainAct: ActivityBase,
    private val field: Field,
    private val dropDownItems: List<String>,
    private val selectedValueProvider: SpinnerValueProvider = DefaultSpinnerValueProvider(dropDownItems),
) : TDTextView(mainAct, null) {

    interface OnSpinnerEventsListener {
        fun onSpinnerOpened()
        fun onSpinnerClosed()
    }

    private var spinnerEventsListener: OnSpinnerEventsListener? = null
    /**
     * Set to true by performClick and set back to false only by performClosedEvent; dismissing the
     * popup does not clear it.
     */
    private var opened: Boolean = false
    var onItemSelectedListener: AdapterView.OnItemSelectedListener? = null
    /**
     * Starts at 0 and changes only through setSelection, so it stays inside the bounds of the
     * constructor's dropDownItems.
     */
    var selectedItemPosition: Int = 0
        private set
    /**
     * Used only in the automated-testing content descriptions of the rows.
     */
    var accessibilityMarker: String = ""
    /**
     * Null until the first createListView call, and replaced on each later call.
     */
    private var dropDownAdapter: DropDownAdapter? = null
    private var popupWindow: PopupWindow? = null

    fun setSpinnerEventsListener(onSpinnerEventsListener: OnSpinnerEventsListener?) {
        spinnerEventsListener = onSpinnerEventsListener
    }

    /**
     * Called from showPopupWindow each time the popup opens, so every opening gets a new adapter
     * built from the constructor's dropDownItems.
     */
    private fun createListView(): ListView {
        val listView = ListView(context)
        listView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        listView.setBackgroundColor(Color.WHITE)
        listView.setCornerRadius(NumberUtils.dpToPx(8f))
        listView.divider = AppCompatResources.getDrawable(context, R.drawable.gardafen_divider_with_paddings)
        listView.dividerHeight = NumberUtils.dpToPx(1)
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE

        dropDownAdapter = DropDownAdapter(mainAct, R.layout.gardafen_spinner_dropdown_item_2021, dropDownItems)
        listView.adapter = dropDownAdapter

        return listView
    }

    private fun createPopupWindow(contentView: ListView, popupWidth: Int, popupHeight: Int): PopupWindow {
        // Closing any earlier popup first keeps a single popup on screen, and its dismiss listener
        // removes its own layout listener.
        popupWindow?.dismiss()

        return PopupWindow(popupWidth, popupHeight).apply {
            // A focusable popup receives key events and list navigation while it is shown.
            isFocusable = true
            elevation = 24f
            setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.gardafen_drop_down_background))

            contentView.setOnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                handleItemClick(this@PulseFullWidthSpinner, this, parent, view, position, id)
            }

            this.setContentView(contentView)
        }
    }

    /**
     * Returns false when this view is not inside the activity root, so the layout listener then
     * never closes the popup.
     */
    private fun hasVisibleOverlay(): Boolean {
        val rootView =
            this.findParentViewGroupWithId(R.id.gardafen_activity_root) ?: return false

        val dialogParent = rootView.findViewById<View>(R.id.dialog_parent)
        val authOverlay = rootView.findViewById<View>(R.id.gardafen_auth_overlay)
        val blockingPlaceholder = rootView.findViewById<View>(R.id.gardafen_blocking_screen_placeholder)
        val errorView = rootView.findViewById<View>(R.id.gardafen_error_view)
        val alertView = rootView.findViewById<View>(R.id.alert_view)

        return dialogParent.visibility == View.VISIBLE ||
                authOverlay.visibility == View.VISIBLE ||
                blockingPlaceholder.visibility == View.VISIBLE ||
                errorView.visibility == View.VISIBLE ||
                alertView.visibility == View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        popupWindow?.dismiss()
    }

    /**
     * In touch mode, gaining focus is treated as a click, so focusing the field by touch takes the
     * same path as tapping it. Locked and view-only fields return before super is called.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (field.params.contains("TDFieldOptionLocked")) return
        if (field.params?.contains("TDFieldOptionViewOnly") == true) return
        if (gainFocus && isInTouchMode) {
            performClick()
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    /**
     * Scroll forward and backward move the choice by one row. At either end, setSelection ignores
     * the out-of-range index, so nothing changes, and onItemSelectedListener is not called.
     */
    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        val superResult = super.performAccessibilityAction(action, arguments)
        when (action) {
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS -> {
                // Waits 100 ms before announcing the hint so that the framework's own focus
                // announcement comes first.
                mainAct.handler.postDelayed({ announceDropDownHint(this) }, 100)
            }
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                this.setSelection(selectedItemPosition + 1)
            }
            AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                this.setSelection(selectedItemPosition - 1)
            }
        }
        return superResult
    }

    override fun performClick(): Boolean {
        if (field.params.contains("TDFieldOptionLocked")) return false
        if (field.params?.contains("TDFieldOptionViewOnly") == true) return false
        // Marks the field as opened and notifies listeners before super runs the click listener.
        opened = true
        spinnerEventsListener?.onSpinnerOpened()
        mainAct.hideError()
        return super.performClick()
    }

    fun performClosedEvent() {
        opened = false
        spinnerEventsListener?.onSpinnerClosed()
    }

    /**
     * Any index outside 0 until dropDownItems.size is ignored silently, and the previous selection
     * and text stay as they were.
     */
    fun setSelection(selectedItemPosition: Int) {
        if (selectedItemPosition >= 0 && selectedItemPosition < dropDownItems.size) {
            this.selectedItemPosition = selectedItemPosition
            text = selectedValueProvider.provideValueFor(selectedItemPosition)
        }
    }

    /**
     * The parent's rectangle, not this view's, serves as the anchor, so the popup clears the whole
     * parent cell.
     */
    fun showPopupWindow() {
        val anchorViewRectOnScreen = Rect()
        val flattenedViewHierarchyRectOnScreen = Rect()
        val parent = parent as View

        parent.getGlobalVisibleRect(anchorViewRectOnScreen)
        mainAct.mainLayoutContainer.getGlobalVisibleRect(flattenedViewHierarchyRectOnScreen)

        val listView = createListView()
        val popupWidth = calculatePopupWidth(flattenedViewHierarchyRectOnScreen, calculateHorizontalPadding = true)
        val popupHeight = calculatePopupHeight(popupWidth, anchorViewRectOnScreen, flattenedViewHierarchyRectOnScreen, listView)
        val anchor = getPopupAnchor()
        val gravity = getPopupGravity()
        val yOffset = calculatePopupYOffset(anchorViewRectOnScreen, flattenedViewHierarchyRectOnScreen, popupHeight)

        popupWindow = createPopupWindow(listView, popupWidth, popupHeight)
        // The x offset is 0, so the popup is centred horizontally on the container. The y offset
        // is an absolute screen coordinate measured from the top.
        popupWindow?.showAtLocation(anchor, gravity, 0, yOffset)

        registerLayoutListener()
    }

    /**
     * The dismiss listener removes the layout listener from the same observer it was added to, so
     * each opening adds exactly one listener and takes it away on close.
     */
    private fun registerLayoutListener() {
        viewTreeObserver?.let { treeObserver ->
            val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { dismissOnLayout(this) }
            val onDismissListener = PopupWindow.OnDismissListener { removeLayoutListener(treeObserver, globalLayoutListener) }
            treeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            popupWindow?.setOnDismissListener(onDismissListener)
        }
    }

    /**
     * Does nothing before the popup has first been built. After that it changes only the current
     * adapter, and the next showPopupWindow builds a new adapter from the constructor list.
     */
    fun updateOptions(dropDownItems: List<String>) {
        dropDownAdapter?.clear()
        dropDownAdapter?.addAll(dropDownItems)
    }

    private fun getPopupAnchor(): View {
        return mainAct.mainLayoutContainer ?: this
    }

    private fun getPopupGravity(): Int {
        return Gravity.CENTER_HORIZONTAL or Gravity.TOP
    }

    /**
     * Example with density 1: anchor top 600 and bottom 700, container top 100 and bottom 1900.
     * That leaves 500 px above and 1200 px below. Subtracting the 20 px margin (16 + 4) gives 1180
     * px available, so a list measured at 400 px keeps its full height of 400.
     */
    private fun calculatePopupHeight(
        popupWidth: Int,
        anchorViewRectOnScreen: Rect,
        flattenedViewHierarchyRectOnScreen: Rect,
        listView: ListView,
    ): Int {
        val maxRequiredHeight = measureListHeight(listView, popupWidth)

        // A negative value here means the anchor's top is above the container's top.
        val maxHeightAbove = anchorViewRectOnScreen.top - flattenedViewHierarchyRectOnScreen.top
        val maxHeightBelow = flattenedViewHierarchyRectOnScreen.bottom - anchorViewRectOnScreen.bottom

        val requiredMargins = popupOffset + smallGap
        val maxAvailableHeight = max(maxHeightAbove, maxHeightBelow) - requiredMargins
        return min(maxRequiredHeight, maxAvailableHeight)
    }

    /**
     * Must use the same side rule as calculatePopupHeight. With 500 px above and 1200 px below,
     * the popup starts at 700 + 4 = 704. With more room above, it ends 4 px above the anchor's
     * top.
     */
    private fun calculatePopupYOffset(
        anchorViewRectOnScreen: Rect,
        flattenedViewHierarchyRectOnScreen: Rect,
        popupHeight: Int,
    ): Int {
        val maxHeightAbove = anchorViewRectOnScreen.top - flattenedViewHierarchyRectOnScreen.top
        val maxHeightBelow = flattenedViewHierarchyRectOnScreen.bottom - anchorViewRectOnScreen.bottom
        if (maxHeightAbove > maxHeightBelow) return anchorViewRectOnScreen.top - popupHeight - smallGap

        return anchorViewRectOnScreen.bottom + smallGap
    }

    private fun calculatePopupWidth(
        flattenedViewHierarchyRectOnScreen: Rect,
        calculateHorizontalPadding: Boolean,
    ): Int {
        // The inset mirrors the field's left offset on both sides. For example, a container 1080
        // px wide with a 48 px offset gives 1080 − 48 − 48 = 984. When no offset can be derived,
        // sidePadding is used instead.
        val horizontalPadding = if (calculateHorizontalPadding) getLeftOffset(this) ?: sidePadding else sidePadding
        return flattenedViewHierarchyRectOnScreen.width() - horizontalPadding - horizontalPadding
    }

    /**
     * measured list height without scroll
     */
    private fun measureListHeight(listView: ListView, width: Int): Int {
        val adapter = listView.adapter

        // Each row is measured at the exact content width with unlimited height, so wrapped text
        // adds to the total.
        val parentWidth = width - listView.paddingStart - listView.paddingEnd
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        var finalHeight = 0

        for (i in 0 until adapter.count) {
            val view = adapter.getView(i, null, listView)
            view.measure(widthSpec, heightSpec)
            finalHeight += view.measuredHeight
        }

        // Example: five rows of 120 px with 1 px dividers give 600 + 4 = 604 plus padding. An
        // empty adapter gives only the padding, because the divider count is held at zero.
        return finalHeight + (listView.dividerHeight * (adapter.count - 1).coerceAtLeast(0)) + listView.paddingTop + listView.paddingBottom
    }

    /**
     * Walks up the parents and adds each level's left edge. Recursion stops at an unsupported
     * parent type or at a view with no ViewGroup parent; either returns null, and an enclosing
     * level counts that as 0. Only a null result for this view's own parent makes the caller fall
     * back to sidePadding.
     */
    private fun getLeftOffset(view: View): Int? {
        val parent = view.parent as? ViewGroup ?: return null

        return when {
            parent is LinearLayout -> {
                // A horizontal LinearLayout takes its first child's left edge, so a leading label
                // sets the inset. A vertical one uses the view's own left edge.
                val firstChildView = if (parent.orientation == LinearLayout.HORIZONTAL) {
                    parent.getChildAt(0)
                } else {
                    view
                }
                firstChildView.left + (getLeftOffset(parent) ?: 0)
            }

            parent is FormCellWithCheckMultiple -> {
                view.left + (getLeftOffset(parent) ?: 0)
            }

            parent is FrameLayout || parent is RelativeLayout || parent is ConstraintLayout -> {
                // The parent always contains the view being measured, so it has at least one child
                // for minOf.
                parent.children.minOf { it.left } + (getLeftOffset(parent) ?: 0)
            }

            else -> null
        }
    }

    fun forceCloseDropdown() {
        popupWindow?.dismiss()
    }

    fun hasBeenOpened() = opened

    /**
     * Suppressing the selected event keeps selection changes from producing extra announcements.
     */
    override fun sendAccessibilityEvent(eventType: Int) {
        if (eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
            return
        }

        super.sendAccessibilityEvent(eventType)
    }

    // region - Static

    companion object {
        /**
         * These dp values are converted to pixels once, when the companion object is first used.
         */
        private val smallGap = NumberUtils.dpToPx(4)

        private val popupOffset: Int = NumberUtils.dpToPx(16)
        private val sidePadding: Int = NumberUtils.dpToPx(16)

        /**
         * Runs on every global layout pass while the popup is shown.
         */
        private fun dismissOnLayout(spinner: PulseFullWidthSpinner) {
            if (spinner.hasVisibleOverlay()) {
                spinner.popupWindow?.dismiss()
            }
        }

        private fun removeLayoutListener(
            viewTreeObserver: ViewTreeObserver,
            globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener,
        ) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }

        /**
         * Forwards the click with the row's position and id, then closes the popup. It neither
         * calls setSelection nor performClosedEvent, so a listener that wants either must call it
         * itself.
         */
        private fun handleItemClick(
            spinner: PulseFullWidthSpinner,
            popupWindow: PopupWindow,
            adapterView: AdapterView<*>,
            view: View,
            i: Int,
            l: Long,
        ) {
            spinner.onItemSelectedListener?.onItemSelected(adapterView, view, i, l)
            popupWindow.dismiss()
        }

        private fun announceDropDownHint(spinner: PulseFullWidthSpinner) {
            if (spinner.field.title.isNullOrEmpty()) {
                spinner.announceForAccessibility("Double tap to change dropdown selection.".localized())
            } else {
                // The %s placeholder takes the field's accessibility label, or its title when the
                // label is missing, or an empty string.
                spinner.announceForAccessibility("Double tap to change %s dropdown selection.".localized(spinner.field.accessibilityLabelOrTitle ?: ""))
            }
        }

        private fun handleKeyEvent(spinner: PulseFullWidthSpinner, view: View, keyCode: Int, event: KeyEvent): Boolean {
            // Only the key code is checked, not the action, so every ENTER key event reaching this
            // listener calls performClick.
            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                spinner.performClick()
                return true
            }
            return false
        }
    }

    init {
        isFocusable = true
        // Being focusable in touch mode is what lets onFocusChanged turn a touch focus into a
        // click.
        isFocusableInTouchMode = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        setSingleLine(true)
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER_VERTICAL
        setPadding(NumberUtils.dpToPx(12), 0, 0, 0)
        setTypography(Typography.Input.DEFAULT)
        setTextColor(Color.BLACK)

        if (ApiInstance.isAutomatedTesting) {
            // Test builds tag the view with the field name and screen name so that automation can
            // locate it.
            contentDescription = "_Pulse_FullWidth_${field.name}|${field.screenName()}"
        }

        setOnKeyListener { v, keyCode, event -> handleKeyEvent(this, v, keyCode, event) }
    }

    // endregion

    // region - Drop Down Adapter

    inner class DropDownAdapter(context: Context, resource: Int, items: List<String>) :
        ArrayAdapter<String>(context, resource, items) {

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)
            // Gives an empty first row a spoken description instead of silence.
            if (position == 0 && view is TextView && TextUtils.isEmpty(view.text)) {
                view.contentDescription = "No option selected".localizedOrEmpty()
            }
            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)

            if (ApiInstance.isAutomatedTesting) {
                // Each row gets a tag made of the spinner's accessibilityMarker and its position,
                // so tests can pick an option by index.
                view.contentDescription = "_PickerOption_$accessibilityMarker|$position"
            }

            return view
        }
    }

    // endregion

}
