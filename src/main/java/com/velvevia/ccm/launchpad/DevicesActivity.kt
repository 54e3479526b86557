package com.velvevia.ccm.launchpad

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.velvevia.ccm.R
import com.velvevia.ccm.core.BaseActivity

/**
 * The Activity class for digital CCM devices bringing up.  This activity has a Navigation Host Fragment
 * (see Navigation components for detail), which has a navigation graph managing Fragment Navigation in
 * the activity context.
 */
class DevicesActivity: BaseActivity() {
    /**
     * This method creates the content view of DevicesActivity by inflating the layout activity_devices
     * which is defined in the res/layout subfolder.  It sets the devices navigation graph on the
     * Navigation Host Fragment of the view set.
     *
     * @param savedInstanceState The previously saved state of the activity, if any.
     */
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated first, or the lookup below finds no fragment.
        setContentView(R.layout.activity_devices)
        // The cast throws if fragment_container is absent or holds another fragment type, so the
        // layout must host a NavHostFragment there.
        val navHostFragment: NavHostFragment = supportFragmentManager?.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is set in code on every onCreate.
        navController.setGraph(R.navigation.devices_navigation)
    }
}
