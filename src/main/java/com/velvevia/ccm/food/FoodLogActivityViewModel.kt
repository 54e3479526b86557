/*
 * Reads flags from the launch intent and builds the food navigation graph with a start destination
 * chosen from them, then assigns that graph to the activity's NavController.
 */
package com.velvevia.ccm.food

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.velvevia.ccm.R

class FoodLogActivityViewModel : ViewModel() {

    fun isAddFoodLog(intent: Intent): Boolean {
        val data: Uri? = intent.data
        val action: String = data?.getQueryParameter("action") ?: ""

        // True when the extra is set or a deep link carries action=add; a missing action parameter
        // never matches "add".
        return intent.getBooleanExtra(CREATE_NEW_FOOD_ENTRY_KEY, false) || "add" == action
    }

    fun setNavigationGraph(
        isAddFoodLog: Boolean,
        isAddFoodInsights: Boolean,
        navController: NavController
    ) {
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.food_navigation)
        // The order of branches sets precedence: when both flags are true the food search screen
        // wins over insights, and with neither the diary summary is shown.
        when {
            isAddFoodLog -> {
                graph.setStartDestination(R.id.food_search_fragment)
            }
            isAddFoodInsights -> {
                graph.setStartDestination(R.id.food_insight_management_fragment)
            }
            else -> {
                graph.setStartDestination(R.id.food_diary_summary_fragment)
            }
        }
        // The graph is inflated fresh on each call, and assigning it replaces any graph the
        // controller already had.
        navController.graph = graph
    }

    fun isAddFoodInsights(intent: Intent): Boolean {
        return intent.getBooleanExtra(IS_FOOD_INSIGHTS, false)
    }

    companion object {
        /**
         * Set to true if create section on food log should be displayed to
         * create new Food log, else by default the history of logged food should be displayed
         */
        const val CREATE_NEW_FOOD_ENTRY_KEY = "CreateNewFoodEntry"
        const val IS_FOOD_INSIGHTS = "isFoodInsights"
    }
}
