/*
 * Holds one public string constant whose value is "user_type".
 */
package com.velvevia.ccm.chat;

import org.jetbrains.annotations.NotNull;

public final class ChatUtilsKt {
    
    @NotNull
    public static final String USER_TYPE = "user_type";
}
