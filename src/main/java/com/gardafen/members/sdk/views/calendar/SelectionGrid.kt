/*
 * Lays out a list of string options as equal-width, selectable text cells in a grid, keeping at
 * most one selected and reporting clicks to a listener. Cells are not created until layout gives
 * the grid a width: onLayout derives cellWidth from the width, the column count and the horizontal
 * margin, and rebuildItems then recreates every cell at that width. The selection is kept both as
 * a string and as the cell showing it, so a value chosen before the cells exist is applied when
 * they are built. Margins, the validator and the accessibility id are only read during a rebuild.
 */
package com.gardafen.members.sdk.views.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.GridLayout
import com.gardafen.ui.NumberUtils
import com.gardafen.members.sdk.utils.extensions.setPulseErrorState

class SelectionGrid : GridLayout {

    interface OnTimeClickListener {
        fun onTimeClick(time: String)
    }

    interface ItemValidationListener {
        fun isValid(time: String): Boolean
    }

    private var onTimeClickListener: OnTimeClickListener? = null
    private var itemValidationListener: ItemValidationListener? = null

    private var accessibilityId: String? = null

    private var hMargin: Int = 0
    private var vMargin: Int = 0

    private var selections: List<String>? = null
    private var selectedValue: String? = null
    private var selectedView: SelectionItemTextView? = null

    private var cellWidth: Int = 0

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Discards all cells and creates one per option in list order. It runs from onLayout when the
     * cell width changes and from setSelections once a width is known. A null selections list
     * leaves the grid empty.
     */
    fun rebuildItems() {
        removeAllViews()

        val hPadding = NumberUtils.dpToPx(6)
        val vPadding = NumberUtils.dpToPx(12)

        selections?.forEachIndexed { index, item ->
            val view = SelectionItemTextView(context)

            view.text                   = item
            // The cell is selected before the listener is told, so the listener already sees the
            // new selectedOption.
            view.setOnClickListener {
                selectView(view)
                onTimeClickListener?.onTimeClick(view.text.toString())
            }
            view.gravity                = Gravity.CENTER
            view.layoutParams           = createItemLayoutParams(index)
            view.setPadding(hPadding, vPadding, hPadding, vPadding)

            // Restores the stored selection on the new cell. selectView accepts it because the
            // previously selected cell was removed and is a different object.
            if (selectedValue == item)
                selectView(view)

            // The selected cell stays enabled even when the validator rejects it, so the current
            // choice remains active. Without a validator every cell keeps its default enabled
            // state.
            itemValidationListener?.let { validation ->
                view.isEnabled = view.isSelected || validation.isValid(item)
            }

            accessibilityId?.let {
                // Each cell's description is the id joined to its zero-based index.
                view.contentDescription = "${it}_${index}"
            }

            addView(view)
        }
    }

    /**
     * Clears both the cell and the value, so isTimeSelected and selectedOption both report nothing
     * afterwards.
     */
    fun clearSelectedItem() {
        selectedView?.isSelected = false
        selectedView = null
        selectedValue = null
    }

    // Items in the first and last column get no outer horizontal margin
    fun createItemLayoutParams(index: Int): MarginLayoutParams {
        // With hMargin 20 and 4 columns, inner edges get 10 on each side, so adjacent cells sit 20
        // apart. Each row's margins total 60, which is the (columnCount - 1) * hMargin that
        // onLayout subtracts before dividing the width.
        val lMargin = hMargin / 2
        val rMargin = hMargin / 2
        val side = index % columnCount

        return when (side){
            // The vertical margin is split evenly above and below, so rows sit vMargin apart.
            0                -> MarginLayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(0        , vMargin / 2, rMargin, vMargin / 2) }
            columnCount - 1  -> MarginLayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(lMargin    , vMargin / 2, 0       , vMargin / 2) }
            else             -> MarginLayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(lMargin    , vMargin / 2, rMargin , vMargin / 2) }
        }
    }

    fun selectView(view: SelectionItemTextView) {
        // Returns early when the cell is already selected, leaving its state and the stored value
        // untouched.
        if (view == selectedView)
            return

        selectedValue = view.text.toString()
        selectedView?.isSelected = false
        selectedView = view
        view.isSelected = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            // For example, width 1000, 4 columns and hMargin 20 give itemsWidth 940 and cellWidth
            // 235. Integer division drops any remainder.
            val itemsWidth = width - (columnCount - 1) * hMargin
            val newWidth = (itemsWidth) / columnCount

            // Cells are rebuilt only when the width actually changes, not on every layout pass of
            // the same size.
            if (cellWidth != newWidth) {
                cellWidth = newWidth
                rebuildItems()
            }
        }
    }

    fun select(value: String) {
        // Values absent from the list are ignored. When no list is set, any value is accepted.
        selections?.let {
            if (!it.contains(value))
                return
        }
        // The value is stored before the cell search so that, if the cells are not built yet,
        // rebuildItems selects the matching cell later. Until then isTimeSelected stays false
        // while selectedOption returns the value.
        selectedValue = value

        for (item in 0 until childCount) {
            val view = getChildAt(item) as? SelectionItemTextView ?: continue

            if (view.text == value) {
                selectView(view)
                break
            }
        }
    }

    fun setErrorStatus(isErrorStatus: Boolean) {
        for (item in 0 until childCount) {
            val view = getChildAt(item)
            // Every child gets the same error pulse state.
            view.setPulseErrorState(isErrorStatus)
        }
    }

    /**
     * New margins take effect only at the next rebuild, which needs a width change or a call to
     * setSelections.
     */
    fun setMargins(horizontal: Int, vertical: Int) {
        hMargin = horizontal
        vMargin = vertical
    }

    fun setSelections(selections: List<String>) {
        this.selections = selections

        // Any previous selection is dropped. When no width is known yet, onLayout builds the cells
        // later.
        clearSelectedItem()
        if (cellWidth != 0) rebuildItems()
    }

    fun isTimeSelected(): Boolean = selectedView != null

    fun selectedOption() : String? = selectedValue

    fun setAccessibilityId(id: String) {
        accessibilityId = id
    }

    fun setItemValidationListener(itemValidationListener: ItemValidationListener) {
        this.itemValidationListener = itemValidationListener
    }

    fun setOnTimeClickListener(onTimeClickListener: OnTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener
    }


}
