package com.velvevia.ccm.core

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [bottomSpaceRes] of space below the last item of a list, so it can scroll clear of views
 * drawn over the list's bottom.
 */
class BottomSpaceDecorator(@DimenRes private val bottomSpaceRes: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = view.resources.getDimensionPixelSize(bottomSpaceRes)
        }
    }
}
