package com.gardafen.members.sdk.utils.field

import com.gardafen.members.sdk.data.field.FieldProperty

/**
 * This interface define the view which can handle Property "in custom way"
 */
interface IFieldPropertyAware {

    /**
     * Return "true" if view has handled property.
     * Otherwise return "false" to allow property to be applied with default property handlers.
     */
    fun applyProperty(property: FieldProperty): Boolean
}
