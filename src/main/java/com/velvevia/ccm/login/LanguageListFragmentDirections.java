/*
 * Forwards its single languageList direction to CcmSettingsDirections and returns that result
 * unchanged.
 */
package com.velvevia.ccm.login;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.CcmSettingsDirections;

public class LanguageListFragmentDirections {
  @NonNull
  public static NavDirections languageList() {
    return CcmSettingsDirections.languageList();
  }
}
