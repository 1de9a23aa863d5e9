/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.contrarywind:Android-PickerView;
 * the library is not served here): called with the chosen index of each column when the options
 * picker's submit button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
