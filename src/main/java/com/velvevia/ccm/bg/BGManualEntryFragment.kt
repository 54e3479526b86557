/*
 * Lets the user record a blood glucose reading by hand, with meal and feeling tags and a date and
 * time, and hands it to BGManualEntryViewModel for upload. onViewCreated wires the dropdowns,
 * pickers and save button, and observes the view model's LiveData. Picking a date opens a time
 * picker, and saving runs a connectivity check and a range check before the view model is asked to
 * submit. Upload states then finish the activity, open a dialog or undo the loading state. When
 * the arguments carry a record, its value and date are locked and prefilledFromRecord changes
 * validation and the headers.
 */
package com.velvevia.ccm.bg

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TimePicker
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.BgManualEntryNavGraphDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentBgManualEntryBinding
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.finishActivity
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.hideKeyboard
import com.velvevia.ccm.viewmodel.BGManualEntryViewModel
import com.velvevia.lvmobilitycommons.utils.abbrDayOfWeekMonthDayTime
import com.belnovel.mobile.record.Diabetes
import java.time.LocalDateTime
import java.util.Date

class BGManualEntryFragment : BaseFragment(R.layout.fragment_bg_manual_entry) {
	
	private val binding by viewBinding(FragmentBgManualEntryBinding::bind)
	private lateinit var navController: NavController
	private val viewModel by viewModels<BGManualEntryViewModel>()
	/**
	 * Becomes true only when the arguments carry a non-null bgRecord. It is passed to
	 * isBgValueOutOfRange and processSaveButton, and it decides whether the required-field markers
	 * are shown.
	 */
	private var prefilledFromRecord = false

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		setNavToolBar(binding.toolbarLayout.toolbar, R.string.bg_manual_entry_fragment_title, true)
		// Must be assigned before setupToolbar on the next lines uses it, or reading the lateinit
		// field throws.
		navController = findNavController()
		
