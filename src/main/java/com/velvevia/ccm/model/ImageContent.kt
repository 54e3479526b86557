/*
 * Parcelable image description holding a resource ID or theme attribute ID, with optional
 * accessibility and tint values.
 */
package com.velvevia.ccm.model

import android.os.Parcelable
import androidx.annotation.AttrRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageContent(
    val imageResId: Int = 0,
    @AttrRes val imageAttrId: Int = 0,
    val accessibilityContent: Int? = null,
    val imageResTint: Int? = null
) : Parcelable
