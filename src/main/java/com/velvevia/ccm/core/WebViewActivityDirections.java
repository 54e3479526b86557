/*
 * Exposes navigation actions reachable from WebViewActivity as static methods. Each method
 * forwards its argument unchanged to the same-named factory in TabIdProgramsDirections and returns
 * that result. Five of the six factories take a DialogScreenContent, and programOnboardingAction
 * takes an OnboardingType instead.
 */
package com.velvevia.ccm.core;

import androidx.annotation.NonNull;

import com.velvevia.ccm.TabIdProgramsDirections;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.OnboardingType;

public class WebViewActivityDirections {
  @NonNull
  public static TabIdProgramsDirections.GeneralDialog generalDialog(
      @NonNull DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.generalDialog(dialogContent);
  }

  /**
   * This is the one factory here whose argument is an onboarding type rather than dialog content.
   */
  @NonNull
  public static TabIdProgramsDirections.ProgramOnboardingAction programOnboardingAction(
      @NonNull OnboardingType onboardingType) {
    return TabIdProgramsDirections.programOnboardingAction(onboardingType);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowHt900DeviceUpgrade showHt900DeviceUpgrade(
      @NonNull DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showHt900DeviceUpgrade(dialogContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowMeetDppCoach showMeetDppCoach(
      @NonNull DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showMeetDppCoach(dialogContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowTargetMessage showTargetMessage(
      @NonNull DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showTargetMessage(dialogContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowWm1500DeviceUpgrade showWm1500DeviceUpgrade(
      @NonNull DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showWm1500DeviceUpgrade(dialogContent);
  }
}
