/*
 * Vertical divider whose placement is decided per adapter position by hasDivider. getItemOffsets
 * reserves the drawable's height below each qualifying row, and onDraw paints the drawable into
 * that gap, so the two must agree or the line overlaps content.
 */
package com.velvevia.ccm.food.foodlogger

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider for the food diary list: a line is drawn only between two food log rows of the same
 * meal, never after a meal header or the add food footer.
 */
class ConditionalDividerForDiaryScreen(context: Context) :
    DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no drawable nothing is painted, and getItemOffsets reserves zero height.
        val drawable = drawable ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // A child being added or removed can report NO_POSITION, which hasDivider rejects.
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding translationY keeps the line with its row while the row animates.
            val top = child.bottom + params.bottomMargin + Math.round(child.translationY)
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, drawable?.intrinsicHeight ?: 0)
        } else {
            outRect.setEmpty()
        }
    }

    private fun hasDivider(parent: RecyclerView, position: Int): Boolean {
        val adapter = parent.adapter ?: return false
        // The last item never qualifies; with 5 items, position 4 gives 5 >= 5 and returns false.
        if (position == RecyclerView.NO_POSITION || position + 1 >= adapter.itemCount) return false
        // Compares against ordinals, so the adapter must report ViewType ordinals as its view
        // types.
        return adapter.getItemViewType(position) == ViewType.FOOD_LOG.ordinal &&
            adapter.getItemViewType(position + 1) == ViewType.FOOD_LOG.ordinal
    }
}
