/*
 * Configures ObservableNumberPicker instances as AM/PM, day, hour and minute selectors. Each
 * method applies the same sequence: divider colour, an index range of 0 to size minus 1, display
 * labels, no wrapping, blocked descendant focus, a listener that runs dateWasSelected, and an
 * optional starting position. The day and AM/PM pickers take separate label arrays, while the hour
 * and minute pickers show their choices directly.
 */
package com.gardafen.members.sdk.views.form.text.utils

import android.widget.NumberPicker

import androidx.annotation.ColorInt

import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.views.ObservableNumberPicker

internal object DateTimeSpinnerUtils {

    //region AM/PM SPINNER
    @JvmStatic
    fun setUpAmPmSpinner(
        spinner: ObservableNumberPicker,
        amPmChoices: Array<String>,
        amPmChoicesLabels: Array<String>,
        amPmSpinnerSelectedIndex: Int,
        @ColorInt divColor: Int,
        dateWasSelected: () -> Unit
    ): ObservableNumberPicker {
        Misc.setNumberPickerDividerColor(spinner, divColor)

        // Set up am/pm spinner
        spinner.minValue = 0
        // An empty choices array makes this -1, which NumberPicker rejects, so at least one choice
        // is required; two choices give indices 0 and 1.
        spinner.maxValue = amPmChoices.size - 1
        // Labels are indexed by picker value, so this array needs at least amPmChoices.size
        // entries.
        spinner.displayedValues = amPmChoicesLabels
        spinner.wrapSelectorWheel = false
        // Keeps the picker's inner text field from taking focus, so values change only by
        // scrolling.
        spinner.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        spinner.setOnNumberPickerActionListener {
            dateWasSelected()
        }

        // -1 means no preselection; any other index is handed to setPosition and should lie within
        // 0 to maxValue.
        if (amPmSpinnerSelectedIndex != -1) {
            spinner.setPosition(amPmSpinnerSelectedIndex)
        }

        // The same picker is returned, so callers can assign or chain it.
        return spinner
    }
    //endregion

    //region DAY NUMBER PICKER
    @JvmStatic
    fun setUpDaySpinner(
        spinner: ObservableNumberPicker,
        dayChoices: Array<String>,
        dayChoicesLabels: Array<String>,
        daySpinnerSelectedIndex: Int,
        @ColorInt divColor: Int,
        dateWasSelected: () -> Unit
    ): ObservableNumberPicker {
        Misc.setNumberPickerDividerColor(spinner, divColor)

        // Set up day spinner
        spinner.minValue = 0
        spinner.displayedValues = dayChoicesLabels
        // dayChoices fixes the range, while dayChoicesLabels only supplies the text shown for each
        // index.
        spinner.maxValue = dayChoices.size - 1
        spinner.wrapSelectorWheel = false
        spinner.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        spinner.setOnNumberPickerActionListener {
            dateWasSelected()
        }

        if (daySpinnerSelectedIndex != -1) {
            spinner.setPosition(daySpinnerSelectedIndex)
        }

        return spinner
    }
    //endregion

    //region HOUR NUMBER PICKER
    @JvmStatic
    fun setUpHourSpinner(
        spinner: ObservableNumberPicker,
        hourChoices: Array<String>,
        hourSpinnerSelectedIndex: Int,
        @ColorInt divColor: Int,
        dateWasSelected: () -> Unit
    ): ObservableNumberPicker {
        Misc.setNumberPickerDividerColor(spinner, divColor)

        // Set up hour spinner
        spinner.minValue = 0
        spinner.maxValue = hourChoices.size - 1
        // Hour values serve as their own labels, unlike in the day and AM/PM pickers.
        spinner.displayedValues = hourChoices
        spinner.wrapSelectorWheel = false
        spinner.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        spinner.setOnNumberPickerActionListener {
            dateWasSelected()
        }

        if (hourSpinnerSelectedIndex != -1) {
            spinner.setPosition(hourSpinnerSelectedIndex)
        }

        return spinner
    }
    //endregion

    //region MINUTE NUMBER PICKER
    @JvmStatic
    fun setUpMinuteSpinner(
        spinner: ObservableNumberPicker,
        minuteChoices: Array<String>,
        minuteSpinnerSelectedIndex: Int,
        @ColorInt divColor: Int,
        dateWasSelected: () -> Unit
    ): ObservableNumberPicker {
        Misc.setNumberPickerDividerColor(spinner, divColor)

        // Set up minute spinner
        spinner.minValue = 0
        spinner.maxValue = minuteChoices.size - 1
        spinner.displayedValues = minuteChoices
        spinner.wrapSelectorWheel = false
        spinner.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        spinner.setOnNumberPickerActionListener {
            dateWasSelected()
        }

        // As in the other pickers, -1 skips setPosition.
        if (minuteSpinnerSelectedIndex != -1) {
            spinner.setPosition(minuteSpinnerSelectedIndex)
        }

        return spinner
    }
    //endregion
}
