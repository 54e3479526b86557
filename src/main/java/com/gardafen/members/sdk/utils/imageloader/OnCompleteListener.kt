package com.gardafen.members.sdk.utils.imageloader

import android.graphics.Bitmap

/**
 * Receives the result of an ImageLoader request on the main thread: the bitmap, or the failure.
 */
interface OnCompleteListener {
    fun onImageLoaded(bitmap: Bitmap?)

    fun onFailure()
}
