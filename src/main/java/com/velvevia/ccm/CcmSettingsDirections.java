/*
 * Gives one navigation request to the language list, made of an action id and no arguments.
 */
package com.velvevia.ccm;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class CcmSettingsDirections {
  @NonNull
  public static NavDirections languageList() {
    return new ActionOnlyNavDirections(R.id.language_list);
  }
}
