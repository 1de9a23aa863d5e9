/*
 * Hosts an H5 page in a MexueWebView and bridges it to native code. onCreate reads the launch
 * extras, applies the title, orientation and title-action visibility, and registers numbered JS
 * action handlers behind the js_invoke interface. It then installs the page and chrome clients and
 * calls checkNetwork, while the page itself is loaded from onNetAvailable unless activityType is 1
 * or 2. Page script can set backAction through the handler for action 4099, and onBackPressed
 * reads it to choose between stepping back through history, closing with an optional redirect, or
 * running it as script. Native events such as share results and onNewIntent types reach the page
 * as javascript: URLs.
 */
package com.xc.student.activity;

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
import com.xc.student.base.BaseActivity;
import com.xc.student.login.activity.LoginActivity;
import com.xc.student.network.IApiConfig;
import com.xc.student.utils.StringUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.utils.UrlBuilder;
import com.xc.student.widget.BackActionListener;
import com.xc.student.widget.JSHandlerComposite;
import com.xc.student.widget.JSObject;
import com.xc.student.widget.JsBaseHandler;
import com.xc.student.widget.MexueWebView;
import com.xc.student.widget.ShowImageListener;
import com.xc.student.widget.WebViewTitleChangeListener;

/**
 * H5页面
 */
public class MeXueWebActivity extends BaseActivity implements BackActionListener.IActionListener {
    /**
     * Raw address from PARAMETER_URL; loadPageUrl replaces placeholders only in its own parameter,
     * so this field keeps the unreplaced form.
     */
    protected String pageUrl;
    /** 标题 */
    private String title;

    /** 是否修改标题 */
    private boolean isChangeTitle = true;

    /** 屏幕方向 */
    public int orientation;

    /** 标题栏是否显示 */
    public int visibility;

    /** 页面类型，为1、2时不自动加载页面地址 */
    private int activityType;

    /**
     * When true, closing from the first page also starts MainActivity if logged in or
     * LoginActivity if not, before finishing.
     */
    private boolean isStartMain;

    @BindView(R.id.webView)
    MexueWebView mWebView;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;

    /**
     * Set by page script through onBackAction. Null or empty gives the default back behaviour,
     * "back" and "close" are keywords, and any other text is run as JavaScript.
     */
    private String backAction;

    /**
     * Whether onNetAvailable shows the loading dialog; it is dismissed on page finish or when
     * progress reaches 100.
     */
    private boolean isShowDialog = true;

    /** 是否需要缩放显示 */
    private String isScaled = "";
    /**
     * Initial zoom percentage used only when isScaled is "true"; a scale value of 0.8 becomes 80.
     * The last parsed value carries over to later navigations.
     */
    private int initialScale = 50;

    /** js桥接处理 */
    private JSHandlerComposite jsHandler = null;

    /**
     * Launch intent without extras, so readIntentExtras falls back to its defaults: portrait,
     * title actions shown, page type 0, and loading dialog shown.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MeXueWebActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mexue_web);

        //读取Intent传值
        readIntentExtras();
        //设置标题
        setTitleText(StringUtils.isEmpty((CharSequence) title) ? "" : title);
        //设置屏幕方向
        switch (orientation) {
            // Only 0 (portrait) and 1 (landscape) request an orientation; any other value leaves
            // it unchanged.
            case 0: {
                //设置竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            break;
            case 1: {
                //设置横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            break;
            default:
                break;
        }
        //设置标题操作按钮显示隐藏
        switch (visibility) {
            // The visible extra: 0 shows the title actions, 1 hides them, and other values leave
            // them as the base activity set them.
            case 0: {
                setTitleActionsHidden(false);
            }
            break;
            case 1:
                setTitleActionsHidden(true);
                break;
            default:
                break;
        }
        //注册js处理脚本
        registerJsHandlers(this);

        // The bridge shares jsHandler, so registerJsHandlers must run before this line; page
        // scripts reach the bridge under the name js_invoke.
        JSObject jsObject = new JSObject(this.mWebView, this.jsHandler);
        //为webview添加js调用方法接口
        this.mWebView.addJavascriptInterface(jsObject, "js_invoke");
        //设置webview页面打开刷新链接的方式：VIEW(跳转其他的应用)/WebView(WebView中打开链接)
        setupWebViewClient();
        //辅助webview处理javascript的对话框、网站图标、网站标题以及加载进度等
        setupChromeClient();

        // Nothing above loads the page; loadPageUrl is called from onNetAvailable.
        checkNetwork(true);
    }

    /**
     * 地址字符串转换
     */
    public void loadPageUrl(String pageUrl) {
        //过滤url
        UrlBuilder builder = UrlBuilder.create(this);
        // Reassigns only the parameter, so the pageUrl field is not changed.
        pageUrl = builder.replacePlaceholders(pageUrl);
        //加载地址
        mWebView.loadUrl(pageUrl);
    }

