/*
 * Offers one navigation target from the summary report screen: ccmMenuAction wraps
 * R.id.ccm_menu_action as directions carrying no arguments.
 */
package com.velvevia.ccm.report;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;

public class SummaryReportFragmentDirections {
    @NonNull
    public static NavDirections ccmMenuAction() {
        return new ActionOnlyNavDirections(R.id.ccm_menu_action);
    }
}
