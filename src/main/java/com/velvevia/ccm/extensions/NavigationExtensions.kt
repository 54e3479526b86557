/*
 * Wires a BottomNavigationView to several navigation graphs, keeping one NavHostFragment per graph
 * in the same container and switching between them by attaching and detaching. Setup creates or
 * restores each host under an index-based tag and attaches only the host that matches the current
 * menu item. It then registers selection, reselection and back-stack listeners, which share the
 * selected-tag state captured inside the function. Switching away from the first tab pushes a back
 * stack entry named after the first tab's tag, so Back returns there. The returned LiveData
 * reports the selected item and its NavController, and a shared destination listener shows or
 * hides the bar.
 */
package com.velvevia.ccm.extensions

import android.content.Intent
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevia.ccm.R
import com.velvevia.ccm.core.BottomBarSelectedItem

/**
 * Compared against NavDestination.navigatorName; the navigation library registers its
 * dialog-fragment navigator under this name.
 */
const val dialogNavigatorName = "dialog"
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    appBarConfiguration: AppBarConfiguration
): LiveData<BottomBarSelectedItem> {
    // commitNow runs the attach synchronously, so the host's navController is usable when the
    // listener is added right after.
    val attachNavHostFragment: (
        fm: FragmentManager,
        navHostFragment: NavHostFragment,
        isPrimaryNavFragment: Boolean,
        destinationChangedListener: NavController.OnDestinationChangedListener
    ) -> Unit = { fm: FragmentManager, navHostFragment: NavHostFragment, isPrimaryNavFragment: Boolean, onDestinationChangedListener: NavController.OnDestinationChangedListener ->
        val fragmentTransaction = fm.beginTransaction().attach(navHostFragment)
        if (isPrimaryNavFragment) {
            fragmentTransaction.setPrimaryNavigationFragment(navHostFragment)
        }
        fragmentTransaction.commitNow()
        navHostFragment.navController.addOnDestinationChangedListener(onDestinationChangedListener)
    }

    // Removes the listener before detaching, so a hidden tab's destination changes cannot toggle
    // the bar's visibility.
    val detachNavHostFragment: (
        fm: FragmentManager,
        navHostFragment: NavHostFragment,
        destinationChangedListener: NavController.OnDestinationChangedListener
    ) -> Unit = { fm: FragmentManager, navHostFragment: NavHostFragment, onDestinationChangedListener: NavController.OnDestinationChangedListener ->
        navHostFragment.navController.removeOnDestinationChangedListener(
            onDestinationChangedListener
        )
        fm.beginTransaction().detach(navHostFragment).commitNow()
    }

    val makeFragmentTag: (index: Int) -> String = { index: Int ->
        "bottomNavigation#$index"
    }

    // Scans the whole back stack by entry name; a null name matches entries added without a name.
    val hasBackStackEntry: (fm: FragmentManager, name: String?) -> Boolean = { fm: FragmentManager, name: String? ->
        var found = false
        for (i in 0 until fm.backStackEntryCount) {
            if (fm.getBackStackEntryAt(i).name == name) {
                found = true
                break
            }
        }
        found
    }


    // After process or configuration restore, the host is found again by its tag. Otherwise it is
    // created from the graph resource and added synchronously, so its graph can be read
    // immediately.
    val findOrCreateNavHostFragment: (
        fm: FragmentManager,
        fragmentTag: String,
        resId: Int,
        containerId: Int
    ) -> NavHostFragment = { fm: FragmentManager, fragmentTag: String, resId: Int, containerId: Int ->
        var fragment = fm.findFragmentByTag(fragmentTag) as NavHostFragment?
        if (fragment == null) {
            fragment = NavHostFragment.create(resId)
            fm.beginTransaction().add(containerId, fragment, fragmentTag).commitNow()
        }
        fragment
    }
    // A single listener instance is shared by every host, so it can be removed and re-added by
    // identity.
    val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
        updateBottomNavVisibility(appBarConfiguration, this@setupWithNavController, destination)
    }
    // Keys are graph ids, which this code treats as equal to the menu item ids.
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<BottomBarSelectedItem>()
    // Captured before deep-link handling can change selectedItemId, so it always names the first
    // tab's graph.
    val firstFragmentGraphId = this.selectedItemId

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = makeFragmentTag(index)
        val navHostFragment = findOrCreateNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        val graphId = navHostFragment.navController.graph.id
        graphIdToTagMap.put(graphId, fragmentTag)

        // For example, with three graphs and the bar's item matching the graph at index 1,
        // "bottomNavigation#1" is attached and hosts 0 and 2 are detached. The host is made the
        // primary navigation fragment only when it is at index 0.
        if (this.selectedItemId == graphId) {
            selectedNavController.value = BottomBarSelectedItem(this.selectedItemId, navHostFragment.navController)
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0, listener)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment, listener)
        }
    }
    // Current selected item tag.
    var selectedItemTag = graphIdToTagMap[this.selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    // Updated on every tab switch and read by the back-stack listener.
    var isOnFirstFragment = selectedItemTag == firstFragmentTag


    setOnNavigationItemSelectedListener { item ->
        if (fragmentManager.isStateSaved) {
            // Rejects the selection, because fragment transactions cannot be committed after the
            // state has been saved.
            false
        } else {
            val newlySelectedItemTag = graphIdToTagMap[item.itemId]
            if (newlySelectedItemTag == null) {
                // An item with no graph emits a BottomBarSelectedItem without a controller, and
                // returning false keeps the bar from selecting it.
                selectedNavController.value = BottomBarSelectedItem(item.itemId)
                false
            } else if (selectedItemTag != newlySelectedItemTag) {
                // Pops any earlier tab switch, so the stack holds at most one tab entry; when the
                // target is the first tab, this pop alone restores it.
                fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                if (firstFragmentTag != newlySelectedItemTag) {
                    val fm = fragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim
                        )
                        .attach(selectedFragment)
                        .setPrimaryNavigationFragment(selectedFragment)
                    for (i in 0 until graphIdToTagMap.size()) {
                        val graphId = graphIdToTagMap.keyAt(i)
                        val tag = graphIdToTagMap.valueAt(i)

                        if (tag != newlySelectedItemTag) {
                            val fragment = fragmentManager.findFragmentByTag(firstFragmentTag)
                            if (fragment != null) {
                                fm.detach(fragment)
                            }
                        }
                    }
                    // The entry is named with the first tab's tag, so Back or the pop above
                    // reverses this transaction.
                    fm.addToBackStack(firstFragmentTag)
                        .setReorderingAllowed(true)
                        .commit()
                    // Removing before adding keeps the listener from being registered twice on a
                    // tab visited repeatedly.
                    selectedFragment.navController.removeOnDestinationChangedListener(listener)
                    selectedFragment.navController.addOnDestinationChangedListener(listener)
                }

                selectedItemTag = newlySelectedItemTag
                isOnFirstFragment = selectedItemTag == firstFragmentTag
                selectedNavController.value = BottomBarSelectedItem(item.itemId, selectedFragment.navController)
                true
            } else {
                false
            }
        }
    }

    setOnNavigationItemReselectedListener {
        val newlySelectedItemTag = graphIdToTagMap[it.itemId]
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        val navController = selectedFragment.navController
        // Reselecting a tab pops its stack back to the graph's start destination, keeping that
        // destination.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragment = findOrCreateNavHostFragment(fragmentManager, makeFragmentTag(index), navGraphId, containerId)
        // Each graph is offered the intent; a graph that handles it becomes the selected item,
        // which runs the selection listener.
        if (fragment.navController.handleDeepLink(intent) && this.selectedItemId != fragment.navController.graph.id) {
            this.selectedItemId = fragment.navController.graph.id
        }
    }

    fragmentManager.addOnBackStackChangedListener {
        // Once Back pops the tab entry while another tab is shown, the bar is moved back to the
        // first tab.
        if (!isOnFirstFragment && !hasBackStackEntry(fragmentManager, firstFragmentTag)) {
            this.selectedItemId = firstFragmentGraphId
        }

        val selectedLiveData = selectedNavController.value
        selectedLiveData?.navController?.let { controller ->
            if (controller.currentDestination == null) {
                controller.navigate(controller.graph.id)
            }
        }
    }
    return selectedNavController
}

// Shows the bottom bar only on top-level destinations; dialog destinations leave it as it is.
private fun updateBottomNavVisibility(
    appBarConfiguration: AppBarConfiguration,
    bottomNavigationView: BottomNavigationView,
    destination: NavDestination
) {
    val dest: NavDestination = destination
    // topLevelDestinations holds the destination ids configured as top-level.
    val matchingDestinations = appBarConfiguration.topLevelDestinations.contains(dest.id)

    if (dest.navigatorName != dialogNavigatorName) {
        if (matchingDestinations) bottomNavigationView.visibility = View.VISIBLE else bottomNavigationView.visibility =
            View.GONE
    }
}
