/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.contrarywind:Android-PickerView; the
 * library is not served here): called with the chosen date when the time picker's submit button
 * is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
