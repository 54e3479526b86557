package com.gardafen.members.sdk.action.factory

import com.gardafen.members.sdk.action.IActionHandler
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field

/** based on the [Action] type we create the right [IActionHandler] */
internal interface IActionHandlerFactory {
    /**
     * Returns a [IActionHandler] class corresponding to a certain action
     *
     * @param action the action of which we want the [IActionHandler]
     * @param field a [Field]
     * @return an [IActionHandler]
     */
    fun getActionHandler(action: Action, field: Field?): IActionHandler?
}
