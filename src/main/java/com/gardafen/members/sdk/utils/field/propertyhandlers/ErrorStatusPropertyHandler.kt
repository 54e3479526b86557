/*
 * Sets a view's error status from a "true" or "false" property value, first marking the view's
 * validation as handled by an action state.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import com.gardafen.members.sdk.utils.extensions.setValidationHandledByActionState
import android.view.View
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.IErrorHandler
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import org.json.JSONObject

class ErrorStatusPropertyHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.IS_ERROR_STATUS

    override fun handle(view: View, value: String?, data: JSONObject?) {
        if (view is IErrorHandler) {
            // Lowercasing lets "TRUE" parse; null or other text gives null, so neither the error
            // status nor the validation flag changes.
            value?.lowercase()?.toBooleanStrictOrNull()?.let { errorStatus ->
                view.setValidationHandledByActionState(true)
                view.setErrorStatus(errorStatus)
            }
        }
    }
}
