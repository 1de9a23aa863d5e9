package com.xc.student.web;

import android.content.Context;

import com.xc.student.widget.JsBaseHandler;

/**
 * The web fragment's name for widget/JsBaseHandler: a page call arrives at onCallback.
 */
public class CallbackHandler extends JsBaseHandler {

    public CallbackHandler(Context context) {
        super(context);
    }

    @Override
    public void onResponseWebJs(int jsActionType, String onResponse) {
        // Every page call goes to onCallback, with its action type passed as the request id.
        onCallback(jsActionType, onResponse);
    }

    /**
     * Does nothing here; a subclass overrides it to act on page calls.
     */
    public void onCallback(int requestId, String data) {
    }
}
