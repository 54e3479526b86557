/*
 * Draws dividers only beneath fat and carbohydrate detail rows of the calorie details list, and
 * gives total rows extra bottom spacing instead of a divider. Both getItemOffsets and onDraw
 * identify rows by comparing the adapter's view type with ViewType ordinals, so the adapter must
 * return those ordinals for these rules to apply.
 */
package com.velvevia.ccm.food.insights

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.utils.UIHelper

class DividerForCalorieDetailsScreen(context: Context) :
    DividerItemDecoration(context, LinearLayoutManager.VERTICAL) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A missing adapter yields null, which matches no branch and falls through to the default
        // divider offset.
        val viewType = parent.adapter?.getItemViewType(position)
        when{
            viewType == ViewType.TOTAL_CARBS.ordinal
                    || viewType==ViewType.TOTAL_FAT.ordinal
                    || viewType==ViewType.TOTAL_PROTEIN.ordinal-> { // No divider for total rows, spacing below instead
               // Clearing the offset removes the divider gap, and the 16dp spacing is written
               // straight into the child's bottom margin instead.
               outRect.setEmpty()
                (view.layoutParams as RecyclerView.LayoutParams).bottomMargin=UIHelper.getPixelByDimension(R.dimen.dp_16)
            }
            // Headers leave outRect untouched, so no gap is reserved below them.
            viewType==ViewType.CARBS_HEADER.ordinal||viewType==ViewType.FAT_HEADER.ordinal||viewType==ViewType.PROTEIN_HEADER.ordinal||viewType==ViewType.ALCOHOL_HEADER.ordinal->{
                // Headers get no offset
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lastItem = parent.childCount -1
        // The loop stops before the last attached child, so no divider is drawn after the bottom
        // visible row; with 5 children, indices 0 to 3 are checked.
        for (i in 0 until lastItem) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val viewType = parent.adapter?.getItemViewType(position)
            when(viewType==ViewType.FIBER.ordinal
                    ||viewType==ViewType.SUGAR.ordinal
                    ||viewType==ViewType.SATURATED_FAT.ordinal
                    ||viewType==ViewType.UNSATURATED_FAT.ordinal
                    ||viewType==ViewType.TRANS_FAT.ordinal) {

                true->{
                    val left = parent.paddingLeft
                    val right = parent.width - parent.paddingRight
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // The divider starts below the child's bottom margin and is as tall as the
                    // drawable's intrinsic height; a null drawable draws nothing.
                    val top = child.bottom + params.bottomMargin
                    drawable?.apply {
                        val bottom = top + intrinsicHeight

                        setBounds(left, top, right, bottom)
                        draw(c)
                    }
                }
                false -> Unit
            }


        }

    }

}
