/*
 * Queries and edits a Screen's fields. It finds field views by predicate or name across body and
 * footer fields, and removes views flagged to be deleted on back press. It also reads screen data
 * values, which are parsed through a registered deserializer when they are stored as JSON objects.
 */
@file:JvmName("ScreenUtils")

package com.gardafen.members.sdk.utils.extensions

import com.gardafen.members.sdk.utils.findFieldBy
import android.view.View
import android.view.ViewGroup
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import org.json.JSONObject

@JvmName("containsOnCloseDeleteField")
internal fun Screen.containsOnCloseDeleteField(): Boolean {
    // True only when some field with the delete-on-back-pressed option still has a view, so after
    // deleteOnBackPressedViews this returns false.
    return fields
        .filter {
            it.params.contains("TDFieldOptionDeleteOnBackPressed")
        }
        .any { it.view != null }
}

internal fun Screen.deleteOnBackPressedViews() {
    fields.filter {
        it.params.contains("TDFieldOptionDeleteOnBackPressed")
    }.forEach {
        (it.view?.parent as? ViewGroup)?.removeView(it.view)
        it.view = null
    }
}

internal inline fun <reified T : View> Screen.findFieldView(
    ignoreNestedFields: Boolean = true,
    noinline predicate: (Field) -> Boolean
): T? {
    // Body and footer fields are joined before the search; a found view that is not a T gives
    // null.
    val field = (fields + footerFields).findFieldBy(ignoreNestedFields = ignoreNestedFields,
        predicate = predicate)
    return field?.view as? T
}

internal fun Screen.getAllFields(): List<Field> =
    mutableListOf<Field>().apply {
        addAll(fields)
        addAll(footerFields)
    }

internal inline fun <reified T> Screen.getScreenDataValue(key: String): T? {
    val screenData = Misc.screenDataObject(this, key)
    if (screenData is JSONObject) {
        // JSON values are parsed with the deserializer registered for T
        val deserializable = JsonDeserializableContainer.runCatching {
            jsonDeserializableMap[T::class] as JsonDeserializable<T>?
                ?: error(
                    "No [${JsonDeserializable::class.simpleName}] found for class ${T::class}. " +
                        "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                )
        }.onFailure {
            Logger.TDLogE(JsonDeserializableContainer, it.message)
        }.getOrNull()
        // If there is no deserializer or it yields null, control falls through to a plain cast of
        // the JSONObject.
        deserializable?.fromJsonOrNull(screenData)?.let { return it }
    }
    // Non-JSON values such as strings or numbers are returned only when they already have type T;
    // otherwise the result is null.
    return screenData as? T
}

internal fun Screen.hasFieldsWithConditionalRules(): Boolean {
    // Only body fields are checked; rules on footer fields are not considered.
    return fields.any { it.rules.isNotEmpty() }
}

internal fun Screen.findFieldByName(name: String, ignoreNestedFields: Boolean = true): Field? {
    return (fields + footerFields).findFieldBy(ignoreNestedFields = ignoreNestedFields) { it.name == name }
}

internal val Screen.screenData: JSONObject?
    get() = data?.get("screen_data") as? JSONObject
