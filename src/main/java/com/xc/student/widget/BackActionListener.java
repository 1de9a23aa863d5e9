/*
 * Web JavaScript response handler that lets the base handler process every response first, then
 * passes the result of request code 4099 to the registered IActionListener; other codes get
 * nothing extra, and a null listener is skipped.
 */
package com.xc.student.widget;

import android.content.Context;

/**
 * 返回事件的监听
 *
 */
public class BackActionListener extends JsBaseHandler {

    private IActionListener mActionListener;

    public BackActionListener(Context context, IActionListener actionListener) {
        super(context);
        mActionListener = actionListener;
    }

    @Override
    public void onResponseWebJs(int requestCode, String result) {
        super.onResponseWebJs(requestCode, result);
        switch (requestCode) {
            //返回事件
            case 4099:
                if (mActionListener != null) {
                    mActionListener.onBackAction(result);
                }
                break;
        }
    }

    /**
     * 回调接口
     */
    public interface IActionListener{

        /**
         * 处理返回事件
         */
        void onBackAction(String result);
    }
}
