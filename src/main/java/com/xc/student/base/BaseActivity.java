/*
 * Registers each screen with ActivityCollector in onCreate and removes it in onDestroy, which also
 * closes the loading dialog. setContentView(int) inflates activity_base and nests the screen's
 * layout in base_content. It also captures the title bar views and routes their clicks through
 * onClick into chains of overridable hooks. Subclasses override the last link of a chain
 * (onRightClick, saveOnLeave, onRetry, onTextChange, onPermissionsGranted), or an earlier link to
 * skip the rest. The failure methods all end in getNetFail(String, String), which hides loading
 * and chooses the toast.
 */
package com.xc.student.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.bean.SettingInfoBean;
import com.xc.student.network.exception.CustomException;
import com.xc.student.permission.PermissionCallback;
import com.xc.student.permission.PermissionHelper;
import com.xc.student.utils.ActivityCollector;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.NetworkUtils;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.widget.CusProSmallBgDialog;

import butterknife.ButterKnife;

/**
 * Base of every screen: puts the screen's layout under a title bar (back, title, right text,
 * right image), binds ButterKnife fields, owns the loading dialog and shows network failures.
 * The hooks come under the several names the screens use; each name leads to the next.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, NetFailCallback {

    /** Title padding (px) on each side, without and with the web close view beside back. */
    public static final int TITLE_PADDING_DEFAULT = 0;
    public static final int TITLE_PADDING_WITH_CLOSE = 40;

    /**
     * These fields are set only by setContentView(int). They are null before it runs, and in
     * screens that use another setContentView overload.
     */
    public View baseTitleView;
    public ImageView backView;
    public TextView titleView;
    public TextView descView;
    public View webCloseView;
    public ImageView rightImage1;
    /**
     * Created by the first showLoading and reused afterwards.
     */
    private CusProSmallBgDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, because a dialog still showing when the activity is
        // destroyed leaks its window.
        dismissLoading();
        ActivityCollector.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        View root = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        // The screen's layout is attached inside base_content, below the shared title bar.
        LayoutInflater.from(this).inflate(layoutResID, (ViewGroup) root.findViewById(R.id.base_content), true);
        super.setContentView(root);
        baseTitleView = root.findViewById(R.id.base_title_view);
        backView = root.findViewById(R.id.back_view);
        titleView = root.findViewById(R.id.title_view);
        descView = root.findViewById(R.id.desc_textView);
        webCloseView = root.findViewById(R.id.web_close_view);
        rightImage1 = root.findViewById(R.id.right_image1);
        backView.setOnClickListener(this);
        descView.setOnClickListener(this);
        rightImage1.setOnClickListener(this);
        // Shows the activity label, or a title set before this call. Later setTitle calls reach
        // the bar through onTitleChanged.
        titleView.setText(getTitle());
        // Bound after the whole tree is attached, so ButterKnife finds both the bar and the
        // screen's own views.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves all three bar views. A subclass that overrides onClick must call
        // super to keep this dispatch, as ResetPwdActivity does.
        int id = view.getId();
        if (id == R.id.back_view) {
            onTitleBackClick();
        } else if (id == R.id.desc_textView) {
            onDescClick(view);
        } else if (id == R.id.right_image1) {
            onRightImageClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that the callback registered in checkPermissions gets the answer.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public boolean isLogin() {
        // Logged in means a non-empty stored token; both null and "" count as logged out.
        return !TextUtils.isEmpty(PreferenceUtils.getString2(AppConfig.token));
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    // ---- loading ----

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new CusProSmallBgDialog(this);
        }
        // The dialog is still created, but not shown for a finishing activity.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing when no dialog exists yet or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    // ---- title bar ----

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null before setContentView(int) runs; a title set that early is picked up there.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void e(String title) {
        setTitleText(title);
    }

    public String getTitleText() {
        // Returns "" rather than null before the bar exists.
        return titleView == null ? "" : titleView.getText().toString();
    }

    public void setToolbarTitle(String title) {
        setTitleText(title);
    }

    public void setHeaderTitle(String title) {
        setTitleText(title);
    }

    public void setRightText(String text) {
        descView.setText(text);
        // Null or empty text hides the right text; anything else shows it.
        descView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setRightText(int resId) {
        setRightText(getString(resId));
    }

    public void hideTitleBar(boolean hidden) {
        baseTitleView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public void setTitleBarHidden(boolean hidden) {
        hideTitleBar(hidden);
    }

    public void setTitleActionsHidden(boolean hidden) {
        // Hides or shows only the two right-hand actions, never back or the title.
        int visibility = hidden ? View.GONE : View.VISIBLE;
        descView.setVisibility(visibility);
        rightImage1.setVisibility(visibility);
    }

    public void setVisibleState(boolean hidden) {
        setTitleActionsHidden(hidden);
    }

    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setTitlePadding(int left, int right) {
        // Only left and right change; the top and bottom padding are kept.
        titleView.setPadding(left, titleView.getPaddingTop(), right, titleView.getPaddingBottom());
    }

    public void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public void setImage(ImageView view, int resId) {
        setImageRes(view, resId);
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // ---- title bar hooks ----

    public void onTitleBackClick() {
        // Back runs onTitleBackClick, then onBackClick, which calls saveOnLeave and then finishes.
        // Overriding onBackClick can keep the screen open.
        onBackClick();
    }

    public void onBackClick() {
        saveOnLeave();
        finish();
    }

    public void onDescClick(View view) {
        // The right text runs onDescClick, onTitleClick, onRightTextClick, onTitleRightTextClick
        // and finally saveOnLeave. Unlike back, it never finishes.
        onTitleClick(view);
    }

    public void onTitleClick(View view) {
        onRightTextClick();
    }

    public void onRightTextClick() {
        onTitleRightTextClick();
    }

    public void onTitleRightTextClick() {
        saveOnLeave();
    }

    public void onRightImageClick() {
        // The right image runs onTitleRightImageClick and ends in onRightClick, which is empty
        // here.
        onTitleRightImageClick();
    }

    public void onTitleRightImageClick() {
        onRightClick();
    }

    public void onRightClick() {
    }

    /** Runs when the screen is left through the title bar's back, and on its right text. */
    public void saveOnLeave() {
    }

    // ---- input hooks: every text change reaches onTextChange ----

    public void onTextChange() {
    }

    public void updateButtonState() {
        onTextChange();
    }

    public void updatePublishButton() {
        onTextChange();
    }

    public void onInputChanged() {
        onTextChange();
    }

    public void onFormChanged() {
        onTextChange();
    }

    // ---- load after a network check ----

    public void checkNetwork(boolean showLoading) {
        // When online this runs onNetAvailable, onLoadData and onRetry. When offline it reports
        // net_error through getNetFail, which also hides loading.
        if (NetworkUtils.isNetworkAvailable(this)) {
            onNetAvailable();
        } else {
            getNetFail(R.string.net_error);
        }
    }

    public void onNetAvailable() {
        onLoadData();
    }

    public void loadData(boolean showLoading) {
        checkNetwork(showLoading);
    }

    public void onLoadData() {
        onRetry();
    }

    public void onRetry() {
    }

    public void showDownloadView(boolean show) {
        // false does nothing; nothing is stopped.
        if (show) {
            startDownload();
        }
    }

    public void startDownload() {
    }

    public void checkPermissions(Activity activity) {
        // Asks for the storage group, with file_storage as the reason shown. A grant runs
        // onPermissionsGranted; a refusal finishes the screen.
        PermissionHelper.request(activity, R.string.file_storage, PermissionHelper.STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                onPermissionsGranted();
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                finish();
            }
        });
    }

    public void onPermissionsGranted() {
    }

    // ---- failures ----

    public void onError(Throwable throwable) {
        getNetFail(throwable);
    }

    public void onRequestError(Throwable throwable) {
        getNetFail(throwable);
    }

    public void showError(Throwable throwable) {
        getNetFail(throwable);
    }

    public void onFailure(String message) {
        getNetFail(message);
    }

    public void onUploadFailed(String message) {
        onFailure(message);
    }

    public void handleError(String code, String message) {
        getNetFail(code, message);
    }

    public void handleResponseError(String code, String message) {
        getNetFail(code, message);
    }

    @Override
    public void getNetFail() {
        // This form only hides loading and shows no toast.
        hideLoading();
    }

    @Override
    public void getNetFail(int messageId) {
        getNetFail(getString(messageId));
    }

    @Override
    public void getNetFail(Throwable throwable) {
        // The message text comes from CustomException.getErrowMsg.
        getNetFail(CustomException.getErrowMsg(throwable));
    }

    @Override
    public void getNetFail(int exceptionCode, int messageId) {
        getNetFail(exceptionCode, getString(messageId));
    }

    @Override
    public void getNetFail(int exceptionCode, String message) {
        getNetFail(String.valueOf(exceptionCode), message);
    }

    @Override
    public void getNetFail(String exceptionMessage) {
        // Message-only failures get code "-1", so they are never silenced as 90004 or 90007.
        getNetFail("-1", exceptionMessage);
    }

    /** Codes 90004 and 90007 stay silent; otherwise the message, the configured text or data_error. */
    @Override
    public void getNetFail(String exceptionCode, String message) {
        hideLoading();
        // Loading is hidden even for the silent codes. For example, code "90004" with text "x"
        // shows nothing.
        if ("90004".equals(exceptionCode) || "90007".equals(exceptionCode)) {
            return;
        }
        // The fallback order is: the message; then SettingInfoBean's showErrMsg; then data_error.
        // So code "-1" with a null message and no configured text shows data_error.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showToast(message);
        } else if (!TextUtils.isEmpty(SettingInfoBean.getInstance().getShowErrMsg())) {
            ToastHelper.showToast(SettingInfoBean.getInstance().getShowErrMsg());
        } else {
            ToastHelper.showToast(R.string.data_error);
        }
    }
}
