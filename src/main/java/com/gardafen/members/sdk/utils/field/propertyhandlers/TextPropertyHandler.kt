/*
 * Sets a TextView's text to the property value as given, null included; views that are not
 * TextView are left as they are.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import android.view.View
import android.widget.TextView
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import org.json.JSONObject

class TextPropertyHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.TEXT

    override fun handle(view: View, value: String?, data: JSONObject?) {
        (view as? TextView)?.let { it.text = value }
    }
}
