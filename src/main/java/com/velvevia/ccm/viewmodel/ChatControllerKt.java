/*
 * Holds TAG, a constant string whose value is ChatController.
 */
package com.velvevia.ccm.viewmodel;

import org.jetbrains.annotations.NotNull;

public final class ChatControllerKt {
   @NotNull
   public static final String TAG = "ChatController";
}
