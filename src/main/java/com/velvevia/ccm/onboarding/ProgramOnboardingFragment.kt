/*
 * Runs a paged onboarding flow. The view model loads the screen list for the onboarding type taken
 * from the navigation arguments, and the adapter shows it in a ViewPager2. Each page change
 * updates the top bar buttons and the next button's label and margin, and sends a viewed event.
 * Back and next move one page at a time; backing out of the first page or passing the last page
 * ends the flow. Analytics payloads are keyed on the current pager index, so the view model's
 * per-type screen-name lists are read at that same index.
 */
package com.velvevia.ccm.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper.EventAttributeValues
import com.velvevia.analytics.EventsHelper.EventAttributesNames
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.FragmentProgramOnboardingBinding
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.InfoContent
import com.velvevia.ccm.model.OnboardingType
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.ccm.viewmodel.ProgramOnboardingViewModel
import org.json.JSONObject

class ProgramOnboardingFragment : Fragment(R.layout.fragment_program_onboarding) {
  private val binding by viewBinding(FragmentProgramOnboardingBinding::bind)
  private val viewModel: ProgramOnboardingViewModel by viewModels()
  private lateinit var screenAdapter: ProgramOnboardingScreenAdapter
  /**
   * Null when the fragment has no arguments; then no screens are requested and every event is sent
   * with null params.
   */
  private var onboardingType: OnboardingType? = null
  private var backPressedCallback: OnBackPressedCallback? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupBackCallBack()

    arguments?.let {
      val args = ProgramOnboardingFragmentArgs.fromBundle(it)
      onboardingType = args.onboardingType
    }

    // Set up the adapter and callbacks
    screenAdapter = ProgramOnboardingScreenAdapter(viewModel)
    // The close event is sent before done handling, so its payload describes the page shown at the
    // moment of the tap.
    binding.topBar.closeBtn.handleOnClickListener {
      buildAndSendEvent(EventNames.onboardingCloseButtonTapped)
      onDoneClicked(it)
    }
    binding.topBar.backBtn.setOnClickListener { onBackClicked(it) }
    binding.btnNext.setOnClickListener { onNextClicked(it) }

