/*
 * Exposes one navigation action that opens a general dialog for the given content, by delegating
 * to EmphasizedCoachingNavigationDirections.generalDialog.
 */
package com.velvevia.ccm.onboarding;

import androidx.annotation.NonNull;

import com.velvevia.ccm.EmphasizedCoachingNavigationDirections;
import com.velvevia.ccm.model.DialogContentBase;

public class ProgramOnboardingActivityDirections {
    @NonNull
    public static EmphasizedCoachingNavigationDirections.GeneralDialog generalDialog(@NonNull DialogContentBase dialogContentBase) {
        return EmphasizedCoachingNavigationDirections.generalDialog(dialogContentBase);
    }
}
