/*
 * Groups the camera and audio-recording permissions into one Java-visible static list.
 */
package com.gardafen.members.sdk.utils

import android.Manifest

object Constants {

    @JvmField
    val VIDEO_PERMISSIONS: List<String> = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )
}
