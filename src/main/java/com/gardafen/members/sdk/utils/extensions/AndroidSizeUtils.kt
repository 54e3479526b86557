/*
 * Holds one shared zero-by-zero Size for callers that need an empty size.
 */
package com.gardafen.members.sdk.utils.extensions

import android.util.Size

object AndroidSizeUtils {
    /** A 0 x 0 size. */
    @JvmField
    val EMPTY_SIZE: Size = Size(0, 0)
}
