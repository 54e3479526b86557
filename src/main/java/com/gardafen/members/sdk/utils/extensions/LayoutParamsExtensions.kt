package com.gardafen.members.sdk.utils.extensions

import android.view.ViewGroup

import com.gardafen.members.sdk.views.Padding
import com.gardafen.ui.NumberUtils

/**
 * Extension function used to set the margins of [ViewGroup.MarginLayoutParams] from the [Padding] data value pieces.
 * @param padding The data object containing the float dp values for each side's margin value
 */
internal fun ViewGroup.MarginLayoutParams.setMargins(padding: Padding)
  = setMargins(NumberUtils.dpFloatToPxInt(padding.left), NumberUtils.dpFloatToPxInt(padding.top), NumberUtils.dpFloatToPxInt(padding.right), NumberUtils.dpFloatToPxInt(padding.bottom))
