/*
 * Holds the string constant that names the care-team messaging channel.
 */
package com.velvevia.ccm.chat;

import org.jetbrains.annotations.NotNull;

public final class MessagesScreenViewsKt {

  @NotNull
  public static final String CARE_TEAM_MESSAGING_CHANNEL = "CARE_TEAM_MESSAGING_CHANNEL";
}
