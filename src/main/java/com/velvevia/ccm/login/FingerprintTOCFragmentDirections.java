/*
 * Re-exposes three shared directions from LoginNavigationDirections, the auth dialog and the
 * language and region lists, without adding any local action or argument.
 */
package com.velvevia.ccm.login;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.LoginNavigationDirections;

public class FingerprintTOCFragmentDirections {
  @NonNull
  public static NavDirections authDialog() {
    return LoginNavigationDirections.authDialog();
  }

  @NonNull
  public static NavDirections languageList() {
    return LoginNavigationDirections.languageList();
  }

  @NonNull
  public static NavDirections regionList() {
    return LoginNavigationDirections.regionList();
  }
}
