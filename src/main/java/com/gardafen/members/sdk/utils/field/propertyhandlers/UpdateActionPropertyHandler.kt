/*
 * Replaces the action of a FieldValueHandler view's field with one that ScreenParser.parseAction
 * builds from the "action" object in the property data.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import android.view.View
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import org.json.JSONObject

class UpdateActionPropertyHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.UPDATE_ACTION

    override fun handle(view: View, value: String?, data: JSONObject?) {
        // Requiring the key keeps the current action when it is absent; a non-object under the key
        // makes optJSONObject return null, so the action becomes null.
        if (view is FieldValueHandler && data != null && data.has(ACTION_KEY)) {
            view.field?.let { field ->
                field.action = data.optJSONObject(ACTION_KEY)?.let { ScreenParser.parseAction(it) }
            }
        }
    }

    companion object {
        private const val ACTION_KEY = "action"
    }
}
