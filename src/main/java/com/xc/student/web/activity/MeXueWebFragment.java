/*
 * Hosts a WebView page in a fragment and connects it to native code in both directions. During
 * view setup, handlers are registered by numeric ID on a JsDispatcher, and a JsBridge exposes that
 * dispatcher to page script under the name js_invoke. Handler callbacks and the WebView clients
 * report title, back, share and URL changes to one optional WebActionListener that the host sets.
 * Each intercepted navigation first goes through zoom handling and then a special-URL filter, and
 * the zoom flag and scale stay in fields from one navigation to the next. onDestroy detaches both
 * clients and then destroys the view.
 */
package com.xc.student.web.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseLoadFragment;
import com.xc.student.network.UrlParamUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.utils.UrlUtils;
import com.xc.student.web.CallbackHandler;
import com.xc.student.web.JsBridge;
import com.xc.student.web.JsDispatcher;
import com.xc.student.web.handler.ActionHandler;
import com.xc.student.web.handler.ReportHandler;
import com.xc.student.web.handler.TitleShareHandler;
import com.xc.student.widget.MexueWebView;

public class MeXueWebFragment extends BaseLoadFragment implements  ActionHandler.HandlerListener
{
    @BindView(R.id.webView)
    MexueWebView mWebView;

    /**
     * Created in registerEventHandlers and null until initViews runs, so the bridge must be built
     * after it.
     */
    private JsDispatcher eventDispatcher = null;
    private MeXueChromeClient chromeClient;
    /**
     * Optional host callback; every use is null-checked, so the fragment still works when none is
     * set.
     */
    private WebActionListener listener;
    /**
     * Last isScaled value read from a navigated URL; zoom is enabled only when it equals the
     * string true.
     */
    private String scaleFlag = "";
    /**
     * Initial zoom percentage; it keeps its last parsed value when a later URL has no usable scale
     * parameter.
     */
    private int initialScale = 50;

    @Override public void initViews(View contentView)
    {
        // Must come before the JsBridge construction below, which captures eventDispatcher and
        // would otherwise receive null.
        registerEventHandlers(mContext);
        JsBridge jsBridge = new JsBridge(mWebView, eventDispatcher);
        mWebView.addJavascriptInterface(jsBridge, "js_invoke");

        initWebViewClient();
        initChromeClient();
    }

    /**
     * 注册Js和Java方法交互的事件处理类
     *
     * @param mContext {@link Context}
     */
    private void registerEventHandlers(Context mContext)
    {
        // The Handler is created on the thread running initViews, so the dispatcher posts to that
        // thread's looper.
        eventDispatcher = new JsDispatcher(new Handler());
        eventDispatcher.registerHandler(4097, new TitleShareHandler(mContext, true, null));
        // ActionHandler gets this fragment as its listener, which is how onUrlChanged receives URL
        // updates.
        eventDispatcher.registerHandler(4099, new ActionHandler(mContext, this));
        // Any callback for this ID hides the host's back button, whatever the requestId or data.
        eventDispatcher.registerHandler(4100, new CallbackHandler(mContext)
        {
            @Override public void onCallback(int requestId, String data)
            {
                if (listener != null)
                {
                    listener.setBackVisibility(View.GONE);
                }
            }
        });
        eventDispatcher.registerHandler(4101, new ReportHandler(mContext, this));
    }

    public void setWebActionListener(WebActionListener listener){
        this.listener = listener;
    }

    public void setWebVisibility(int visibility){
        mWebView.setVisibility(visibility);
    }

    private void initWebViewClient()
    {
        //设置WebViewClient
        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Runs for every intercepted navigation, including ones that handleSpecialUrl then
                // consumes, so the zoom state always follows the latest URL.
                applyZoomSettings(view, url);
                // Returning true stops the WebView from loading the URL itself.
                if (handleSpecialUrl(url))
                {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                if (listener != null)
                {
                    // The back button is shown only when the WebView history has an earlier entry.
                    if (mWebView.canGoBack())
                    {
                        listener.setBackVisibility(View.VISIBLE);
                    }else{
                        listener.setBackVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(url) && listener != null)
                {
                    if (url.contains("isShare=true"))
                    {
                        listener.setShareVisibility(View.VISIBLE);
                    }
                    else
                    {
                        listener.setShareVisibility(View.GONE);
                    }
                }
                // hideLoading is also called from onProgressChanged at 100, so it can run twice
                // for one page.
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Failures on this custom scheme are ignored and the current page stays; any other
                // failure stops loading and removes the WebView's child views.
                if (!TextUtils.isEmpty(failingUrl) && failingUrl.contains("tmall://"))
                {
                    return;
                }
                view.stopLoading();
                view.removeAllViews();
            }

            @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                if (handler != null)
                {
                    // Certificate errors always cancel the load instead of proceeding.
                    handler.cancel();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {

            }

        });
    }

