/*
 * Forwards to the shared CcmSettingsDirections.languageList, so this screen reuses the
 * settings-wide directions object rather than defining its own.
 */
package com.velvevia.ccm.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.CcmSettingsDirections;

public class ManufacturerInfoFragmentDirections {
  @NonNull
  public static NavDirections languageList() {
    return CcmSettingsDirections.languageList();
  }
}
