package com.xc.student.web.handler;

import android.content.Context;

import com.xc.student.widget.WebViewTitleChangeListener;

/**
 * The web fragment's name for widget/WebViewTitleChangeListener (code 4097, the page's title).
 */
public class TitleShareHandler extends WebViewTitleChangeListener {

    /**
     * isChangeTitle is handed to the base unchanged; the listener hears of title changes.
     */
    public TitleShareHandler(Context context, boolean isChangeTitle, OnTitleChangeListener listener) {
        super(context, isChangeTitle, listener);
    }
}
