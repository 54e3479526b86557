/*
 * Bundles a button's label string resource and action with optional extras, made Parcelable by
 * Parcelize.
 */
package com.velvevia.ccm.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only btnStringRes and buttonAction are required; the other fields default to null.
 */
@Parcelize
data class ButtonContent(
    val btnStringRes: Int,
    val buttonAction: ButtonAction,
    val destination: ButtonContentDestination? = null,
    val keyword: Pair<String, String>? = null,
    val buttonTextColor: Int? = null,
    val eventName: String? = null,
): Parcelable
