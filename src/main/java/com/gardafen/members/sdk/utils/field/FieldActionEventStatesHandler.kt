/*
 * Turns an action event into field state changes. It keeps the event states whose event matches
 * the incoming one and flattens their state lists in order. The combined list is then passed to
 * the injected IFieldStateHandler in a single handleStates call.
 */
package com.gardafen.members.sdk.utils.field

import com.gardafen.members.sdk.data.field.FieldActionEvent
import com.gardafen.members.sdk.data.field.FieldActionEventState
import com.gardafen.members.sdk.data.field.FieldState
import com.gardafen.members.sdk.utils.TDLogD
import com.gardafen.members.sdk.utils.extensions.hasNoNullText

class FieldActionEventStatesHandler(private val fieldStateHandler: IFieldStateHandler) :
    IFieldActionEventStatesHandler {

    override fun handleActionEvent(event: FieldActionEvent, eventStates: List<FieldActionEventState>?) {
        TDLogD("Called handleActionEvent.")
        TDLogD("Filtering states by event: $event. Event states size: ${eventStates?.size}.")

        // A null list does nothing and handleStates is not called. A non-null list with no matches
        // still calls it with an empty list.
        eventStates?.let {
            val states = eventStates
                .filter { s -> s.event.isMatchingEvent(event) }
                .fold(mutableListOf<FieldState>()) { acc, e -> acc.also { it.addAll(e.states) } }

            fieldStateHandler.handleStates(states)
        }
    }

    private fun FieldActionEvent.isMatchingEvent(localEvent: FieldActionEvent): Boolean {
        // Reads as equality OR (same type AND hasNoNullText false). A stored event whose value
        // fails hasNoNullText therefore matches any incoming event of the same type.
        return this == localEvent ||
            (type == localEvent.type) && this.value.hasNoNullText().not()
    }

}
