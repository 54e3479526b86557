/*
 * Offers six static factories for navigation actions that open dialogs or onboarding from the step
 * metric screen. Each one passes its argument unchanged to the static method of the same name on
 * TabIdProgramsDirections and returns that result. No state is kept, so the methods can be called
 * in any order.
 */
package com.velvevia.ccm.step;

import androidx.annotation.NonNull;

import com.velvevia.ccm.TabIdProgramsDirections;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.OnboardingType;

/**
 * Holds no fields and is never instantiated here; it only re-exposes the shared program directions
 * under this screen's name.
 */
public class StepMetricActivityDirections {
    @NonNull
    public static TabIdProgramsDirections.GeneralDialog generalDialog(@NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.generalDialog(dialogScreenContent);
    }

    @NonNull
    public static TabIdProgramsDirections.ProgramOnboardingAction programOnboardingAction(@NonNull OnboardingType exitType) {
        return TabIdProgramsDirections.programOnboardingAction(exitType);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowHt900DeviceUpgrade showHt900DeviceUpgrade(@NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showHt900DeviceUpgrade(dialogScreenContent);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowMeetDppCoach showMeetDppCoach(@NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showMeetDppCoach(dialogScreenContent);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowTargetMessage showTargetMessage(@NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showTargetMessage(dialogScreenContent);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowWm1500DeviceUpgrade showWm1500DeviceUpgrade(@NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showWm1500DeviceUpgrade(dialogScreenContent);
    }
}
