package com.velvevia.ccm.extensions

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.velvevia.ccm.R

/**
 * Shows the given navigation icon, or the back arrow when there is an entry to go back to; with
 * neither, the toolbar has no navigation icon.
 */
fun Toolbar.setNavToolBar(icon: Drawable?, isBackStackAvailable: Boolean) {
    navigationIcon = icon ?: if (isBackStackAvailable) ContextCompat.getDrawable(context, R.drawable.ic_arrow_back) else null
}
