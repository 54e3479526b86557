package com.gardafen.members.sdk.utils

import android.graphics.Path
import android.graphics.RectF

/**
 * Builds outline paths for a width by height area, inset by borderOffset on each side.
 */
object PathBuildingUtil {

    @JvmStatic
    fun buildDefaultPath(
        width: Int,
        height: Int,
        borderOffset: Float,
        cornerRadius: Float,
    ): Path {
        // size of the arc is equal to 2 times the radius so we can use this to cut down on double computes
        val diameter = 2 * cornerRadius
        // arcTo joins the current point to each arc's start with a straight line, so those joins
        // form the straight edges. Angles start at 3 o'clock and sweep clockwise. Example: width
        // 100, height 50, offset 2, radius 8 gives diameter 16; the top-right oval spans x 82..98,
        // y 2..18, and its arc runs from (90, 2) to (98, 10).
        val p = Path()
        // top left
        p.moveTo(borderOffset + cornerRadius, borderOffset)
        // top right
        p.arcTo(RectF(width - borderOffset - diameter, borderOffset, width - borderOffset, borderOffset + diameter), 270f, 90f)
        // bottom right
        p.arcTo(
            RectF(width - borderOffset - diameter, height - borderOffset - diameter, width - borderOffset, height - borderOffset),
            360f,
            90f
        )
        // bottom left
        p.arcTo(RectF(borderOffset, height - borderOffset - diameter, borderOffset + diameter, height - borderOffset), 90f, 90f)
        // top left
        p.arcTo(RectF(borderOffset, borderOffset, borderOffset + diameter, borderOffset + diameter), 180f, 90f)

        return p
    }

    @JvmStatic
    fun buildPathNoTopCorners(width: Int, height: Int, borderOffset: Float, cornerRadius: Float): Path {
        // size of the arc is equal to 2 times the radius
        val diameter = cornerRadius * 2
        // Top corners are square; only the bottom corners are rounded.
        val p = Path()
        // top left
        p.moveTo(borderOffset, borderOffset)
        // top right
        p.lineTo(width - borderOffset, borderOffset)
        // bottom right
        p.arcTo(
            RectF(width - borderOffset - diameter, height - borderOffset - diameter, width - borderOffset, height - borderOffset),
            360f,
            90f
        )
        // bottom left
        p.arcTo(RectF(borderOffset, height - borderOffset - diameter, borderOffset + diameter, height - borderOffset), 90f, 90f)
        // top left
        p.lineTo(borderOffset, borderOffset)

        return p
    }

    @JvmStatic
    fun buildPathNoBotCorners(width: Int, height: Int, borderOffset: Float, cornerRadius: Float): Path {
        // size of the arc is equal to 2 times the radius
        val diameter = 2 * cornerRadius
        // Top corners are rounded; the bottom edge meets the sides at square corners.
        val p = Path()
        // top left
        p.moveTo(borderOffset + cornerRadius, borderOffset)
        // top right
        p.arcTo(RectF(width - borderOffset - diameter, borderOffset, width - borderOffset, borderOffset + diameter), 270f, 90f)
        // bottom right
        p.lineTo(width - borderOffset, height - borderOffset)
        // bottom left
        p.lineTo(borderOffset, height - borderOffset)
        // top left
        p.arcTo(RectF(borderOffset, borderOffset, borderOffset + diameter, borderOffset + diameter), 180f, 90f)

        return p
    }

    @JvmStatic
    fun buildPathNoCorners(width: Int, height: Int, borderOffset: Float): Path {
        // Plain inset rectangle; no corner radius is taken.
        val p = Path()
        // top left
        p.moveTo(borderOffset, borderOffset)
        // top right
        p.lineTo(width - borderOffset, borderOffset)
        // bottom right
        p.lineTo(width - borderOffset, height - borderOffset)
        // bottom left
        p.lineTo(borderOffset, height - borderOffset)
        // close() adds the left edge back to the start point.
        p.close()
        return p
    }

}
