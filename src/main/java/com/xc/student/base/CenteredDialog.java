/*
 * Dialog with the normal_remind_dialog style whose window, once a layout resource is set, takes
 * the screen's full size, stays undimmed and uses center gravity.
 */
package com.xc.student.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.xc.student.R;
import com.xc.student.utils.DeviceInfoUtils;

public class CenteredDialog extends Dialog {

    private WindowManager.LayoutParams mLayoutParams;
    protected Context mContext;

    public CenteredDialog(@NonNull Context context) {
        super(context, R.style.normal_remind_dialog);
        mContext = context;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Window attributes are set after super.setContentView and on each call to it; a dialog
        // built with setContentView(View) keeps the default window.
        super.setContentView(layoutResID);
        setCanceledOnTouchOutside(true);
        mLayoutParams = getWindow().getAttributes();
        mLayoutParams.gravity = Gravity.CENTER;
        mLayoutParams.dimAmount = 0f;
        mLayoutParams.height = DeviceInfoUtils.getScreenHeight(mContext);
        mLayoutParams.width = DeviceInfoUtils.getScreenWidth(mContext);
        getWindow().setAttributes(mLayoutParams);
    }
}
