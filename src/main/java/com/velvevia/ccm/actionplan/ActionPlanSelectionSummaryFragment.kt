/*
 * Shows the action plan recap as a list fed by ActionPlanSelectionSummaryViewModel and lets the
 * user end the flow with one button. Views, the adapter and the row spacing are bound in
 * onViewCreated. The host activity is set up and the summary is observed in onActivityCreated,
 * which runs afterwards, so the lateinit adapter already exists when data arrives. The host's back
 * callback is removed again in onDestroyView.
 */
package com.velvevia.ccm.actionplan

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import org.json.JSONObject

class ActionPlanSelectionSummaryFragment :
    Fragment(R.layout.action_plan_selection_summary_fragment) {
    /**
     * The viewModels() delegate scopes the ViewModel to this fragment, so it survives
     * configuration changes along with the fragment.
     */
    private val viewModel: ActionPlanSelectionSummaryViewModel by viewModels()
    private lateinit var summaryRecyclerView: RecyclerView
    private lateinit var startPlanButton: Button
    private lateinit var summaryAdapter: ActionPlanSummaryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        summaryRecyclerView = view.findViewById(R.id.summary_recyclerview)
        startPlanButton = view.findViewById(R.id.start_plan_button)
        summaryAdapter = ActionPlanSummaryAdapter()
        summaryRecyclerView.adapter = summaryAdapter
        // Adds vertical spacing by row type, so headers are set apart from the items that follow
        // them.
        summaryRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val totalItemCount = parent.adapter?.itemCount ?: 0
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // getChildAdapterPosition returns -1 for a view that is being removed, so this
                // range check skips such views and any stale position past the end.
                if (childAdapterPosition in 0 until totalItemCount) {
                    // The types come from the ViewModel: 0 is the main header and 1 a section
                    // header, while item rows (2) match no branch and get no spacing from this
                    // decoration.
                    when (parent.adapter?.getItemViewType(childAdapterPosition)) {
                        // main header
                        0 -> {
                            outRect.top = UIHelper.getPixelByDimension(R.dimen.dp_8)
                            outRect.bottom = UIHelper.getPixelByDimension(R.dimen.dp_4)
                        }
                        // section header
                        1 -> {
                            outRect.top = UIHelper.getPixelByDimension(R.dimen.dp_24)
                            outRect.bottom = UIHelper.getPixelByDimension(R.dimen.dp_8)
                        }
                    }
                }
            }
        })

        // Logs the start-plan tap with the recap screen as its screen attribute before closing the
        // host activity.
        startPlanButton.handleOnClickListener {
            val jsonObject = JSONObject()
            jsonObject.put(
                EventsHelper.EventAttributesNames.screen.attributeName,
                EventsHelper.EventAttributeValues.apRecapScreen.attributeName
            )
            sendEvent(EventsHelper.EventNames.apRecapStartPlanButtonTapped, jsonObject)
            // activity is null once the fragment is detached, and then nothing is finished.
            activity?.finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? ActionPlanParentActivity)?.let { host ->
            host.actionBarVisibility(true)
            // On this screen the host shows only the close button, and its back button is turned
            // off.
            host.controlBackButtonVisibility(View.GONE)
            host.controlCloseButtonVisibility(View.VISIBLE)
            host.disableBackButton()
        }
        // Each emission replaces the adapter data. Observing with viewLifecycleOwner stops updates
        // when the view is destroyed.
        viewModel.cpSummary().observe(viewLifecycleOwner) { summaryAdapter.setData(it) }
    }

    override fun onDestroyView() {
        // The safe cast yields null under any other host activity, and then the back callback is
        // left untouched.
        super.onDestroyView()
        (activity as? ActionPlanParentActivity)?.removeBackCallback()
    }
}
