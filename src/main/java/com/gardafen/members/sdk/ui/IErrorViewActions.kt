package com.gardafen.members.sdk.ui

/**
 * Interface for error view actions.
 * Ex: showError(error), hideError()
 */
internal interface IErrorViewActions {
    /**
     * To check if the view is showing (used instead of TDErrorView.isShowing
     * to check if the flag bound to the view has been set by the previous show/hide calls)
     */
    val isErrorViewShowing: Boolean

    /**
     * Show a slide up effect animation on a red alertview at the top of the screen.
     * @param error The error message.
     */
    fun showError(error: String)

    /**
     * Hide a red alertview at the top of the screen with a slide down effect animation.
     */
    fun hideError()
}
