/*
 * Gives the profile screen a language-list navigation action by delegating to
 * CcmSettingsDirections.
 */
package com.velvevia.ccm.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.CcmSettingsDirections;

public class ProfileFragmentDirections {
  @NonNull
  public static NavDirections languageList() {
    return CcmSettingsDirections.languageList();
  }
}
