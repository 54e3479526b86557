/*
 * Holds string IDs for connection handlers and channel handlers, one of each for five screens:
 * group chat, home screen, group channel list, menu screen and your-care screen. It also holds one
 * error message for a null messages result. All ten ID values are distinct. The menu-screen and
 * your-care IDs equal their own constant names, while the others use a CONNECTION_HANDLER_ or
 * CHANNEL_HANDLER_ prefix.
 */
package com.velvevia.ccm.repository;

import org.jetbrains.annotations.NotNull;

public final class ChatRepositoryKt {

    @NotNull
    public static final String CHANNEL_CHAT_CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHAT";

    @NotNull
    public static final String HOMESCREEN_CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_HOME_SCREEN";

    @NotNull
    public static final String CHANNEL_LIST_CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHANNEL_LIST";

    @NotNull
    public static final String MENUSCREEN_CONNECTION_HANDLER_ID = "MENUSCREEN_CONNECTION_HANDLER_ID";

    @NotNull
    public static final String CHANNEL_CHAT_CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_CHAT";

    @NotNull
    public static final String HOMESCREEN_CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_HOME_SCREEN";

    @NotNull
    public static final String CHANNEL_LIST_CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_LIST";

    @NotNull
    public static final String MENUSCREEN_CHANNEL_HANDLER_ID = "MENUSCREEN_CHANNEL_HANDLER_ID";

    @NotNull
    public static final String YOUR_CARE_SCREEN_CONNECTION_HANDLER_ID = "YOUR_CARE_SCREEN_CONNECTION_HANDLER_ID";

    @NotNull
    public static final String YOUR_CARE_SCREEN_CHANNEL_HANDLER_ID = "YOUR_CARE_SCREEN_CHANNEL_HANDLER_ID";

    @NotNull
    public static final String ERROR_FETCH_MESSAGES = "Messages returned null";
}
