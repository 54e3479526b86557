/*
 * Re-applies the layout already stored on a view's field, but only for views that are both
 * FieldValueHandler and ILayoutAware.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import android.view.View
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import com.gardafen.members.sdk.utils.layout.ILayoutAware
import org.json.JSONObject

class ResetLayoutPropertyHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.RESET_LAYOUT

    override fun handle(view: View, value: String?, data: JSONObject?) {

        if (view !is FieldValueHandler || view !is ILayoutAware)
            return

        // Nothing is parsed here; a null field or layout leaves the view's current layout as it
        // is.
        val layout = view.field?.layout ?: return
        view.applyLayout(layout)
    }
}
