/*
 * Shows a MexueWebView page whose URL, title, orientation, title-bar visibility, load type and
 * back behaviour come from the starting Intent. onCreate reads the extras and sets up the bar. It
 * registers native handlers with a JsDispatcher keyed by integer codes and exposes them to page
 * script as "js_invoke". Then it attaches the web and chrome clients and starts loading.
 * Intercepted navigations apply zoom query parameters and handle special schemes. New intents,
 * activity results, share clicks and some back presses are sent to the page by loading javascript:
 * URLs. The action field, which the page sets through ActionHandler, decides what back does.
 */
package com.xc.student.web.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.activity.MainActivity;
import com.xc.student.base.BaseActivity;
import com.xc.student.login.activity.LoginActivity;
import com.xc.student.network.UrlParamUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.utils.UrlUtils;
import com.xc.student.web.CallbackHandler;
import com.xc.student.web.JsBridge;
import com.xc.student.web.JsDispatcher;
import com.xc.student.web.MexueWebView;
import com.xc.student.web.handler.ActionHandler;
import com.xc.student.web.handler.ReportHandler;
import com.xc.student.web.handler.TitleShareHandler;

public class MeXueWebActivity extends BaseActivity implements ActionHandler.HandlerListener {
    @BindView(R.id.webView) MexueWebView mWebView;
    protected String url;

    private String title;

    /**
     * This must be read from the Intent before initJsDispatcher runs, because TitleShareHandler
     * receives the boolean value when it is built.
     */
    private boolean changeTitle = true;//是否替换标题,true跟随h5变化,false不变化

    private JsDispatcher jsDispatcher = null;
    private ChromeClient chromeClient;

    /**
     * Reassigned from the isScaled query parameter on every intercepted navigation; zoom turns on
     * only for the exact string "true".
     */
    private String isScaled = "";
    /**
     * Initial scale in percent for setInitialScale; it changes only when a URL carries a scale
     * parameter, so the last value carries over to later pages.
     */
    private int scale = 50;//缩放
    public int orientation;//横屏竖屏
    public int visible;
    private int activityType;
    /**
     * Back action the page sends through setBackAction; while it is null or empty, back uses the
     * web history.
     */
    private String action;
    /**
     * When true, leaving the last page first opens MainActivity or LoginActivity, then finishes.
     */
    private boolean isStartMain;

