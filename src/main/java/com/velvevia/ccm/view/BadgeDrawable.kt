/*
 * Draws a filled, theme-coloured circle near the top-right of its bounds with a white bold count
 * centred in it. setNumber stores the count as text, shows the badge only for positive values and
 * requests a redraw. draw reads that state together with the current bounds each time.
 * numberNeeded lets a caller keep the circle but drop the text.
 */
package com.velvevia.ccm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.velvevia.ccm.R
import com.velvevia.ccm.extensions.getResourceIdByAttr
import kotlin.math.max

class BadgeDrawable(context: Context) : Drawable() {
    private val circlePaint = Paint()
    private val textPaint = Paint()

    /**
     * Reused by every draw to measure the text, so its contents are overwritten on each call.
     */
    val textBounds = Rect()

    private var number = ""
    private var visible = false
    var numberNeeded = true

    init {
        circlePaint.apply {
            // The colour is resolved from the destructive theme attribute once, at construction.
            color = ContextCompat.getColor(context, context.getResourceIdByAttr(R.attr.destructive))
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        textPaint.apply {
            color = Color.WHITE
            typeface = Typeface.DEFAULT_BOLD
            textSize = context.resources.getDimension(R.dimen.badge_text_size)
            isAntiAlias = true
            // With CENTER alignment the x passed to drawText is the text's horizontal centre,
            // which lines it up with centerX.
            textAlign = Paint.Align.CENTER
        }
    }

    override fun draw(canvas: Canvas) {
        if (!visible) {
            return
        }
        val bounds = bounds

        val width = (bounds.right - bounds.left).toFloat()
        val height = (bounds.bottom - bounds.top).toFloat()

        // Example: 48x48 bounds give radius 12, centerX 48 - 12 + 5 = 41 and centerY 12 - 3 = 9.
        val radius = max(width, height) / 4

        val centerX = width - radius + 5
        val centerY = radius - 3

        // Strings of three or more characters, such as "100", get a circle one pixel wider in
        // radius.
        if (number.length <= 2) {
            canvas.drawCircle(centerX, centerY, radius + 5.5f, circlePaint)
        } else {
            canvas.drawCircle(centerX, centerY, radius + 6.5f, circlePaint)
        }
        textPaint.getTextBounds(number, 0, number.length, textBounds)
        val textHeight = textBounds.bottom - textBounds.top

        // drawText takes a baseline y, so adding half the glyph height to centerY roughly centres
        // the text vertically; a height of 10 with centerY 9 gives a baseline of 14.
        val yPos = (textHeight / 2f) + centerY
        if (numberNeeded) {
            // Anything longer than a single digit is shown as "9+"
            canvas.drawText(if (number.length == 1) number else "9+", centerX, yPos, textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    fun setNumber(number: Int) {
        this.number = number.toString()
        // Zero or negative counts are still stored but hide the badge, because draw returns early.
        visible = number > 0
        invalidateSelf()
    }
}
