package com.velvevia.ccm.coreui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [margin] pixels between the items of a vertical list of [itemCount] items; the last item
 * gets no margin below it.
 */
class MarginItemDecoration(private val margin: Int, private val itemCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < itemCount - 1) {
            outRect.bottom = margin
        }
    }
}
