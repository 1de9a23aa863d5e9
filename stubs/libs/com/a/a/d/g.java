/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.contrarywind:Android-PickerView,
 * obfuscated in the app as com.a.a.d.g; the library is not served here): called with the chosen
 * date when the time picker's submit button is pressed.
 */
package com.a.a.d;

import android.view.View;
import java.util.Date;

public interface g {
    void onTimeSelect(Date date, View v);
}
