/*
 * Navigation actions for the blood pressure metric screen. Each one is a static factory that
 * passes its argument to the matching action in TabIdProgramsDirections and returns that action as
 * is. Callers therefore get the same action ids and argument bundles as the programs tab, and any
 * change to those definitions there applies here too.
 */
package com.velvevia.ccm.hypertension;

import androidx.annotation.NonNull;

import com.velvevia.ccm.TabIdProgramsDirections;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.OnboardingType;

public class BPMetricActivityDirections {

    @NonNull
    public static TabIdProgramsDirections.GeneralDialog generalDialog(@NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.generalDialog(dialogScreenContent);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowHt900DeviceUpgrade showHt900DeviceUpgrade(@NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showHt900DeviceUpgrade(dialogScreenContent);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowWm1500DeviceUpgrade showWm1500DeviceUpgrade(@NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showWm1500DeviceUpgrade(dialogScreenContent);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowTargetMessage showTargetMessage(@NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showTargetMessage(dialogScreenContent);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowMeetDppCoach showMeetDppCoach(@NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showMeetDppCoach(dialogScreenContent);
    }

    /**
     * Takes an onboarding type rather than dialog content, unlike the dialog actions above.
     */
    @NonNull
    public static TabIdProgramsDirections.ProgramOnboardingAction programOnboardingAction(@NonNull OnboardingType onboardingType) {
        return TabIdProgramsDirections.programOnboardingAction(onboardingType);
    }
}
