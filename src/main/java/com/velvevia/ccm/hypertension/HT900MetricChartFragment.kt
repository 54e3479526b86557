/*
 * HT900 variant of HTNMetricChartFragment that inflates its own layout and sends its empty-state
 * action to a member support dialog. The dialog is shown in the child fragment manager. Its chosen
 * button comes back under the request key whose listener is registered in onViewCreated after
 * super and tied to the view lifecycle. That listener then starts a support call or email.
 */
package com.velvevia.ccm.hypertension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.Ht900MetricScatterchartBinding
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay
import com.velvevia.ccm.dialog.BaseAlertDialogFragment
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.utils.handleOnClickListener

class HT900MetricChartFragment : HTNMetricChartFragment() {

    val binding: Ht900MetricScatterchartBinding by viewBinding(Ht900MetricScatterchartBinding::bind)

    /**
     * A missing or unknown button keyword falls back to an empty string, and no action is taken.
     */
    fun registerResultListener() {
        childFragmentManager.setFragmentResultListener(
            "dialog_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            when (bundle.getString("selected_button_keyword", "")) {
                "action_member_support_call" -> DialogUtils.showMemberSupportCall(
                    requireActivity()
                )
                "action_member_support_email" -> DialogUtils.showMemberSupportEmail(
                    requireActivity()
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerResultListener()
    }

    /**
     * The dialog must use childFragmentManager; that is the manager whose result listener is
     * registered above, so results sent there reach it.
     */
    fun showMemberSupportDialog() {
        val args = Bundle()
        args.putParcelable(
            "dialog_content",
            DialogUtils.getMemberSupportDialogContent(false)
        )
        BaseAlertDialogFragment().apply {
            arguments = args
        }.show(childFragmentManager, "MEMBER_SUPPORT_DIALOG")
    }

    /**
     * The click handler is set again after every base UI update, so it stays in place when the
     * readings change.
     */
    override fun updateUi(readings: List<BPReadingForDisplay>) {
        super.updateUi(readings)
        binding.txtEmptyStateAction.handleOnClickListener {
            showMemberSupportDialog()
        }
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(
            R.layout.ht900_metric_scatterchart,
            container,
            false
        )
}