    private void initChromeClient()
    {
        chromeClient = new MeXueChromeClient();
        mWebView.setWebChromeClient(chromeClient);
    }

    @Override public int getLayoutId()
    {
        return R.layout.fragment_mexue_web;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, including a cancelled child activity, is ignored.
        if(resultCode != Activity.RESULT_OK)return;
        switch (requestCode){
            case 1:
                // Request code 1 passes an int extra, or 0 when it is absent, to page script; for
                // example, 2 becomes javascript:InvokeTraditionalCulturecCallBack('2').
                int result = intent.getIntExtra("work_game_share_type", 0);
                mWebView.loadUrl("javascript:InvokeTraditionalCulturecCallBack('" + result +"')");
                break;
        }
    }

    /**
     * Chrome client that ends the loading state at full progress, passes non-empty page titles to
     * the listener, cancels script alerts and logs console messages under the webview tag.
     */
    public class MeXueChromeClient extends WebChromeClient
    {

        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100)
            {
                hideLoading();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            if (!StringUtils.isEmpty(title) && listener != null)
            {
                listener.setTitle(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result)
        {
            result.cancel();//无需处理直接返回false
            return false;
        }

        @Override public void onConsoleMessage(String message, int lineNumber, String sourceID)
        {
            Log.d("webview", message + " -- From line " + lineNumber + " of " + sourceID);
        }
    }

    public void loadUrl(String url)
    {
        // Loads whatever UrlUtils.buildUrl returns for the given URL, not the given URL itself.
        String param = UrlUtils.buildUrl(url);
        mWebView.loadUrl(param);
    }

    private void applyZoomSettings(WebView view, String url){
        if(!TextUtils.isEmpty(url)){
            // scaleFlag is reassigned from every non-empty URL; an empty URL leaves the previous
            // flag in effect.
            scaleFlag = UrlParamUtils.getParameter(url, "isScaled");
            String globalScale = UrlParamUtils.getParameter(url, "scale");
            if(!TextUtils.isEmpty(globalScale)){
                try{
                    // scale is a fraction: scale=0.75 gives 75 as the percentage for
                    // setInitialScale, and a value that cannot be parsed keeps the previous
                    // percentage.
                    float scaleValue = Float.parseFloat(globalScale)*100;
                    initialScale = (int)scaleValue;
                }catch(NumberFormatException e)
                {
                    e.printStackTrace();
                }catch (Exception exception){
                    // do nothing.
                }

            }
        }
        // With zoom on, pinch zoom works but the on-screen zoom buttons and scroll bars are
        // hidden; otherwise zoom is disabled and setInitialScale(0) goes back to the WebView's
        // default scale.
        if("true".equals(scaleFlag))
        {
            view.getSettings().setBuiltInZoomControls(true);
            view.setInitialScale(initialScale);
            view.getSettings().setDisplayZoomControls(false);
            view.setHorizontalScrollBarEnabled(false);
            view.setVerticalScrollBarEnabled(false);
        }else{
            view.getSettings().setBuiltInZoomControls(false);
            view.setInitialScale(0);
        }
    }

    @Override public void onUrlChanged(String url)
    {
        if (listener != null)
        {
            // Forwards URL updates from the action handler to the host as the share URL.
            listener.setShareUrl(url);
        }
    }

    /**
     * 处理跳转地址
     * @param url 跳转地址
     * @return true：跳转地址已处理；false：跳转地址未处理，客户端继续处理
     */
    private boolean handleSpecialUrl(String url){
        // These play URLs are consumed: reporting them as handled keeps the WebView from loading
        // them, and nothing else is launched.
        if(!TextUtils.isEmpty(url) && (url.contains("youku://play?") || url.contains("intent://play?"))){
            return true;
        }else if (url.endsWith(".apk"))
        {
            // 点击apk文件，交给系统处理下载安装
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The BROWSABLE category asks the system for an app that can open web links, which
            // then handles the download.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
            return true;
        }else if(url.startsWith("tel:")){
            // 电话号，
            Uri uri = Uri.parse(url);
            // tel: links always count as handled; the call starts only when an activity resolves
            // ACTION_CALL and CALL_PHONE is already granted, and no permission is requested here.
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            // 检查系统权限
            if (intent.resolveActivity(mContext.getPackageManager()) != null)
            {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                {
                    startActivity(intent);
                }
            }
            else
            {
                ToastUtils.show("未获取打电话权限");
            }
            return true;
        }

        return false;
    }

    @Override public void onDestroy()
    {
        if (mWebView != null)
        {
            // The clients are cleared first, so no further WebView callback reaches this fragment
            // or its listener during or after destroy.
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Host-side callbacks; this fragment passes View.VISIBLE or View.GONE as the visibility
     * arguments.
     */
    public interface WebActionListener
    {
        void setTitle(String title);

        void setBackVisibility(int Visibility);

        void setShareVisibility(int Visibility);

        void setShareUrl(String url);
    }

}
