package com.gardafen.members.sdk.views;

import com.gardafen.members.sdk.data.Field;

/**
 * Called when a field's view is clicked; set on a field as its clickActionListener.
 */
public interface ClickActionListener {
    void onFieldClicked(Field field);
}
