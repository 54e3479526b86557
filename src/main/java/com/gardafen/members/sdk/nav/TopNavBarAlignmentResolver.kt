/*
 * Computes the horizontal start offset of top-bar text from the container width, margins, text
 * width and a from/to alignment pair. position chooses by transition type: the from position, the
 * to position, a lerp between them by phase, or 0 for an invisible element. fromPosition and
 * toPosition both reduce to positionStatic. LEFT goes at the left margin and RIGHT sits flush
 * against the right margin. Any other alignment, null included, is centered unless the margins
 * prevent it.
 */
package com.gardafen.members.sdk.nav

import androidx.annotation.FloatRange
import androidx.annotation.VisibleForTesting
import com.google.android.material.math.MathUtils
import com.gardafen.members.sdk.ui.TextAlign
import kotlin.math.roundToInt

internal fun position(
    alignment: TopNavBarViewModel.TextAlignPair,
    containerWidth: Int,
    leftMargin: Int,
    rightMargin: Int,
    textWidth: Int,
    transitionType: NavBarElementTransitionType,
    @FloatRange(from = 0.0, to = 1.0) phase: Float
): Int = when (transitionType) {
    // With equal alignments the lerp would return the same value, so the to position is used
    // directly.
    NavBarElementTransitionType.VISIBLE_NO_CHANGE -> if (alignment.from == alignment.to) {
        alignment.toPosition(containerWidth, leftMargin, rightMargin, textWidth)
    } else {
        // A change of alignment moves linearly; for example, from 16 to 284 at phase 0.5 gives 16
        // + 0.5 * 268 = 150.
        alignment.interpolatedPosition(phase, containerWidth, leftMargin, rightMargin, textWidth)
    }

    NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR,
    NavBarElementTransitionType.FIRST_HALF_DISAPPEAR ->
        alignment.fromPosition(containerWidth, leftMargin, rightMargin, textWidth)

    NavBarElementTransitionType.FULL_LENGTH_APPEAR,
    NavBarElementTransitionType.SECOND_HALF_APPEAR ->
        alignment.toPosition(containerWidth, leftMargin, rightMargin, textWidth)

    // An invisible element gets offset 0, without looking at its alignment.
    NavBarElementTransitionType.INVISIBLE_NO_CHANGE -> 0

    NavBarElementTransitionType.BOTH_HALVES -> alignment.interpolatedPosition(phase, containerWidth, leftMargin, rightMargin, textWidth)
}

/**
 * Halves both widths in float and then rounds; for example, element 301 and text 100 give 150.5 -
 * 50 = 100.5, which rounds to 101.
 */
private fun centeredPosition(elementWidth: Int, textWidth: Int) =
    (elementWidth / 2f - textWidth / 2f).roundToInt()

/* +----------------------------------------------------------+
 * | Position interpolated between the from and to alignment. |
 * +----------------------------------------------------------+ */

private fun TopNavBarViewModel.TextAlignPair.interpolatedPosition(
    @FloatRange(from = 0.0, to = 1.0) fraction: Float,
    layoutWidth: Int,
    marginToScreenStart: Int,
    marginToScreenEnd: Int,
    textWidth: Int
) = MathUtils.lerp(
    fromPosition(layoutWidth, marginToScreenStart, marginToScreenEnd, textWidth).toFloat(),
    toPosition(layoutWidth, marginToScreenStart, marginToScreenEnd, textWidth).toFloat(),
    fraction
).roundToInt()

private fun TopNavBarViewModel.TextAlignPair.fromPosition(
    layoutWidth: Int,
    marginToScreenStart: Int,
    marginToScreenEnd: Int,
    textWidth: Int
) = positionStatic(
    alignment = from,
    containerWidth = layoutWidth,
    leftMargin = marginToScreenStart,
    rightMargin = marginToScreenEnd,
    textWidth = textWidth
)

private fun TopNavBarViewModel.TextAlignPair.toPosition(
    layoutWidth: Int,
    marginToScreenStart: Int,
    marginToScreenEnd: Int,
    textWidth: Int
) = positionStatic(
    alignment = to,
    containerWidth = layoutWidth,
    leftMargin = marginToScreenStart,
    rightMargin = marginToScreenEnd,
    textWidth = textWidth
)

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun positionStatic(
    alignment: TextAlign?,
    containerWidth: Int,
    leftMargin: Int,
    rightMargin: Int,
    textWidth: Int,
): Int {
    // This is the start offset at which the text's right edge meets the right margin; for example,
    // 400 - (16 + 100) = 284.
    val rightEndPos = containerWidth - (rightMargin + textWidth)
    return when (alignment) {
        TextAlign.LEFT -> leftMargin
        TextAlign.RIGHT -> rightEndPos
        else -> {
            val centeredPos: Int = centeredPosition(containerWidth, textWidth)
            // When centered text would start at or before the left margin, centering is dropped
            // and the left margin is used.
            if (centeredPos > leftMargin) {
                // Minimal gap between the text and the end margin
                val margin = 10
                // If text at the left margin plus a gap of 10 reaches the right margin, the text
                // is pinned right. For example, container 400, margins 100 and text 195 give
                // centered 103 and 100 + 195 + 10 = 305 ≥ 300, so the result is 105.
                if (leftMargin + textWidth + margin >= containerWidth - rightMargin) {
                    rightEndPos
                } else {
                    centeredPos
                }
            } else {
                leftMargin
            }
        }
    }
}