    /**
     * 读取Intent传值
     */
    private void readIntentExtras() {
        // Missing extras fall back to the defaults given here; a missing title becomes null, which
        // onCreate turns into an empty title.
        Intent intent = getIntent();
        pageUrl = intent.getStringExtra("PARAMETER_URL");
        title = intent.getStringExtra("PARAMETER_TITLE");
        isChangeTitle = intent.getBooleanExtra("PARAMETER_IS_CHANGE_TITLE", true);
        orientation = intent.getIntExtra("orientation", 0);
        visibility = intent.getIntExtra("visible", 0);
        activityType = intent.getIntExtra("activityType", 0);
        isStartMain = intent.getBooleanExtra("isStartMain", false);
        isShowDialog = intent.getBooleanExtra("isShowDialog", true);
    }

    /**
     * 注册js处理脚本
     * @param context 上下文
     */
    private void registerJsHandlers(Context context) {
        // Action codes 4097 to 4101 select the handler for a JS call. The Handler binds to the
        // thread running onCreate, the main thread.
        this.jsHandler = new JSHandlerComposite(new Handler());

        //头部标题处理-根据页面动态修改标题
        this.jsHandler.put(4097, new WebViewTitleChangeListener(context, this.isChangeTitle, null));
        //关闭当前页面
        this.jsHandler.put(4098, new JsBaseHandler(context) {
            @Override
            public void onResponseWebJs(int actionType, String param) {
                finish();
            }
        });
        //返回动作
        this.jsHandler.put(4099, new BackActionListener(context, this));
        //关闭当前页面
        this.jsHandler.put(4100, new JsBaseHandler(context) {
            @Override
            public void onResponseWebJs(int actionType, String param) {
                // Hides the close icon and restores the default title padding, the same state
                // onPageFinished sets on the first page.
                MeXueWebActivity.this.setViewVisibility(webCloseView, View.GONE);
                MeXueWebActivity.this.setTitlePadding(TITLE_PADDING_DEFAULT, TITLE_PADDING_DEFAULT);
            }
        });
        //点击预览大图
        this.jsHandler.put(4101, new ShowImageListener(context, null));
    }

