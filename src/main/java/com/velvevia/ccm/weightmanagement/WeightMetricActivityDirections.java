/*
 * Exposes static factory methods that each pass their single argument straight to the matching
 * method of TabIdProgramsDirections and return its result unchanged. Callers in this package get
 * the same onboarding and dialog navigation actions under this class's name. No state is kept and
 * no argument is checked here.
 */
package com.velvevia.ccm.weightmanagement;

import androidx.annotation.NonNull;

import com.velvevia.ccm.TabIdProgramsDirections;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.OnboardingType;

public class WeightMetricActivityDirections {
  @NonNull
  public static TabIdProgramsDirections.ProgramOnboardingAction programOnboardingAction(
      @NonNull OnboardingType onboardingType) {
    // The @NonNull marks are annotations only and add no run-time check in this class; whatever
    // the delegated method builds from the value is returned as is.
    return TabIdProgramsDirections.programOnboardingAction(onboardingType);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowWm1500DeviceUpgrade showWm1500DeviceUpgrade(
      @NonNull DialogScreenContent screenContent) {
    return TabIdProgramsDirections.showWm1500DeviceUpgrade(screenContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowHt900DeviceUpgrade showHt900DeviceUpgrade(
      @NonNull DialogScreenContent screenContent) {
    return TabIdProgramsDirections.showHt900DeviceUpgrade(screenContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowTargetMessage showTargetMessage(
      @NonNull DialogScreenContent screenContent) {
    return TabIdProgramsDirections.showTargetMessage(screenContent);
  }

  @NonNull
  public static TabIdProgramsDirections.GeneralDialog generalDialog(
      @NonNull DialogScreenContent screenContent) {
    return TabIdProgramsDirections.generalDialog(screenContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowMeetDppCoach showMeetDppCoach(
      @NonNull DialogScreenContent screenContent) {
    return TabIdProgramsDirections.showMeetDppCoach(screenContent);
  }
}
