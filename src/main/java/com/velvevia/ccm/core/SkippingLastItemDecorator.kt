/*
 * Draws a divider drawable under each currently attached RecyclerView child except the last one,
 * spanning the parent's width inside its left and right padding. The drawable is loaded once in
 * the constructor; if it cannot be resolved, nothing is drawn.
 */
package com.velvevia.ccm.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class SkippingLastItemDecorator(context: Context, @DrawableRes drawableRes: Int) : RecyclerView.ItemDecoration() {
    /**
     * Nullable because ContextCompat.getDrawable may return null; onDrawOver checks this before
     * drawing.
     */
    private val divider: Drawable?

    init {
        divider = ContextCompat.getDrawable(context, drawableRes)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        if (divider == null) {
            return
        }
        val left = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        // parent.childCount counts only attached children, so the skipped one is the last child
        // laid out, not necessarily the adapter's last item; with 5 children, dividers go under
        // children 0 to 3, and with 0 or 1 the loop runs zero times.
        val childCount: Int = parent.childCount - 1 // no divider below the last child
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin, e.g. bottom 200, margin 8,
            // intrinsic height 2 gives bounds 208 to 210.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
