/*
 * Pairs a destination resource id with an optional Bundle payload, made Parcelable by Parcelize.
 */
package com.velvevia.ccm.model

import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.IdRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class ButtonContentDestination (
    @IdRes val destinationId: Int,
    val payload: Bundle?
): Parcelable
