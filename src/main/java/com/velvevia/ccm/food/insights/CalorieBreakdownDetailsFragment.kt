/*
 * Shows a list of calorie detail rows built from the navigation argument, on a screen with a
 * toolbar and a close menu action. onViewCreated sets the toolbar, builds the RecyclerView with
 * its divider and adapter, then asks the view model to build the feed and observes the result.
 * Each emitted list goes to the adapter. setupRecyclerView must run before observeCalorieDetails,
 * because the observer uses the lateinit adapter.
 */
package com.velvevia.ccm.food.insights

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentCalorieBreakdownDetailsBinding

class CalorieBreakdownDetailsFragment : BaseFragment(R.layout.fragment_calorie_breakdown_details) {

    val binding by viewBinding(FragmentCalorieBreakdownDetailsBinding::bind)
    private val viewModel: CalorieDetailsViewModel by viewModels()
    private val args: CalorieBreakdownDetailsFragmentArgs by navArgs()
    private lateinit var calorieDetailsAdapter: CalorieDetailsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here; any other item falls through to the default
        // handling.
        return if (item.itemId == R.id.close) {
            findNavController().navigateUp()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar(getString(R.string.title_calorie_details), false, true)
        setupRecyclerView()
        observeCalorieDetails()
    }

    private fun setupRecyclerView() {
        with(binding.calorieDetails) {
            val divider = DividerForCalorieDetailsScreen(requireContext())
            val verticalDividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.inset_divider)
            // If the drawable cannot be loaded, the divider is still added, just without a
            // drawable set here.
            verticalDividerDrawable?.let { divider.setDrawable(it) }
            addItemDecoration(divider)

            calorieDetailsAdapter = CalorieDetailsAdapter().also { this@with.adapter = it }
            // With no item animator, submitted list changes are applied without change animations.
            itemAnimator = null
        }
    }

    private fun observeCalorieDetails() {
        with(viewModel) {
            // The feed is generated again each time the view is created, for example when
            // returning from the back stack.
            generateCalorieDetailsFeed(args.calorieDetails.toList())
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
            // adapter of a destroyed view is never touched.
            getCalorieDetailsLiveData().observe(viewLifecycleOwner) { calorieList -> calorieDetailsAdapter.submitList(calorieList) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.close_menu, menu)
    }
}
