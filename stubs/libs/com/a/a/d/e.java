/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.contrarywind:Android-PickerView,
 * obfuscated in the app as com.a.a.d.e; the library is not served here): called with the chosen
 * index of each column when the options picker's submit button is pressed.
 */
package com.a.a.d;

import android.view.View;

public interface e {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
