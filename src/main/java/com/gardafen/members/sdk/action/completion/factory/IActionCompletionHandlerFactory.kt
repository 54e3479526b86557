package com.gardafen.members.sdk.action.completion.factory

import com.gardafen.members.sdk.action.completion.IActionCompletionHandler
import com.gardafen.members.sdk.api.URLResponse

/** Factory interface that should create right [IActionCompletionHandler] for the http action completion */
internal interface IActionCompletionHandlerFactory {
    /**
     * Returns null when no handler applies to the response.
     */
    fun getActionCompletionHandler(response : URLResponse): IActionCompletionHandler?
}
