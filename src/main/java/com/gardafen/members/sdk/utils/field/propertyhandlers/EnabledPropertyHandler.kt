/*
 * Enables or disables the view with Boolean.parseBoolean: only "true" in any letter case enables
 * it, and null, blank or other text disables it.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import android.view.View
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import org.json.JSONObject

class EnabledPropertyHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.IS_ENABLED

    override fun handle(view: View, value: String?, data: JSONObject?) {
        view.isEnabled = java.lang.Boolean.parseBoolean(value)
    }
}
