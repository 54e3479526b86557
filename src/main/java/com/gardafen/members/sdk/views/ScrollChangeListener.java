package com.gardafen.members.sdk.views;

/**
 * Called by ScreenScrollView whenever its scroll position changes.
 */
public interface ScrollChangeListener {
    void onScroll();
}
