/*
 * Contract for reacting to an action event. The state list defaults to null when omitted.
 */
package com.gardafen.members.sdk.utils.field

import com.gardafen.members.sdk.data.field.FieldActionEvent
import com.gardafen.members.sdk.data.field.FieldActionEventState

interface IFieldActionEventStatesHandler {

    fun handleActionEvent(event: FieldActionEvent, eventStates: List<FieldActionEventState>? = null)

}
