/*
 * Groups three integer ids, each defaulting to zero, into a value that the Parcelize plugin makes
 * Parcelable.
 */
package com.velvevia.ccm.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicItem(
    val titleResId: Int = 0,
    val contentResId: Int = 0,
    val imageResId: Int = 0
) : Parcelable
