/*
 * Navigation helpers that forward each call unchanged to the matching factory in
 * TabIdProgramsDirections. This lets this screen reach the same dialog, device-upgrade, coach and
 * onboarding destinations as that graph. Five of the six methods take a DialogScreenContent, and
 * programOnboardingAction takes an OnboardingType instead. No state is held: each call returns
 * whatever the delegated factory builds, so argument checks happen there and not here.
 */
package com.velvevia.ccm.medopt;

import androidx.annotation.NonNull;

import com.velvevia.ccm.TabIdProgramsDirections;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.OnboardingType;

public class YourCareActivityDirections {

  @NonNull
  public static TabIdProgramsDirections.ShowTargetMessage showTargetMessage(@NonNull DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showTargetMessage(dialogContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowWm1500DeviceUpgrade showWm1500DeviceUpgrade(@NonNull DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showWm1500DeviceUpgrade(dialogContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowHt900DeviceUpgrade showHt900DeviceUpgrade(@NonNull DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showHt900DeviceUpgrade(dialogContent);
  }

  @NonNull
  public static TabIdProgramsDirections.GeneralDialog generalDialog(@NonNull DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.generalDialog(dialogContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ProgramOnboardingAction programOnboardingAction(@NonNull OnboardingType sourceScreen) {
    return TabIdProgramsDirections.programOnboardingAction(sourceScreen);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowMeetDppCoach showMeetDppCoach(@NonNull DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showMeetDppCoach(dialogContent);
  }
}
