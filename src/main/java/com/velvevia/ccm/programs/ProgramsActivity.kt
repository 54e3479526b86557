/*
 * Shows the programs screen in the bottom-bar activity: onCreate inflates the navigation host
 * layout, runs initView, then gives the NavHostFragment in R.id.container the programs graph.
 */
package com.velvevia.ccm.programs

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.velvevia.ccm.R
import com.velvevia.ccm.core.BottomBarBaseActivity

class ProgramsActivity : BottomBarBaseActivity() {

    fun setNavGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        navHostFragment.findNavController().setGraph(R.navigation.programs_nav_graph)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nav_activity_layout)
        initView()
        // Only on a fresh start; after recreation the nav controller restores its own graph and
        // back stack.
        if (savedInstanceState == null) {
            setNavGraph()
        }
    }

}
