package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.data.Field

/**
 * A view built for a screen [Field] that holds a value the screen can read back and set.
 */
interface FieldValueHandler {
    /** Null for a view inflated from XML, which has no screen field. */
    val field: Field?

    val fieldValue: Any?

    fun setFieldValue(value: Any?)

    /** Bottom margin the layout leaves below this field, in pixels. */
    val bottomMargin: Int

    /** Runs the field's conditional action, if it has one. */
    fun conditionalFieldAction()

    fun onConfigurationChanged()
}
