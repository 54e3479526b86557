/*
 * Parcelable message: optional left icon, plain and span text as string and color ids, optional
 * link URL.
 */
package com.velvevia.ccm.model

import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so callers set only what they use.
 */
@Parcelize
data class InfoMessage(
    val drawableLeftIcon: ImageContent? = null,
    @StringRes val nonSpanMessageRes: Int? = null,
    @ColorRes val nonSpanMessageColorRes: Int? = null,
    @StringRes val spanMessageRes: Int? = null,
    @ColorRes val spanMessageColorRes: Int? = null,
    val spanMessageLinkDestinationUrl: String? = null,
    val isMultiColorSpanTextView: Boolean = true
) : Parcelable
