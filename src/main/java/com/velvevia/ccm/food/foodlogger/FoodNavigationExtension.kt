/*
 * Exits the food flow, returning to the diary summary when the graph starts there and otherwise
 * finishing the activity.
 */
package com.velvevia.ccm.food.foodlogger

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.velvevia.ccm.R

fun FragmentActivity?.handleExitNavigation(navController: NavController) {
    val startDestination = navController.graph.startDestinationId
    if (navController.graph.startDestinationId == R.id.food_diary_summary_fragment) {
        // False means nothing was popped.
        if (!navController.popBackStack(startDestination, false)) {
            this?.finish()
        }
    } else {
        this?.finish()
    }
}
