/*
 * Contract for looking up the default handler for a property, returning null when none exists.
 */
package com.gardafen.members.sdk.utils.field

import com.gardafen.members.sdk.data.field.FieldProperty

interface IPropertyDefaultHandlersProvider {

    fun getHandler(property: FieldProperty): IPropertyDefaultHandler?
}
