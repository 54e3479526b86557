/*
 * Gives the general-dialog action from this dialog by passing the content straight to the shared
 * EmphasizedCoachingNavigationDirections factory.
 */
package com.velvevia.ccm.dialog;

import androidx.annotation.NonNull;

import com.velvevia.ccm.EmphasizedCoachingNavigationDirections;
import com.velvevia.ccm.model.DialogContentBase;

public class InfoDialogFragmentDirections {
  @NonNull
  public static EmphasizedCoachingNavigationDirections.GeneralDialog generalDialog(
      @NonNull DialogContentBase dialogContent) {
    return EmphasizedCoachingNavigationDirections.generalDialog(dialogContent);
  }
}
