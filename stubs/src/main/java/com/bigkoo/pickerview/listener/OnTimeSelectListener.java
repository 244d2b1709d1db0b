package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

// Stand-in for PickerView's OnTimeSelectListener: the date chosen on confirm.
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
