/*
 * Maps an action's type string to the handler that carries it out, passing each handler only the
 * collaborators it takes.
 */
package com.gardafen.members.sdk.action.factory

import com.gardafen.members.sdk.action.CloseModalScreenActionHandler
import com.gardafen.members.sdk.action.IActionHandler
import com.gardafen.members.sdk.action.ScreenActionHandler
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.vchelper.IVCDataProvider
import com.gardafen.members.sdk.utils.vchelper.PreNavigationHandler
import com.gardafen.members.sdk.utils.vchelper.UrlRequestBuilder

/**
 * Returns the right IActionHandler by
 * action-type.
 */
internal class ActionHandlerFactory(
    /** The view controller data provider */
    private val vcDataProvider: IVCDataProvider,
    /** The url request builder */
    private val urlRequestBuilder: UrlRequestBuilder,
    /** The pre navigation handler */
    private val preNavigationHandler: PreNavigationHandler
) : IActionHandlerFactory {

    override fun getActionHandler(action: Action, field: Field?): IActionHandler? {
        // Matching is exact and case-sensitive. "screen" builds a ScreenActionHandler with all
        // three collaborators, "close_modal_screen" needs only the data provider, and any other
        // type returns null. The field argument is not used here.
        when (action.type) {
            "screen" -> {
                return ScreenActionHandler(action, this.vcDataProvider, this.urlRequestBuilder, this.preNavigationHandler)
            }
            "close_modal_screen" -> return CloseModalScreenActionHandler(this.vcDataProvider)
            else -> return null
        }
    }
}
