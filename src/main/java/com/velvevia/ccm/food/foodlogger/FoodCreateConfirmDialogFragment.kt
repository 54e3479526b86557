/*
 * Shows a title-less dialog whose image, header, body and dismiss label come from the view model's
 * confirmDialogContent LiveData. Each emitted value fills the views and wires the dismiss label.
 * Dismissing the dialog calls handleExitNavigation with the nav controller.
 */
package com.velvevia.ccm.food.foodlogger

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.FragmentFoodCreateConfirmDialogBinding
import com.velvevia.ccm.utils.UIHelper

class FoodCreateConfirmDialogFragment : DialogFragment() {

  private lateinit var binding: FragmentFoodCreateConfirmDialogBinding
  private val viewModel by viewModels<FoodCreateConfirmDialogViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The title feature must be requested before the dialog's content is set, so this runs before
    // the view is inflated and returned.
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    binding = FragmentFoodCreateConfirmDialogBinding.inflate(LayoutInflater.from(requireContext()))
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // This is skipped once the fragment is detached and activity is null.
    activity?.apply {
      handleExitNavigation(findNavController())}
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tying the observer to the view lifecycle stops updates after the view is destroyed, so
    // onAlertContent never writes to a stale binding.
    viewModel.confirmDialogContent.observe(viewLifecycleOwner, ::onAlertContent)
  }

  private fun onAlertContent(alertContentEvent: FoodCreateConfirmDialogViewModel.ConfirmDialogContent) {
    with(alertContentEvent) {
      binding.foodConfirmImage.setImageResource(image)
      binding.foodConfirmHeader.setText(header)
      // The body resource is a format string that is filled with bodyParam.
      binding.foodConfirmBody.text = getString(body, bodyParam)
      binding.foodDialogDismissText.setText(dismissText)
      // The label acts as the dialog's button, so accessibility services announce it as one.
      UIHelper.setRoleDescriptionForView(binding.foodDialogDismissText, R.string.accessibility_role_button)
      binding.foodDialogDismissText.setOnClickListener { dismissFragment(it) }
    }
  }

  /**
   * Dismissing triggers onDismiss, which runs the exit navigation.
   */
  private fun dismissFragment(view: View) = dismiss()

}
