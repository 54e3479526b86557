/*
 * Holds the mailto: and tel: URL prefixes as shared constants, so email and phone links can be
 * recognised by their scheme.
 */
package com.velvevia.ccm.coreui;

import org.jetbrains.annotations.NotNull;

public final class CustomWebViewClientKt {
  @NotNull
  public static final String EMAIL_REDIRECT_PREFIX = "mailto:";

  @NotNull
  public static final String PHONE_REDIRECT_PREFIX = "tel:";
}
