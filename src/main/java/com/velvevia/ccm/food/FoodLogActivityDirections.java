/*
 * Exposes the navigation actions reachable from the food log activity as static factories. Each
 * passes its argument unchanged to the method of the same name on TabIdProgramsDirections and
 * returns that class's action type. Five of the six take DialogScreenContent to open a dialog
 * screen; programOnboardingAction takes an OnboardingType instead.
 */
package com.velvevia.ccm.food;

import androidx.annotation.NonNull;

import com.velvevia.ccm.TabIdProgramsDirections;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.OnboardingType;

public class FoodLogActivityDirections {
  @NonNull
  public static TabIdProgramsDirections.GeneralDialog generalDialog(
      @NonNull DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.generalDialog(dialogContent);
  }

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
