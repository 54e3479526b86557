/*
 * Ties the group chat's connection and channel handler registrations to the lifecycle. Both are
 * added on resume and removed on pause under fixed keys, so they are registered only while the
 * chat is resumed.
 */
package com.velvevia.lvmobility.chat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velvevia.lvmobility.viewmodel.ChatConnectionHandler;

public final class GroupChatFragment$subscribeUi$1$9 implements LifecycleObserver {
    final ChatConnectionHandler handler;

    GroupChatFragment$subscribeUi$1$9(ChatConnectionHandler handler) {
        this.handler = handler;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // Each removal key must equal the key added in onResume, or that handler stays registered
        // after pause.
        this.handler.removeConnectionHandler("CONNECTION_HANDLER_GROUP_CHAT");
        this.handler.removeChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_CHAT");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        this.handler.addConnectionHandler("CONNECTION_HANDLER_GROUP_CHAT");
        this.handler.addChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_CHAT");
    }
}
