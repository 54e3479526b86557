/*
 * Resolves the default handler for a field property by matching its type against a list of
 * handlers. The Factory builds the standard set of fifteen handlers. getHandler returns the first
 * handler whose type equals the property's type, or null when none does.
 */
package com.gardafen.members.sdk.utils.field

import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.field.propertyhandlers.AccessibilityVisibilityHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.AddScreenHiddenFieldsPropertyHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.ClearInputHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.EnabledPropertyHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.ErrorStatusPropertyHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.FocusAccessibilityHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.ResetActionEventStatePropertyHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.ResetLayoutPropertyHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.TextColorPropertyHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.TextPropertyHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.UpdateAccessibilityHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.UpdateActionEventStatePropertyHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.UpdateActionPropertyHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.UpdateLayoutPropertyHandler
import com.gardafen.members.sdk.utils.field.propertyhandlers.VisibilityPropertyHandler

/**
 * Any handler list can be supplied directly, bypassing the Factory's standard set. An empty list
 * makes every lookup return null.
 */
class PropertyDefaultHandlersProvider(
    private val handlers: List<IPropertyDefaultHandler>,
) : IPropertyDefaultHandlersProvider {
    companion object Factory {

        /**
         * Each call creates fresh handler instances. List order matters only if two handlers
         * report the same type, since the earlier one is always returned.
         */
        fun create(): IPropertyDefaultHandlersProvider {
            return PropertyDefaultHandlersProvider(
                listOf(
                    EnabledPropertyHandler(),
                    AddScreenHiddenFieldsPropertyHandler(),
                    VisibilityPropertyHandler(),
                    TextPropertyHandler(),
                    TextColorPropertyHandler(),
                    AccessibilityVisibilityHandler(),
                    FocusAccessibilityHandler(),
                    ErrorStatusPropertyHandler(),
                    UpdateAccessibilityHandler(),
                    UpdateActionPropertyHandler(),
                    UpdateActionEventStatePropertyHandler(),
                    ResetActionEventStatePropertyHandler(),
                    UpdateLayoutPropertyHandler(),
                    ResetLayoutPropertyHandler(),
                    ClearInputHandler(),
                )
            )
        }
    }

    /**
     * A linear scan runs on every lookup. When nothing matches, the null result is left to the
     * caller; FieldStateHandler, for example, logs a warning and skips that property.
     */
    override fun getHandler(property: FieldProperty): IPropertyDefaultHandler? {
        return handlers.firstOrNull { it.type == property.type }
    }
}
