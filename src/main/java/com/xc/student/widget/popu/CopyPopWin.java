/*
 * Shows itself in the window's centre as soon as it is constructed; tapping the copy item puts the
 * text on the clipboard, shows a success toast and dismisses.
 */
package com.xc.student.widget.popu;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.utils.ToastHelper;

/**
 * Popup shown over a long-pressed text: its "copy" item puts the text on the clipboard.
 */
public class CopyPopWin extends PopupWindow {

    public CopyPopWin(Activity activity, View anchor, String text) {
        // The last argument makes the popup focusable, so the back key reaches it.
        super(activity.getLayoutInflater().inflate(R.layout.popu_copy, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A transparent background drawable is set so outside touches and back can close the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0));
        TextView copy = getContentView().findViewById(R.id.tv_copy);
        copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The label "text" is only the clip's description; the copied content is the text
            // argument.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastHelper.showToast(R.string.copy_success);
            dismiss();
        });
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
