/*
 * Reads action-event states and tags from field and screen JSON data. A field's states are parsed
 * into a DynamicMemory, which is cached in the field's data map under a private key so later reads
 * reuse it. setActionEventStates replaces the memory's contents, and resetActionEventStates calls
 * restore on it. Screen states and all tags are parsed again on every read.
 */
@file:JvmName("FieldActionEventUtil")

package com.gardafen.members.sdk.utils.extensions

import com.gardafen.members.sdk.utils.fieldData
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.field.FieldActionEvent
import com.gardafen.members.sdk.data.field.FieldActionEventState
import com.gardafen.members.sdk.data.field.FieldState
import com.gardafen.members.sdk.utils.memory.DynamicMemory
import com.gardafen.members.sdk.utils.memory.IMemory
import org.json.JSONArray
import org.json.JSONObject

internal const val ACTION_EVENT_STATES_KEY = "actionEventStates"
internal const val ACTION_EVENT_STATES_TAGS_KEY = "actionEventStatesTags"
internal const val EXISTING_FIELD_STATES_KEY = "existingFieldsStates"
internal const val TAGS_SPLIT_DELIMITER = "|"

private const val ACTION_EVENT_STATES_MEMORY_KEY = "ActionEventStatesMemory"

/** Returns the memory cached in the field's data, creating it on first use. */
private fun Field.getActionEventStatesMemory(): IMemory<List<FieldActionEventState>?> =
    (data[ACTION_EVENT_STATES_MEMORY_KEY] as? IMemory<List<FieldActionEventState>?>)
        ?: createActionEventStatesMemory()

private fun Field.createActionEventStatesMemory(): IMemory<List<FieldActionEventState>?> {
    return DynamicMemory {
        // The lambda parses the field's stored array, and also saves the memory in data so the
        // next lookup finds it.
        parseActionEventStates(this.fieldData?.optJSONArray(ACTION_EVENT_STATES_KEY))
    }.also { data[ACTION_EVENT_STATES_MEMORY_KEY] = it }
}

/**
 * True only when at least one parsed state has the on-click event; false when the states are null.
 */
internal val Field.hasClickActionEventStates: Boolean
    get() = actionEventStates?.firstOrNull {
        it.event == FieldActionEvent.ON_CLICK_EVENT
    } != null

internal val Field.actionEventStates: List<FieldActionEventState>?
    get() = getActionEventStatesMemory().data

internal inline val Field.tags: List<Tag>?
    get() {
        return parseTags(this.fieldData?.optString(ACTION_EVENT_STATES_TAGS_KEY))
    }

internal fun Field.setActionEventStates(newStates: JSONArray?) =
    getActionEventStatesMemory().setData(parseActionEventStates(newStates))

internal fun Field.resetActionEventStates() = getActionEventStatesMemory().restore()

internal inline val Screen.tags: List<Tag>?
    get() {
        return parseTags(this.screenData?.optString(ACTION_EVENT_STATES_TAGS_KEY))
    }

internal inline val Screen.actionEventStates: List<FieldActionEventState>?
    get() = parseActionEventStates(this.screenData?.optJSONArray(ACTION_EVENT_STATES_KEY))

/**
 * Entries that are not objects or that the factory rejects are dropped, and an empty result, such
 * as an array of only bad entries, becomes null.
 */
internal fun parseActionEventStates(array: JSONArray?): List<FieldActionEventState>? {
    return array?.let {
        (0 until it.length()).mapNotNull { index ->
            FieldActionEventState.Factory.fromJsonOrNull(it.optJSONObject(index))
        }
    }?.takeUnless { it.isEmpty() }
}

/**
 * Splits on a literal pipe: "a|b" gives [a, b], "" gives one empty tag, and null input gives null.
 */
internal fun parseTags(tags: String?): List<Tag>? {
    return tags?.split(TAGS_SPLIT_DELIMITER)
        ?.toList()?.takeUnless { it.isNullOrEmpty() }
}

internal typealias Tag = String

/**
 * Unlike parseActionEventStates, an empty array here gives an empty list, not null.
 */
internal val JSONObject?.existingFieldsStates: List<FieldState>?
    get() {
        return this?.optJSONArray(EXISTING_FIELD_STATES_KEY)?.let { array ->
            (0 until array.length()).mapNotNull { index ->
                array.optJSONObject(index)?.let { FieldState.Factory.fromJsonOrNull(it) }
            }
        }
    }
