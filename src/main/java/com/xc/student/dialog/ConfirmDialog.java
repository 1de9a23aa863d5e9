package com.xc.student.dialog;

import android.content.Context;

import com.xc.student.widget.NormalRemindDialog;

/**
 * The confirm dialog of the newer screens: NormalRemindDialog (title, content, cancel_btn and
 * sure_btn) under the setter names those screens call. Each setter returns this for chaining.
 */
public class ConfirmDialog extends NormalRemindDialog {

    /**
     * The listener goes straight to NormalRemindDialog and is called with the tapped button.
     */
    public ConfirmDialog(Context context, OnRemindListener listener) {
        super(context, listener);
    }

    public ConfirmDialog setTitleRes(int resId) {
        setTitleText(resId);
        return this;
    }

    public ConfirmDialog setMessageRes(int resId) {
        setContentText(resId);
        return this;
    }

    /**
     * Same as setMessageRes.
     */
    public ConfirmDialog setContent(int resId) {
        setContentText(resId);
        return this;
    }

    /**
     * The sure button is NormalRemindDialog's right button, and the cancel button its left one.
     */
    public ConfirmDialog setSureText(int resId) {
        setRightBtnText(resId);
        return this;
    }

    /**
     * An int is a string resource id; the String overload sets literal text or hides the button.
     */
    public ConfirmDialog setCancelText(int resId) {
        setLeftBtnText(resId);
        return this;
    }

    /** An empty text hides the cancel button. */
    public ConfirmDialog setCancelText(String text) {
        setLeftBtnText(text);
        return this;
    }

    /** type is "title", "content", "left_btn" or "right_btn"; color is a color resource id. */
    public ConfirmDialog setTextColor(String type, int color) {
        setViewColor(type, color);
        return this;
    }

    /** false: neither the back key nor a tap outside closes the dialog, only its buttons do. */
    public ConfirmDialog setCancelEnabled(boolean enabled) {
        // Both setters get the same value.
        setCancelOutside(enabled);
        setCanceledOutside(enabled);
        return this;
    }

    /** Called with the tapped button (sure_btn or cancel_btn). */
    public interface OnRemindListener extends OnNormalRemindListener {
    }
}
