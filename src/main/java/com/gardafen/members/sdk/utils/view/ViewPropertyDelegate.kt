package com.gardafen.members.sdk.utils.view

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Returns a view property delegate starting at [initialValue], with an optional [onSet] callback.
 */
fun <V> invalidatable(
    initialValue: V,
    onSet: ((V) -> Unit)? = null
): ReadWriteProperty<View, V> =
    InvalidatableProperty(initialValue, onSet)

/**
 * Holds a view property's value; setting a different value calls [onSet] and invalidates the
 * view so it redraws.
 */
class InvalidatableProperty<V>(
    private var value: V,
    private val onSet: ((V) -> Unit)? = null
) : ReadWriteProperty<View, V> {

    override fun getValue(thisRef: View, property: KProperty<*>): V = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: V) {
        if (this.value == value) return
        this.value = value
        onSet?.invoke(value)
        thisRef.invalidate()
    }
}
