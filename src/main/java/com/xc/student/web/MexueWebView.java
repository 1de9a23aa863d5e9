/*
 * A WebView subclass that applies one fixed set of settings when it is built and sends every URL
 * load through one guarded method. Both constructors store the context and call initSettings,
 * which enables JavaScript, DOM storage, zoom support, wide viewport and file access, and blocks
 * mixed content from API 21 on. The one-argument loadUrl adds a Referer header equal to the URL
 * itself and delegates to the two-argument overload. That overload drops the load once destroy has
 * set the destroyed flag.
 */
package com.xc.student.web;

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

  public static int DEFAULT_FLAG = 0x1001;

  private Context context;

  /**
   * WebView 是否已经被销毁
   */
  private boolean destroyed;

  public MexueWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initSettings();
  }

  public MexueWebView(Context context) {
    super(context);
    this.context = context;
    initSettings();
  }

  /**
   * 初始化Settings
   * init webview's settings
   */
  private void initSettings() {
    System.out.println(System.currentTimeMillis());
    WebSettings s = getSettings();
    s.setJavaScriptEnabled(true);
    s.setSupportZoom(true);
    s.setJavaScriptCanOpenWindowsAutomatically(true);
    s.setBlockNetworkImage(false);
    s.setUseWideViewPort(true);   //自适应屏幕
    s.setLoadWithOverviewMode(true);  //完全缩小
    s.setDomStorageEnabled(true);
    s.setAllowFileAccess(true);
    if (Build.VERSION.SDK_INT >= 21) {
      s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    s.setRenderPriority(WebSettings.RenderPriority.HIGH);
    s.setCacheMode(WebSettings.LOAD_DEFAULT);
  }

  /**
   * Picks the cache mode from connectivity: the default network-backed mode on mobile data or on
   * Wi-Fi whose switch is on, and cache-first when offline or when Wi-Fi is reported with its
   * switch off. A connection that is neither Wi-Fi nor mobile leaves the mode unchanged.
   */
  private void setWebviewCacheMode(WebSettings s) {
    if (NetworkUtils.isNetworkAvailable(context)) {//有网络
      if (NetworkUtils.isWifi(context)) {
        if (NetworkUtils.isWifiEnabled(context)) {//WIFI开关
          s.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {//WIFI开关关闭
          s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
      } else if (NetworkUtils.isMobile(context)) {//移动网络
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
      }
    } else {//无网络优先从缓存中获取
      s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
  }

  /**
   * 加载url
   */
  @Override public void loadUrl(String url) {
    Map<String, String> extraHeaders = new HashMap<>();
    extraHeaders.put("Referer", url);
    loadUrl(url, extraHeaders);
  }

  /**
   * 加载url
   * @param header 头部参数
   */
  @Override public void loadUrl(String url, Map<String, String> header) {
    // Stops loads into a view whose native side destroy has already released.
    if (destroyed) {
      return;
    }
    super.loadUrl(url, header);
    Log.i("weburl", url);
  }

  @Override public void destroy() {
    // The flag is set before the native teardown, so any load that arrives afterwards is stopped
    // by the check in loadUrl.
    destroyed = true;
    super.destroy();
  }
}
