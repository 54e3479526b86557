/*
 * Exposes the navigation actions available from the client-migration screen: the auth dialog, the
 * language list and the region list. Each one delegates to LoginNavigationDirections.
 */
package com.velvevia.ccm.clientmigration;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.LoginNavigationDirections;

public class ClientMigrationFragmentDirections {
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
