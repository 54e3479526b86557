/*
 * Provides the one navigation action from the coaching fragment, the menu action, which carries no
 * arguments.
 */
package com.velvevia.ccm.coaching;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;

public class CoachingFragmentDirections {
    @NonNull
    public static NavDirections ccmMenuAction() {
        return new ActionOnlyNavDirections(R.id.ccm_menu_action);
    }
}
