/*
 * Captures a button and an enabled flag so that running it later calls
 * MessageRoomViewController.updateImageButton with exactly those two values.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.views.TDImageButton;

public final class ImageButtonUpdater implements Runnable {
    public final TDImageButton button;
    public final boolean enabled;

    public ImageButtonUpdater(TDImageButton button, boolean enabled) {
        this.button = button;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        MessageRoomViewController.updateImageButton(button, enabled);
    }
}
