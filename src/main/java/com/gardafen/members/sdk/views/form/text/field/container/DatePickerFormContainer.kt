/*
 * Declares the setup calls a date picker container must support.
 */
package com.gardafen.members.sdk.views.form.text.field.container

interface DatePickerFormContainer : FormContainer {
    fun setInitialValue()
    fun setTextSize()
    fun setTimeInterval(interval: Float)
}
