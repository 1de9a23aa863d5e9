/*
 * A WebView subclass that applies one fixed set of settings when constructed, sends every plain
 * URL load with a Referer header equal to that URL, and refuses all loads once destroy has run.
 * Both constructors store the context and then call init. The one-argument loadUrl builds the
 * header map and passes it to the two-argument loadUrl, which checks the destroyed flag before
 * handing the request to the platform.
 */
package com.xc.student.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.xc.student.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class MexueWebView extends WebView {

    public MexueWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MexueWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private Context context;

    private void init() {
        System.out.println(System.currentTimeMillis());
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        //安全页面中不加载非安全内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * Chooses the cache mode from connectivity. Fast Wi-Fi or mobile data fetch fresh content,
     * while slow Wi-Fi or no network prefer cached copies. If a network is available but is
     * neither Wi-Fi nor mobile, the current mode is left unchanged.
     */
    private void setWebviewCacheMode(WebSettings settings) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (NetworkUtils.isWifiConnected(context)) {
                if (NetworkUtils.isWifiHighSpeed(context)) {
                    settings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存新的数据
                } else {
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
                }
            } else if (NetworkUtils.isMobileConnected(context)) {
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存新的数据
            }

        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        }
    }

    public static int MESSAGE_TYPE_LOADJS = 4097;

    @Override
    public void loadUrl(String url) {
        // For a URL u, the request carries the header Referer: u, so the page is reported as its
        // own referrer.
        Map<String, String> map = new HashMap<>();
        map.put("Referer", url);
        this.loadUrl(url, map);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Once destroy has been called, the call returns here without loading anything and without
        // logging the URL.
        if (isDestroy) {
            return;
        }
        super.loadUrl(url, additionalHttpHeaders);
        Log.i("weburl", url);
    }

    private boolean isDestroy;

    @Override
    public void destroy() {
        // The flag is set before the platform teardown, so it is already true while super.destroy
        // runs.
        isDestroy = true;
        super.destroy();
    }
}
