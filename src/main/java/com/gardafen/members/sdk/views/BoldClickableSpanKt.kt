@file:JvmName("BoldClickableSpanKt")

package com.gardafen.members.sdk.views

import android.view.View

/**
 * Creates a BoldClickableSpan with the given color and click handler.
 */
internal fun BoldClickableSpan(color: Int, click: () -> Unit): BoldClickableSpan {
    // The clicked widget is not passed to the handler.
    return object : BoldClickableSpan(color) {
        override fun onClick(widget: View) {
            click()
        }
    }
}
