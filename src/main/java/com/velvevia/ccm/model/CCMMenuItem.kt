/*
 * Describes one menu entry: a string resource, a drawable resource and its CCMMenuItemCTA.
 */
package com.velvevia.ccm.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CCMMenuItem (
    @StringRes val strId: Int,
    @DrawableRes val imgResId: Int,
    val menuCTA: CCMMenuItemCTA
)
