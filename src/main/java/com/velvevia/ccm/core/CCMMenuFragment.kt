/*
 * Builds a menu screen. On view creation it hides the activity's action bar, sets up the toolbar
 * with a back action, and fills a RecyclerView through CCMMenuAdapter with the view model's menu
 * items. A tapped item's CTA comes back to onCtaSelected, which either pops back, navigates and
 * finishes the hosting activity, or swaps in the profile graph. The adapter must be created before
 * submitList and before any click can arrive.
 */
package com.velvevia.ccm.core

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.CcmMenuLayoutBinding
import com.velvevia.ccm.extensions.safeNavigatePopBack
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.model.CCMMenuItemCTA

internal class CCMMenuFragment: BaseFragment(R.layout.ccm_menu_layout) {

    private val viewModel by viewModels<CCMMenuViewModel>()

    private val viewBinding by viewBinding(CcmMenuLayoutBinding::bind)

    /**
     * Assigned in onViewCreated; reading it before then throws, since it is lateinit.
     */
    private lateinit var ccmMenuAdapter: CCMMenuAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(view) {
            (activity as? AppCompatActivity)?.run {
                supportActionBar?.hide()
            }

            with(viewBinding.toolbarLayout.toolbar) {
                setNavToolBar(this, R.string.condition_management)
                setNavigationOnClickListener(::onNavigationClick)
            }

            ccmMenuAdapter = CCMMenuAdapter { cta -> onCtaSelected(cta) }

            with(viewBinding.menuList) {
                addItemDecoration(
                    SkippingLastItemDecorator(
                        requireContext(),
                        R.drawable.td_item_divider
                    )
                )
                adapter = ccmMenuAdapter
            }

            // The adapter diffs this list by strId, so items sharing a strId count as the same
            // row.
            ccmMenuAdapter.submitList(viewModel.menuItems)
        }
    }

    private fun onNavigationClick(view: View) = safeNavigatePopBack()

    private fun onCtaSelected(cta: CCMMenuItemCTA) {
        // Branches are tested in order, so a CTA equal to the "origin" argument pops back even
        // when it matches a typed menu below; with no arguments the first test is null == cta and
        // falls through.
        when {
            // ignore navigation since we are already in screen fot this CTA
            arguments?.getParcelable<CCMMenuItemCTA?>("origin") == cta -> safeNavigatePopBack()

            cta is CCMMenuItemCTA.CCMHomeMenu -> {
                safeNavigation(
                    R.id.ccm_menu_fragment,
                    CCMMenuFragmentDirections.openMainActivity()
                )

                // The hosting activity is finished after the navigation call, so it is not kept
                // behind the new destination.
                activity?.finish()
            }

            cta is CCMMenuItemCTA.CoachingMenu -> {
                safeNavigation(
                    R.id.ccm_menu_fragment,
                    CCMMenuFragmentDirections.openCoachingAction()
                        .setEmphasizedCoachingEnabled(viewModel.emphasizedCoachingStatus)
                )

                activity?.finish()
            }

            cta is CCMMenuItemCTA.ProgramsMenu -> {
                safeNavigation(
                    R.id.ccm_menu_fragment,
                    CCMMenuFragmentDirections.openProgramAction()
                )

                activity?.finish()
            }

            cta is CCMMenuItemCTA.SummeryReportMenu -> {
                safeNavigation(
                    R.id.ccm_menu_fragment,
                    CCMMenuFragmentDirections.openSummaryReportAction()
                )

                activity?.finish()
            }
            cta is CCMMenuItemCTA.CCMProfileMenu -> {
                // Unlike the other menus, this only replaces the nav controller's graph and leaves
                // the activity open.
                findNavController().setGraph(R.navigation.profile_nav_graph)
            }
            else -> {
                //Nothing
            }
        }
    }
}
