/*
 * Derives view values from a Layout: a pixel size when both dimensions are in dp, border style and
 * typography from their own factories, and whether rounded corners apply.
 */
package com.gardafen.members.sdk.utils.extensions

import android.util.Size

import com.gardafen.members.sdk.data.BorderStyle
import com.gardafen.members.sdk.data.Layout
import com.gardafen.members.sdk.ui.SizeType
import com.gardafen.members.sdk.ui.TextTypography
import com.gardafen.ui.NumberUtils

import kotlin.math.roundToInt

/**
 * Null when either dimension is missing or not DP; the early returns exit the whole getter, not
 * just the inner lambda.
 */
internal val Layout.size: Size? get() = width?.let { width ->
  height?.let { height ->
    // Only DP sizes are supported
    val widthInPx = width.takeIf { it.type == SizeType.DP }
      ?.let { NumberUtils.dpToPx(it.value).roundToInt() }
      ?: return null

    val heightInPx = height.takeIf { it.type == SizeType.DP }
      ?.let { NumberUtils.dpToPx(it.value).roundToInt() }
      ?: return null
    Size(widthInPx, heightInPx)
  }
}
internal val Layout.borderStyle: BorderStyle? get() = BorderStyle.fromLayoutOrNull(this)
internal val Layout.typography: TextTypography? get() = TextTypography.fromLayoutOrNull(this)

/**
 * Both corner radius and border thickness must be positive; a null in either gives false.
 */
internal val Layout.shouldUseRoundedCorners: Boolean get() = cornerRadius?.let { it.toFloat() > 0f } == true && borderThickness?.let { it.toFloat() > 0f } == true
