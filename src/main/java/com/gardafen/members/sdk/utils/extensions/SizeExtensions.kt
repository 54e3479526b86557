/*
 * Converts a Size to whole pixels only when its type is DP; every other size type gives null.
 */
package com.gardafen.members.sdk.utils.extensions

import com.gardafen.members.sdk.ui.Size
import com.gardafen.members.sdk.ui.SizeType
import com.gardafen.ui.NumberUtils

internal fun Size.pxValueOrNull(): Int? {
    return if (type == SizeType.DP) {
        NumberUtils.dpFloatToPxInt(value)
    } else {
        null
    }
}
