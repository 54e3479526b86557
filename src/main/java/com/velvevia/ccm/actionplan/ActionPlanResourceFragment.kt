/*
 * Shows an activity's title and its resource list for the id passed under ACTIVITY_ID.
 * onViewCreated builds the adapter and asks the view model to load that id. onActivityCreated then
 * starts observing, and each update sets the title and hands the list to the adapter. The adapter
 * exists before any update is handled because onViewCreated runs before onActivityCreated.
 */
package com.velvevia.ccm.actionplan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.FragmentActionplanResourceBinding
import com.velvevia.ccm.model.ActivityResources
import com.velvevia.ccm.viewmodel.ActionPlanDetailViewModel

internal class ActionPlanResourceFragment : Fragment(R.layout.fragment_actionplan_resource) {

    private val binding by viewBinding(FragmentActionplanResourceBinding::bind)
    /**
     * Scoped to this fragment, so the loaded resources belong to this screen alone.
     */
    private val viewModel: ActionPlanDetailViewModel by viewModels()
    private lateinit var resourceAdapter: ActionPlanCTAAdapter

    // start listening on activity resources
    private fun observeResources() = viewModel.getActivityResources().observe(viewLifecycleOwner) {
        updateResources(it)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? ActionPlanParentActivity)?.apply {
            actionBarVisibility(true)
            controlCloseButtonVisibility(View.GONE)
        }
        observeResources()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, no load is requested and the title and list keep their
        // layout defaults.
        val activityUuid = arguments?.getString(ACTIVITY_ID)

        resourceAdapter = ActionPlanCTAAdapter().apply {
            // Tags the adapter with the activity summary screen name, for the analytics its items
            // may send.
            sourceScreen = EventsHelper.EventAttributeValues.apActivitySummaryScreen.attributeName
        }

        binding.resourceList.adapter = resourceAdapter
        activityUuid?.run { viewModel.getActivityResources(this) }
    }

    private fun updateResources(resources: ActivityResources?) {
        // A null value is ignored, so the previous title and list stay on screen.
        resources?.run {
            binding.activityTitle.text = this.title
            resourceAdapter.submitList(this.resources)
        }
    }

    companion object {
        const val ACTIVITY_ID = "activityId"
    }
}
