/*
 * Converts a TextTypography into a TDFont, turning its sp text size into pixels.
 */
@file:JvmName("StylingUtils")

package com.gardafen.members.sdk.ui

import com.gardafen.members.sdk.data.TDFont
import com.gardafen.ui.NumberUtils

fun TextTypography.toTDFont() = TDFont(font.toTypeface(), NumberUtils.spToPx(textSize).toFloat())
