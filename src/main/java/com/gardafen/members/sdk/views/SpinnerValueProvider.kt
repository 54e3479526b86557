/*
 * Declares a source that maps an index to the text shown for it.
 */
package com.gardafen.members.sdk.views

interface SpinnerValueProvider {
    fun provideValueFor(index: Int): String
}
