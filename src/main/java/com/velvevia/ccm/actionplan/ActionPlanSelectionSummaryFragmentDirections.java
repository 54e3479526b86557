/*
 * Exposes the selection-summary fragment's navigation actions by forwarding each call to the
 * same-named factory on ActionplanNavigationDirections. The dialog actions take a
 * DialogContentBase.
 */
package com.velvevia.ccm.actionplan;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.ActionplanNavigationDirections;
import com.velvevia.ccm.model.DialogContentBase;

public  class ActionPlanSelectionSummaryFragmentDirections {
        @NonNull
        public static ActionplanNavigationDirections.ActionplanMemberSupportAlertDialog actionplanMemberSupportAlertDialog(@NonNull DialogContentBase dialogContent) {
            return ActionplanNavigationDirections.actionplanMemberSupportAlertDialog(dialogContent)
                    ;
        }

        @NonNull
        public static NavDirections actionplanSummaryAction() {
            return ActionplanNavigationDirections.actionplanSummaryAction();
        }

        @NonNull
        public static ActionplanNavigationDirections.GeneralDialog generalDialog(@NonNull DialogContentBase dialogContent) {
            return ActionplanNavigationDirections.generalDialog(dialogContent)
                    ;
        }
}
