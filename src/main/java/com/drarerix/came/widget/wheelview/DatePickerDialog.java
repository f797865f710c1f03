package com.drarerix.came.widget.wheelview;

import android.app.Activity;

import java.util.Calendar;

/**
 * Lets the user pick a date. Months are 1 to 12 both ways; a year of 0 or less (not set yet)
 * starts the picker at today.
 */
public class DatePickerDialog {

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day);
    }

    public static void show(Activity activity, int year, int month, int day, OnDateSetListener listener) {
        if (year <= 0) {
            Calendar today = Calendar.getInstance();
            year = today.get(Calendar.YEAR);
            month = today.get(Calendar.MONTH) + 1;
            day = today.get(Calendar.DAY_OF_MONTH);
        }
        new android.app.DatePickerDialog(activity,
                (view, pickedYear, pickedMonth, pickedDay) -> listener.onDateSet(pickedYear, pickedMonth + 1, pickedDay),
                year, month - 1, day).show();
    }
}
