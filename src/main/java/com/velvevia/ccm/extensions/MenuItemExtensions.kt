/*
 * Passes one count and highlight flag to both the item's title text and its icon, if any.
 */
package com.velvevia.ccm.extensions

import android.content.Context
import android.view.MenuItem

fun MenuItem.createOrUpdateBadge(
    context: Context,
    count: Int,
    isHighlighted: Boolean = false
) {
    title = title.addBadgeDetailsForScreenReader(count, isHighlighted)
    // A null icon stays null.
    icon = icon?.createOrUpdateBadge(context, count, isHighlighted)
}
