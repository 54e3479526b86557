package com.gardafen.members.sdk.action.completion

/** Handles the completion of an action's API call; true when the completion was handled. */
interface IActionCompletionHandler {
    fun handleActionCompletion(): Boolean
}
