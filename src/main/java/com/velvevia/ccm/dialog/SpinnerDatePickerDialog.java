/*
 * An AlertDialog that shows a DatePicker inflated from a spinner layout, with OK and Cancel
 * buttons that both go to its own onClick. OK reports the picker's current year, month and day to
 * the optional OnDateSetListener, and Cancel cancels the dialog. The picker's date is saved to the
 * instance-state Bundle and restored from it under the three key constants. The dialog is also the
 * picker's change listener and re-initialises the picker with each new date.
 */
package com.velvevia.ccm.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.R;

public class SpinnerDatePickerDialog
        extends AlertDialog
        implements DialogInterface.OnClickListener,
        DatePicker.OnDateChangedListener {

    public static final String YEAR_KEY = "year";
    public static final String MONTH_KEY = "month";
    public static final String DAY_KEY = "day";

    public final DatePicker datePicker;
    public final DatePickerDialog.OnDateSetListener dateSetListener;


    public SpinnerDatePickerDialog(
            @NonNull Context context,
            @Nullable DatePickerDialog.OnDateSetListener listener,
            int year,
            int monthOfYear,
            int dayOfMonth) {
        super(context, 0);
        dateSetListener = listener;

        LayoutInflater inflater = LayoutInflater.from(context);
        // No parent is passed because setView places the inflated view inside the dialog's own
        // container.
        View view = inflater.inflate(R.layout.spinner_date_picker, null);
        setView(view);
        setButton(
                BUTTON_POSITIVE,
                context.getString(android.R.string.ok),
                this);
        setButton(BUTTON_NEGATIVE,
                context.getString(android.R.string.cancel),
                this);

        // The picker must be looked up after inflation; init sets the starting date and registers
        // this dialog for change callbacks.
        datePicker = view.findViewById(R.id.spinnerDatePicker);
        datePicker.init(year, monthOfYear, dayOfMonth, this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_NEGATIVE:
                cancel();
                break;
            case BUTTON_POSITIVE:
                if (dateSetListener != null) {
                    // Clearing focus commits any value still being edited in a spinner field, so
                    // the values read next include it.
                    datePicker.clearFocus();
                    // The month is reported as DatePicker gives it, counted from zero, so January
                    // is 0.
                    dateSetListener.onDateSet(datePicker,
                            datePicker.getYear(),
                            datePicker.getMonth(),
                            datePicker.getDayOfMonth()
                    );
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0 for a missing key, so a bundle without these entries would set the
        // picker to year 0, month 0, day 0.
        int year = savedInstanceState.getInt(YEAR_KEY);
        int month = savedInstanceState.getInt(MONTH_KEY);
        int day = savedInstanceState.getInt(DAY_KEY);
        datePicker.init(year, month, day, this);
    }

    @Override
    public Bundle onSaveInstanceState() {
        // The three date entries are added on top of whatever state the base dialog saves.
        Bundle savedInstanceState = super.onSaveInstanceState();
        savedInstanceState.putInt(YEAR_KEY, datePicker.getYear());
        savedInstanceState.putInt(MONTH_KEY, datePicker.getMonth());
        savedInstanceState.putInt(DAY_KEY, datePicker.getDayOfMonth());
        return savedInstanceState;
    }

    public DatePicker getDatePicker() {
        return datePicker;
    }

    @Override
    public void onDateChanged(
            DatePicker view,
            int year,
            int month,
            int day) {
        // Re-runs init with the new date and keeps this dialog as the listener.
        datePicker.init(year, month, day, this);
    }
}
