/*
 * Callback for web page actions, with an overload that also carries the WebView.
 */
package com.xc.student.widget;

import android.webkit.WebView;

public interface JsListener {
    void onResponseWebJs(int jsActionType, String onResponse);

    void onResponseWebJs(int jsActionType, String onResponse, WebView webView);
}
