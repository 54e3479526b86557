package com.gardafen.members.sdk.action

/** Runs one kind of screen action (see ActionHandlerFactory). */
interface IActionHandler {
    fun handleAction()
}
