/*
 * Re-exposes the shared auth dialog, language list and region list directions by forwarding each
 * to LoginNavigationDirections, with no action or argument of its own.
 */
package com.velvevia.ccm.login;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.LoginNavigationDirections;

public class RegionListFragmentDirections {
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
