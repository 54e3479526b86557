/*
 * Shows a dialog screen for editing a reminder's time and weekdays, opened either from settings or
 * from onboarding as the argument flag says. The view model holds the chosen dateTime and day
 * selections; the time picker, the days adapter and the save step all read and write that state.
 * On save, if notifications are off, an alert dialog is shown instead of saving, and dialog
 * answers come back through handleNavigationResume under "selected_button_keyword". If
 * notifications are on, the alarm is set, the change is logged and the screen is popped.
 * navController is assigned in setupToolbar and must be set before the save handler, the
 * destination listener or onDestroyView use it.
 */
package com.velvevia.ccm.settings

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.core.SkippingLastItemDecorator
import com.velvevia.ccm.databinding.EditReminderDialogBinding
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.handleDayLightSavings
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.safeNavigatePopBack
import com.velvevia.ccm.extensions.safeNavigateUp
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.extensions.timeOnlyDisplay
import com.velvevia.ccm.hypertension.BPAlarmManager
import com.velvevia.ccm.model.ReminderStatus
import com.velvevia.ccm.onboarding.HeartFailureSettings
import com.velvevia.ccm.utils.SystemUtils
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import org.joda.time.DateTime
import org.json.JSONObject

class EditReminderDialogFragment : DialogFragment() {

    /**
     * START_FROM_ONBOARDING_KEY is the argument read into fromOnboarding, and SKIP_REMINDERS is
     * matched against the value returned by a dialog through navigation.
     */
    companion object {
        const val START_FROM_ONBOARDING_KEY = "startFromOnboarding"
        const val TAG = "EditReminderDialogFragment"
        const val SKIP_REMINDERS = "skip_reminders"
    }

    /**
     * The binding is tied to the fragment's view, so it is only usable between onViewCreated and
     * onDestroyView.
     */
    val binding: EditReminderDialogBinding by viewBinding(EditReminderDialogBinding::bind)

    private val viewModel: EditReminderViewModel by viewModels()

    /**
     * Created in setupDaysList. The LiveData observer uses a safe call, so a list that arrives
     * while this is null is dropped.
     */
    private var daysAdapter: EditReminderDaysAdapter? = null
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Stays false when arguments are missing, and Bundle.getBoolean also returns false when the
     * key is absent.
     */
    private var fromOnboarding: Boolean = false

