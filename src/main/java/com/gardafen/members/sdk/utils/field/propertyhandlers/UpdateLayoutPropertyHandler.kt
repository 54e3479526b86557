/*
 * Parses a new layout from the property data with ScreenParser.parseLayout and applies it to an
 * ILayoutAware view, with true as applyLayout's second argument.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import android.view.View
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import com.gardafen.members.sdk.utils.layout.ILayoutAware
import org.json.JSONObject

class UpdateLayoutPropertyHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.UPDATE_LAYOUT

    override fun handle(view: View, value: String?, data: JSONObject?) {
        if (view !is ILayoutAware || data == null)
            return

        // When parsing yields null, the view keeps its current layout.
        val layout = ScreenParser.parseLayout(data, null, null) ?: return
        view.applyLayout(layout, true)
    }
}
