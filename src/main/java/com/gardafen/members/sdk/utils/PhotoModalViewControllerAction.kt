package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.data.Photo

/**
 * This interface defined action callback for photo on modal
 */
interface PhotoModalViewControllerAction {
    /**
     * oldPhotoUUID may be omitted by callers; it then defaults to null.
     */
    fun photoModalDidFinishWithImage(
        photo: Photo,
        dontUpload: Boolean,
        oldPhotoUUID: String? = null
    )
}
