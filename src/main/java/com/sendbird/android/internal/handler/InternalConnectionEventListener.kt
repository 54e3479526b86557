/*
 * Turns connection commands from the event dispatcher into calls on an InternalConnectionHandler.
 * onEvent ignores every command that is not a ConnectionCommand. handleConnectionCommand then
 * picks the handler calls by the command's concrete type.
 */
package com.sendbird.android.internal.handler

import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.ConnectedCommand
import com.sendbird.android.internal.network.commands.internal.ConnectingCommand
import com.sendbird.android.internal.network.commands.internal.ConnectionCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectedCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand

internal class InternalConnectionEventListener(
    private val internalConnectionHandler: InternalConnectionHandler
) : EventListener {
    /**
     * The when checks are exclusive, so at most one branch runs. A ConnectionCommand subtype not
     * listed here makes no handler call.
     */
    private fun handleConnectionCommand(command: ConnectionCommand) {
        Logger.dev("handleConnectionCommand. command: $command")
        when {
            command is ConnectedCommand -> {
                // A ConnectedCommand passes false, where a ReconnectedCommand passes true. Only a
                // first connect also triggers onLoggedIn.
                internalConnectionHandler.onSocketConnected(false)
                internalConnectionHandler.onLoggedIn()
            }

            command is LogoutCommand -> {
                // For a logout, the socket state is cleared first and then the login state.
                internalConnectionHandler.onSocketDisconnected()
                internalConnectionHandler.onLoggedOut()
            }

            // A reconnect reports the socket as connected but does not call onLoggedIn again.
            command is ReconnectedCommand -> {
                internalConnectionHandler.onSocketConnected(true)
            }

            command is InternalDisconnectedCommand ||
                command is ExternalDisconnectedCommand
            -> {
                internalConnectionHandler.onSocketDisconnected()
            }

            command is ConnectingCommand ||
                command is ReconnectingCommand
            -> {
                internalConnectionHandler.onSocketConnectStarted()
            }
        }
    }

    /**
     * completionHandler runs after any handling, including for ignored commands, so the dispatcher
     * is never left waiting.
     */
    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")
        if (command is ConnectionCommand) {
            handleConnectionCommand(command)
        }
        completionHandler()
    }
}