    binding.viewPager.apply {
      adapter = screenAdapter
      // Every page change, including those made by the back and next buttons, goes through
      // onScreenSelected.
      registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          onScreenSelected(position)
          super.onPageSelected(position)
        }
      })
    }

    viewModel.onboardingScreens.observe(viewLifecycleOwner) {
      screenAdapter.submitList(it)
    }
    // Requested after the observer is attached, so the list the view model publishes reaches the
    // adapter.
    onboardingType?.let { viewModel.getOnboardingScreens(it) }
  }

  private fun setupBackCallBack() {
    // Registered only when the host is a ComponentActivity, with the view lifecycle as owner,
    // so it is removed when this view is destroyed.
    backPressedCallback = (activity as? ComponentActivity)?.let {
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          // On the first heart failure page, system back only logs an event and stays put. On any
          // other page or type it acts like a tap on the top bar back button.
          if(binding.viewPager.currentItem == 0 && onboardingType == OnboardingType.HEART_FAILURE) {
            buildAndSendEvent(EventNames.onboardingPhysicalBackButtonTappedOnFirstScreen)
          } else {
            binding.topBar.backBtn.performClick()
          }
        }
      }.also { callback ->
        it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
      }
    }
  }

  private fun onScreenSelected(position: Int) {
    // The position comes from the pager bound to this adapter, so it indexes the list that the
    // pager is showing.
    val item = screenAdapter.currentList[position]
    setCloseButtonVisibility(if (item.canClose) View.VISIBLE else View.GONE)
    setBackButtonVisibility(if (item.canBack) View.VISIBLE else View.GONE)
    val btnNext = binding.btnNext
    // Posted, so the label and margin are applied on a later message-queue turn rather than inside
    // the page-change callback.
    btnNext.post { applyButtonContent(item, btnNext) }
    buildAndSendEvent(EventNames.onboardingViewed)
  }

  private fun setBackButtonVisibility(visibility: Int) {
    binding.topBar.backBtn.visibility = visibility
  }

  private fun setCloseButtonVisibility(visibility: Int) {
    binding.topBar.closeBtn.visibility = visibility
  }

  /**
   * A null buttonStrRes keeps the current label. The layout params are cast to ConstraintLayout's
   * type and reassigned so the new bottom margin takes effect.
   */
  private fun applyButtonContent(item: InfoContent, button: MaterialButton) {
    item.buttonStrRes?.let { buttonStr ->
      button.setText(buttonStr)
    }
    val buttonParams = (button.layoutParams as ConstraintLayout.LayoutParams).apply {
      bottomMargin = UIHelper.getBottomMarginByScreenSize()
    }
    button.layoutParams = buttonParams
  }

  private fun onBackClicked(view: View) {
    // Backing out of the first page completes onboarding directly, even for heart failure, so no
    // reminder navigation happens on this path.
    if (binding.viewPager.currentItem == 0) {
      completeOnboarding()
      return
    }
    binding.viewPager.setCurrentItem((binding.viewPager.currentItem - 1), true)
  }

  private fun onNextClicked(view: View) {
    // Sent before the page changes, so pageIndex and screen refer to the page where the button was
    // tapped. Only this event carries the button text.
    buildAndSendEvent(EventNames.onboardingButtonTapped, binding.btnNext.text.toString())
    val currentIndex = binding.viewPager.currentItem
    // Example: with 4 screens, index 3 is the last one, so next there ends the flow instead of
    // paging.
    if (currentIndex == screenAdapter.currentList.size - 1) {
      onDoneClicked(view)

    } else {
      binding.viewPager.setCurrentItem((binding.viewPager.currentItem + 1), false)
    }
  }

  private fun completeOnboarding(){
    // The seen flag is recorded only when a type is known, but the hosting activity is finished
    // either way.
    onboardingType?.let { viewModel.setOnboardingHasSeen(it) }
    requireActivity().finish()
  }

  private fun onDoneClicked(view: View) {
    when (onboardingType) {
      OnboardingType.HEART_FAILURE -> navigateToEditReminder(view)
      else -> completeOnboarding()
    }
  }

  /**
   * Heart failure completion navigates instead of finishing, so setOnboardingHasSeen is not called
   * on this path.
   */
  private fun navigateToEditReminder(view: View) {
    val direction =
      ProgramOnboardingFragmentDirections.editReminder(true)

    view.safeNavigation(
      R.id.programOnboardingFragment,
      direction
    )
  }

  /**
   * Builds a per-type payload. pageIndex is one-based: pager index 0 is sent as 1. Only chronic
   * kidney disease and emphasized coaching include pageIndex and the button text. Heart failure
   * and device flex send only id and screen, and any other type sends null. Each screen-name list
   * is read at currentItem, so a list shorter than the screen list makes that lookup fail.
   */
  private fun buildAndSendEvent(event: EventNames, buttonName: String? = null) {
    val jsonData: JSONObject? = when (this.onboardingType) {
      OnboardingType.CHRONIC_KIDNEY_DISEASE -> {
        val ckdData = JSONObject().apply {
          val idKey = EventAttributesNames.id.attributeName
          put(idKey, EventAttributeValues.idCkdOnboarding.attributeName)
          put(
            EventAttributesNames.pageIndex.attributeName,
            binding.viewPager.currentItem + 1
          )
          put(
            EventAttributesNames.screen.attributeName,
            viewModel.ckdAnalyticsScreenNames[binding.viewPager.currentItem]
          )
          buttonName?.let {
            put(EventAttributesNames.text.attributeName, buttonName)
          }
        }
        ckdData
      }
      OnboardingType.HEART_FAILURE -> {
        JSONObject().apply {
          val screenNameKey = EventAttributesNames.screen.attributeName
          val screenValue = viewModel.hfAnalyticsScreenNames[binding.viewPager.currentItem]
          put(screenNameKey, screenValue)
          val idData = EventAttributesNames.id
          put(idData.attributeName, EventAttributeValues.idHfProgram.attributeName)
        }
      }
      OnboardingType.EMPHASIZED_COACHING -> {
        val data = JSONObject().apply {
          put(EventAttributesNames.id.attributeName, EventAttributeValues.idEmphasizedCoaching.attributeName)
          put(
            EventAttributesNames.pageIndex.attributeName,
            binding.viewPager.currentItem + 1
          )
          put(
            EventAttributesNames.screen.attributeName,
            viewModel.coachAnalyticsScreenNames[binding.viewPager.currentItem]
          )
          buttonName?.let {
            put(EventAttributesNames.text.attributeName, buttonName)
          }
        }
        data
      }
      OnboardingType.DIABETES_DEVICE_FLEX -> {
        val diabetesData = JSONObject().apply {
          val idKey = EventAttributesNames.id.attributeName
          put(idKey, EventAttributeValues.idDeviceFlexOnbording.attributeName)
          put(EventAttributesNames.screen.attributeName, viewModel.diabetesDeviceFlexScreenNames[binding.viewPager.currentItem])
        }
        diabetesData
      }
      else -> null
    }
    sendEvent(event, params = jsonData)
  }
}
