/*
 * Shows the signed-in student's profile page: name, school and class, round head photo and app
 * version, all read from stored preferences. Its rows open web reports, the photo, signature and
 * password screens, log out, or start an app update. initView sets up the state the rest depends
 * on: the LoginPresenter, a receiver for head-photo broadcasts, an AppUpdater and the cached
 * update URL. Clicks are routed through onClicked, and the update path asks for storage permission
 * before startAppUpdate runs. onLogoutResponse, an override from FragmentCallback, clears the
 * session, and onDestroy removes the receiver registered in initView.
 */
package com.xc.student.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.activity.MineSignatureActivity;
import com.xc.student.activity.UpdateActivity;
import com.xc.student.activity.UploadIdPhotoActivity;
import com.xc.student.activity.WebPageBuilder;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseLoadFragment;
import com.xc.student.login.activity.LoginActivity;
import com.xc.student.network.response.Response;
import com.xc.student.permission.PermissionCallback;
import com.xc.student.permission.PermissionHelper;
import com.xc.student.permission.PermissionSettingsDialog;
import com.xc.student.presenter.LoginPresenter;
import com.xc.student.utils.ActivityCollector;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.AppUpdater;
import com.xc.student.utils.AppUtils;
import com.xc.student.utils.GlideUtils;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.RemindDialogHelper;
import com.xc.student.utils.ToastHelper;
import com.xc.student.utils.UrlBuilder;
import com.xc.student.view.FragmentCallback;
import com.xc.student.widget.PopSelectPic;

/**
 * 介绍：我的
 */

public class MineFragment extends BaseLoadFragment implements FragmentCallback {

    @BindView(R.id.head_img)
    public ImageView headImg;
    @BindView(R.id.user_name)
    protected TextView userName;
    @BindView(R.id.user_school_class)
    protected TextView schoolClass;
    @BindView(R.id.rl_score_jy)
    protected RelativeLayout scoreJy;
    @BindView(R.id.rl_documentary_report)
    protected RelativeLayout documentaryReport;
    @BindView(R.id.rl_report_card)
    protected RelativeLayout reportCard;
    @BindView(R.id.rl_growth_archives)
    protected RelativeLayout growthArchives;
    @BindView(R.id.rl_id_photo)
    protected RelativeLayout idPhoto;
    @BindView(R.id.rl_signature)
    protected RelativeLayout signature;

    @BindView(R.id.rl_change_pwd)
    protected RelativeLayout changePwd;
    @BindView(R.id.rl_exit_app)
    protected RelativeLayout exitApp;
    @BindView(R.id.rl_update_app)
    protected RelativeLayout updateApp;
    @BindView(R.id.tv_version_name)
    protected TextView versionName;
    @BindView(R.id.setting_version_icon)
    protected ImageView versionIcon;
    /**
     * Public so that other components can send this action; the receiver below reacts to it by
     * reloading the profile views.
     */
    public static final String ACTION_UPDATE_HEAD_URL = "update_head_url";
    /**
     * Read once from preferences in initView. A non-empty value starting with "http" is treated as
     * an available update, both for the version icon and in startAppUpdate.
     */
    private String appUpdateUrl;
    /**
     * Created in initView with its idle flag set. startAppUpdate clears the flag before a
     * download, so a second tap shows a loading toast instead of starting another download.
     */
    private AppUpdater updater;
    /**
     * Built with this fragment as its callback, so logout replies can come back through
     * onLogoutResponse.
     */
    private LoginPresenter presenter;

    /**
     * Active only between the registration in initView and the unregistration in onDestroy;
     * broadcasts with any other action are ignored.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no action would make the equals call below throw a
            // NullPointerException, so it is dropped first.
            if (intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals(ACTION_UPDATE_HEAD_URL)) {
                refreshUserInfo();
            }
        }

    };

    /**
     * Sets up all the fragment state used later; onClicked, startAppUpdate, onResume and onDestroy
     * all rely on it having run.
     */
    @Override
    public void initView(View view) {
        presenter = new LoginPresenter(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATE_HEAD_URL);
        context.registerReceiver(updateReceiver, filter);
        updater = new AppUpdater(context);
        updater.setIdle(true);
        appUpdateUrl = PreferenceUtils.getString("update_app_url");
        versionName.setText("v" + AppUtils.getVersionName(context));
        // A value beginning with "https" also passes, since it starts with "http". An empty or
        // null value hides the icon because TextUtils.isEmpty treats both as empty.
        if (!TextUtils.isEmpty(appUpdateUrl) && appUpdateUrl.startsWith("http")) {
            versionIcon.setVisibility(View.VISIBLE);
        } else {
            versionIcon.setVisibility(View.GONE);
        }
        refreshUserInfo();
    }

