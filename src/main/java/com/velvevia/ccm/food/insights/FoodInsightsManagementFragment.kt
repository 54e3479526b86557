/*
 * Hosts the food insights settings screen: a list of editable items supplied by the view model, a
 * bottom button bar, and a loading overlay. The adapter's callbacks send edits and calorie input
 * to the view model, and each successful list it publishes is passed back to the adapter before
 * the bottom bar is refreshed. A calorie target can also arrive as a fragment result from the help
 * screen. The start-tracking and stop-tracking states toggle the overlay, and then either open a
 * success dialog or close the activity.
 */
package com.velvevia.ccm.food.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ViewBindingFragment
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.databinding.FragmentManageFoodInsightsBinding
import com.velvevia.ccm.food.FoodSettings
import com.velvevia.ccm.repository.FoodFocusRepository
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.visible

class FoodInsightsManagementFragment : ViewBindingFragment<FragmentManageFoodInsightsBinding>() {

    /**
     * The view model is scoped to this fragment, and its factory receives a new
     * FoodFocusRepository.
     */
    private val viewModel by viewModels<FoodInsightsViewModel> {
        FoodInsightsViewModel.Factory(FoodFocusRepository())
    }

    /**
     * Created on first use, in onViewCreated, so the callbacks below only run once the binding and
     * view model are available.
     */
    private val adapter: FoodInsightsManagementAdapter by lazy {
        FoodInsightsManagementAdapter(
            onContentChange = {
                viewModel.prepareScreenItems(it)
            },
            onShowKeyboard = {
                binding.recyclerView.apply {
                    // Posting delays the scroll until the recycler view's pending work has run.
                    // The target position is the MY_CALORIE_TARGET ordinal, so the list must hold
                    // that item at the index matching its place in the enum.
                    post {
                        smoothScrollToPosition(FoodInsightsManagementViewType.MY_CALORIE_TARGET.ordinal)
                    }
                }
            },
            onHelpMeFindMyTarget = {
                findNavController().navigate(
                    FoodInsightsManagementFragmentDirections.actionHelpFindCalorieTarget()
                )
            },
            onCalorieInput = {
                viewModel.setCalorieTarget(it)
            }
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentManageFoodInsightsBinding =
        FragmentManageFoodInsightsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once for each creation of the fragment, before any view or observer exists.
        viewModel.updateFocusSetupViewStatus()
        // Without this call, onCreateOptionsMenu would not be invoked and the close item would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.close_menu, menu)
        setToolBar(R.string.food_insights_manage_title, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item is handled exactly like the system back action.
        return if (item.itemId == R.id.close) {
            requireActivity().onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // With no animator, list updates from submitList are drawn without change animations.
            itemAnimator = null
            adapter = this@FoodInsightsManagementFragment.adapter
        }
        setupObserver()
        // The key must match the one used by the screen that sets the result. If the value is
        // absent, getInt returns 0, which is sent as "0". A result of 1800 becomes "1800" and goes
        // through the same setCalorieTarget call as typed input.
        setFragmentResultListener("REQUEST_CALORIE_TARGET") { _, bundle ->
            viewModel.setCalorieTarget(
                bundle.getInt(
                    "KEY_CALORIE_TARGET",
                    0
                ).toString()
            )
        }
    }

    private fun setupObserver() {
        with(viewModel) {
            // Loading and error states are ignored here, so the list already shown stays
            // unchanged.
            focusOptionsLiveData.observe(viewLifecycleOwner) { uiState ->
                if (uiState is UIState.Success) {
                    adapter.submitList(uiState.data)
                    // Called after every successful list, so the start button's enabled state
                    // follows the latest content.
                    updateBottomCta()
                }
            }
            // Any state other than Loading hides the spinner; only a success opens the
            // success dialog.
            startTrackingLiveData.observe(viewLifecycleOwner) {
                if (it is UIState.Loading) {
                    binding.loadingScreen.loadingContainerView.visible()
                } else {
                    binding.loadingScreen.loadingContainerView.gone()
                    if (it is UIState.Success) findNavController().navigate(
                        FoodInsightsManagementFragmentDirections.actionSuccessDialog(
                            insightsPrefIsSetContent()
                        )
                    )
                }
            }
            // Once the state leaves Loading, the overlay is hidden and the activity is finished,
            // whether the result was a success or an error.
            stopTrackingLiveData.observe(viewLifecycleOwner) {
                if (it is UIState.Loading) {
                    binding.loadingScreen.loadingContainerView.visible()
                } else {
                    binding.loadingScreen.loadingContainerView.gone()
                    activity?.finish()
                }
            }
        }
    }

    private fun updateBottomCta() {
        binding.bottomCta.apply {
            buttonStart.isEnabled = viewModel.enableStartTrackingCTA()
            // A focus that is already set up shows Save and Stop; otherwise only Start is shown.
            if (FoodSettings.hasUserSetupNutritionalFocus) {
                buttonStart.gone()
                buttonSave.visible()
                buttonStopTracking.visible()
            } else {
                buttonStart.visible()
                buttonSave.gone()
                buttonStopTracking.gone()
            }
            // The listeners are set again on every refresh. Start and Save both call
            // startTracking, and only an error result is handled here, by opening the error
            // dialog.
            buttonStart.handleOnClickListener {
                viewModel.startTracking { error ->
                    if (error) {
                        findNavController().navigate(
                            FoodInsightsManagementFragmentDirections.actionErrorDialog(
                                viewModel.invalidCalorieContent()
                            )
                        )
                    }
                }
            }
            buttonSave.handleOnClickListener {
                viewModel.startTracking { error ->
                    if (error) {
                        findNavController().navigate(
                            FoodInsightsManagementFragmentDirections.actionErrorDialog(
                                viewModel.invalidCalorieContent()
                            )
                        )
                    }
                }
            }
            // The outcome of this call is shown through the stopTrackingLiveData observer above.
            buttonStopTracking.handleOnClickListener { viewModel.stopTracking() }
        }
    }
}
