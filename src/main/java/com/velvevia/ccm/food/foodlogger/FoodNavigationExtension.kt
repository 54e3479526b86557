package com.velvevia.ccm.food.foodlogger

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.velvevia.ccm.R

/**
 * Pops back to the summary start destination and keeps it. The activity finishes when that pop
 * fails or another start destination is set.
 */
fun handleExitNavigation(activity: FragmentActivity?, navController: NavController) {
    val startDestination = navController.graph.startDestination
    if (navController.graph.startDestination == R.id.food_diary_summary_fragment) {
        if (!navController.popBackStack(startDestination, false)) {
            activity?.finish()
        }
    } else {
        activity?.finish()
    }
}