    /**
     * Public so the head-photo broadcast can call it. Every value comes from preferences, so the
     * views show whatever was last saved, and R.drawable.head_normal is passed as the fallback
     * image.
     */
    public void refreshUserInfo() {
        userName.setText(PreferenceUtils.getString("user_name"));
        schoolClass.setText(getString(R.string.school_class_name, PreferenceUtils.getString("school_name"),
                PreferenceUtils.getString("grade_class")));
        // the head photo url is stored per user name
        String headPhotoUrl = PreferenceUtils.getString(PreferenceUtils.getString("user_name") + "head_photo_url");
        // With a stored user name of "s01", the key read above is "s01head_photo_url"; the loaded
        // image is cropped to a circle.
        GlideUtils.loadCircle(headPhotoUrl, headImg, R.drawable.head_normal, new GlideUtils.CircleCrop());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @OnClick({R.id.head_img, R.id.rl_score_jy, R.id.rl_documentary_report, R.id.rl_report_card, R.id.rl_growth_archives,
            R.id.rl_id_photo, R.id.rl_signature, R.id.rl_change_pwd, R.id.rl_exit_app, R.id.rl_update_app})
    public void onClicked(View v) {
        // Each case matches one id in the @OnClick list above; an id added there needs a case
        // here, or its click does nothing.
        switch (v.getId()) {
            case R.id.head_img:
                selectHeadPhoto();
                break;
            case R.id.rl_score_jy:
                // Each web row reads a stored URL template, passes it through
                // UrlBuilder.replacePlaceholders and opens the result in a web page at once.
                WebPageBuilder.create(context)
                        .setUrl(UrlBuilder.create(context)
                                .replacePlaceholders(PreferenceUtils.getString("chengji_url")))
                        .launchNow();
                break;
            case R.id.rl_documentary_report:
                // Unlike the other web rows, this one appends ?token=TOKEN to the stored URL
                // before the placeholder pass.
                WebPageBuilder.create(context)
                        .setUrl(UrlBuilder.create(context)
                                .replacePlaceholders(PreferenceUtils.getString("jishibaogao_url") + "?token=TOKEN"))
                        .launchNow();
                break;
            case R.id.rl_report_card:
                WebPageBuilder.create(context)
                        .setUrl(UrlBuilder.create(context)
                                .replacePlaceholders(PreferenceUtils.getString("baogaodan_url")))
                        .launchNow();
                break;
            case R.id.rl_growth_archives:
                WebPageBuilder.create(context)
                        .setUrl(UrlBuilder.create(context)
                                .replacePlaceholders(PreferenceUtils.getString("suzhidangan_url")))
                        .launchNow();
                break;
            case R.id.rl_id_photo:
                UploadIdPhotoActivity.start(context);
                break;
            case R.id.rl_signature:
                MineSignatureActivity.startSignatureActivity(context, true);
                break;
            case R.id.rl_change_pwd:
                UpdateActivity.start(context);
                break;
            case R.id.rl_exit_app:
                // Shows a dialog with cancel and determine labels. The last callback runs
                // logoutUser, and onExitConfirmed does nothing.
                RemindDialogHelper.showRemindDialogWithLeftAndRight(context, null,
                        getString(R.string.exit_app_notice), getString(R.string.cancel),
                        getString(R.string.determine),
                        () -> onExitConfirmed(),
                        () -> logoutUser());
                break;
            case R.id.rl_update_app:
                // Passing false keeps the host activity open if storage permission is refused.
                requestUpdatePermission(context, false);
                break;
        }
    }

    private static void onExitConfirmed() {
    }

    /**
     * Only starts the server logout; the session is cleared in onLogoutResponse, not here.
     */
    private void logoutUser() {
        presenter.logout2();
    }

    public void selectHeadPhoto() {
        // The cast requires the host context to be a BaseActivity. On grant, PopSelectPic is
        // opened with the argument 1.
        requestStoragePermission(new PermissionSettingsDialog((BaseActivity) context) {
            @Override
            public void onGranted() {
                new PopSelectPic(MineFragment.this.context, 1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // updater is set only in initView, so the null check covers lifecycle calls that arrive
        // before it exists.
        if (updater != null) {
            updater.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (updater != null) {
            updater.pause();
        }
    }

    /**
     * Opens the same picker as selectHeadPhoto, but for any given context and with the picture
     * permission set; a refusal is ignored.
     */
    public void requestPhotoPermission(final Context c) {
        PermissionHelper.request(c, R.string.file_storage, PermissionHelper.PICTURE_PERMISSIONS,
                new PermissionCallback() {

                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        new PopSelectPic(c, 1);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                    }
                });
    }

    /**
     * When finishOnDenied is true, a refusal closes the context as a BaseActivity, so callers
     * passing true must supply a BaseActivity.
     */
    public void requestUpdatePermission(final Context c, final boolean finishOnDenied) {
        PermissionHelper.request(c, R.string.file_storage, PermissionHelper.STORAGE_PERMISSIONS,
                new PermissionCallback() {

                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        startAppUpdate();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        if (finishOnDenied) {
                            ((BaseActivity) c).finish();
                        }
                    }
                });
    }

    /**
     * There are three outcomes. With no usable URL, the already-latest toast shows. With a usable
     * URL and an idle updater, one download named after the app starts. With a usable URL and a
     * busy updater, only a loading toast shows.
     */
    public void startAppUpdate() {
        if (!TextUtils.isEmpty(appUpdateUrl) && appUpdateUrl.startsWith("http")) {
            if (updater.isIdle()) {
                // Cleared before the download starts, so a quick second tap sees the updater as
                // busy.
                updater.setIdle(false);
                updater.download(
                        appUpdateUrl,
                        getResources().getString(R.string.app_name),
                        getString(R.string.version_update));
            } else {
                ToastHelper.showToast(R.string.loading);
            }
        } else {
            ToastHelper.showToast(R.string.already_new_version);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the context stops holding the receiver, and
        // through it this fragment, after destroy.
        context.unregisterReceiver(updateReceiver);
    }

    /**
     * The response is never read, so every reply delivered here signs the user out in the same
     * way.
     */
    @Override
    public void onLogoutResponse(Response response) {
        // All activities are closed, auto login turned off and the stored token dropped before the
        // login screen opens, so the user is not signed back in on return.
        ActivityCollector.getInstance().finishAllActivities();
        PreferenceUtils.put("isAutomatic", Boolean.valueOf(false));
        PreferenceUtils.putString2(AppConfig.token, "");
        LoginActivity.start(context);
    }


}
