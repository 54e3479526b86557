/*
 * blurDrawable shrinks the bitmap, copies its pixels to an int array, runs boxBlur over rows and
 * then columns of that same array, and wraps the result in a new drawable at the reduced size.
 */
package com.velvevia.ccm.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Frosted-glass backgrounds: the bitmap is scaled down and box-blurred, then drawn stretched.
 */
object BlurUtils {
    /**
     * A quarter scale cuts the pixels sixteenfold: a 400x800 bitmap is blurred at 100x200.
     */
    private const val SCALE = 0.25f
    private const val RADIUS = 6

    @JvmStatic
    fun blurDrawable(drawable: BitmapDrawable, context: Context): Drawable {
        val source = drawable.bitmap ?: return drawable
        // The floor of 1 turns a 3x3 source, which would scale to 0x0, into a valid 1x1 bitmap.
        val width = (source.width * SCALE).toInt().coerceAtLeast(1)
        val height = (source.height * SCALE).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, width, height, true)
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        boxBlur(pixels, width, height, horizontal = true)
        boxBlur(pixels, width, height, horizontal = false)
        val blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        return BitmapDrawable(context.resources, blurred)
    }

    /** One pass of a running-sum box blur over rows or columns, per ARGB channel. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            // The line is copied first so each average reads unblurred values, not ones already
            // written earlier in the same line.
            for (i in 0 until length) line[i] = pixels[index(l, i, width, horizontal)]
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var count = 0
                // The window is clipped at the line ends and count tracks its size: 13 pixels
                // mid-line with RADIUS 6, 7 at the first pixel.
                for (k in (i - RADIUS).coerceAtLeast(0)..(i + RADIUS).coerceAtMost(length - 1)) {
                    val c = line[k]
                    a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                    count++
                }
                pixels[index(l, i, width, horizontal)] =
                    ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
            }
        }
    }

    private fun index(line: Int, i: Int, width: Int, horizontal: Boolean) =
        if (horizontal) line * width + i else i * width + line
}
