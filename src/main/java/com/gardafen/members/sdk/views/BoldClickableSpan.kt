package com.gardafen.members.sdk.views

import android.text.TextPaint
import android.text.style.ClickableSpan
import com.gardafen.members.sdk.ui.Typography

/**
 * ClickableSpan drawn as an underlined link in the link typeface,
 * with a distinct color while pressed.
 */
internal abstract class BoldClickableSpan @JvmOverloads constructor(
    private val color: Int = 0xFF0060FC.toInt()
) : ClickableSpan() {

    private val pressedColor: Int = 0xFF253ADD.toInt()
    /**
     * Only read in updateDrawState; the span must be redrawn after a change for the pressed color
     * to show.
     */
    var isPressed: Boolean = false

    override fun updateDrawState(ds: TextPaint) {
        // Called first so the color, underline and typeface below replace the default link
        // styling.
        super.updateDrawState(ds)
        ds.color = if (isPressed) pressedColor else color
        ds.isUnderlineText = true
        ds.typeface = Typography.Body.TEXT_LINK.font.toTypeface()
    }
}
