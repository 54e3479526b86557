/*
 * Shows the reminder settings screen: a summary of the chosen days and time, a button that opens
 * the reminder editor, and a toggle that sets or cancels the alarm through the view model. Turning
 * the toggle on while notifications are disabled opens an alert dialog and unchecks the toggle
 * instead. When that dialog returns "notification_settings" under the watched key, the user is
 * sent to app settings. Each analytics event carries the current hour, minute and selected days.
 */
package com.velvevia.ccm.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentCreateRemindersBinding
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.extensions.timeOnlyDisplay
import com.velvevia.ccm.model.ReminderStatus
import com.velvevia.ccm.utils.SystemUtils
import com.velvevia.ccm.utils.safeNavigation
import org.json.JSONObject
import java.time.format.TextStyle
import java.util.Locale

class CreateRemindersFragment : BaseFragment(R.layout.fragment_create_reminders) {
    lateinit var navController: NavController
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventsHelper.EventNames.remindersManagementScreenViewed.sendEvent()
        navController = findNavController()
        binding.toolbarLayout.toolbar.setupWithNavController(navController)
        setNavToolBar(binding.toolbarLayout.toolbar, R.string.bp_reminder_label, true)
        binding.daysTimeForReminders.setOnClickListener { view ->
            val action =
                CreateRemindersFragmentDirections.editReminder(false)
            view.safeNavigation(R.id.createRemindersFragment, action)
            sendReminderEvent(EventsHelper.EventNames.remindersManagementButtonTapped)
        }
        // The summary is built once, when the view is created, from the view model's current days
        // and time.
        binding.daysTimeForReminders.text =
            getString(R.string.reminder_days_at_time, getDaysText(), getTimeText())
        binding.toggle.apply {

            // The listener below is attached before this posted block runs, so a change made here
            // fires it and calls setAlarm. isPressed is false then, so no tap event is logged.
            post {
                // Shows on only when the stored status is ON and notifications are enabled. With
                // notifications off, the toggle shows off even if the status is ON.
                isChecked = viewModel.alarmStatus == ReminderStatus.ON &&
                    SystemUtils.isNotificationEnabled(context)
            }
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    if (!SystemUtils.isNotificationEnabled(context)) {
                        val action =
                            CreateRemindersFragmentDirections.alertDialog(DialogUtils.generateReminderDialogContents())
                        buttonView.safeNavigation(R.id.createRemindersFragment, action)
                        // Unchecking here fires this listener again with isChecked false, so
                        // cancelAlarm runs.
                        buttonView.isChecked = false
                    } else {
                        viewModel.setAlarm()
                    }
                } else {
                    viewModel.cancelAlarm()
                }
                // Only user taps are logged. Changes made in code leave isPressed false.
                if (isPressed) {
                    sendReminderEvent(
                        EventsHelper.EventNames.reminderManagementToggleTapped,
                        isChecked
                    )
                }
            }
        }
        // Reacts to a string result sent back to this destination under the key. Values other than
        // "notification_settings" are ignored.
        handleNavigationResume<String>(
            R.id.createRemindersFragment,
            "selected_button_keyword"
        ) {
            when (it) {
                "notification_settings" -> ScreenDispatcher().apply {
                    goToAppSettings(this@CreateRemindersFragment)
                }
            }
        }
    }

    /**
     * selectedState is null for the edit-button event. org.json's put removes the key when the
     * value is null, so that event has no selected state attribute.
     */
    private fun sendReminderEvent(
        evenNames: EventsHelper.EventNames,
        selectedState: Boolean? = null
    ) {
        val jsonObject = JSONObject()
        jsonObject.put(
            EventsHelper.EventAttributesNames.hour.attributeName,
            viewModel.time.hourOfDay
        )
        jsonObject.put(
            EventsHelper.EventAttributesNames.minute.attributeName,
            viewModel.time.minuteOfHour
        )
        jsonObject.put(
            EventsHelper.EventAttributesNames.days.attributeName,
            viewModel.selectedDays
        )
        jsonObject.put(EventsHelper.EventAttributesNames.selectedState.attributeName, selectedState)
        evenNames.sendEvent(jsonObject)
    }

    private fun getTimeText(): String = viewModel.time.timeOnlyDisplay()
    private fun getDaysText(): String {
        // Joins short localized day names with ", ". For example, two days in an English locale
        // could read "Mon, Wed". No selected days gives an empty string.
        return viewModel.selectedDays.joinToString(", ") {
            it.getDisplayName(
                TextStyle.SHORT, Locale.getDefault()
            )
        }
    }

    private val binding by viewBinding(FragmentCreateRemindersBinding::bind)
    private val viewModel by viewModels<CreateReminderViewModel>()
}
