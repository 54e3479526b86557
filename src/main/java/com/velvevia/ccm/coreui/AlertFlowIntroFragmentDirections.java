/*
 * Provides the navigation actions available from the alert flow intro screen, forwarding each
 * static call to FullscreenTakeoverNavigationDirections. Three actions take no argument and return
 * plain NavDirections. showDialog passes its DialogScreenStaticContent through. The private
 * constructor means the class is used only through its static methods.
 */
package com.velvevia.ccm.coreui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.FullscreenTakeoverNavigationDirections;
import com.velvevia.ccm.model.DialogScreenStaticContent;

public class AlertFlowIntroFragmentDirections {
  private AlertFlowIntroFragmentDirections() {
  }

  @NonNull
  public static NavDirections fullscreenTakeoverIntroAction() {
    return FullscreenTakeoverNavigationDirections.fullscreenTakeoverIntroAction();
  }

  @NonNull
  public static FullscreenTakeoverNavigationDirections.ShowDialog showDialog(
      @NonNull DialogScreenStaticContent dialogContent) {
    return FullscreenTakeoverNavigationDirections.showDialog(dialogContent);
  }

  @NonNull
  public static NavDirections symptomCollectorOutroAction() {
    return FullscreenTakeoverNavigationDirections.symptomCollectorOutroAction();
  }

  @NonNull
  public static NavDirections symptomCollectorQuestionnaireAction() {
    return FullscreenTakeoverNavigationDirections.symptomCollectorQuestionnaireAction();
  }
}
