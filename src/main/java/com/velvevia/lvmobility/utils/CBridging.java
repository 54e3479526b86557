/*
 * Singleton wrapper over native functions. lv-c-lib is loaded once, when the class is initialized,
 * and each method's string comes from that library.
 */
package com.velvevia.lvmobility.utils;

import org.jetbrains.annotations.NotNull;

/**
 * A helper class to gather up the functions inside the C-Addon
 */
public final class CBridging {

  /**
   * The methods are instance methods, so callers reach them through this shared instance.
   */
  @NotNull
  public static final CBridging INSTANCE = new CBridging();

  static {
    // If the library cannot be loaded, System.loadLibrary throws UnsatisfiedLinkError and the
    // class fails to initialize.
    System.loadLibrary("lv-c-lib");
  }

  @NotNull
  public final native String cLibGetDexcomClientKey(@NotNull String keyNumber);

  @NotNull
  public final native String cLibGetFitbitClientId();

  @NotNull
  public final native String cLibGetFitbitClientSecret();

  @NotNull
  public final native String cLibGetApptentiveKey(@NotNull String keyNumber);

  @NotNull
  public final native String cLibGetApptentiveSignature(@NotNull String keyNumber);

  @NotNull
  public final native String cLibGetSendBirdAPIKey(@NotNull String encodeVia);

  @NotNull
  public final native String cLibGetBugfenderAPIKey(@NotNull String encodeVia);

  @NotNull
  public final native String cLibGetMixPanelToken(@NotNull String encodeVia);

}