    @BindView(R.id.bottom_btn)
    TextView bottomBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mexue_web);

        //获取传递的用户参数
        readIntentExtras();

        //初始化主页面
        setTitleText(StringUtils.isEmpty(title) ? "" : title);
        // Only 0 and 1 are mapped; any other orientation extra leaves the requested orientation as
        // it was.
        switch (orientation) {
            //竖屏
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            //横屏
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }

        // Values other than 0 or 1 leave setVisibleState uncalled.
        switch (visible) {
            case 0:
                setVisibleState(false);
                break;
            case 1:
                setVisibleState(true);
                break;
        }
        // The dispatcher has to exist before the bridge is built, because JsBridge receives it in
        // its constructor.
        initJsDispatcher(this);
        JsBridge jsBridge = new JsBridge(mWebView, jsDispatcher);

        // Page script reaches the bridge through the global name js_invoke.
        mWebView.addJavascriptInterface(jsBridge, "js_invoke");

        initWebViewClient();
        initChromeClient();
        loadData(true);

    }

    public void loadUrlWithParams(String url) {

        // The processed URL goes through MexueWebView.loadUrl, which adds the Referer header and
        // skips loading after destroy.
        String u = UrlUtils.processUrl(url);

        mWebView.loadUrl(u);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Missing string extras come back as null; the title becomes an empty string before it is
        // shown, while url is passed on to loading as it is.
        url = intent.getStringExtra("PARAMETER_URL");
        title = intent.getStringExtra("PARAMETER_TITLE");
        changeTitle = intent.getBooleanExtra("PARAMETER_IS_CHANGE_TITLE", true);
        orientation = intent.getIntExtra("orientation", 0);//默认为竖屏
        visible = intent.getIntExtra("visible", 0);//默认不显示
        activityType = intent.getIntExtra("activityType", 0);//默认的类型
        isStartMain = intent.getBooleanExtra("isStartMain", false);
    }


    private void initJsDispatcher(Context context) {

        // new Handler() binds to the looper of the current thread, here the main thread, since
        // this runs from onCreate.
        jsDispatcher = new JsDispatcher(new Handler());

        // Each handler is stored under an integer code that the dispatcher uses to route calls
        // coming from the bridge.
        jsDispatcher.register(4097, new TitleShareHandler(context, changeTitle, null));
        // ActionHandler gets this activity as its listener; that is how setBackAction receives the
        // page's back action.
        jsDispatcher.register(4099, new ActionHandler(context, this));

        jsDispatcher.register(4100, new CallbackHandler(context) {
            @Override
            public void handle(int requestCode, String jsonStr) {
                // This handler ignores its code and JSON and only hides the close button.
                setViewVisibility((View) webCloseView, View.GONE);
            }
        });


        jsDispatcher.register(4101, new ReportHandler(context, null));
    }

    private void initWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Zoom is reapplied before the scheme check, so URLs that end up handled natively
                // still update isScaled and scale.
                applyZoomSettings(view, url);
                // Returning true keeps the WebView from loading the URL itself.
                if (handleUrlScheme(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // The close button shows only when there is history to go back through, the same
                // test goBackOrExit uses.
                if (mWebView.canGoBack()) {
                    webCloseView.setVisibility(View.VISIBLE);
                } else {
                    webCloseView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(url)) {
                    // An isShare=true marker in the URL shows the right-hand share image, whose
                    // click runs onRightClick; an empty URL leaves its visibility unchanged.
                    if (url.contains("isShare=true")) {
                        rightImage1.setVisibility(View.VISIBLE);
                        setImage(rightImage1, R.drawable.flower_home_right_point);
                    } else {
                        rightImage1.setVisibility(View.GONE);
                    }
                }


                // The loading indicator is also hidden at 100 percent progress, so whichever event
                // comes first hides it.
                MeXueWebActivity.this.hideLoading();
            }



            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (!TextUtils.isEmpty(failingUrl) && failingUrl.contains("tmall://")) {
                    return;
                }
                view.stopLoading();
                view.removeAllViews();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the WebView abort the load on any certificate error.
                if (handler != null) {
                    handler.cancel();
                }
            }

        });
    }

    private void initChromeClient() {

        chromeClient = new ChromeClient();
        mWebView.setWebChromeClient(chromeClient);

    }


    public class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if (newProgress == 100) {
                MeXueWebActivity.this.hideLoading();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            Log.i("aaaa", title);
            Log.i("bbbb", String.valueOf(changeTitle));
            // The page title replaces the bar title only when it is non-empty and changeTitle is
            // true; otherwise the Intent title stays.
            if (!StringUtils.isEmpty(title) && changeTitle) {
                setTitleText(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            result.cancel();//阻止js的alert弹出
            return false;
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            Log.d("webview", message + " -- From line " + lineNumber + " of " + sourceID);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) return;

        switch (requestCode) {
            case 1:
                // Request code 1 returns a share type, 0 if absent, which is passed to the page as
                // a quoted string; for example type 2 runs InvokeTraditionalCulturecCallBack('2').
                int shareType = data.getIntExtra("work_game_share_type", 0);

                //通知h5活动状态
                mWebView.loadUrl("javascript:InvokeTraditionalCulturecCallBack('" + shareType + "')");

                break;
        }


    }

    /**
     * 给页面启用放大缩小
     */

    private void applyZoomSettings(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            isScaled = UrlParamUtils.getParam(url, "isScaled");
            String scal = UrlParamUtils.getParam(url, "scale");
            if (!TextUtils.isEmpty(scal)) {
                try {
                    // The parameter is a factor turned into percent: "0.5" gives 50 and "1.2"
                    // gives 120; text that is not a number keeps the previous value.
                    scale = (int) (Float.parseFloat(scal) * 100);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
            }
        }
        if ("true".equals(isScaled)) {
            view.getSettings().setBuiltInZoomControls(true);
            view.setInitialScale(scale);
            //去除webview上的+和-图标
            view.getSettings().setDisplayZoomControls(false);
            //设置不显示滚动条
            view.setHorizontalScrollBarEnabled(false);//水平不显示
            view.setVerticalScrollBarEnabled(false); //垂直不显示
        } else {
            view.getSettings().setBuiltInZoomControls(false);
            // A scale of 0 lets the WebView use its default initial scaling.
            view.setInitialScale(0);
        }
    }

    private boolean handleUrlScheme(String url) {
        // Video-app links are consumed without opening anything. Links ending in .apk go to an
        // external browsable viewer. tel: links place a call only if CALL_PHONE is already
        // granted, because ACTION_CALL needs it; otherwise nothing is dialled. Every one of these
        // cases returns true, so the WebView never loads them itself.
        if (!TextUtils.isEmpty(url) && (url.contains("youku://play?") || url.contains("intent://play?"))) {
            return true;
        } else if (url.endsWith(".apk")) {//通过调用浏览器下载
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
            return true;
        }  else if (url.startsWith("tel:")) {//拨打电话
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            // A null result means no installed app can handle the call intent.
            if (intent.resolveActivity(getPackageManager()) != null) {

                int hasCallPhonePermission = ActivityCompat.checkSelfPermission(MeXueWebActivity.this, Manifest.permission.CALL_PHONE);

                if (hasCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }

            } else {

                ToastUtils.show("未获取打电话权限");

            }
            return true;
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The type extra names the native flow that just finished, so the matching page callback
        // runs; any other type does nothing.
        String type = intent.getStringExtra("type");
        if ("signup".equals(type)) {
            mWebView.loadUrl("javascript:dramaPhoneSignUpSuccess()");
        } else if ("edit".equals(type)) {
            mWebView.loadUrl("javascript:dramaArtitleEditSuccess()");
        }
    }

    @Override
    @OnClick({R.id.bottom_btn})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }


    @Override
    public void onBackPressed() {
        // With no page action, back walks web history. "back" does the same, "close" leaves at
        // once, and any other value is run as script, so the page handles back itself.
        if (TextUtils.isEmpty(action)) {
            //调用手机上的返回键会触发这里
            goBackOrExit(isStartMain);
        } else {
            if ("back".equals(action)) {
                goBackOrExit(isStartMain);
            } else if ("close".equals(action)) {
                exitOrGoHome(isStartMain);
            } else {
                mWebView.loadUrl("javascript:" + action);
            }
        }
    }

    /**
     * 返回上一页或退出
     *
     * @param startMain 是否需要跳转到首页
     */
    private void goBackOrExit(boolean startMain) {
        // Once history is used up, for example on the first page, back goes on to exitOrGoHome.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            exitOrGoHome(startMain);
        }
    }

    /**
     * 退出或跳到主页面
     *
     * @param startMain 是否需要跳转到主页面
     */
    private void exitOrGoHome(boolean startMain) {
        if (startMain) {
            // The target depends on login state, so a user who is not logged in lands on the login
            // screen.
            if (isLogin()) {
                startActivity(MainActivity.newIntent(this));
            } else {
                startActivity(LoginActivity.newIntent(this));
            }
        }

        // The activity finishes in both cases, after any new screen has been started.
        finish();
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        // The title-bar back button finishes at once, skipping web history and the page's back
        // action, and plays a left-to-right slide.
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    protected void onRightClick() {
        // The share image calls the page's own share() function.
        super.onRightClick();
        //webView的右上角分享
        mWebView.loadUrl("javascript:share()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //主要为了回退和返回到主页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sending the back key through onBackPressed applies the page's back action; returning
            // true consumes the event so the default handling does not also run.
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {

        // Clients are detached and child views removed before destroy, so callbacks stop reaching
        // this finishing activity; destroy also sets the guard flag in MexueWebView.
        if (mWebView != null) {
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void setBackAction(String action) {
        this.action = action;
    }

    @Override
    public void onLoadData() {
        showLoading();

        // Types 1 and 2 load nothing, so only the loading indicator appears; every other value,
        // including the default 0, loads the Intent URL.
        switch (activityType) {
            case 1:
                break;
            case 2:
                break;
            default:
                loadUrlWithParams(url);
                break;
        }
    }

}
