/*
 * Shows the nutrition details for the request passed in the navigation arguments as a divided
 * list. On view creation it sets the toolbar with back and home enabled, builds the list and its
 * adapter, attaches the state observer and only then launches the fetch. The view model's state
 * drives everything after that: loading shows the overlay, and success or error hides it.
 */
package com.velvevia.ccm.food.foodlogger

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.databinding.FragmentNutritionDetailsBinding
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.visible
import kotlinx.coroutines.launch

class NutritionDetailsFragment : BaseFragment(R.layout.fragment_nutrition_details) {

  /**
   * Supplies nutritionRequestDetails, the only input to the view model's fetch.
   */
  private val args by navArgs<NutritionDetailsFragmentArgs>()
  val binding by viewBinding(FragmentNutritionDetailsBinding::bind)
  private val viewModel by viewModels<FoodNutritionViewModel>()

  private lateinit var nutritionDetailsAdapter: NutritionDetailsAdapter

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    setToolBar(title = getString(R.string.nutrition_details_title),
        enableBack = true, enableHome = true)
    setupRecyclerView()
    observeUiState()
    fetchNutritionDetails()
  }

  private fun setupRecyclerView() {
    val decoration =
      DividerForNutritionDetailsScreen(requireContext())
        .apply {
          // If the inset divider drawable cannot be resolved, setDrawable is skipped and the
          // decoration is added without it.
          ContextCompat.getDrawable(
            requireContext(),
            R.drawable.inset_divider
          )?.let {
            setDrawable(
              it
            )
          }
        }
    binding.nutritionDetails.addItemDecoration(decoration)
    nutritionDetailsAdapter = NutritionDetailsAdapter()
    binding.nutritionDetails
      .apply {
        adapter = nutritionDetailsAdapter
        // With no item animator, rows change in place with no animation when a new list is
        // submitted.
        itemAnimator = null
      }
  }

  /**
   * Fetch nutrition details
   */
  private fun fetchNutritionDetails() {
    // Tied to the view lifecycle, so the fetch is cancelled if the view is destroyed first.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.fetchNutritionDetails(args.nutritionRequestDetails)
    }
  }

  /**
   * Observe ui state
   */
  private fun observeUiState() {
    viewModel.foodNutritionFlow
      .observe(viewLifecycleOwner) { result ->
        when (result) {
          // A null state changes nothing.
          null -> Unit
          is UIState.Loading -> binding.loadingScreen.loadingContainerView.visible()
          is UIState.Error -> {
            // On error the overlay is hidden but the list keeps any earlier rows and no message is
            // shown.
            binding.loadingScreen.loadingContainerView.gone()
          }
          is UIState.Success -> {
            binding.loadingScreen.loadingContainerView.gone()
            // submitList diffs the new rows against the current ones through the adapter's
            // callback.
            nutritionDetailsAdapter.submitList(result.data)
          }
        }
      }
  }
}
