/*
 * Group chat string constants: a pinged message id key and an awaiting-coach status value.
 */
package com.velvevia.ccm.viewmodel;

import org.jetbrains.annotations.NotNull;

public final class GroupChatViewModelKt {
   @NotNull
   public static final String PINGED_MESSAGE_ID_KEY = "pinged_message_id";
   @NotNull
   public static final String AWAITING_COACH_STATUS = "awaiting_coach";
}
