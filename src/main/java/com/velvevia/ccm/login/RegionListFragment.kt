/*
 * Lists the supported locales as regions and stores the tapped country in a view model shared
 * across the activity. onViewCreated links the toolbar to the NavController, fills the list from
 * LocaleManager and records where back navigation returns. A destination listener reapplies the
 * toolbar look whenever this screen becomes current again, and onDestroyView removes that
 * listener. setupNavigation must run before setupToolbar, before onDestroyView and before the
 * graph is read, since navController is lateinit.
 */
package com.velvevia.ccm.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.core.SkippingLastItemDecorator
import com.velvevia.ccm.databinding.SimpleListLayoutBinding
import com.velvevia.ccm.utils.LocaleManager
import com.velvevia.ccm.viewmodel.LocaleSelectionViewModel

class RegionListFragment : Fragment(R.layout.simple_list_layout) {
    private val binding: SimpleListLayoutBinding by viewBinding(SimpleListLayoutBinding::bind)

    /**
     * Scoped to the activity, so the selected country outlives this fragment and is shared with
     * the other screens of the same activity.
     */
    private val viewModel: LocaleSelectionViewModel by activityViewModels()

    private lateinit var regionListAdapter: RegionListAdapter

    private lateinit var navController: NavController

    // Reapply the toolbar setup whenever this destination is shown again
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.region_list_fragment) {
            setupToolbar()
        }
    }

    private fun configureToolbar(toolbar: Toolbar) {
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationContentDescription(R.string.accessibility_back_button)
            setTitle(R.string.login_locale_selection_region_title)
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.titleToolbar.toolbar
        // Deferred to a later message-loop turn, so this icon and title are applied after those
        // that setupWithNavController sets on each destination change.
        toolbar.post {
            configureToolbar(toolbar)
        }
    }

    private fun setupNavigation() {
        // Set up Navigation
        navController = findNavController()
        val toolbar = binding.titleToolbar.toolbar
        // Links the toolbar's navigation button and title to the NavController.
        toolbar.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onDestroyView() {
        // Removed here because the listener refers to this fragment's binding, which is gone once
        // the view is destroyed.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNavigation()
        setupToolbar()

        val regionList = LocaleManager.getSupportedLocales()

        regionListAdapter = RegionListAdapter { country ->
            viewModel.setCountry(country)
        }

        binding.simpleList.apply {
            adapter = regionListAdapter
            addItemDecoration(SkippingLastItemDecorator(context, R.drawable.light_gray_item_divider))
        }
        // Compares the new list with the adapter's empty starting list using CountryDiffCallback,
        // which adds every row.
        regionListAdapter.submitList(regionList)

        // Navigating back returns to the graph's start destination
        viewModel.navigationReturnId = navController.graph.startDestinationId
    }
}
