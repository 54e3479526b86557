/*
 * Ties the channel list's connection and channel handler registrations to the lifecycle. Both are
 * added on resume and removed on pause under fixed keys, so they are registered only between
 * resume and pause.
 */
package com.velvevia.lvmobility.chat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velvevia.lvmobility.viewmodel.ChannelConnectionHandler;

class GroupChannelListFragment$1 implements LifecycleObserver {
    final ChannelConnectionHandler handler;

    GroupChannelListFragment$1(GroupChannelListFragment fragment, ChannelConnectionHandler handler) {
        this.handler = handler;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Removal must use exactly the keys added in onResume, or a handler stays registered after
        // pause.
        handler.removeConnectionHandler("CONNECTION_HANDLER_GROUP_CHANNEL_LIST");
        handler.removeChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_LIST");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        handler.addConnectionHandler("CONNECTION_HANDLER_GROUP_CHANNEL_LIST");
        handler.addChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_LIST");
    }
}
