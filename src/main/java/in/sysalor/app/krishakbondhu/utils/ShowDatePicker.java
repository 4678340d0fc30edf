/*
 * Opens a date dialog set to the current day and passes a picked date, with an age in whole years,
 * to a listener. The callback reads the listener field at the moment of selection, so setListener
 * must be called before the user picks; with no listener the pick is dropped. The age is measured
 * against a fixed reference calendar set inside the callback, not against the current day.
 */
package in.sysalor.app.krishakbondhu.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import in.sysalor.app.krishakbondhu.interfaces.ShowDatePickerListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ShowDatePicker {
    Context context;
    ShowDatePickerListener listener;

    public
    ShowDatePicker(Context context) {
        this.context = context;
    }

    public
    void setListener(ShowDatePickerListener listener) {
        this.listener = listener;
    }

    public
    void show() {
        DatePickerDialog.OnDateSetListener onDateSetListener = (view,
                                                                year,
                                                                month,
                                                                dayOfMonth) -> {
            // Starts from the current instant and replaces only year, month and day, so the
            // current time of day stays in and counts in the comparison below.
            Calendar selectedDob = Calendar.getInstance();
            selectedDob.set(Calendar.YEAR, year);
            selectedDob.set(Calendar.MONTH, month);
            selectedDob.set(Calendar.DATE, dayOfMonth);

            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);
            // Picks at or after the instant one day from now produce no callback at all.
            if (selectedDob.before(tomorrow)) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Calendar today = Calendar.getInstance();
                today.set(Calendar.YEAR, 2019);
                today.set(Calendar.MONTH, 0);
                today.set(Calendar.DATE, 1);

                int age_year = Utils.ageInYear(today, selectedDob);
                if (listener != null) {
                    listener.onDatePicked(selectedDob, age_year);
                }
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(
                context,
                onDateSetListener,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DATE)
        );
        dialog.show();
    }
}
