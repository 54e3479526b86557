/*
 * Draws a full-width horizontal line whose height and gray colour come from resources, and sets
 * its own LinearLayout params.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.gardafen.members.sdk.R

/**
 * The thin line between the rows of a list screen.
 */
class TableRowSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    init {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.gardafen_general_separator)
        )
        setBackgroundColor(resources.getColor(R.color.secondaryGrayColor, null))
        // Screen readers skip the line, since it only separates rows.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
