/*
 * Extension members that read and edit templating data on Field, View and Screen. Field and Screen
 * values are read through a private deserializeDataValue, while a view's template type is kept in
 * a view tag. addDataSetToTemplatedList and removeDataSetFromTemplatedList edit the
 * "templated_list" JSON returned by screenData in place rather than building new objects.
 */
@file:JvmName("TemplatedFieldUtils")

package com.gardafen.members.sdk.utils.template

import android.view.View
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.field.template.TemplatedList
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.extensions.plusAssign
import com.gardafen.members.sdk.utils.extensions.putIfAbsent
import com.gardafen.members.sdk.utils.extensions.screenData
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Deserializes a raw data value through its registered [JsonDeserializable],
 * falling back to a plain cast when none is registered or it yields nothing.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> deserializeDataValue(value: Any?): T? {
    if (value !is JSONObject) {
        return value as? T
    }
    val container = JsonDeserializableContainer
    val deserializable = runCatching {
        container.jsonDeserializableMap[T::class] as JsonDeserializable<T>?
            ?: error(
                "No [${JsonDeserializable::class.simpleName}] found for class ${T::class}. " +
                    "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
            )
    }.onFailure {
        Logger.TDLogE(container, it.message)
    }.getOrNull()
    // For TemplatedList, a registered deserializer produces the object; without one the JSONObject
    // fails the cast and null is returned.
    return deserializable?.fromJsonOrNull(value) ?: value as? T
}

/**
 * A non-string value under "templated_field_type" yields null.
 */
val Field.templatedFieldType: String?
    get() = deserializeDataValue<String>(Misc.fieldDataObject(this, "templated_field_type"))

var View.templatedViewType: String?
    get() = getTag(R.id.gardafen_templated_view_type_tag) as? String
    set(value) {
        setTag(R.id.gardafen_templated_view_type_tag, value)
    }

val View.isTemplatedView: Boolean
    get() = !(getTag(R.id.gardafen_templated_view_type_tag) as? String).isNullOrEmpty()

internal val Screen.templatedList: TemplatedList?
    get() = deserializeDataValue<TemplatedList>(Misc.screenDataObject(this, "templated_list"))

/**
 * Same empty-or-null rule as isTemplatedView.
 */
val Field.isTemplatedField: Boolean
    get() = !templatedFieldType.isNullOrEmpty()

@JvmOverloads
fun Screen.addDataSetToTemplatedList(newDataSet: JSONArray, dataSetKey: String = "default") {
    // Does nothing when the screen has no data or no "templated_list" object.
    screenData
        ?.optJSONObject("templated_list")?.let { templatedList ->
        val data = templatedList.optJSONObject("data") ?: JSONObject()
        val dataSet = data.optJSONArray(dataSetKey)
        if (dataSet != null) {
            // An existing array for the key is combined with newDataSet through plusAssign;
            // otherwise newDataSet itself is stored, so later edits to it show up in the list.
            dataSet += newDataSet
        }
        else {
            data.put(dataSetKey, newDataSet)
        }
        // When data already existed this leaves it in place, and the edits above already apply to
        // it.
        templatedList.putIfAbsent("data", data)
    }
}

fun Screen.removeDataSetFromTemplatedList(dataSetKey: String = "default") {
    screenData
        ?.optJSONObject("templated_list")?.let { templatedList ->
            templatedList.optJSONObject("data")?.remove(dataSetKey)
        }
}
