package com.xc.student.web.handler;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.xc.student.widget.ShowImageListener;

/**
 * The web fragment's name for widget/ShowImageListener (code 4101, open the picture viewer).
 */
public class ReportHandler extends ShowImageListener {

    /**
     * The fragment is passed on to the base listener together with the context.
     */
    public ReportHandler(Context context, Fragment fragment) {
        super(context, fragment);
    }
}
