/*
 * The picker works to the day only: the Calendar is cleared before the date is set, so
 * onTimeSelect gets midnight of the chosen day, and its View argument is always null.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

// Stand-in for PickerView's TimePickerView: a plain dialog with an android.widget.DatePicker (id: the app's
// R.id.timepicker, found by name) that calls back onTimeSelect with the chosen day on confirm.
public class TimePickerView {
    private final FrameLayout content;
    private final AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, String submitText,
                          String cancelText, boolean outSideCancelable) {
        DatePicker picker = new DatePicker(context);
        picker.setId(context.getResources().getIdentifier("timepicker", "id", context.getPackageName()));
        content = new FrameLayout(context);
        content.addView(picker);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(submitText, (d, which) -> {
                    Calendar day = Calendar.getInstance();
                    day.clear();
                    day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    listener.onTimeSelect(day.getTime(), null);
                })
                .setNegativeButton(cancelText, null)
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    public View findViewById(int id) {
        return content.findViewById(id);
    }

    public void show() {
        dialog.show();
    }
}
