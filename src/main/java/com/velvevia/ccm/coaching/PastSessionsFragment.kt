/*
 * Shows past session summaries in a list under a toolbar with a resource title. A view model
 * scoped to this fragment supplies the summaries as live data, and each emission is handed to the
 * adapter.
 */
package com.velvevia.ccm.coaching

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.core.SkippingLastItemDecorator
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentListBinding
import com.velvevia.ccm.viewmodel.EmphasizedCoachingViewModel

class PastSessionsFragment : BaseFragment(R.layout.fragment_list) {
    /**
     * Scoped to this fragment, so it is recreated with each new instance of this fragment.
     */
    private val viewModel: EmphasizedCoachingViewModel by viewModels()
    private lateinit var summaryAdapter: SessionSummaryAdapter
    private val binding by viewBinding(FragmentListBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar(R.string.past_sessions)
        // The adapter is given this screen's own id.
        summaryAdapter = SessionSummaryAdapter(R.id.pastSessionsFragment)
        binding.list.addItemDecoration(SkippingLastItemDecorator(requireContext(), R.drawable.inset_divider))
        binding.list.adapter = summaryAdapter
        observeSummaries()
    }

    private fun observeSummaries() {
        // Observing with the view lifecycle stops updates once the view is destroyed.
        viewModel.allSummaries.observe(viewLifecycleOwner) { list: List<SessionSummaryContent> ->
            summaryAdapter.submitList(list)
        }
    }
}
