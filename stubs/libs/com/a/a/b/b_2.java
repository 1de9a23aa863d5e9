/*
 * Stand-in for Android-PickerView's TimePickerBuilder (com.contrarywind:Android-PickerView,
 * obfuscated as com.a.a.b.b_2; the library is not served here). The method names are the
 * obfuscated ones utils/PickerDialogs calls; each comment names the library method. a() builds a
 * com.a.a.f.c (TimePickerView) whose d() shows the dialog.
 */
package com.a.a.b;

import android.content.Context;

import java.util.Calendar;

public class b_2 {
    private final com.a.a.c.a options;

    public b_2(Context context, com.a.a.d.g listener) {
        options = new com.a.a.c.a(context);
        options.timeSelectListener = listener;
    }

    /** setType: which of year, month, day, hours, minutes, seconds are shown. */
    public b_2 a(boolean[] type) {
        options.type = type;
        return this;
    }

    /** setCancelText. */
    public b_2 b(String text) {
        options.textContentCancel = text;
        return this;
    }

    /** setSubmitText. */
    public b_2 a(String text) {
        options.textContentConfirm = text;
        return this;
    }

    /** setContentTextSize (kept; the framework pickers keep their own size). */
    public b_2 g(int size) {
        options.textSizeContent = size;
        return this;
    }

    /** setTitleSize. */
    public b_2 i(int size) {
        options.textSizeTitle = size;
        return this;
    }

    /** setSubCalSize: size of the submit and cancel texts. */
    public b_2 h(int size) {
        options.textSizeSubmitCancel = size;
        return this;
    }

    /** setTitleText. */
    public b_2 c(String text) {
        options.textContentTitle = text;
        return this;
    }

    /** setOutSideCancelable. */
    public b_2 c(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /** isCyclic (kept; the framework pickers decide their own wrapping). */
    public b_2 b(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    /** setTitleColor. */
    public b_2 f(int color) {
        options.textColorTitle = color;
        return this;
    }

    /** setSubmitColor. */
    public b_2 b(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** setCancelColor. */
    public b_2 c(int color) {
        options.textColorCancel = color;
        return this;
    }

    /** setTitleBgColor. */
    public b_2 e(int color) {
        options.bgColorTitle = color;
        return this;
    }

    /** setBgColor: background of the picker area. */
    public b_2 d(int color) {
        options.bgColorWheel = color;
        return this;
    }

    /** setDate: the date shown first. */
    public b_2 a(Calendar date) {
        options.date = date;
        return this;
    }

    /** setRangDate: the earliest and latest date that can be chosen. */
    public b_2 a(Calendar start, Calendar end) {
        options.startDate = start;
        options.endDate = end;
        return this;
    }

    /** setLabel (kept; the framework pickers show no labels). */
    public b_2 a(String year, String month, String day, String hours, String mins, String seconds) {
        options.timeLabels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** isCenterLabel (kept). */
    public b_2 e(boolean centerLabel) {
        options.isCenterLabel = centerLabel;
        return this;
    }

    /** isDialog: true shows the picker centred, false at the bottom of the screen. */
    public b_2 a(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    /** setLineSpacingMultiplier (kept). */
    public b_2 a(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    /** build. */
    public com.a.a.f.c a() {
        return new com.a.a.f.c(options);
    }
}
