package com.gardafen.members.sdk.utils;

import org.json.JSONObject;

/**
 * A list screen that a screen it opened can refill with the data it got back.
 */
public interface ListViewAction {
    void reloadWithData(JSONObject reloadData);
}
