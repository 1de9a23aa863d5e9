/*
 * Receives results of calls made from a web page. For method id 4097 it parses a JSON title object
 * and passes its name to the hosting activity's title bar, to an optional listener, or to both.
 */
package com.xc.student.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.xc.student.base.BaseActivity;

public class WebViewTitleChangeListener extends JsBaseHandler {

    private OnTitleChangeListener mOnTitleChangeListener;
    private boolean isChangeTitle = true;

    public WebViewTitleChangeListener(Context context, boolean isChangeTitle, OnTitleChangeListener onTitleChangeListener) {
        super(context);
        this.isChangeTitle = isChangeTitle;
        this.mOnTitleChangeListener = onTitleChangeListener;
    }


    public interface OnTitleChangeListener {
        void onTitleChanged(String title);
    }

    @Override
    public void onResponseWebJs(int methodId, String result) {
        // Empty results are dropped before any JSON parsing.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        switch (methodId) {
            // set-title call from the web page
            case 4097:
                WebviewTitle webviewTitleEntity = new Gson().fromJson(result, WebviewTitle.class);
                Log.i("aaa", String.valueOf(webviewTitleEntity));
                // A null parse result or an empty name leaves the title unchanged.
                if (webviewTitleEntity == null || TextUtils.isEmpty(webviewTitleEntity.getName())) {
                    return;
                }
                // When title changing is enabled, the context must be a BaseActivity, or this cast
                // throws.
                if (isChangeTitle) {
                    ((BaseActivity) mContext).setTitleText(webviewTitleEntity.getName());
                }
                // The listener is optional and is called even when the activity title is left
                // alone.
                if (mOnTitleChangeListener != null) {
                    mOnTitleChangeListener.onTitleChanged(webviewTitleEntity.getName());
                }

                break;
        }
    }
}
