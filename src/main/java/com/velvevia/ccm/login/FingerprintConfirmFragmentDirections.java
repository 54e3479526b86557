/*
 * Collects the directions reachable from this screen. authDialog, languageList and regionList are
 * forwarded unchanged to LoginNavigationDirections, while actionFingerprintOn is local and built
 * as an argument-free ActionOnlyNavDirections from its own resource id.
 */
package com.velvevia.ccm.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.LoginNavigationDirections;
import com.velvevia.ccm.R;

public class FingerprintConfirmFragmentDirections {
  @NonNull
  public static NavDirections authDialog() {
    return LoginNavigationDirections.authDialog();
  }

  @NonNull
  public static NavDirections actionFingerprintOn() {
    return new ActionOnlyNavDirections(R.id.action_fingerprint_on);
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
