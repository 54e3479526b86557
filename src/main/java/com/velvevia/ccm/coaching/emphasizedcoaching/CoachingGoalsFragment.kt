/*
 * Shows a list screen whose rows come from the view model's coachingGoals through a
 * CoachingSessionAdapter. The view model is scoped to this fragment by viewModels(). onViewCreated
 * sets up the adapter, starts the fetch and then subscribes.
 */
package com.velvevia.ccm.coaching.emphasizedcoaching

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentListBinding
import com.velvevia.ccm.viewmodel.EmphasizedCoachingViewModel

/**
 * The coaching goals screen: the member's current and completed goals (EmphasizedCoachingViewModel.coachingGoals),
 * fetched anew each time the screen opens.
 */
class CoachingGoalsFragment : BaseFragment(R.layout.fragment_list) {
    private val viewModel: EmphasizedCoachingViewModel by viewModels()
    private lateinit var goalsAdapter: CoachingSessionAdapter
    private val binding by viewBinding(FragmentListBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar(R.string.coaching_goals)
        // A new adapter is made for each view, and it must be assigned before observeGoals runs,
        // because the observer reads this lateinit field.
        goalsAdapter = CoachingSessionAdapter()
        binding.list.adapter = goalsAdapter
        viewModel.fetchMemberGoals()
        observeGoals()
    }

    private fun observeGoals() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // re-created view doesn't stack observers on the old adapter.
        viewModel.coachingGoals.observe(viewLifecycleOwner) { list: List<CoachingSessionContent> ->
            goalsAdapter.submitList(list)
        }
    }
}
