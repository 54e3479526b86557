/*
 * Runs the food search screen: a ViewSwitcher shows recently logged foods on child 0 and instant
 * search results on child 1, and typing or clearing the query flips between them. Each query
 * change goes to the view model's type-ahead, and its LiveData then drive the result list, error
 * states, the common/branded header selection and the loading overlay. Tapping an item in either
 * list stores that item on the view model and starts a nutrient lookup. A successful lookup either
 * hands the data back to the caller as a fragment result in the change-food flow or navigates
 * forward to create a food log; a failed one opens the network error dialog.
 */
package com.velvevia.ccm.food.foodlogger

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.SkippingLastItemDecorator
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.databinding.FragmentFoodSearchBinding
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.extensions.toggleViewSwitcherState
import com.velvevia.ccm.model.FoodSearchCTA
import com.velvevia.ccm.model.NixFood
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.delayOnLifeCycle
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.visible

class FoodSearchFragment : BaseFragment(R.layout.fragment_food_search) {

    /**
     * The trailing block runs when the binding is released and detaches the query listener, so a
     * late text change cannot reach a view that is being torn down.
     */
    val binding by viewBinding(FragmentFoodSearchBinding::bind) {
        searchEditText.setOnQueryTextListener(null)
    }
    private val viewModel by viewModels<FoodSearchViewModel>()
    private val navArgs by navArgs<FoodSearchFragmentArgs>()
    /**
     * Both adapters are assigned in onViewCreated before any observer is registered, because the
     * observers call submitList on them.
     */
    private lateinit var recentFoodHistoryAdapter: RecentFoodHistoryAdapter
    private lateinit var instantSearchAdapter: InstantSearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked and the close item never appears.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.close) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapters must exist before the LiveData observers below fire, since
        // LiveData can deliver a value right away on observe.
        setUpRoleDescriptions()
        setUpHistoryAdapter()
        setUpInstantSearchAdapter()
        viewModel.getFoodHistoryListLiveData().observe(viewLifecycleOwner) { foodList ->
            submitRecentFoods(foodList)
            updateRecentHistoryVisibility()
        }
        viewModel.searchLiveData.observe(viewLifecycleOwner) { viewResult ->
            when (viewResult) {
                is ViewResult.Success -> {
                    // A Success carrying null data is shown as the no-results state rather than as
                    // an empty list.
                    viewResult.data?.let { data ->
                        showSearchResults()
                        submitInstantSearchResults(data)
                    } ?: showNoResultsError()
                }
                is ViewResult.ErrorCommonFood -> {
                    showCommonFoodError()
                }
                is ViewResult.ErrorBrandedFood -> {
                    showBrandedFoodError()
                }
                is ViewResult.ErrorNoResults -> {
                    showNoResultsError()
                }
                // Loading needs no handling here; the overlay is driven separately by
                // shouldShowLoadingView.
                ViewResult.Loading -> Unit
            }
        }
        // The visual header switch happens only in this observer, so the selection held by the
        // view model is redrawn after the view is recreated.
        viewModel.isCommonHeaderSelected().observe(viewLifecycleOwner) { commonHeaderSelected ->
            with(binding.foodSearchResultsState) {
                if (commonHeaderSelected) {
                    commonFoodHeader.toggleViewSwitcherState(
                        requireContext(),
                        brandFoodHeader
                    )
                } else {
                    brandFoodHeader.toggleViewSwitcherState(requireContext(), commonFoodHeader)
                }
            }
        }
        // The header clicks only write to the view model; the observer above does the actual
        // toggle.
        binding.foodSearchResultsState.commonFoodHeader.setOnClickListener {
            viewModel.setCommonHeaderSelected(true)
        }
        binding.foodSearchResultsState.brandFoodHeader.setOnClickListener {
            viewModel.setCommonHeaderSelected(false)
        }
        setToolBar(getString(R.string.select_food), false, true)
        viewModel.shouldShowLoadingView.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) binding.loadingScreen.loadingContainerView.visible()
            else binding.loadingScreen.loadingContainerView.gone()
        }
        binding.searchEditText.apply {
            requestFocus()
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves the SearchView's default submit handling in place;
                    // the only extra step is dropping focus.
                    clearFocus()
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Every change, including one that clears the text, is passed to type-ahead
                    // before the screen is switched.
                    newText?.run {
                        viewModel.handleTypeAhead(this)
                    }
                    // Example: typing the first letter while history (child 0) shows moves to
                    // results; clearing the text while results (child 1) show moves back, resets
                    // the common header and restores helper text that showNoResultsError may have
                    // hidden. The method returns true only when it switched.
                    return when {
                        (binding.searchEditText.query.isNotEmpty()) and (binding.viewSwitcher.displayedChild == 0) -> {
                            binding.viewSwitcher.showNext()
                            return true
                        }
                        (binding.searchEditText.query.isEmpty()) and (binding.viewSwitcher.displayedChild == 1) -> {
                            binding.viewSwitcher.showPrevious()
                            viewModel.setCommonHeaderSelected(true)
                            binding.foodSearchHistoryState.searchHelperText.visibility = View.VISIBLE
                            return true
                        }
                        else -> false
                    }
                }
            })
            // Only gaining focus is logged; losing focus sends nothing.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    sendEvent(EventsHelper.EventNames.foodLogAutocompleteEdit, null)
                }
            }
        }
        viewModel.nutrientSearchResult.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            when (state) {
                is UIState.Success -> {
                    binding.loadingScreen.loadingContainerView.gone()
                    // In the change-food flow the nutrients and the chosen food go back to the
                    // previous screen under "REQUEST_NIX_FOOD", instead of opening the food log
                    // screen.
                    if (navArgs.changeFoodFlow) {
                        setFragmentResult(
                            "REQUEST_NIX_FOOD",
                            bundleOf(
                                "ARG_NUTRIENTS" to state.data,
                                "ARG_NIX_FOOD" to viewModel.foodSearchContent.nutritionixFood
                            )
                        )
                        findNavController().navigateUp()
                    } else {
                        // Otherwise the food id, date and flow flag are passed on from this
                        // screen's args, and the meal tag and food come from the item stored by
                        // applySearchCta.
                        safeNavigation(
                            R.id.food_search_fragment,
                            FoodSearchFragmentDirections.actionCreateFoodLog()
                                .setFoodId(navArgs.foodId)
                                .setMealTag(viewModel.foodSearchContent.mealTag)
                                .setDate(navArgs.date)
                                .setChangeFoodFlow(navArgs.changeFoodFlow)
                                .setNutrient(state.data)
                                .setNutritionixFood(viewModel.foodSearchContent.nutritionixFood)
                        )
                    }
                }
                is UIState.Error -> {
                    binding.loadingScreen.loadingContainerView.gone()
                    navigateToNetworkErrorDialog()
                }
                is UIState.Loading -> {
                    binding.loadingScreen.loadingContainerView.visible()
                }
            }
            // Called after every non-null state, including Loading and Error, not just after a
            // navigation.
            viewModel.afterNavigation()
        }
    }

    /**
     * The meal tag from the nav args overwrites the one on the tapped item, and the item is stored
     * on the view model before the lookup starts because the Success branch above reads it back.
     * ManualFood is stored but starts no lookup.
     */
    private fun applySearchCta(cta: FoodSearchCTA) {
        viewModel.run {
            cta.mealTag = navArgs.mealTag
            foodSearchContent = cta
            when (cta) {
                is FoodSearchCTA.BrandedFoodSearch -> brandedFoodNutrientSearch(cta.keyword)
                is FoodSearchCTA.CommonFoodSearch -> commonFoodNutrientSearch(cta.keyword)
                is FoodSearchCTA.ManualFood -> Unit
            }
        }
    }

    /**
     * Shared by both lists: a vertical layout with inset dividers that, going by the decorator's
     * name, skip the last row.
     */
    private fun setUpRecyclerView(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)
        list.addItemDecoration(
            SkippingLastItemDecorator(
                requireContext(),
                R.drawable.inset_divider
            )
        )
    }

    /**
     * Gives both headers the button role description for accessibility services.
     */
    private fun setUpRoleDescriptions() {
        UIHelper.setRoleDescriptionForView(binding.foodSearchResultsState.commonFoodHeader, R.string.accessibility_role_button)
        UIHelper.setRoleDescriptionForView(binding.foodSearchResultsState.brandFoodHeader, R.string.accessibility_role_button)
    }

    private fun setUpHistoryAdapter() {
        binding.foodSearchHistoryState.recentlyLoggedFoodList.run {
            setUpRecyclerView(this)
            // A tapped recent food goes through the same applySearchCta path as a search result.
            recentFoodHistoryAdapter = RecentFoodHistoryAdapter {
                applySearchCta(it)
            }
            adapter = recentFoodHistoryAdapter
            addScrollListener(this)
        }
    }

    private fun setUpInstantSearchAdapter() {
        binding.foodSearchResultsState.listSearchResult.run {
            setUpRecyclerView(this)
            instantSearchAdapter = InstantSearchAdapter { applySearchCta(it) }
            adapter = instantSearchAdapter
            addScrollListener(this)
        }
    }

    /**
     * When the user starts dragging either list, the search field loses focus; both lists log the
     * same recently-logged scroll event.
     */
    private fun addScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                with(binding.searchEditText) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        sendEvent(EventsHelper.EventNames.foodLogRecentlyLoggedScroll, null)
                        if (hasFocus()) clearFocus()
                    }
                }
            }
        })
    }

    private fun submitRecentFoods(list: List<FoodEntry.RecentFood>?) {
        // Visibility is recomputed in the commit callback because currentList only changes once
        // the diff is applied; the observer's direct call right after still sees the old list.
        recentFoodHistoryAdapter.submitList(list) { updateRecentHistoryVisibility() }
    }

    /**
     * The previous back stack destination id, or null if there is none, is passed on so the view
     * model can choose the dialog content.
     */
    private fun navigateToNetworkErrorDialog() {
        safeNavigation(
            R.id.food_search_fragment,
            FoodSearchFragmentDirections.actionOpenNetworkErrorDialog(
                viewModel.getNetworkErrorDialogContent(findNavController().previousBackStackEntry?.destination?.id)
            )
        )
    }

    /**
     * Undoes what the error states change: it restores the helper text, hides the error view and
     * shows the list and headers.
     */
    private fun showSearchResults() {
        with(binding) {
            foodSearchHistoryState.searchHelperText.visibility = View.VISIBLE
            foodSearchResultsState.foodSearchErrorView.emptyView.visibility = View.GONE
            foodSearchResultsState.listSearchResult.visibility = View.VISIBLE
            foodSearchResultsState.headers.visibility = View.VISIBLE
        }
    }

    private fun showCommonFoodError() {
        with(binding) {
            // INVISIBLE keeps the list's layout space, and the headers stay visible so the user
            // can still switch between common and branded results.
            foodSearchResultsState.listSearchResult.visibility = View.INVISIBLE
            foodSearchResultsState.foodSearchErrorView.emptyView.visibility = View.VISIBLE
            foodSearchResultsState.foodSearchErrorView.errorStateText.text =
                getString(R.string.food_search_error_no_common_food)
            foodSearchResultsState.headers.visibility = View.VISIBLE
        }
        // The list is emptied so stale results do not reappear when the error clears.
        instantSearchAdapter.submitList(listOf())
    }

    private fun showBrandedFoodError() {
        with(binding) {
            foodSearchResultsState.listSearchResult.visibility = View.INVISIBLE
            foodSearchResultsState.foodSearchErrorView.emptyView.visibility = View.VISIBLE
            foodSearchResultsState.foodSearchErrorView.errorStateText.text =
                getString(R.string.food_search_error_no_branded_food)
            foodSearchResultsState.headers.visibility = View.VISIBLE
        }
        instantSearchAdapter.submitList(listOf())
    }

    private fun showNoResultsError() {
        with(binding) {
            // On the history screen only the adapter is cleared and no error is drawn.
            if (viewSwitcher.displayedChild == 1) {
                // only show results error if we are in the search screen
                foodSearchHistoryState.searchHelperText.visibility = View.GONE
                foodSearchResultsState.listSearchResult.visibility = View.INVISIBLE
                foodSearchResultsState.foodSearchErrorView.emptyView.visibility = View.VISIBLE
                // Unlike the common and branded errors, this state also hides the headers, since
                // neither tab has results.
                foodSearchResultsState.headers.visibility = View.GONE
                foodSearchResultsState.foodSearchErrorView.errorStateText.text =
                    getString(R.string.food_search_error_no_result)
            }
        }
        instantSearchAdapter.submitList(listOf())
    }

    private fun submitInstantSearchResults(list: List<NixFood>) {
        // Follow-up work waits for the diff to commit so it acts on the displayed list.
        instantSearchAdapter.submitList(list) { onSearchResultsUpdated(list) }
    }

    private fun onSearchResultsUpdated(list: List<NixFood>?) {
        // if search editText is empty user is in recent list
        if ((binding.searchEditText.query.isEmpty()) and (binding.viewSwitcher.displayedChild == 1)) {
            binding.viewSwitcher.delayOnLifeCycle(100L) {
                binding.viewSwitcher.showPrevious()
            }
        }
        if (list != null) {
            // New results start from the top rather than keeping the previous scroll offset.
            binding.foodSearchResultsState.listSearchResult.scrollToPosition(0)
        }
    }

    private fun updateRecentHistoryVisibility() {
        with(binding.foodSearchHistoryState) {
            // Header and list are hidden together when there are no recent foods, whether the list
            // is null or empty.
            if (recentFoodHistoryAdapter.currentList.isNullOrEmpty()) {
                recentlyLoggedFoodHeader.visibility = View.GONE
                recentlyLoggedFoodList.visibility = View.GONE
            } else {
                recentlyLoggedFoodHeader.visibility = View.VISIBLE
                recentlyLoggedFoodList.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The inflated close item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.close_menu, menu)
    }
}
