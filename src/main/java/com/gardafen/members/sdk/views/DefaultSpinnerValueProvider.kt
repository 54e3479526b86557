/*
 * Returns the item at an index, or an empty string when the index is out of range.
 */
package com.gardafen.members.sdk.views

class DefaultSpinnerValueProvider(private val items: List<String>) : SpinnerValueProvider {
    override fun provideValueFor(index: Int): String = items.getOrNull(index) ?: ""
}
