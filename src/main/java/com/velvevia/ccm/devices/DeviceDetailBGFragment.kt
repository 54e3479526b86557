/*
 * Renders a device detail screen from the view model's UI state and handles forgetting the device.
 * When the view is created, the action text is hidden, a dialog result listener is registered and
 * the sync instruction icon is prepared. subscribeUi then rebinds the title, image, status, note,
 * forget button and sync text on each state emission. Tapping the forget button shows an
 * InfoDialogFragment on the child fragment manager. A result carrying the forget keyword makes the
 * view model update the meter state and then finishes the activity.
 */
package com.velvevia.ccm.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.velvevia.ccm.R
import com.velvevia.ccm.dialog.InfoDialogFragment
import com.velvevia.ccm.extensions.getResizedDrawable
import com.velvevia.ccm.extensions.getTintedDrawable
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.viewmodel.DeviceDetailBGViewModel

class DeviceDetailBGFragment: DeviceDetailBaseFragment() {

	companion object {
		/**
		 * Icon edge length in dp, converted to pixels before the info drawable is resized.
		 */
		const val DRAWABLE_LEFT_ICON_SIZE = 20
		/**
		 * Tag used when showing the forget-device dialog.
		 */
		const val FORGET_DEVICE_DIALOG = "FORGET_DEVICE_DIALOG"
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_bg_weight_device_detail, container, /* attachToParent = */ false)

	private val viewModel: DeviceDetailBGViewModel by viewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		mActionText.visibility = View.GONE
		registerDialogResultListener()
		setupSyncInstructionIcon()
	}

	private fun setupSyncInstructionIcon() {
		val infoDrawableLeftIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ccm_ic_info)
		infoDrawableLeftIcon?.getTintedDrawable(requireContext(), R.color.highlight_700)
		val iconSize = UIHelper.convertDPToPX(context, DRAWABLE_LEFT_ICON_SIZE);
		mSyncInstrctionTextview.setCompoundDrawablesWithIntrinsicBounds(
				infoDrawableLeftIcon?.getResizedDrawable(iconSize, iconSize), null, null, null)
	}

	private fun registerDialogResultListener() {
		// Listens on the child fragment manager, the same one the dialog is shown with, and only
		// while the view lifecycle is active.
		childFragmentManager.setFragmentResultListener("dialog_request_key", viewLifecycleOwner) { requestKey, bundle ->
			handleForgetMeterResult(requestKey, bundle)
		}
	}

	private fun handleForgetMeterResult(requestKey: String, result: Bundle) {
		// A missing button keyword defaults to an empty string, so any other result is ignored;
		// the meter state is updated before the activity finishes.
		if (result.getString("selected_button_keyword", "") == "FORGET_METER_DIALOG_KEYWORD") {
			viewModel.updateMeterState()
			activity?.finish()
		}
	}

	override fun subscribeUi() {
		viewModel.deviceDetailBGUiStates.observe(viewLifecycleOwner) { uiStates ->
			bindTitle(uiStates.deviceInfo.deviceName)
			bindDeviceImage(uiStates)
			bindDeviceInfo(uiStates.deviceInfo)
			// The listener is replaced on every emission, so the dialog is always built from the
			// latest state.
			mForgetDevice.setOnClickListener { view ->
				onForgetDeviceClicked(uiStates, view)
			}

			// Null or empty reading text hides the note.
			if (uiStates.deviceInfo.lastReadingText.isNullOrEmpty()) {
				mNoteText.visibility = View.GONE
			}
			else {
				mNoteText.visibility = View.VISIBLE
				mNoteText.text = uiStates.deviceInfo.lastReadingText
			}

			// The forget button and sync text are only made visible here; a null value leaves
			// their earlier visibility unchanged.
			uiStates.forgetDeviceTextResource?.let {
				mForgetDevice.visibility = View.VISIBLE
				mForgetDevice.text = getString(it)
			}

			if (uiStates.deviceInfo.syncInstructionTextWithBoldSpan != null) {
				mSyncInstrctionTextview.visibility = View.VISIBLE
				mSyncInstrctionTextview.text = uiStates.deviceInfo.syncInstructionTextWithBoldSpan
			}
		}
	}

	private fun onForgetDeviceClicked(uiStates: DeviceDetailBGViewModel.DeviceDetailBGUiStates, view: View) {
		showForgetDeviceDialog(uiStates, view)
	}

	private fun showForgetDeviceDialog(uiStates: DeviceDetailBGViewModel.DeviceDetailBGUiStates, view: View) {
		val dialog = InfoDialogFragment()
		val bundle = Bundle()
		// A null device name is passed as an empty string.
		bundle.putParcelable("dialog_content", viewModel.generateForgetDeviceDialog(uiStates.deviceInfo.deviceName ?: ""))
		dialog.arguments = bundle
		dialog.show(childFragmentManager, FORGET_DEVICE_DIALOG)
	}

	private fun bindDeviceImage(uiStates: DeviceDetailBGViewModel.DeviceDetailBGUiStates) {
		uiStates.deviceInfo.deviceIcon?.let { deviceIcon ->
			val resId = mDeviceImage.getResourceIdByAttr(deviceIcon.toInt())
			Glide.with(mDeviceImage).load(resId).into(mDeviceImage)
		}

		// The content description is set even when there is no icon.
		mDeviceImage.contentDescription = getString(R.string.accessibility_bg_check_with_meter_image)
	}

	private fun bindTitle(title: String?) {
		// A null title hides the title view rather than keeping old text.
		title?.let {
			mTitleText.text = it
		} ?: run {
			mTitleText.visibility = View.GONE
		}
	}

	private fun bindDeviceInfo(deviceInfo: DeviceDetailBGViewModel.DeviceInfo) {
		// Padding and the right-hand connected icon are applied only when the icon should show,
		// while the status text is set in every case.
		if (deviceInfo.isConnectedIconVisible) {
			mContentText.compoundDrawablePadding = mContentText.resources
					.getDimension(R.dimen.bg_device_screen_status_drawable_padding).toInt()
			mContentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, deviceInfo.connectedIcon, 0);
		}
		mContentText.setText(deviceInfo.connectedResourceId)
	}
}
