/*
 * Bridge object whose annotated methods can be called from page JavaScript. Each method except
 * reload turns the call into a JsConfig action code plus an optional string and passes them to the
 * JsListener.
 */
package com.xc.student.widget;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JSObject {

    private WebView webView;
    private JsListener jsListener;

    public JSObject(WebView webView, JsListener jsListener) {
        this.webView = webView;
        this.jsListener = jsListener;
    }

    /**
     * Bridge calls do not arrive on the UI thread, so the reload is posted to the WebView's
     * thread.
     */
    @JavascriptInterface
    public void reload() {
        webView.post(webView::reload);
    }

    /**
     * 获取web标题
     */
    @JavascriptInterface
    public void getWebTitle(String title) {
        // With a null listener, the title call does nothing.
        if (jsListener != null) {
            jsListener.onResponseWebJs(JsConfig.JS_GET_WEBVIEW_TITLE, title);
        }
    }

    /**
     * 返回成长页
     */
    @JavascriptInterface
    public void backToGrowthPage() {
        // Uses the same finish-activity code as closeCurrentWindow, so a listener cannot tell the
        // two calls apart.
        jsListener.onResponseWebJs(JsConfig.JS_FINISHCURRENTACTIVITY, null);
    }

    /**
     * 关闭当前页
     */
    @JavascriptInterface
    public void closeCurrentWindow() {
        jsListener.onResponseWebJs(JsConfig.JS_FINISHCURRENTACTIVITY, null);
    }

    /**
     * 返回时的操作
     * @param action  具体操作
     */
    @JavascriptInterface
    public void getBackAction(String action) {
        // The action string is passed through unchanged.
        jsListener.onResponseWebJs(JsConfig.JS_BACK_ACTION, action);
    }

    /**
     * 隐藏关闭操作
     */
    @JavascriptInterface
    public void hideTopClose() {
        jsListener.onResponseWebJs(JsConfig.JS_HIDE_TOP_CLOSE, null);
    }

    /**
     * 点击显示图片
     */
    @JavascriptInterface
    public void showImage(String url) {
        // The image URL becomes the response string.
        jsListener.onResponseWebJs(JsConfig.JS_SHOW_IMAGE, url);
    }

}