		with(binding) {
			setupToolbar(toolbarLayout.toolbar)
			setupDropdown(bgManualEntryMealTextView, viewModel.mealTagsArray)
			// The adapter is built from mealTagsArray, so position is an index into that same
			// array; the feeling dropdown below works the same way with feelTagsArray.
			bgManualEntryMealTextView.setOnItemClickListener { _, _, position, _ ->
				viewModel.setSelectedMealTag(position)
			}
			
			setupDropdown(bgManualEntryFeelingTextView, viewModel.feelTagsArray)
			bgManualEntryFeelingTextView.setOnItemClickListener { _, _, position, _ ->
				viewModel.setSelectedFeelingTag(position)
			}
			
			bgManualEntryDateView.handleOnClickListener {
				showDatePicker()
			}
			
			bgManualEntrySaveButton.handleOnClickListener {
				EventNames.dfManualEntrySaveTapped.sendEvent()
				submitEntry()
			}
			
			// The date text follows the LiveData, so choices made through setDate, setTime or
			// setBGReadingTime appear here.
			viewModel.selectedDateLiveData.observe(viewLifecycleOwner) { time ->
				with(binding) {
					bgManualEntryDateView.text = time.abbrDayOfWeekMonthDayTime(context = view.context)
				}
			}
			
			viewModel.uploadManualEntryUIState.observe(
				viewLifecycleOwner
			) { state ->
				when (state) {
					is BGRepository.UploadManualBGEntryUIStates.Completed -> {
						// The loading overlay is left showing, since the activity closes.
						activity?.finish()
					}
					
					is BGRepository.UploadManualBGEntryUIStates.ReadingNotSavedPopUp -> {
						navController.navigate(BgManualEntryNavGraphDirections.generalDialog(state.dialogScreenContent))
						viewModel.resetUIEvents()
					}
					
					is BGRepository.UploadManualBGEntryUIStates.Error -> {
						// Undoes the overlay and disabled button set in submitEntry so the user
						// can try again.
						binding.loadingScreen.loadingContainerView.visibility = View.GONE
						binding.bgManualEntrySaveButton.isEnabled = true
						showServerError()
					}
					
					is BGRepository.UploadManualBGEntryUIStates.ShowInputTimeError -> {
						navigateToDialog(state.dialogScreenContent)
						viewModel.resetUIEvents()
					}

					null -> Unit
				}
			}

			val args = arguments
			// Without arguments, or with an empty bundle, the screen stays a fresh blank entry;
			// saveRecordedInfo is called even when bgRecord is null.
			if(args != null && !args.isEmpty) {
				val bgRecord = BGManualEntryFragmentArgs.fromBundle(args).bgRecord
				viewModel.saveRecordedInfo(bgRecord)
				if(bgRecord != null) {
					prefilledFromRecord = true
					viewModel.prepareDeviceInfo()
					// The value comes from the record and the field is locked: disabled, inputType
					// 0 so no keyboard opens, and greyed like the date view.
					bgManualEntryValue.setText((bgRecord as Diabetes).bloodGlucose.toString())
					bgManualEntryValue.isEnabled = false
					bgManualEntryValue.inputType = 0
					val base600 = ContextCompat.getColor(view.context, R.color.base_600)
					bgManualEntryValue.setTextColor(base600)
					bgManualEntryValue.setBackgroundResource(R.drawable.rounded_corners_border_textview_base50)
					bgManualEntryDateView.isEnabled = false
					bgManualEntryDateView.setTextColor(base600)
					bgManualEntryDateView.setBackgroundResource(R.drawable.rounded_corners_border_textview_base50)
					bgManualEntryValueHeader.setText(R.string.bg_manual_entry_bg_value_ocr_header)
				}
			}

			// A fresh entry marks the date and value headers with an asterisk, and the warning
			// appears only when the meter state is OS_NOT_SUPPORTED.
			if (!prefilledFromRecord) {
				txtBgManualRequired.visibility = View.VISIBLE
				bgManualEntryDateHeader.append("*")
				bgManualEntryValueHeader.append("*")
				if(DeviceFlexSetting.deviceFlexMeterState == DFMeterState.OS_NOT_SUPPORTED)
					bgManualEntryWarningMessage.visibility = View.VISIBLE
			}

		}
	}
	
	private fun setupDropdown(view: AutoCompleteTextView, options: Array<String>) {
		view.setAdapter(
			ArrayAdapter(
				view.context,
				R.layout.support_simple_spinner_dropdown_item,
				options
			)
		);
	}
	
	private fun setupToolbar(toolbar: Toolbar) {
		val appBarConfiguration =
			AppBarConfiguration.Builder()
				.setFallbackOnNavigateUpListener {
					finishActivity()
					true
				}.build()
		toolbar.setupWithNavController(navController, appBarConfiguration)
		toolbar.inflateMenu(R.menu.close_menu)
		toolbar.setOnMenuItemClickListener {
			when (it.itemId) {
				R.id.close -> {
					EventNames.dfManualEntryCancelTapped.sendEvent()
					// The current texts go to setReadingNotSavedUiState; any ReadingNotSavedPopUp
					// state it posts is handled by the observer in onViewCreated.
					val bgValue = binding.bgManualEntryValue.text.toString()
					val selectedMealTag = binding.bgManualEntryMealTextView.text.toString()
					val selectedFeel = binding.bgManualEntryFeelingTextView.text.toString()
					viewModel.setReadingNotSavedUiState(bgValue, selectedMealTag, selectedFeel)
					true
				}
				else -> false
			}
		}
	}
	
	private fun showDatePicker() {
		// Falls back to now when no date is chosen yet; hour and minute seed the time picker.
		val time = viewModel.selectedDateLiveData.value ?: LocalDateTime.now()
		
		val year = time.year
		// monthValue runs 1 to 12; updateDate below subtracts one for the picker.
		val month = time.monthValue
		val day = time.dayOfMonth
		val hour = time.hour
		val minute = time.minute
		
		val timeNow = LocalDateTime.now()
		
		context?.let {
			val datePicker = DatePickerDialog(
				requireContext(),
				{ _, y, mo, d ->
					viewModel.setDate(y, mo + 1, d)
					// The whole date is compared with timeNow, which is taken when the
					// calendar opens, not when a day is picked.
					val todaySelected = timeNow.year == y && timeNow.monthValue == mo + 1 && d == timeNow.dayOfMonth
					// Only for today: if beyondTimeConstraints reports true for the previously
					// chosen hour and minute against now, the time picker opens at the current
					// time instead.
					if (todaySelected && DateUtils.beyondTimeConstraints(
							hour,
							minute,
							timeNow.hour,
							timeNow.minute
						)
					) {
						showTimePicker(todaySelected, timeNow.hour, timeNow.minute)
					} else {
						showTimePicker(todaySelected, hour, minute)
					}
				},
				year,
				month,
				day
			)
			// Relabels the positive button; passing the dialog itself as listener keeps its
			// date-set callback firing on that button.
			datePicker.setButton(
				DialogInterface.BUTTON_POSITIVE,
				this.getString(R.string.food_create_edit_date_button_next),
				datePicker
			)
				// Days after the current moment cannot be picked.
				datePicker.datePicker.maxDate = Date().time
			// DatePicker months are zero-based
			datePicker.updateDate(year, month - 1, day)
			
			datePicker.show()
		}
	}
	
	private fun showTimePicker(todaySelected: Boolean, initialHour: Int, initialMinute: Int) {
		val timeNow = LocalDateTime.now()
		// The last argument false gives a 12-hour clock.
		context?.let { mContext ->
			object : TimePickerDialog(
				mContext,
				// Only a time today is compared with now; any time of an earlier day stands.
				{ _, h, m -> if (todaySelected) viewModel.setBGReadingTime(h, m, timeNow.hour, timeNow.minute) else viewModel.setTime(h, m) },
				initialHour,
				initialMinute,
				false
			) {
				// Runs on every wheel change. While a time on today fails beyondTimeConstraints
				// against timeNow, taken when this picker opened, OK is disabled; earlier days
				// never disable it.
				override fun onTimeChanged(view: TimePicker?, hour: Int, minute: Int) {
					val beyondTimeConstraints =
						todaySelected && DateUtils.beyondTimeConstraints(
							hour,
							minute,
							timeNow.hour,
							timeNow.minute
						)
					getButton(TimePickerDialog.BUTTON_POSITIVE).isEnabled =
						!beyondTimeConstraints
				}
			}
				.show()
		}
	}
	
	private fun submitEntry() {
		binding.bgManualEntrySaveButton.hideKeyboard()
		// Empty or non-numeric text, such as "12.5", gives null and leads to the range error.
		val bgValue = binding.bgManualEntryValue.text.toString().toIntOrNull()
		// Connectivity is checked first, so offline users see the network error even when the
		// value is invalid.
		if (!Runtime.INSTANCE.isOnline()) {
			showNetworkError()
		} else if (bgValue == null || viewModel.isBgValueOutOfRange(bgValue, prefilledFromRecord)) {
			showInputRangeError()
			EventNames.dfManualReadingErrorModalViewed.sendEvent()
		}
		else {
			// The button stays disabled and the overlay visible until an upload state arrives;
			// only Error restores them here.
			binding.bgManualEntrySaveButton.isEnabled = false
			binding.loadingScreen.loadingContainerView.visibility = View.VISIBLE
			// processSaveButton is called with the checked value before submitRecordToBelnovel
			// starts the upload.
			viewModel.processSaveButton(bgValue, prefilledFromRecord)
			viewModel.submitRecordToBelnovel()
		}
		
	}
	
	private fun navigateToDialog(
		content: DialogScreenContent
	) {
		navController.navigate(BGManualEntryFragmentDirections.generalDialog(content))
	}
	
	private fun showInputRangeError() {
		// Builds a dismiss-only dialog with a retry title; the null fills the second parameter.
		val errorScreenContent = DialogUtils.generateErrorScreenContent(
			R.string.bg_reading_input_range_error_message,
			null,
			ButtonAction.ACTION_DISMISS,
			R.string.general_error_retry_title
		)
		navigateToDialog(errorScreenContent)
	}
	
	private fun showServerError() {
		val errorScreenContent = DialogUtils.generateErrorScreenContent(
			R.string.bg_reading_entry_server_error,
			null,
			ButtonAction.ACTION_DISMISS,
			R.string.general_error_title
		)
		navigateToDialog(errorScreenContent)
	}
	
	private fun showNetworkError() {
		// Same dismiss-only button as the other errors, with network-error content from
		// DialogUtils.
		val errorScreenContent = DialogUtils.generateNetworkErrorScreenContent(ButtonAction.ACTION_DISMISS)
		navigateToDialog(errorScreenContent)
	}

	
}
