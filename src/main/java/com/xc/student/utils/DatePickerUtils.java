package com.xc.student.utils;

import android.content.Context;

import java.util.Date;
import java.util.List;

/**
 * The newer screens' names for the pickers of PickerDialogs: a date (yyyy-MM-dd, last ten years
 * up to today) and one option of a list.
 */
public class DatePickerUtils {

    /** date: the date shown now ("yyyy-MM-dd"), or any other text for today. */
    public static void showDatePicker(Context context, String date, boolean cyclic, DateSelectListener listener) {
        // cyclic is passed on unchanged; the listener gets the chosen Date.
        PickerDialogs.showCyclicDatePicker(context, date, cyclic, listener::onDateSelected);
    }

    /**
     * selected is the index shown first; the listener gets the chosen index into options.
     */
    public static void showOptionPicker(Context context, List<String> options, int selected, ItemSelectListener listener) {
        PickerDialogs.showSingleOptionsPicker(context, options, selected, listener::onItemSelected);
    }

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }

    public interface ItemSelectListener {
        void onItemSelected(int index);
    }
}
