/*
 * Keeps a TextView's left compound drawable level with the first line when the text wraps. On
 * every draw it measures the text into a reused Rect and turns the font metrics into an offset. It
 * then moves the drawable's bounds up by that offset before the normal TextView drawing runs.
 * Single-line text puts the drawable back on its intrinsic bounds.
 */
package com.velvevia.ccm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.roundToInt

/**
 * This class is used to implement left-top aligned for imageView and rest of the text view
 * @param context of type Context.
 * @param attributeSet of type  AttributeSet.
 */
class DrawableLeftTopAlignedTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, private val bounds: Rect = Rect()) : AppCompatTextView(context, attributeSet) {
    /**
     * Method to compute baseline offset
     */
    fun computeBaselineOffset(lineCount: Int, firstLineBounds: Rect, fontMetrics: Paint.FontMetricsInt): Int {
        // Example: bounds top -20, font top -25, font bottom 6 gives 11 when lineCount is nonzero,
        // otherwise 5.
        return if (lineCount != 0) {
            (firstLineBounds.top - fontMetrics.top + fontMetrics.bottom).toDouble().roundToInt()
        } else {
            (firstLineBounds.top - fontMetrics.top).toDouble().roundToInt()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!TextUtils.isEmpty(text)) {
            // Spans are flattened to a plain string, so only the raw characters are measured.
            val sequence: CharSequence = if (text is SpannableString) {
                text.toString()
            } else {
                text
            }
            val drawables = compoundDrawables
            // compoundDrawables is ordered left, top, right, bottom, so index 0 is the left
            // drawable.
            val drawable: Drawable? = drawables[0]
            if (drawable != null) {
                if (lineCount == 1) {
                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                } else {
                    val metrics = paint.fontMetricsInt
                    // The bounds Rect comes from the constructor and is reused on each draw
                    // instead of allocating one.
                    paint.getTextBounds(sequence.toString(), 0, length(), bounds)

                    val baseLine = computeBaselineOffset(lineCount, bounds, metrics)
                            .let {
                                val newHeight = height
                                val semiImageHeight = (newHeight - drawable.intrinsicHeight) / 2
                                val halfOffset = paddingTop / 2

                                // Example: height 100, drawable height 24, paddingTop 8 and offset
                                // 11 give 38 - 11 - 4 = 23.
                                semiImageHeight - it - halfOffset
                            }

                    // A negative top draws the drawable that many pixels above the spot where
                    // TextView would otherwise place it.
                    drawable.setBounds(0, -baseLine, drawable.intrinsicWidth, drawable.intrinsicHeight - baseLine)
                }
            }
        }

        // The text and the adjusted drawable are drawn here.
        super.onDraw(canvas)
    }
}
