package com.gardafen.members.sdk.utils.field

import android.view.View

import com.gardafen.members.sdk.data.field.FieldProperty

import org.json.JSONObject

/**
 * Interface provides basic functionality to define default property handler.
 */
interface IPropertyDefaultHandler {

    /**
     * The provider uses this to match a property. The first handler of a type shadows any later
     * one.
     */
    val type: FieldProperty.Type

    fun handle(view: View, value: String?, data: JSONObject?)
}
