/*
 * Builds navigation actions for callers on the web view screen by delegating each static method to
 * the matching factory in TabIdProgramsDirections with the same argument. Every action returned
 * here is therefore that class's action type, passed back unchanged. Each method only forwards its
 * argument and does not check or alter it.
 */
package com.velvevia.ccm.core;

import androidx.annotation.NonNull;

import com.velvevia.ccm.TabIdProgramsDirections;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.OnboardingType;

public class ToolbarWebViewActivityDirections {
  /** Create an action to {@link TabIdProgramsDirections#generalDialog}.*/
  @NonNull
  public static TabIdProgramsDirections.GeneralDialog generalDialog(@NonNull
      final DialogScreenContent dialogScreenContent) {
    return TabIdProgramsDirections.generalDialog(dialogScreenContent);
  }

  /** Create an action to {@link TabIdProgramsDirections#programOnboardingAction}.*/
  @NonNull
  public static TabIdProgramsDirections.ProgramOnboardingAction programOnboardingAction(@NonNull
      final OnboardingType onboardingType) {
    // Unlike the other five methods, this one takes an OnboardingType rather than dialog screen
    // content.
    return TabIdProgramsDirections.programOnboardingAction(onboardingType);
  }

  /** Create an action to {@link TabIdProgramsDirections#showHt900DeviceUpgrade}.*/
  @NonNull
  public static TabIdProgramsDirections.ShowHt900DeviceUpgrade showHt900DeviceUpgrade(
      @NonNull final DialogScreenContent screenContent) {
    return TabIdProgramsDirections.showHt900DeviceUpgrade(screenContent);
  }

  /** Create an action to {@link TabIdProgramsDirections#showMeetDppCoach}.*/
  @NonNull
  public static TabIdProgramsDirections.ShowMeetDppCoach showMeetDppCoach(@NonNull
      final DialogScreenContent dialogScreenContent) {
    return TabIdProgramsDirections.showMeetDppCoach(dialogScreenContent);
  }

  /** Create an action to {@link TabIdProgramsDirections#showTargetMessage}.*/
  @NonNull
  public static TabIdProgramsDirections.ShowTargetMessage showTargetMessage(
      @NonNull final DialogScreenContent screenContent) {
    return TabIdProgramsDirections.showTargetMessage(screenContent);
  }

  /** Create an action to {@link TabIdProgramsDirections#showWm1500DeviceUpgrade}.*/
  @NonNull
  public static TabIdProgramsDirections.ShowWm1500DeviceUpgrade showWm1500DeviceUpgrade(
      @NonNull final DialogScreenContent screenContent) {
    return TabIdProgramsDirections.showWm1500DeviceUpgrade(screenContent);
  }
}
