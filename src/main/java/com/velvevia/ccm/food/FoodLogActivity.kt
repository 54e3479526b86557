/*
 * Hosts the food-logging navigation flow. onCreate inflates the layout and finds the
 * NavHostFragment in the container. It then lets the view model choose the start screen from the
 * launching intent's flags before the graph is installed.
 */
package com.velvevia.ccm.food

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.velvevia.ccm.R
import com.velvevia.ccm.core.BaseActivity
import com.velvevia.ccm.databinding.NavActivityLayoutBinding

class FoodLogActivity : BaseActivity() {

    val viewModel: FoodLogActivityViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootBinding = NavActivityLayoutBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)

        initToolBar(rootBinding.toolbar.toolbar)

        // The fragment exists only after setContentView has inflated the layout; the cast throws
        // if the container holds another fragment type.
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val isAddFoodLog = viewModel.isAddFoodLog(intent)
        val isAddFoodInsights = viewModel.isAddFoodInsights(intent)
        viewModel.setNavigationGraph(isAddFoodLog, isAddFoodInsights, navHostFragment.navController)
    }
}
