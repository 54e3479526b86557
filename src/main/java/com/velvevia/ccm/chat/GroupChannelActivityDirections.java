/*
 * Exposes navigation actions for this screen by delegating every method to the same-named factory
 * in TabIdProgramsDirections, so the actions, their types and their arguments are exactly those
 * defined there. Five methods take a DialogScreenContent to fill a dialog screen;
 * programOnboardingAction takes an OnboardingType instead.
 */
package com.velvevia.ccm.chat;

import androidx.annotation.NonNull;

import com.velvevia.ccm.TabIdProgramsDirections;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.OnboardingType;

public class GroupChannelActivityDirections {
    @NonNull
    public static TabIdProgramsDirections.GeneralDialog generalDialog(
            @NonNull DialogScreenContent dialogScreenContent) {
        // Nothing is added or checked here; the action is returned as built.
        return TabIdProgramsDirections.generalDialog(dialogScreenContent);
    }

    /**
     * Unlike the others, this action carries an OnboardingType, not dialog content.
     */
    @NonNull
    public static TabIdProgramsDirections.ProgramOnboardingAction programOnboardingAction(
            @NonNull OnboardingType onboardingType) {
        return TabIdProgramsDirections.programOnboardingAction(onboardingType);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowHt900DeviceUpgrade showHt900DeviceUpgrade(
            @NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showHt900DeviceUpgrade(dialogScreenContent);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowMeetDppCoach showMeetDppCoach(
            @NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showMeetDppCoach(dialogScreenContent);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowTargetMessage showTargetMessage(
            @NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showTargetMessage(dialogScreenContent);
    }

    @NonNull
    public static TabIdProgramsDirections.ShowWm1500DeviceUpgrade showWm1500DeviceUpgrade(
            @NonNull DialogScreenContent dialogScreenContent) {
        return TabIdProgramsDirections.showWm1500DeviceUpgrade(dialogScreenContent);
    }
}
