/*
 * Defines what a form field container exposes: a status, optional status row and left icon, value
 * and text accessors, validation hooks, and switches for enabled and focusable state.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import android.view.View
import android.view.ViewGroup
import com.gardafen.members.sdk.utils.AsyncValidationListener

interface FormContainer {

    enum class Status {
        DEFAULT,
        WARNING,
        ERROR,
        FOCUSED,
        VIEW_ONLY,
        DISABLED
    }

    var status: Status

    val statusContainer: ViewGroup?

    val leftIcon: View?

    var itemChangedListener: DropDownFormContainer.ItemChangedListener?

    var fieldValue: String?

    var asyncValidationListener: AsyncValidationListener?

    var bypassIsValid: Boolean

    fun setContainerEnabled(enabled: Boolean)

    fun setContainerFocusable(focusable: Boolean)

    fun setContainerFocusableInTouchMode(focusable: Boolean)

    var text: String
}
