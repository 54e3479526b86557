/*
 * Gives the symptom collector outro screen its navigation actions by forwarding each call
 * unchanged to the fullscreen takeover navigation graph. The actions lead to the takeover intro,
 * the questionnaire, the outro itself, or a dialog built from the given static content. No state
 * is kept, and only the dialog action takes an argument.
 */
package com.velvevia.ccm.heartfailure.symptomcollector;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.FullscreenTakeoverNavigationDirections;
import com.velvevia.ccm.model.DialogScreenStaticContent;

public class SymptomCollectorOutroFragmentDirections {
  @NonNull
  public static NavDirections fullscreenTakeoverIntroAction() {
    return FullscreenTakeoverNavigationDirections.fullscreenTakeoverIntroAction();
  }

  @NonNull
  public static NavDirections symptomCollectorQuestionnaireAction() {
    return FullscreenTakeoverNavigationDirections.symptomCollectorQuestionnaireAction();
  }

  @NonNull
  public static NavDirections symptomCollectorOutroAction() {
    return FullscreenTakeoverNavigationDirections.symptomCollectorOutroAction();
  }

  @NonNull
  public static FullscreenTakeoverNavigationDirections.ShowDialog showDialog(
          @NonNull DialogScreenStaticContent dialogContent) {
    return FullscreenTakeoverNavigationDirections.showDialog(dialogContent);
  }
}
