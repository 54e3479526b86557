/*
 * Lets the user switch blood-pressure reminders on or off and choose their time of day, plus a
 * start date when the interval is weekly or biweekly. Edits are kept in the view model as an
 * initial and a next date-time, and each getter falls back to the values BPAlarmManager has stored
 * when no edit exists. The switch, both pickers and the reminder-interval observer write into the
 * view model and then redraw the time and date labels from it. No alarm is scheduled or cancelled
 * until a caller invokes updateAlarmSettings, applyNextAlarm or clearAlarm. The next screen
 * depends on maintenance mode and on the device bundle passed through newInstance.
 */
package com.velvevia.ccm.hypertension.htn

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper.EventAttributeValues
import com.velvevia.analytics.EventsHelper.EventAttributesNames
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentHtnReminderBinding
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.dialog.BaseImageAckDialog
import com.velvevia.ccm.extensions.abbrDayMonthYear
import com.velvevia.ccm.extensions.handleDayLightSavings
import com.velvevia.ccm.extensions.isHT9Family
import com.velvevia.ccm.extensions.timeOnlyDisplay
import com.velvevia.ccm.hypertension.BPAlarmManager
import com.velvevia.ccm.hypertension.BPSettings
import com.velvevia.ccm.hypertension.NextFragmentInterface
import com.velvevia.ccm.hypertension.bp5DayReminderViewed
import com.velvevia.ccm.hypertension.ht900.HT900CheckFragment
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.ReminderInterval
import com.velvevia.ccm.model.ReminderStatus
import com.velvevia.ccm.utils.SystemUtils
import com.velvevia.ccm.utils.setAllOnClickListener
import com.velvevia.ccm.viewmodel.BPReminderViewModel
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Locale
import org.joda.time.DateTime
import org.json.JSONObject

class HTNReminderFragment : BaseFragment(R.layout.fragment_htn_reminder), NextFragmentInterface {

    private val binding by viewBinding(FragmentHtnReminderBinding::bind)
    private val viewModel by viewModels<BPReminderViewModel>()
    /**
     * Stays null until the view model's reminderInterval emits; while null, the label and
     * scheduling code treat it like biweekly, but the date layout's visibility is not changed.
     */
    private var reminderInterval: ReminderInterval? = null
    /**
     * Assigned in onCreate only when arguments exist; getNextFragment and updateReminderTexts read
     * it, so a fragment built without newInstance throws UninitializedPropertyAccessException
     * there.
     */
    private lateinit var deviceBundle: DeviceBundle

    /**
     * An unsaved edit in the view model wins; otherwise the stored initial alarm time in
     * milliseconds is used, and the result is null when neither exists.
     */
    private val initialDateTime: DateTime?
        get() {
            var dateTime = viewModel.initialDateTime
            if (dateTime == null) {
                val timeMillis = BPAlarmManager.getInitialAlarmTime()
                dateTime = timeMillis?.let { DateTime(it) }
            }

            return dateTime
        }

    /**
     * Same fallback as initialDateTime, but the stored value is a string that Joda's DateTime
     * constructor parses as ISO-8601.
     */
    private val nextAlarmDateTime: DateTime?
        get() {
            var dateTime = viewModel.nextDateTime
            if (dateTime == null) {
                val timeString = BPAlarmManager.getNextAlarmTimeStr()
                dateTime = timeString?.let { DateTime(it) }
            }

            return dateTime
        }

