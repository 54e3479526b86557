/*
 * Collects this screen's directions. The auth dialog, language list and region list come unchanged
 * from LoginNavigationDirections, and actionConfirmation is the one local action, an
 * ActionOnlyNavDirections that carries only its resource id and no arguments.
 */
package com.velvevia.ccm.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.LoginNavigationDirections;
import com.velvevia.ccm.R;

public class FingerprintDialogFragmentDirections {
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

  @NonNull
  public static NavDirections actionConfirmation() {
    return new ActionOnlyNavDirections(R.id.action_confirmation);
  }
}