    /**
     * 设置webview页面打开刷新链接的方式：VIEW(跳转其他的应用)/WebView(WebView中打开链接)
     */
    private void setupWebViewClient() {
        this.mWebView.setWebViewClient(new WebViewClient() {
            // 在当前重新链接打开网页，否则默认使用系统的内嵌浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //根据 pageUrl 参数，处理缩放显示问题
                applyZoomSettings(view, url);
                //特殊url处理
                if (handleSpecialUrl(url)) {
                    // Returning true stops the WebView from loading the URL itself. The zoom
                    // settings above are applied even to these URLs.
                    return true;
                }
                // Falls back to the default handling, which loads the link in this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //判断是否是首页
                if (mWebView.canGoBack()) {
                    //不是首页，显示箭头图标
                    webCloseView.setVisibility(View.VISIBLE);
                    // Back history exists, so the close icon is shown and the title gets padding
                    // that leaves room for it.
                    setTitlePadding(TITLE_PADDING_WITH_CLOSE, TITLE_PADDING_WITH_CLOSE);
                } else {
                    //首页不显示
                    webCloseView.setVisibility(View.GONE);
                    setTitlePadding(TITLE_PADDING_DEFAULT, TITLE_PADDING_DEFAULT);
                }

                if (!TextUtils.isEmpty(url)) {
                    // A URL containing isShare=true shows the right-hand icon, which
                    // onTitleRightImageClick ties to the page's share() function. An empty URL
                    // leaves the icon as it was.
                    if (url.contains("isShare=true")) {
                        rightImage1.setVisibility(View.VISIBLE);
                        setImageRes(rightImage1, R.drawable.flower_home_right_point);
                    } else {
                        rightImage1.setVisibility(View.GONE);
                    }
                }

                //取消加载进度对话框
                dismissLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (!TextUtils.isEmpty(failingUrl)) {
                    if (failingUrl.contains("tmall://")) {
                        return;
                    }
                }
                view.stopLoading();
                view.removeAllViews();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (handler != null) {
                    handler.cancel(); //证书校验失败时取消加载
                }
            }
        });
    }

    /**
     * 辅助webview处理javascript的对话框、网站图标、网站标题以及加载进度等
     */
    private void setupChromeClient() {
        ChromeClient chromeClient = new ChromeClient();
        mWebView.setWebChromeClient(chromeClient);
    }

    /**
     * 分享结果回调
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 待处理的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled. Request code 1 is the share flow,
        // and its share type, 0 when absent, is passed to the page callback as a quoted string.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            // 将分享类型传给h5
            int shareType = data.getIntExtra("work_game_share_type", 0);
            this.mWebView.loadUrl("javascript:InvokeTraditionalCulturecCallBack('" + shareType + "')");
        }
    }

    /**
     * 根据 pageUrl 参数，处理缩放显示问题
     * @param view webview实例
     * @param url 待打开的页面地址
     */
    private void applyZoomSettings(WebView view, String url) {
        // An empty URL keeps isScaled and initialScale from the previous navigation; otherwise
        // isScaled is read again from this URL.
        if (!TextUtils.isEmpty(url)) {
            // 是否需要缩放显示
            isScaled = IApiConfig.getValueByName(url, "isScaled");
            // 缩放比例，默认为50
            String scale = IApiConfig.getValueByName(url, "scale");

            if (!TextUtils.isEmpty(scale)) {
                try {
                    float f = Float.parseFloat(scale);
                    // For example scale=0.5 gives 50 and scale=1.2 gives 120; a value that fails
                    // to parse keeps the previous scale.
                    initialScale = (int) (f * 100);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
            }
        }

        if ("true".equals(isScaled)) {
            //适应屏幕大小
            view.getSettings().setBuiltInZoomControls(true);
            view.setInitialScale(initialScale);
            view.getSettings().setDisplayZoomControls(false);
            view.setHorizontalScrollBarEnabled(false);
            view.setVerticalScrollBarEnabled(false);
        } else {
            //自适应屏幕
            view.getSettings().setBuiltInZoomControls(false);
            // Passing 0 lets the WebView choose its default scale.
            view.setInitialScale(0);
        }
    }

    /**
     * 特殊url处理
     * @param url 待处理的webview地址
     * @return true：已处理，跳过；false：继续下一步
     */
    private boolean handleSpecialUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            //优酷跳转
            if (url.contains("youku://play?") || url.contains("intent://play?")) {
                // Youku play links are consumed: returning true means neither the WebView nor
                // another app opens them.
                return true;
            }
        }

        //下载apk
        if (url.endsWith(".apk")) {
            // APK links go to an outside browsable activity instead of loading in the WebView.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
            return true;
        }

        //在浏览器中打开拨打电话
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            // A tel: link never loads in the WebView. The call starts only if some app handles
            // ACTION_CALL and CALL_PHONE is already granted; otherwise no call starts.
            if (intent.resolveActivity(getPackageManager()) != null) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                    return true;
                }
            } else {
                ToastHelper.showToast("未获取打电话权限");
            }
            return true;
        }

        // Any other URL is left to the default handling in shouldOverrideUrlLoading.
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The type extra of a relaunch picks which page callback runs; other types and a missing
        // type do nothing.
        String type = intent.getStringExtra("type");

        if ("signup".equals(type)) {
            // 报名成功
            this.mWebView.loadUrl("javascript:dramaPhoneSignUpSuccess()");
        } else if ("edit".equals(type)) {
            // 再次编辑
            this.mWebView.loadUrl("javascript:dramaArtitleEditSuccess()");
        }
    }

    @Override
    @OnClick({R.id.bottom_btn})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bottom_btn: {
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // An empty backAction and "back" both step back through history. "close" finishes even
        // when history exists, and any other value is sent to the page as script instead of
        // leaving.
        if (TextUtils.isEmpty(backAction)) {
            goBackOrFinish(isStartMain);
        } else {
            if ("back".equals(backAction)) {
                //重定义js逐层关闭、返回
                goBackOrFinish(isStartMain);
            } else if ("close".equals(backAction)) {
                //重定义js关闭当前所有webview
                finishWithRedirect(isStartMain);
            } else {
                //调用js的自定义的接口
                mWebView.loadUrl("javascript:" + backAction);
            }
        }
    }

    /**
     * Goes back one history entry, or closes through finishWithRedirect once on the first page.
     */
    private void goBackOrFinish(boolean mIsStartMain) {
        if (mWebView.canGoBack()) {
            //弹回上一级页面
            mWebView.goBack();
        } else {
            finishWithRedirect(mIsStartMain);
        }
    }

    /**
     * 关闭整个webview，需要回到首页才需要检查登录态
     * @param mIsStartMain 跳转页面方式
     */
    private void finishWithRedirect(boolean mIsStartMain) {
        // Redirects only when isStartMain is set; finish runs in every case.
        if (mIsStartMain) {
            if (isLoggedIn()) {
                //已登录，回到首页
                MainActivity.start((Context) this);
            } else {
                //未登录，回登录页面
                LoginActivity.start((Context) this);
            }
        }
        finish();
    }

    @Override
    public void onTitleBackClick() {
        // The title back arrow finishes at once and ignores WebView history and backAction, unlike
        // the back key.
        super.onTitleBackClick();
        finish();
        //平移动画
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public void onTitleRightImageClick() {
        super.onTitleRightImageClick();
        //调用h5接口，调用分享方式
        mWebView.loadUrl("javascript:share()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to onBackPressed so that backAction applies; other
        // keys fall through.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (this.mWebView != null) {
            // Detaches the clients before destroying the view, so they stop calling back into this
            // activity while it is torn down.
            this.mWebView.setWebViewClient(null);
            this.mWebView.setWebChromeClient(null);
            this.mWebView.removeAllViews();
            this.mWebView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onBackAction(String backAction) {
        // Reached through the BackActionListener registered for action 4099; the value holds until
        // the page sets another.
        this.backAction = backAction;
    }

    /**
     * web加载对话框提示
     */
    @Override
    public void onNetAvailable() {
        if (this.isShowDialog) {
            showLoadingDialog();
        }

        // Types 1 and 2 skip loading pageUrl; every other type loads it.
        switch (activityType) {
            case 1:
            case 2:
                break;
            default:
                loadPageUrl(pageUrl);
                break;
        }
    }

    /**
     * web加载接口失败处理
     * @param throwable 失败原因
     */
    @Override
    public void getNetFail(Throwable throwable) {
    }

    /**
     * 辅助webview处理javascript的对话框、网站图标、网站标题以及加载进度等
     */
    public class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Both this and onPageFinished dismiss the same loading dialog.
            if (newProgress == 100) {
                dismissLoadingDialog();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String webTitle) {
            if (!StringUtils.isEmpty((CharSequence) webTitle)) {
                if (isChangeTitle) {
                    // Titles containing http or www are skipped and the current title stays; when
                    // isChangeTitle is false, page titles never replace the one set in onCreate.
                    if (!webTitle.contains("http") && !webTitle.contains("www")) {
                        setTitleText(webTitle);
                    }
                }
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert result is cancelled at once, so no alert stays pending for the page.
            result.cancel();
            return false;
        }

        /**
         * 在运行 webview 的终端中输出控制台信息
         */
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            Log.d("webview", message + " -- From line " + lineNumber + " of " + sourceID);
        }
    }
}
