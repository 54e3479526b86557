/*
 * Callback receiving a wheel picker with its previous and new string values.
 */
package com.gardafen.members.sdk.views.timepicker.base

interface OnValueChangeListener {
    fun onValueChange(picker: BaseWheel, oldVal: String, newVal: String)
}
