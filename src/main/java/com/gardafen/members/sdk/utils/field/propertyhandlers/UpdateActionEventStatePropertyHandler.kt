/*
 * Replaces a field's action event states with the "actionEventStates" array from the property
 * data, through the setActionEventStates extension, for FieldValueHandler views only.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import com.gardafen.members.sdk.utils.extensions.setActionEventStates
import android.view.View
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import org.json.JSONObject

class UpdateActionEventStatePropertyHandler : IPropertyDefaultHandler {
    override val type: FieldProperty.Type = FieldProperty.Type.UPDATE_ACTION_EVENT_STATES

    override fun handle(view: View, value: String?, data: JSONObject?) {
        // The has check keeps the existing states when the key is absent.
        if (view !is FieldValueHandler || data == null || !data.has(ACTION_EVENT_STATES_KEY))
            return

        // optJSONArray gives null when the key holds a non-array or JSON null, and that null is
        // passed on.
        val actionEventStates = data.optJSONArray(ACTION_EVENT_STATES_KEY)
        view.field?.let {
            it.setActionEventStates(actionEventStates)
        }
    }

    companion object {
        private const val ACTION_EVENT_STATES_KEY = "actionEventStates"
    }
}
