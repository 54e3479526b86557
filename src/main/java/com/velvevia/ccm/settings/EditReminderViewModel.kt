/*
 * Keeps the reminder's time and the selected weekdays, loaded from ReminderRepository when the
 * view model is created. It exposes the days as LiveData for the adapter. updateData toggles one
 * day per click but refuses to clear the last selected day. setAlarm saves the selection before it
 * schedules a repeating alarm at the chosen hour and minute. The class also builds the dialog
 * content for the "pick at least one day" and "cancel reminders" prompts.
 */
package com.velvevia.ccm.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.hypertension.BPAlarmManager
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.Day
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import java.time.DayOfWeek
import org.joda.time.DateTime

class EditReminderViewModel : ViewModel() {
    private val days = MutableLiveData<List<Day>>()
    /**
     * The value is read from the repository, which falls back to 08:00 when nothing is stored.
     * Callers may replace it before setAlarm.
     */
    var dateTime = loadDefaultTime()

    /**
     * The list is built in DayOfWeek enum order, MONDAY to SUNDAY, so a list position maps
     * straight to a day. updateData and isLastSelectedDay depend on that mapping.
     */
    init {
        val daysOfWeek = mutableListOf<Day>()
        val selectedDays = loadSelectedDays()
        DayOfWeek.values().forEach {
            daysOfWeek.add(Day(it, selectedDays.contains(it)))
        }
        days.value = daysOfWeek
    }

    internal fun getDays(): LiveData<List<Day>> = days

    fun haveDefaultDaysTimeChanged(): Boolean {
        // This is true when the time differs from 08:00 or fewer than all seven days are selected.
        // For example, 08:00 with Saturday cleared gives 6 < 7, so the result is true.
        return dateTime.hourOfDay != 8 || dateTime.minuteOfHour != 0 || getSelectedDays().size < 7
    }

    fun setAlarm() {
        // Today's date is kept and only the hour and minute are replaced. Seconds and milliseconds
        // are zeroed, so 07:30 becomes exactly 07:30:00.000.
        val alarmTime = DateTime.now()
            .withHourOfDay(dateTime.hourOfDay)
            .withMinuteOfHour(dateTime.minuteOfHour)
            .withSecondOfMinute(0)
            .withMillisOfSecond(0)
        // The days are saved before the alarm is scheduled, so the repository already holds the
        // new selection when the alarm is set.
        saveSelectedDays()
        BPAlarmManager.setRepeatedAlarm(ChronicCare.appContext, alarmTime, true)
    }

    fun updateData(pos: Int): Boolean {
        // A false return tells the caller that nothing changed. The selection can then never
        // become empty.
        if (isLastSelectedDay(pos)) return false
        val list = days.value?.toMutableList() ?: mutableListOf()
        // Day is replaced with a new instance rather than mutated, so the adapter's diff can see
        // the old and new contents differ.
        list[pos] = Day(list[pos].dayOfWeek, !list[pos].isSelected)
        // setValue applies at once, so the next call reads this toggle from days.value.
        days.value = list
        return true
    }

    private fun loadDefaultTime(): DateTime {
        return ReminderRepository.getAlarmTime(8, 0)
    }

    private fun loadSelectedDays(): MutableList<DayOfWeek> {
        return ReminderRepository.getSelectedDaysOfWeek().toMutableList()
    }

    /**
     * The result follows list order, Monday first, and is empty when days has no value.
     */
    fun getSelectedDays() = days.value?.filter { it.isSelected }?.map { it.dayOfWeek } ?: emptyList()

    /**
     * This is true only when the day at pos is selected and it is the only selected day. Toggling
     * pos would leave no day selected.
     */
    fun isLastSelectedDay(pos: Int): Boolean {
        return (days.value?.get(pos)?.isSelected ?: false) && getSelectedDays().size == 1
    }

    private fun saveSelectedDays() {
        ReminderRepository.setListOfDaysSelected(getSelectedDays())
    }

    /**
     * Not cancelable, so the user must press the button.
     */
    val dialogScreenContent: DialogScreenContent = DialogScreenContent(
        imageRes = ImageContent(
            imageAttrId = R.attr.ic_generic_error
        ),
        titleRes = Pair(R.string.select_atleast_one_day, null),
        messageRes = null,
        button1Content = ButtonContent(
            btnStringRes = R.string.txt_okay,
            buttonAction = ButtonAction.ACTION_DISMISS
        ),
        button2Content = null,
        button3Content = null,
        allowCancel = false
    )

    /**
     * Both buttons dismiss the dialog. Only the third button carries the keyword pair, so the
     * receiver can tell that it was pressed.
     */
    fun getCancelDialogContent(): DialogScreenContent {
        return DialogScreenContent(
            imageRes = ImageContent(
                imageAttrId = R.attr.ic_generic_error
            ),
            titleRes = Pair(R.string.reminders_cancel_dailog_title, null),
            messageRes = R.string.reminders_cancel_dailog_description,
            button1Content = ButtonContent(
                btnStringRes = R.string.reminders_cancel_dailog_positive_button,
                buttonAction = ButtonAction.ACTION_DISMISS
            ),
            button2Content = null,
            button3Content = ButtonContent(
                btnStringRes = R.string.reminders_cancel_dailog_negative_button,
                buttonAction = ButtonAction.ACTION_DISMISS,
                keyword = Pair("selected_button_keyword", "skip_reminders")

            ),
            allowCancel = false,
        )
    }
}