    /**
     * In maintenance mode HTNAND goes to HTNCheckFragment, the HT9 family goes to
     * HT900CheckFragment, and any other bundle yields null; outside maintenance mode every bundle
     * goes to the tutorial.
     */
    override fun getNextFragment(): Fragment? =
        if (BPSettings.getInstance().isInMaintenanceMode) {
            when {
                deviceBundle == DeviceBundle.HTNAND -> HTNCheckFragment.newInstance(false)
                deviceBundle.isHT9Family() -> HT900CheckFragment.newInstance(deviceBundle)
                else -> null
            }
        } else {
            HTNCheckTutorialFragment01.newInstance(deviceBundle)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run { deviceBundle = getSerializable(ARG_DEVICE_TYPE) as DeviceBundle }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setToolBar(null)

        // Runs before the switch listener is attached below, so setting isChecked here fires
        // neither the default-time logic nor the toggle analytics.
        updateReminderUi()

        viewModel.reminderInterval.observe(viewLifecycleOwner, { reminderInterval ->
            this.reminderInterval = reminderInterval
            updateReminderTexts()
        })

        viewModel.getBPVariant()

        binding.timeLayout.setAllOnClickListener {
            AnalyticsHelper.trackEvent(EventNames.remindersTimepickerClicked.eventName, null)
            showTimePicker()
        }

        binding.dateLayout.setAllOnClickListener {
            AnalyticsHelper.trackEvent(EventNames.remindersDatepickerClicked.eventName, null)
            showDatePicker()
        }

        // One JSONObject is reused for every toggle; each put overwrites the same key, so an event
        // carries only the latest on or off value.
        val switchStatus = JSONObject()
        binding.switchReminder.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                switchStatus.put(EventAttributesNames.value.attributeName, EventAttributeValues.value_on.attributeName)
                // The default time is computed before the labels are refreshed so that they show
                // it; the ON status is kept in the view model so updateReminderUi can restore the
                // switch after the view is recreated.
                initializeDefaultAlarmTime()
                setTimeLayoutVisibility(View.VISIBLE)
                setDateLayoutVisibility(View.VISIBLE)
                updateReminderTimeText()
                updateReminderDateText()

                viewModel.reminderStatus = ReminderStatus.ON

            } else {
                switchStatus.put(EventAttributesNames.value.attributeName, EventAttributeValues.value_off.attributeName)
                // Turning the switch off only hides the layouts and records OFF; a stored alarm
                // remains until clearAlarm runs.
                setTimeLayoutVisibility(View.GONE)
                setDateLayoutVisibility(View.GONE)
                viewModel.reminderStatus = ReminderStatus.OFF
            }

