/*
 * Picks the completion handler for an API response. Errors take priority, then responses
 * recognised as message room JSON; anything else gets null, meaning no handler.
 */
package com.gardafen.members.sdk.action.completion.factory

import com.gardafen.members.sdk.action.completion.ErrorActionCompletionHandler
import com.gardafen.members.sdk.action.completion.IActionCompletionHandler
import com.gardafen.members.sdk.action.completion.MessageRoomActionCompletionHandler
import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.controllers.MessageRoomViewController
import com.gardafen.members.sdk.utils.vchelper.IVCDataProvider

internal class ActionCompletionHandlerFactory(private val vcDataProvider: IVCDataProvider) :
    IActionCompletionHandlerFactory {
    override fun getActionCompletionHandler(response: URLResponse): IActionCompletionHandler? {
        return when {
            response.hasError() -> {
                ErrorActionCompletionHandler(response, this.vcDataProvider)
            }
            // The safe call gives null when responseJSON is null, and null never equals true, so a
            // missing body is rejected here; the !! below relies on this check.
            response.responseJSON?.let { MessageRoomViewController.isFromMessageRoom(it) } == true -> {
                MessageRoomActionCompletionHandler(response.responseJSON!!, this.vcDataProvider)
            }
            else -> {
                null
            }
        }
    }
}
