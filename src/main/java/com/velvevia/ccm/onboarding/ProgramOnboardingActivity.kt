/*
 * Hosts the onboarding navigation container and picks its graph from the arguments of the
 * launching intent.
 */
package com.velvevia.ccm.onboarding

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.velvevia.ccm.R
import com.velvevia.ccm.core.BottomBarBaseActivity
import com.velvevia.ccm.extensions.getOnboardingNavId
import com.velvevia.ccm.model.OnboardingType

class ProgramOnboardingActivity : BottomBarBaseActivity() {

    var onboardingType: OnboardingType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_program_onboarding)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        // When the intent carries extras, they are read as ProgramOnboardingFragmentArgs. The
        // onboarding type then picks the graph, and the same bundle becomes the graph's start
        // arguments. Without extras no graph is set and onboardingType stays null.
        this.intent?.extras?.let { bundle ->
            val args = ProgramOnboardingFragmentArgs.fromBundle(bundle)
            onboardingType = args.onboardingType
            navController.setGraph(args.onboardingType.getOnboardingNavId(), bundle)
        }
    }
}
