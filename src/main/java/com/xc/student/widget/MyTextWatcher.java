/*
 * Passes every edit of the watched field to the screen's onTextChange; the other two TextWatcher
 * callbacks do nothing.
 */
package com.xc.student.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.xc.student.base.BaseActivity;

/**
 * Tells the screen after each change of a watched field.
 */
public class MyTextWatcher implements TextWatcher {

    private final BaseActivity activity;

    public MyTextWatcher(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the new text is in place, also after setText from code.
        activity.onTextChange();
    }
}
