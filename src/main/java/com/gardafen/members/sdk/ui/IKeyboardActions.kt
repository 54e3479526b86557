package com.gardafen.members.sdk.ui

/**
 * Interface for keyboard actions.
 * Ex: hideSoftKeyboard()
 */
internal interface IKeyboardActions {
    /**
     * Hides currently used IMM.
     */
    fun hideSoftKeyboard(): Boolean
}
