/*
 * Base JsListener whose callbacks and network-failure hooks all do nothing, so subclasses override
 * only what they need. Each constructor fills a different subset of context, web view and
 * fragment, and the fields it does not set stay null.
 */
package com.xc.student.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.xc.student.base.BaseActivity;

public class JsBaseHandler implements JsListener {

    protected Context mContext;

    protected MexueWebView mWebView;

    protected Fragment mFragment;

    public JsBaseHandler(Context context) {
        this.mContext = context;
    }

    public JsBaseHandler(Context mContext, MexueWebView mWebView) {
        this.mContext = mContext;
        this.mWebView = mWebView;
    }

    public JsBaseHandler(Context mContext, Fragment fragment) {
        this.mContext = mContext;
        this.mFragment = fragment;
    }

    /**
     * Both callbacks ignore every action unless a subclass overrides them.
     */
    @Override
    public void onResponseWebJs(int jsActionType, String onResponse) {

    }

    @Override
    public void onResponseWebJs(int jsActionType, String onResponse, WebView webView) {

    }

    public void getNetFail() {

    }

    public void getNetFail(int code) {

    }

    public void getNetFail(int code, int error) {

    }

    public void getNetFail(int code, String error) {

    }

    public void getNetFail(String error) {

    }

    /**
     * mContext must be a BaseActivity, otherwise this throws ClassCastException.
     */
    public String getActivityTitle() {
        return ((BaseActivity)mContext).getTitleText();
    }

}
