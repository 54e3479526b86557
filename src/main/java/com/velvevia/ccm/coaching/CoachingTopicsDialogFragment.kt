/*
 * Shows a dialog listing coaching topics from a view model shared with the host activity, and lets
 * the user save or discard a selection. The adapter gets the view model itself. Each list emission
 * refreshes the rows and the save button's enabled state. Both buttons call the view model before
 * dismissing, so the shared selection is either kept or reset when the dialog closes.
 */
package com.velvevia.ccm.coaching

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.CoachingTopicsDialogBinding
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.CoachingTopicsViewModel

class CoachingTopicsDialogFragment : DialogFragment() {
    private val binding by viewBinding(CoachingTopicsDialogBinding::bind)
    /**
     * Scoped to the activity, so this dialog and other fragments of the same activity share one
     * instance and its selection state.
     */
    private val viewModel: CoachingTopicsViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var coachingTopicsAdapter: CoachingTopicsAdapter

    companion object {
        const val TAG = "CoachingTopicsDialogFragment"
    }

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.coaching_topics_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        coachingTopicsAdapter = CoachingTopicsAdapter(viewModel)
        // With no item animator, rows update in place without change animations when a new list is
        // submitted.
        binding.topicList.itemAnimator = null
        // The divider is resolved from the runtime theme wrapped around the list's context, not
        // from the dialog's own theme.
        binding.topicList.addItemDecoration(
            DividerItemDecoration(
                ContextThemeWrapper(
                    binding.topicList.context, com.velvevia.ccm.core.Runtime.INSTANCE.themeId
                ), DividerItemDecoration.VERTICAL
            )
        )
        binding.topicList.adapter = coachingTopicsAdapter
        viewModel.coachingTopicList.observe(viewLifecycleOwner) {
            // The enabled flag comes from the view model rather than the emitted list, so it is
            // only refreshed when the list emits.
            binding.saveBtn.isEnabled = viewModel.saveButtonEnabled
            coachingTopicsAdapter.submitList(it)
        }
        binding.cancelBtn.handleOnClickListener {
            viewModel.resetSelection()
            dismiss()
        }
        binding.saveBtn.handleOnClickListener {
            viewModel.saveSelection()
            dismiss()
        }
    }
}
