/*
 * Builds navigation directions for the menu action from the programs screen, carrying no
 * arguments.
 */
package com.velvevia.ccm.programs;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;

public class ProgramsFragmentDirections {
  @NonNull
  public static NavDirections ccmMenuAction() {
    return new ActionOnlyNavDirections(R.id.ccm_menu_action);
  }
}
