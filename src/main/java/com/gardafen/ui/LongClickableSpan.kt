/*
 * Clickable span that also declares an abstract long-click callback.
 */
package com.gardafen.ui

import android.text.style.ClickableSpan
import android.view.View

abstract class LongClickableSpan : ClickableSpan() {
    abstract fun onLongClick(view: View)
}
