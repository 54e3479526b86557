/*
 * Draws the nutrition-details list dividers, choosing per row by comparing the adapter's item view
 * type with NutrientsViewType ordinals. onDraw paints the inherited divider drawable only under
 * carbs, fat, protein, alcohol and sodium rows. getItemOffsets decides per row whether the base
 * class reserves divider space, nothing is added, or a bottom margin is set instead.
 */
package com.velvevia.ccm.food.foodlogger

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.utils.UIHelper

class DividerForNutritionDetailsScreen(context: Context) :
    DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The loop stops before the last attached child, so the bottom visible row never gets a
        // divider, even when its type matches.
        for (i in 0 until parent.childCount - 1) {
            val child: View = parent.getChildAt(i)
            // With no adapter the view type is null and nothing is drawn for the row.
            val viewType = parent.adapter?.getItemViewType(parent.getChildAdapterPosition(child))
            if (viewType == NutrientsViewType.CARBS.ordinal ||
                viewType == NutrientsViewType.FAT.ordinal ||
                viewType == NutrientsViewType.PROTEIN.ordinal ||
                viewType == NutrientsViewType.ALCOHOL.ordinal ||
                viewType == NutrientsViewType.SODIUM.ordinal
            ) {
                val left = parent.paddingLeft
                val right: Int = parent.width - parent.paddingRight

                val params: RecyclerView.LayoutParams = child
                    .layoutParams as RecyclerView.LayoutParams

                // The divider begins below the child's bottom margin and is as tall as the
                // drawable's intrinsic height. For example, a 2px drawable under a row ending at
                // 300 with a margin of 0 covers 300 to 302.
                val top: Int = child.bottom + params.bottomMargin
                val drawable: Drawable? = this.drawable
                drawable?.let {
                    val bottom: Int = it.intrinsicHeight + top
                    it.setBounds(left, top, right, bottom)
                    it.draw(c)
                }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutPosition = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter?.getItemViewType(layoutPosition)
        when {
            viewType == NutrientsViewType.FOOD_PORTIONS_HEADER.ordinal
                    || viewType == NutrientsViewType.TOTAL_CALORIES.ordinal
                    || viewType == NutrientsViewType.POTASSIUM.ordinal -> {
                // These rows reserve no divider offset. Their spacing comes from a 16dp bottom
                // margin written straight into the child's layout params.
                outRect.setEmpty()
                (view.layoutParams as RecyclerView.LayoutParams).bottomMargin =
                    UIHelper.getPixelByDimension(R.dimen.dp_16)
            }

            // outRect is left as passed in.
            viewType == NutrientsViewType.CALORIE_BREAKDOWN_HEADER.ordinal
                    || viewType == NutrientsViewType.MICRONUTRIENTS_HEADER.ordinal -> {
                // item no offset
            }

            else -> {
                // Every other type gets the base class offset, which is the drawable's height
                // below the row for a vertical divider. This space is reserved even for rows that
                // onDraw leaves blank.
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
