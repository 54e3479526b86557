/*
 * Predicate helpers over a ViewGroup's direct children, not their descendants.
 */
package com.gardafen.members.sdk.utils.extensions

import android.view.View
import android.view.ViewGroup

import androidx.core.view.iterator

internal fun ViewGroup.any(predicate: (View) -> Boolean): Boolean {
    return iterator().asSequence().any(predicate)
}

/**
 * Removes every matching child through the iterator, which takes it out of the group, and reports
 * whether any child was removed.
 */
internal fun ViewGroup.removeAll(predicate: (View) -> Boolean): Boolean {
    var matchFound = false
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        val view = iterator.next()
        if (predicate.invoke(view)) {
            iterator.remove()
            matchFound = true
        }
    }
    return matchFound
}
