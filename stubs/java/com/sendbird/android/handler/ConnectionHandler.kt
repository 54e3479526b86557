// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls, working in memory in this process (no chat server behind it).
package com.sendbird.android.handler

/** Told of the session's changes, once added by SendbirdChat.addConnectionHandler. */
interface ConnectionHandler {
    fun onConnected(userId: String)

    fun onDisconnected(userId: String)

    fun onReconnectStarted()

    fun onReconnectSucceeded()

    fun onReconnectFailed()
}
