/*
 * Runs a swipeable onboarding flow. The fragment reads an onboarding type from its arguments, asks
 * the view model for matching screens, and feeds the observed list into a ViewPager2 adapter. The
 * Back and Continue buttons step between pages, and on the end pages they finish onboarding. When
 * both flowPage and alertId are set, each step and each finish reports a button action to the view
 * model, and each tap sends an analytics event. A member support dialog opens in the child
 * fragment manager, and its choice comes back through the result listener registered at the end of
 * onViewCreated.
 */
package com.velvevia.ccm.onboarding

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.FragmentEnhancedProgramOnboardingBinding
import com.velvevia.ccm.dialog.BaseAlertDialogFragment
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.openShortLink
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.OnboardingType
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.delayOnLifeCycle
import com.velvevia.ccm.viewmodel.EnhancedOnboardingViewModel

class EnhancedProgramOnboardingFragment :
    Fragment(R.layout.fragment_enhanced_program_onboarding) {

    val binding: FragmentEnhancedProgramOnboardingBinding by viewBinding(FragmentEnhancedProgramOnboardingBinding::bind)

    val viewModel: EnhancedOnboardingViewModel by viewModels()


    /**
     * Assigned in onViewCreated before the pager gets it. The button listeners set earlier read it
     * only when tapped, which happens after assignment.
     */
    lateinit var screenAdapter: EnhancedProgramOnboardingScreenAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays null when the fragment has no arguments. Then no screens are requested, and the
        // program attributes are built from null.
        var onboardingType: OnboardingType? = null
        arguments?.let {
            onboardingType = ProgramOnboardingFragmentArgs.fromBundle(it).onboardingType
        }

        UIHelper.setRoleDescriptionForView(binding.btnContinue, R.string.accessibility_role_button)
        binding.btnContinue.setOnClickListener { onContinueClicked(it) }
        UIHelper.setRoleDescriptionForView(binding.btnBack, R.string.accessibility_role_button)
        binding.btnBack.setOnClickListener { onBackClicked(it) }

        screenAdapter = EnhancedProgramOnboardingScreenAdapter(
            viewModel = viewModel,
            skipClickListener = { status, screen ->
                finishOnboarding(status)
                sendEvent(
                    eventName = EventsHelper.EventNames.ccmOnBoardingSkipTapped,
                    params = viewModel.prepareScreenAttributes(screen)
                )
            },
            contactMemberSupportListener = {
                showMemberSupportDialog()
                sendEvent(
                    eventName = EventsHelper.EventNames.ccmOnBoardingWelcomeSupportTapped,
                    params = viewModel.prepareProgramAttributes(onboardingType)
                )
            },
            openIntroVideoListener = {
                openShortLink(it)
                sendEvent(
                    eventName = EventsHelper.EventNames.ccmOnBoardingWelcomeVideoTapped,
                    params = viewModel.prepareProgramAttributes(onboardingType)
                )
            },
            openLinkListener = {
                openShortLink(it)
                sendEvent(
                    eventName = EventsHelper.EventNames.ccmOnBoardingDevicesPrivacyTapped,
                    params = viewModel.prepareProgramAttributes(onboardingType)
                )
            }
        )

        // The jump runs after a 100 ms delay bound to the view lifecycle and is not animated. A
        // null starting page leaves the pager where it is.
        viewModel.startingPage.observe(viewLifecycleOwner, { startingPage ->
            startingPage?.let { page ->
                binding.viewPager.delayOnLifeCycle(100L) {
                    binding.viewPager.setCurrentItem(page, false)
                }
            }
        })

        binding.viewPager.apply {
            adapter = screenAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Picks the screen for the analytics event. For example, with 4 screens,
                    // position 0 hides Back, positions 1 to 3 show it, and only position 3 labels
                    // the button Finish.
                    val selectedScreen = screenAdapter.currentList[position]
                    if (position > 0) {
                        binding.btnBack.visibility = View.VISIBLE
                    } else {
                        binding.btnBack.visibility = View.GONE
                    }
                    if (position < screenAdapter.currentList.size - 1) {
                        binding.btnContinue.text = getString(R.string.onboarding_continue)
                    } else {
                        binding.btnContinue.text = getString(R.string.onboarding_finish)
                    }
                    super.onPageSelected(position)
                    sendEvent(
                        eventName = EventsHelper.EventNames.ccmOnBoardingViewed,
                        params = viewModel.prepareScreenAttributes(selectedScreen)
                    )
                }
            })
        }

        // Observers are registered before the request below, so the screens it produces reach the
        // adapter.
        viewModel.enhancedOnboardingScreens.observe(viewLifecycleOwner, { screens ->
            screenAdapter.submitList(screens)
        })

        // Screens are requested only when an onboarding type came in the arguments.
        onboardingType?.let { viewModel.getEnhancedOnboardingScreens(it) }

        // The listener is tied to viewLifecycleOwner, so it is removed together with the
        // fragment's view.
        registerResultListener()
    }

    /**
     * Turns the string resource into link text and opens it. Does nothing while the fragment has
     * no context.
     */
    fun openShortLink(@StringRes linkRes: Int) {
        context?.let {
            it.openShortLink(it.getString(linkRes))
        }
    }

    fun showMemberSupportDialog() {
        val args = Bundle()
        // The dialog is shown in childFragmentManager, which is the same manager
        // registerResultListener watches. That is how the dialog's choice reaches
        // onMemberSupportResult.
        args.putParcelable("dialog_content", DialogUtils.getMemberSupportDialogContent(false))
        val dialogFragment = BaseAlertDialogFragment()
        dialogFragment.arguments = args
        dialogFragment.show(childFragmentManager, "MEMBER_SUPPORT_DIALOG")
    }

    fun registerResultListener() {
        childFragmentManager.setFragmentResultListener(
            "dialog_request_key",
            viewLifecycleOwner
        ) { requestKey, result -> onMemberSupportResult(requestKey, result) }
    }

    /**
     * Maps the status to a button action: "SKIPPED" becomes "SKIP", and any other status, such as
     * "COMPLETED", becomes "OK". The stage update is sent only when both flowPage and alertId are
     * non-null.
     */
    fun finishOnboarding(status: String) {
        viewModel.updateOnboardingScreen(status, viewModel.flowName.toString())
        val action = if (status == "SKIPPED") "SKIP" else "OK"
        viewModel.flowPage?.let { flowPage ->
            viewModel.alertId?.let {
                viewModel.updateOnboardingFlowStages(
                    page = flowPage,
                    buttonAction = action,
                    alertId = it
                )
            }
        }
        // Closes the host activity right after issuing the updates. Nothing here waits for them.
        activity?.finish()
    }

    private fun onContinueClicked(view: View) {
        // Returns without doing anything while the list has no item at the current position, for
        // example before the screens arrive.
        val selectedScreen = screenAdapter.currentList.getOrNull(binding.viewPager.currentItem) ?: return

        // With 3 screens, currentItem 2 finishes with "COMPLETED". currentItem 1 reports "OK" and
        // animates to page 2.
        if (binding.viewPager.currentItem == screenAdapter.currentList.size - 1) {
            finishOnboarding("COMPLETED")
        } else {
            viewModel.flowPage?.let { flowPage ->
                viewModel.alertId?.let {
                    viewModel.updateOnboardingFlowStages(
                        page = flowPage,
                        buttonAction = "OK",
                        alertId = it
                    )
                }
            }

            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
        // The event carries the screen that was showing when the button was tapped, not the page
        // moved to.
        sendEvent(
            eventName = EventsHelper.EventNames.ccmOnBoardingContinueTapped,
            params = viewModel.prepareScreenAttributes(selectedScreen)
        )
    }

    private fun onBackClicked(view: View) {
        val selectedScreen = screenAdapter.currentList[binding.viewPager.currentItem]

        // On the first page, Back finishes onboarding as "COMPLETED". The page callback hides the
        // button at position 0, though. Otherwise it reports "BACK" and animates one page back.
        if (binding.viewPager.currentItem == 0) {
            finishOnboarding("COMPLETED")
        } else {
            viewModel.flowPage?.let { flowPage ->
                viewModel.alertId?.let {
                    viewModel.updateOnboardingFlowStages(
                        page = flowPage,
                        buttonAction = "BACK",
                        alertId = it
                    )
                }
            }
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
        sendEvent(
            eventName = EventsHelper.EventNames.ccmOnBoardingBackTapped,
            params = viewModel.prepareScreenAttributes(selectedScreen)
        )
    }

    private fun onMemberSupportResult(requestKey: String, result: Bundle) {
        // A missing keyword defaults to "", which matches neither action, so nothing happens. The
        // request key is not checked.
        if (result.getString("selected_button_keyword", "") == "action_member_support_call")
            DialogUtils.showMemberSupportCall(requireActivity())
        else if (result.getString("selected_button_keyword", "") == "action_member_support_email")
            DialogUtils.showMemberSupportEmail(requireActivity())
    }
}
