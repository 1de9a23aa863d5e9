/*
 * Stand-in for Android-PickerView's OptionsPickerBuilder (com.contrarywind:Android-PickerView,
 * obfuscated as com.a.a.b.a_2; the library is not served here). The method names are the
 * obfuscated ones utils/PickerDialogs calls; each comment names the library method. a() builds a
 * com.a.a.f.b_2 (OptionsPickerView); set its data with a(...) and show it with d().
 */
package com.a.a.b;

import android.content.Context;

public class a_2 {
    private final com.a.a.c.a options;

    public a_2(Context context, com.a.a.d.e listener) {
        options = new com.a.a.c.a(context);
        options.optionsSelectListener = listener;
    }

    /** setSubmitText. */
    public a_2 a(String text) {
        options.textContentConfirm = text;
        return this;
    }

    /** setCancelText. */
    public a_2 b(String text) {
        options.textContentCancel = text;
        return this;
    }

    /** setTitleText. */
    public a_2 c(String text) {
        options.textContentTitle = text;
        return this;
    }

    /** setContentTextSize (kept; NumberPicker keeps its own size). */
    public a_2 h(int size) {
        options.textSizeContent = size;
        return this;
    }

    /** setTitleSize. */
    public a_2 i(int size) {
        options.textSizeTitle = size;
        return this;
    }

    /** setSubCalSize: size of the submit and cancel texts. */
    public a_2 j(int size) {
        options.textSizeSubmitCancel = size;
        return this;
    }

    /** setTitleColor. */
    public a_2 g(int color) {
        options.textColorTitle = color;
        return this;
    }

    /** setSubmitColor. */
    public a_2 a(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** setCancelColor. */
    public a_2 b(int color) {
        options.textColorCancel = color;
        return this;
    }

    /** setTitleBgColor. */
    public a_2 f(int color) {
        options.bgColorTitle = color;
        return this;
    }

    /** setBgColor: background of the picker area. */
    public a_2 e(int color) {
        options.bgColorWheel = color;
        return this;
    }

    /** setLabels: texts shown after each column (an empty text shows none). */
    public a_2 a(String label1, String label2, String label3) {
        options.label1 = label1;
        options.label2 = label2;
        options.label3 = label3;
        return this;
    }

    /** isCenterLabel (kept). */
    public a_2 c(boolean centerLabel) {
        options.isCenterLabel = centerLabel;
        return this;
    }

    /** setCyclic: whether each column wraps around. */
    public a_2 a(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        options.cyclic1 = cyclic1;
        options.cyclic2 = cyclic2;
        options.cyclic3 = cyclic3;
        return this;
    }

    /** setSelectOptions: the index first selected in each column. */
    public a_2 a(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        return this;
    }

    /** setOutSideCancelable. */
    public a_2 b(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /** isRestoreItem: a change in one column moves the columns after it back to their first item. */
    public a_2 d(boolean restoreItem) {
        options.restoreItem = restoreItem;
        return this;
    }

    /** isDialog: true shows the picker centred, false at the bottom of the screen. */
    public a_2 a(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    /** setLineSpacingMultiplier (kept). */
    public a_2 a(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    /** build. */
    public <T> com.a.a.f.b_2<T> a() {
        return new com.a.a.f.b_2<>(options);
    }
}
