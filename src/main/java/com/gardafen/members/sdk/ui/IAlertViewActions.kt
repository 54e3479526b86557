package com.gardafen.members.sdk.ui

import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.data.Field

/**
 * Interface for alertviews actions.
 * Ex: showAlertView(...),dismissAlertView(...)
 */
internal interface IAlertViewActions {
    /**
     * Show a modal over the content of the view the host AppCompatActivity is attached to.
     * @param title Modal title
     * @param message Modal message
     * @param cancelButtonTitle Modal cancel button title
     * @param otherButtons Modal other buttons
     * @param isHUD Modal type
     */
    fun showAlertView(
        title: String? = null,
        superTitle: String? = null,
        message: String? = null,
        cancelButtonTitle: String? = null,
        otherButtons: List<Field>,
        isHUD: Boolean = false,
        cancelAction: ActivityBase.AlertViewAction? = null
    )

    /**
     * Called to dismiss a modal shown with [showAlertView].
     * @param animateUp "True" to have a close animation, "False" to have no animation.
     */
    fun dismissAlertView(animateUp: Boolean)

    /**
     * Called to dismiss a generic alert dialog.
     */
    fun dismissDialog()
}