            AnalyticsHelper.trackEvent(EventNames.remindersToggleButtonClicked.eventName, switchStatus)
        }
    }

    /**
     * A stored alarm that is on takes priority; otherwise the view-model status restores a toggle
     * the user made but has not yet applied.
     */
    private fun updateReminderUi() {
        if (BPAlarmManager.isAlarmOn()) {
            binding.switchReminder.isChecked = true
            updateReminderTimeText()
            updateReminderDateText()
            setTimeLayoutVisibility(View.VISIBLE)

            if (!SystemUtils.isNotificationEnabled(activity))
                showNotificationOffDialog()

        } else {
            if (viewModel.reminderStatus == ReminderStatus.ON) {
                binding.switchReminder.isChecked = true
                setTimeLayoutVisibility(View.VISIBLE)
            } else {
                binding.switchReminder.isChecked = false
                setTimeLayoutVisibility(View.GONE)
            }
        }
    }

    private fun showDatePicker() {
        val tomorrow = DateTime.now().plusDays(1)
        // Preselect the stored date, but never a date before tomorrow
        var selectedDateTime = initialDateTime ?: DateTime.now()
        // tomorrow keeps the current time of day, so with the time now at 09:00, a stored date of
        // tomorrow at 07:00 counts as before it and is replaced by tomorrow at 09:00, which is the
        // same calendar day.
        if (selectedDateTime.isBefore(tomorrow)) {
            selectedDateTime = tomorrow
        }

        // The picker's month is zero-based, hence the +1; only the date fields change, so the
        // chosen time of day is kept.
        val datePickerDialog = DatePickerDialog.newInstance({ _, year, month, dayOfMonth ->
            viewModel.initialDateTime = (initialDateTime ?: DateTime.now())
                .withYear(year)
                .withMonthOfYear(month + 1)
                .withDayOfMonth(dayOfMonth)

            // The next fire time gets the same date, so picking a date also moves the next alarm.
            viewModel.nextDateTime = (nextAlarmDateTime ?: DateTime.now())
                .withYear(year)
                .withMonthOfYear(month + 1)
                .withDayOfMonth(dayOfMonth)

            updateReminderTimeText()
            updateReminderDateText()

        }, selectedDateTime.year, selectedDateTime.monthOfYear - 1, selectedDateTime.dayOfMonth)

        // Set min date
        datePickerDialog.minDate = tomorrow.toCalendar(Locale.getDefault())
        datePickerDialog.dismissOnPause(true)
        // Shown on the activity's fragment manager; if the fragment is detached, nothing is shown.
        activity?.let { datePickerDialog.show(it.supportFragmentManager, DATE_PICKER_DIALOG) }
    }

    private fun showNotificationOffDialog() {
        // Skipping the show after state is saved avoids the IllegalStateException a commit would
        // raise, and the tag lookup prevents a duplicate, since both updateReminderUi and
        // initializeDefaultAlarmTime can call this.
        if (!isStateSaved && !childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag(NOTIFICATION_OFF_DIALOG) == null) {
            val dialog = BaseImageAckDialog.newInstance(ImageContent(imageAttrId = R.attr.reminder_bell_icon_small), R.string.htn_turn_on_notifications_title, R.string.htn_turn_on_notifications_subtitle, R.string.go_to_settings_action)
            // Not cancelable, so the dialog closes only through its own action.
            dialog.isCancelable = false
            dialog.show(childFragmentManager, NOTIFICATION_OFF_DIALOG)
        }

    }

    /**
     * Returns true when an alarm was scheduled (switch on) or cancelled (switch off), and false
     * when there was nothing to act on.
     */
    @Suppress("unused")
    fun updateAlarmSettings(): Boolean {
        return if (binding.switchReminder.isChecked) {
            applyNextAlarm()
        } else {
            clearAlarm()
        }

    }

    private fun showTimePicker() {
        val dateTime = nextAlarmDateTime ?: DateTime.now()
        // A 24-hour picker seeded with the next alarm's hour and minute; both stored times go
        // through handleDayLightSavings with seconds set to zero.
        val timePickerDialog = TimePickerDialog.newInstance({ _, hourOfDay, minute, _ ->
            viewModel.initialDateTime = (initialDateTime ?: DateTime.now()).handleDayLightSavings(hourOfDay, minute, 0)

            viewModel.nextDateTime = (nextAlarmDateTime ?: DateTime.now()).handleDayLightSavings(hourOfDay, minute, 0)
            // Only the time label is refreshed because the date is unchanged.
            updateReminderTimeText()
        }, dateTime.hourOfDay, dateTime.minuteOfHour, true)

        timePickerDialog.dismissOnPause(true)

        activity?.let { timePickerDialog.show(it.supportFragmentManager, TIME_PICKER_DIALOG) }
    }

    /**
     * Reads only the view model's value, not the stored fallback, so it returns false when nothing
     * was set in this view model, for example when an existing alarm was left untouched.
     */
    fun applyNextAlarm(): Boolean {
        val nextDateTime = viewModel.nextDateTime
        return if (nextDateTime != null) {
            scheduleAlarm(nextDateTime)
            true
        } else
            false
    }

    fun clearAlarm(): Boolean {
        // Uses nextAlarmDateTime, which includes the stored fallback, so an existing stored alarm
        // is cancelled even without an edit.
        return if (nextAlarmDateTime != null) {
            BPAlarmManager.cancelAlarm(activity)
            true
        } else {
            false
        }

    }

    private fun initializeDefaultAlarmTime() {
        val today = DateTime.now()
        val nextDateTime = nextAlarmDateTime
        val initDateTime = initialDateTime

        // Worked case: at 10:00 on day D with a stored initial time of 07:30 yesterday, the first
        // branch gives D at 07:30; the second branch applies only when the initial time is not
        // past and a next time exists; otherwise the default is 07:00 today.
        val nextReminderDateTime = when {
            initDateTime != null && initDateTime.isBefore(today) -> DateTime(today.year, today.monthOfYear, today.dayOfMonth, initDateTime.hourOfDay, initDateTime.minuteOfHour, initDateTime.secondOfMinute)
            initDateTime != null && nextDateTime != null -> nextDateTime
            else -> DateTime(today.year, today.monthOfYear, today.dayOfMonth, 7, 0, 0)
        }.run {
            // Only weekly and biweekly times already past are moved, and by one day, so D at 07:30
            // becomes D+1 at 07:30; a daily reminder keeps today's past time.
            if (reminderInterval == ReminderInterval.WEEKLY || reminderInterval == ReminderInterval.BIWEEKLY) {
                if (isBefore(today))
                    plusDays(1)
                else
                    this
            } else
                this
        }

        // Both values are overwritten with the same result, which discards any separate picker
        // edits made earlier.
        viewModel.initialDateTime = nextReminderDateTime
        viewModel.nextDateTime = nextReminderDateTime

        if (!SystemUtils.isNotificationEnabled(activity))
            showNotificationOffDialog()
    }

    private fun updateReminderTexts() {
        if (reminderInterval == ReminderInterval.DAILY) {
            // This event is sent every time the interval emits as DAILY.
            AnalyticsHelper.trackEvent(deviceBundle.bp5DayReminderViewed(), null)
            binding.txtTitle.setText(R.string.htn_reminder_title)
            binding.txtContent.setText(R.string.htn_reminder_content_daily)
            binding.txtReminderLabel.setText(R.string.bp_reminder_label)
        } else {
            // Any interval other than WEEKLY, including null, gets the biweekly label.
            if (reminderInterval == ReminderInterval.WEEKLY)
                binding.txtReminderLabel.setText(R.string.bp_weekly_reminders_toggle_text)
            else
                binding.txtReminderLabel.setText(R.string.bp_biweekly_reminders_toggle_text)

            binding.txtTitle.setText(R.string.bp_manage_reminder_title)
            binding.txtContent.setText(R.string.bp_reminder_title_summary_monthly)
        }

        // With status ON, every emission of the interval recomputes the default time and refreshes
        // both labels.
        when (viewModel.reminderStatus) {
            ReminderStatus.ON -> {
                initializeDefaultAlarmTime()
                updateReminderTimeText()
                updateReminderDateText()
                setDateLayoutVisibility(View.VISIBLE)
            }
            else -> {
                // With any other status, the switch state set by updateReminderUi from the stored
                // alarm decides whether the date is shown.
                if (binding.switchReminder.isChecked) {
                    updateReminderDateText()
                    setDateLayoutVisibility(View.VISIBLE)
                } else {
                    setDateLayoutVisibility(View.GONE)
                }
            }
        }
    }

    private fun updateReminderDateText() {
        // The date label comes from the initial time, while the time label below comes from the
        // next alarm time.
        binding.txtReminderDate.text = initialDateTime.abbrDayMonthYear()
    }

    private fun updateReminderTimeText() {
        binding.txtReminderTime.text = nextAlarmDateTime.timeOnlyDisplay()
    }

    private fun setDateLayoutVisibility(visibility: Int) {
        // For a daily or null interval, the date layout is left unchanged, so a call to hide it
        // has no effect then.
        if (reminderInterval == ReminderInterval.WEEKLY || reminderInterval == ReminderInterval.BIWEEKLY) {
            binding.dateLayout.visibility = visibility
        }
    }

    private fun setTimeLayoutVisibility(visibility: Int) {
        binding.timeLayout.visibility = visibility
    }

    private fun scheduleAlarm(riseDateTime: DateTime) {
        when (reminderInterval) {
            // A null interval falls through to the biweekly alarm.
            ReminderInterval.DAILY -> BPAlarmManager.setDailyAlarm(activity, riseDateTime, true)
            ReminderInterval.WEEKLY -> BPAlarmManager.setWeeklyAlarm(activity, riseDateTime, true)
            else -> BPAlarmManager.setBiWeeklyAlarm(activity, riseDateTime, true)
        }
    }

    companion object {
        /**
         * Argument key used by newInstance and read back in onCreate; the tags name the shown
         * dialogs, and the notification tag also guards against showing that dialog twice.
         */
        private const val ARG_DEVICE_TYPE = "ARG_DEVICE_TYPE"
        private const val DATE_PICKER_DIALOG = "DATE_PICKER_DIALOG"
        private const val TIME_PICKER_DIALOG = "TIME_PICKER_DIALOG"
        private const val NOTIFICATION_OFF_DIALOG = "NOTIFICATION_OFF_DIALOG"

        @JvmStatic
        fun newInstance(deviceBundle: DeviceBundle): HTNReminderFragment {
            val fragment = HTNReminderFragment()
            val args = Bundle()
            args.putSerializable(ARG_DEVICE_TYPE, deviceBundle)

            fragment.arguments = args

            return fragment
        }
    }

}
