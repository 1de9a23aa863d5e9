/*
 * Shows a NormalRemindDialog with a title, text and two button labels, and sends its click to the
 * caller's action for the pressed button.
 */
package com.xc.student.utils;

import android.content.Context;

import com.xc.student.R;
import com.xc.student.widget.NormalRemindDialog;

/**
 * A two-button confirm dialog; each button runs its action.
 */
public class RemindDialogHelper {

    public interface Action {
        void run();
    }

    public static NormalRemindDialog showRemindDialogWithLeftAndRight(Context context, String title, String content,
                                                                      String left, String right,
                                                                      Action onLeft, Action onRight) {
        NormalRemindDialog dialog = new NormalRemindDialog(context, view -> {
            // Only the sure_btn view runs onRight; any other clicked view, the left button
            // included, runs onLeft, and a null action lets the click pass.
            Action action = view.getId() == R.id.sure_btn ? onRight : onLeft;
            if (action != null) {
                action.run();
            }
        });
        dialog.setTitleText(title).setContentText(content).setLeftBtnText(left).setRightBtnText(right);
        dialog.show();
        return dialog;
    }
}
