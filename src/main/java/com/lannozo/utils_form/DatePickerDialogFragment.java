/*
 * Creates the platform DatePickerDialog from the arguments, falling back to today for each missing
 * field, and relays the chosen day as a Date at midnight to the listener together with the
 * fragment's target request code. The caller sets listener, maximumYearDate and the theme before
 * the dialog is created, since all three are read only here.
 */
package com.lannozo.utils_form;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.lannozo.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog opened on the "year", "month" and "day" arguments; the picked date goes to
 * the listener. With maximumYearDate set, no date after today's day in that year can be picked.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface DatePickerListener {
        void onFinishDatePicker(int requestCode, Date newDate);
    }

    public DatePickerListener listener;
    /**
     * 0 means no upper limit; any positive value is taken as a calendar year.
     */
    public int maximumYearDate = 0;
    private boolean newAppTheme = false;

    public void setNewAppTheme() {
        newAppTheme = true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int year = args.getInt("year", today.get(Calendar.YEAR));
        // The month argument is 0-based, as Calendar and DatePickerDialog count it.
        int month = args.getInt("month", today.get(Calendar.MONTH));
        int day = args.getInt("day", today.get(Calendar.DAY_OF_MONTH));
        DatePickerDialog dialog = newAppTheme
                ? new DatePickerDialog(requireContext(), R.style.newDialog, this, year, month, day)
                : new DatePickerDialog(requireContext(), this, year, month, day);
        if (maximumYearDate > 0) {
            Calendar maximum = Calendar.getInstance();
            // Only the year is replaced, so the limit keeps today's month, day and time: with year
            // Y, the latest pickable date is today's date in Y.
            maximum.set(Calendar.YEAR, maximumYearDate);
            dialog.getDatePicker().setMaxDate(maximum.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        Calendar picked = Calendar.getInstance();
        // clear() drops the current time, so the Date is midnight of the picked day in the default
        // time zone.
        picked.clear();
        picked.set(year, month, dayOfMonth);
        // Without a listener the pick is dropped.
        if (listener != null) {
            listener.onFinishDatePicker(getTargetRequestCode(), picked.getTime());
        }
    }
}
