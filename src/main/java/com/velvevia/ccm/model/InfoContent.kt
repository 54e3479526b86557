/*
 * Holds an optional image, nullable string resource ids and two flags that default to true.
 */
package com.velvevia.ccm.model

import android.os.Parcelable

import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcel writing and reading from the constructor properties.
 */
@Parcelize
data class InfoContent(
    val imageRes: ImageContent?,
    @StringRes val titleRes: Int?,
    @StringRes val descRes: Int?,
    @StringRes val descArgRes: Int? = null,
    @StringRes val buttonStrRes: Int?,
    val canClose: Boolean = true,
    val canBack: Boolean = true
) : Parcelable
