/*
 * Resets the action event states of the field behind a FieldValueHandler view through the
 * resetActionEventStates extension; other view types, and views whose field is null, are skipped,
 * and value and data play no part.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import com.gardafen.members.sdk.utils.extensions.resetActionEventStates
import android.view.View
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import org.json.JSONObject

class ResetActionEventStatePropertyHandler : IPropertyDefaultHandler {
    override val type: FieldProperty.Type = FieldProperty.Type.RESET_ACTION_EVENT_STATES

    override fun handle(view: View, value: String?, data: JSONObject?) {
        if (view !is FieldValueHandler)
            return

        view.field?.let {
            it.resetActionEventStates()
        }
    }
}
