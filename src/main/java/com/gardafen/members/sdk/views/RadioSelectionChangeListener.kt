package com.gardafen.members.sdk.views

/**
 * Called by FormRadioButtons when the selected option changes.
 */
interface RadioSelectionChangeListener {
    fun onSelectionChanged()
}
