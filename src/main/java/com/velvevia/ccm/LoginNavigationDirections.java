/*
 * Gives three argument-free navigation requests, each holding only an action id: the language
 * list, the region list and an auth dialog.
 */
package com.velvevia.ccm;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LoginNavigationDirections {
  @NonNull
  public static NavDirections languageList() {
    return new ActionOnlyNavDirections(R.id.language_list);
  }

  @NonNull
  public static NavDirections regionList() {
    return new ActionOnlyNavDirections(R.id.region_list);
  }

  @NonNull
  public static NavDirections authDialog() {
    return new ActionOnlyNavDirections(R.id.auth_dialog);
  }
}
