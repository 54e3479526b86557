package com.velvevia.ccm.extensions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.velvevia.ccm.R
import com.velvevia.ccm.utils.UIHelper

/**
 * Toggle TextView states as selected or not in tabs.
 *
 * @param viewToTurnOff view whose tab state need to toggle at same time when selected view's state is update
 */
fun TextView.toggleViewSwitcherState(
    context: Context,
    viewToTurnOff: TextView,
    textAppearance: Int = R.style.ViewSwitcherActivated,
    viewToTurnOffTextAppearance: Int = R.style.ViewSwitcherDeActivated
) {
    (this.background as GradientDrawable).apply {
        // The current tab gets a 1dp secondary stroke on a secondary_tint fill. Both backgrounds
        // must be GradientDrawable, or the cast throws ClassCastException.
        setStroke(UIHelper.getPixelByDimension(R.dimen.dp_1), UIHelper.getColor(context, R.color.secondary))
        setColor(UIHelper.getColor(context, R.color.secondary_tint))
        this@toggleViewSwitcherState.background = this
        TextViewCompat.setTextAppearance(this@toggleViewSwitcherState, textAppearance)
    }

    (viewToTurnOff.background as GradientDrawable).apply {
        // The other tab goes back to a base_200 stroke on white.
        setStroke(UIHelper.getPixelByDimension(R.dimen.dp_1), UIHelper.getColor(context, R.color.base_200))
        setColor(UIHelper.getColor(context, R.color.white))
        viewToTurnOff.background = this
        TextViewCompat.setTextAppearance(viewToTurnOff, viewToTurnOffTextAppearance)
    }
}
