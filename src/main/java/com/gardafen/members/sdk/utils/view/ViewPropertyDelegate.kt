package com.gardafen.members.sdk.utils.view

import android.view.View
import delegates.InvalidatableProperty
import kotlin.properties.ReadWriteProperty

/**
 * Returns a view property delegate starting at [initialValue], with an optional [onSet] callback.
 */
fun <V> invalidatable(
    initialValue: V,
    onSet: ((V) -> Unit)? = null
): ReadWriteProperty<View, V> =
    InvalidatableProperty(initialValue, onSet)
