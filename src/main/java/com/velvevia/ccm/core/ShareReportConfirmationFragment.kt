/*
 * Shows a confirmation screen after a report is shared: it sets the toolbar from a string
 * resource, and its one action button closes the whole hosting activity rather than only this
 * fragment. Views are reached through a view-binding delegate bound to this fragment's layout, so
 * binding should only be read while the view exists.
 */
package com.velvevia.ccm.core

import android.os.Bundle
import android.view.View
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentHsrReportConfirmationBinding
import com.velvevia.ccm.utils.handleOnClickListener

class ShareReportConfirmationFragment : BaseFragment(R.layout.fragment_hsr_report_confirmation) {
    private val binding: FragmentHsrReportConfirmationBinding by viewBinding(
        FragmentHsrReportConfirmationBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolBar(R.string.share_report_toolbar, true, true)

        // activity is null once the fragment is detached, so a late click then does nothing
        // instead of throwing.
        binding.actionBtn.handleOnClickListener {
            activity?.finish()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ShareReportConfirmationFragment {
            return ShareReportConfirmationFragment()
        }
    }
}