    /**
     * Assigned only inside setupToolbar, so any use before that call throws.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.edit_reminder_dialog, container, false)
    }

    /**
     * This listener is added after setupWithNavController has registered its own. On reaching
     * editReminderFragment it runs later and puts the close icon and close handling in place of
     * the toolbar's up navigation.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.editReminderFragment -> {
                    setupCloseButton()
                }
            }
        }

    override fun onDestroyView() {
        // The NavController outlives this view, so the listener is removed here to keep it from
        // touching a binding that has been destroyed.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendEvent(EventsHelper.EventNames.reminderEditScreenViewed)
        arguments?.let {
            fromOnboarding = it.getBoolean(START_FROM_ONBOARDING_KEY)
        }
        viewModel.getDays().observe(viewLifecycleOwner) {
            daysAdapter?.submitList(it)
        }
        setupDaysList()

        // This finishes the whole host activity instead of popping one destination, which ends
        // onboarding in a single step.
        fun completeOnboarding() {
            HeartFailureSettings.setHFOnboardingScreenHasSeen()
            requireActivity().finish()
        }

        // Only three event names get a payload. For the two onboarding events the screen attribute
        // is whatever value is passed in, and with a null value org.json leaves that key out. Any
        // other name is ignored without sending anything.
        fun trackEvent(
            eventNames: EventsHelper.EventNames,
            eventAttributeValues: EventsHelper.EventAttributeValues? = null
        ) {
            when (eventNames) {
                EventsHelper.EventNames.onboardingButtonTapped, EventsHelper.EventNames.onboardingViewed -> {
                    val jsonObject = JSONObject().apply {
                        put(
                            EventsHelper.EventAttributesNames.screen.attributeName,
                            eventAttributeValues?.attributeName
                        )
                        put(
                            EventsHelper.EventAttributesNames.id.attributeName,
                            EventsHelper.EventAttributeValues.idHfProgram.attributeName
                        )
                    }
                    sendEvent(eventNames, jsonObject)
                }
                // The save payload reads view model state, so it reflects the time and days as
                // they are at save time.
                EventsHelper.EventNames.reminderEditSaveButtonTapped -> {
                    val jsonObject = JSONObject().apply {
                        put(
                            EventsHelper.EventAttributesNames.isChanged.attributeName,
                            viewModel.haveDefaultDaysTimeChanged()
                        )
                        put(EventsHelper.EventAttributesNames.hour.attributeName, viewModel.dateTime.hourOfDay)
                        put(EventsHelper.EventAttributesNames.minute.attributeName, viewModel.dateTime.minuteOfHour)
                        put(EventsHelper.EventAttributesNames.days.attributeName, viewModel.getSelectedDays())
                    }
                    sendEvent(eventNames, jsonObject)
                }
                else -> {}
            }
        }

        // This handles the value returned by a dialog. Skipping logs the tap, finishes onboarding
        // and then sets the alarm status to OFF. The call to finish does not stop this block, so
        // the status update still runs. "notification_settings" opens the app's system settings,
        // and any other value is ignored.
        handleNavigationResume<String>(R.id.editReminderFragment, "selected_button_keyword") { status ->
            if (status == SKIP_REMINDERS) {
                trackEvent(EventsHelper.EventNames.onboardingButtonTapped, EventsHelper.EventAttributeValues.editReminder)
                completeOnboarding()
                BPAlarmManager.updateAlarmStatus(ReminderStatus.OFF)
            } else if (status == "notification_settings") {
                if (fromOnboarding) {
                    trackEvent(
                        EventsHelper.EventNames.onboardingButtonTapped,
                        EventsHelper.EventAttributeValues.hfOnboardingTurnOnRemindersDialog
                    )
                }
                ScreenDispatcher().goToAppSettings(this)
            }
        }

        fun setupToolbar() {
            binding.toolbarLayout.run {
                navController = findNavController()
                toolbar.setupWithNavController(navController)
                navController.addOnDestinationChangedListener(destinationListener)
            }
        }

        // Builds the reminder time from today's date and the picked hour and minute through
        // handleDayLightSavings. The result is stored in the view model and shown in the field, so
        // a later save uses exactly this value.
        val onTimeSetListener =
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                val now = DateTime.now()
                val adjustment = now.handleDayLightSavings(hourOfDay, minute, 0)
                viewModel.dateTime = adjustment
                binding.reminderTime.setText(adjustment.timeOnlyDisplay())
            }

        // This must run before the listeners below can fire, because they use navController.
        setupToolbar()


        binding.run {
            reminderTime.run {
                // The field is seeded from the view model, so a recreated view shows the time
                // already chosen and not a default.
                setText(viewModel.dateTime.timeOnlyDisplay())
                handleOnClickListener {
                    // The picker opens at the stored time and follows the device's 12- or 24-hour
                    // setting.
                    TimePickerDialog(
                        context,
                        onTimeSetListener,
                        viewModel.dateTime.hourOfDay,
                        viewModel.dateTime.minuteOfHour,
                        DateFormat.is24HourFormat(context)
                    ).show()
                }
            }
            toolbarLayout.rightText.run {
                text = context.getString(R.string.txt_save)
                isVisible = true
                handleOnClickListener {
                    val enabled = SystemUtils.isNotificationEnabled(context)
                    if (!enabled) {
                        // Nothing is saved on this path. The alert's button choice returns through
                        // the handler registered above.
                        val action =
                            EditReminderDialogFragmentDirections.alertDialog(DialogUtils.generateReminderDialogContents())
                        navController.navigate(action)
                        if (fromOnboarding) {
                            trackEvent(
                                EventsHelper.EventNames.onboardingViewed,
                                EventsHelper.EventAttributeValues.hfOnboardingTurnOnRemindersDialog
                            )
                        }
                    } else {
                        // The alarm is set before the event is logged, and the screen is popped
                        // even when onboarding finishing has already asked the activity to close.
                        viewModel.setAlarm()
                        trackEvent(EventsHelper.EventNames.reminderEditSaveButtonTapped)
                        if (fromOnboarding) {
                            completeOnboarding()
                        }
                        safeNavigatePopBack()
                    }
                }
            }
        }
        // Only during onboarding, system back is redirected to safeNavigateUp. The callback is
        // tied to the view's lifecycle, so it is removed when this view is destroyed.
        if (fromOnboarding) {
            activity?.let { ac ->
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        safeNavigateUp(R.id.editReminderFragment)
                    }
                }.also {
                    backPressedCallback = it
                    ac.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)
                }
            }
        }
    }

    /**
     * Onboarding needs a confirmation before leaving, so closing there opens the cancel dialog
     * with content from the view model. Outside onboarding, closing simply pops back.
     */
    private fun setupCloseButton() {
        binding.toolbarLayout.run {
            toolbar.setNavigationIcon(R.drawable.close)
            toolbar.setNavigationContentDescription(R.string.accessibility_close_button)
            toolbar.setNavigationOnClickListener {
                if (fromOnboarding) {
                    val action =
                        EditReminderDialogFragmentDirections.cancelDialog(viewModel.getCancelDialogContent())
                    // Navigation is scoped to editReminderFragment as the current destination, so
                    // a tap made after leaving this screen does not navigate.
                    it.safeNavigation(R.id.editReminderFragment, action)
                    sendEvent(EventsHelper.EventNames.onboardingCancelReminderButtonTapped)
                } else {
                    safeNavigatePopBack()
                }
            }
        }

    }

    private fun setupDaysList() {
        // Each tapped day goes to updateData. A false result means the change was not applied, and
        // an alert is shown with the view model's dialogScreenContent.
        daysAdapter = EditReminderDaysAdapter {
            if (!viewModel.updateData(it)) {
                val action =
                    EditReminderDialogFragmentDirections.alertDialog(viewModel.dialogScreenContent)
                safeNavigation(R.id.editReminderFragment, action)
            }
        }
        // Dividers come from the light gray drawable and are skipped after the last row.
        val divider = SkippingLastItemDecorator(
            binding.daysList.context,
            R.drawable.light_gray_item_divider
        )
        binding.daysList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = daysAdapter
            addItemDecoration(divider)
        }
    }
}
