/*
 * Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView; the
 * library is not served here). Its dialog holds an android.widget.DatePicker (spinners; the year,
 * month or day spinner is hidden when the type array leaves it out) and, when the type asks for
 * hours or minutes, a 24-hour TimePicker. It opens on the date given with setDate (clamped to
 * setRangDate's range, which bounds the DatePicker) and on submit calls onTimeSelect with the
 * chosen date; fields the pickers do not show keep the value of setDate.
 */
package com.bigkoo.pickerview.view;

import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createBody() {
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        body.setGravity(Gravity.CENTER);
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        boolean hasRange = start != null && end != null
                && start.getTimeInMillis() <= end.getTimeInMillis();
        Calendar initial = initialDate(hasRange);
        boolean[] type = options.type;

        if (Build.VERSION.SDK_INT >= 21) {
            datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        } else {
            datePicker = new DatePicker(context);
        }
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        if (hasRange) {
            datePicker.setMinDate(start.getTimeInMillis());
            datePicker.setMaxDate(end.getTimeInMillis());
        }
        datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                initial.get(Calendar.DAY_OF_MONTH), null);
        hideSpinner(datePicker, "year", !show(type, 0));
        hideSpinner(datePicker, "month", !show(type, 1));
        hideSpinner(datePicker, "day", !show(type, 2));
        if (show(type, 0) || show(type, 1) || show(type, 2)) {
            body.addView(datePicker);
        }

        if (show(type, 3) || show(type, 4)) {
            // Widget.TimePicker (spinner mode) is not a public style: look it up by name.
            int spinnerStyle = Resources.getSystem().getIdentifier("Widget.TimePicker", "style",
                    "android");
            if (Build.VERSION.SDK_INT >= 21 && spinnerStyle != 0) {
                timePicker = new TimePicker(context, null, 0, spinnerStyle);
            } else {
                timePicker = new TimePicker(context);
            }
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));
            hideSpinner(timePicker, "hour", !show(type, 3));
            hideSpinner(timePicker, "minute", !show(type, 4));
            body.addView(timePicker);
        }
        return body;
    }

    private Calendar initialDate(boolean hasRange) {
        Calendar initial = Calendar.getInstance();
        if (options.date != null) {
            initial.setTimeInMillis(options.date.getTimeInMillis());
        }
        if (hasRange) {
            if (initial.before(options.startDate)) {
                initial.setTimeInMillis(options.startDate.getTimeInMillis());
            } else if (initial.after(options.endDate)) {
                initial.setTimeInMillis(options.endDate.getTimeInMillis());
            }
        }
        return initial;
    }

    private static boolean show(boolean[] type, int index) {
        return type != null && index < type.length && type[index];
    }

    /** Hides one spinner of a framework picker (spinner mode) by its framework id, if present. */
    private static void hideSpinner(View picker, String idName, boolean hide) {
        if (!hide) {
            return;
        }
        int id = Resources.getSystem().getIdentifier(idName, "id", "android");
        View spinner = id == 0 ? null : picker.findViewById(id);
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSubmit() {
        Calendar chosen = initialDate(false);
        chosen.set(Calendar.YEAR, datePicker.getYear());
        chosen.set(Calendar.MONTH, datePicker.getMonth());
        chosen.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        if (timePicker != null) {
            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            chosen.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
        }
    }
}
