/*
 * Hosts the main screen: four tab fragments shown one at a time in a single container, plus the
 * background work the screen starts. onCreate sends a logged-out user to the login screen and
 * stops there; otherwise it builds the fragments, the presenters and a broadcast receiver that
 * shows or hides the checkout tab's dot. Each onResume reloads the current stage and the feature
 * flag, and, unless the stored update_not_force flag is true, runs a version check whose callback
 * may ask for storage permission and show an update dialog. Picked images flow through
 * onActivityResult to cropping and upload, and the upload callbacks store and broadcast the new
 * head photo URL.
 */
package com.xc.student.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.statusbar.util.StatusBarHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xc.student.MiddleStudentApplication;
import com.xc.student.R;
import com.xc.student.view.UploadView;
import com.xc.student.view.VersionView;
import com.xc.student.view.StudentDataView;
import com.xc.student.view.StageView;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseLoadFragment;
import com.xc.student.bean.CheckVersionBean;
import com.xc.student.bean.CommonBean;
import com.xc.student.bean.CurrentStageBean;
import com.xc.student.bean.UpLoadFileBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.bean.UploadAvaterBean;
import com.xc.student.fragment.AnnounceFragment;
import com.xc.student.fragment.CheckoutFragment;
import com.xc.student.fragment.HomeFragment;
import com.xc.student.fragment.MineFragment;
import com.xc.student.network.response.Response;
import com.xc.student.permission.PermissionCallback;
import com.xc.student.permission.PermissionHelper;
import com.xc.student.presenter.CheckUserTqPresenter;
import com.xc.student.presenter.CheckVersionPresenter;
import com.xc.student.presenter.CurrentStagePresenter;
import com.xc.student.presenter.ImageUploadPresenter;
import com.xc.student.utils.ActivityCollector;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.AppNavigator;
import com.xc.student.utils.AppUpdater;
import com.xc.student.utils.AppUtils;
import com.xc.student.utils.ContentResizer;
import com.xc.student.utils.FileUtils;
import com.xc.student.utils.GlideUtils;
import com.xc.student.utils.ImageUtils;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.utils.crop.CropBuilder;
import com.xc.student.widget.UpdateAppDialog;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the four view interfaces so that each presenter, created with this activity, can
 * deliver its results to the callbacks below.
 */
public class MainActivity extends BaseActivity implements UploadView, VersionView, StudentDataView, StageView {

    /**
     * These fields are assigned by MainActivity_ViewBinding and nulled again by its unbind.
     */
    @BindView(R.id.activity_main_content)
    protected FrameLayout main_content;
    @BindView(R.id.home_tab)
    protected LinearLayout homeTabView;
    @BindView(R.id.checkout_tab)
    protected LinearLayout checkoutTabView;
    @BindView(R.id.announce_tab)
    protected LinearLayout announceTabView;
    @BindView(R.id.mine_tab)
    protected LinearLayout mineTabView;
    @BindView(R.id.dot_tab_home)
    protected ImageView dotTabHome;
    @BindView(R.id.dot_tab_checkout)
    protected ImageView dotTabCheckout;
    @BindView(R.id.dot_tab_announce)
    protected ImageView dotTabAnnounce;
    @BindView(R.id.dot_tab_mine)
    protected ImageView dotTabMine;
    @BindView(R.id.ll_net_error)
    protected LinearLayout llNetError;
    @BindView(R.id.ll_content)
    protected LinearLayout llConent;
    @BindView(R.id.btn_reset_load)
    protected Button reload;
    /**
     * Each tab fragment is created once in onCreate and reused; switching tabs hides and shows
     * fragments instead of recreating them.
     */
    private CheckoutFragment checkoutFragment;
    private AnnounceFragment announceFragment;
    private MineFragment mineFragment;
    public HomeFragment homeFragment;
    /**
     * The fragment now shown in the container, or null before the first switchTab; the next switch
     * hides it.
     */
    public Fragment currentFragment;
    /**
     * Request codes checked in onActivityResult; the crop and picture-selector results arrive
     * under their own fixed codes.
     */
    public static final int REQUEST_PICK_IMAGE = 3;
    public static final int REQUEST_CAPTURE_IMAGE = 4;
    private ImageUploadPresenter uploadPresenter;
    private CurrentStagePresenter homePresenter;
    /**
     * Must hold a file URI, because the capture result turns it into a java.net.URI and then a
     * File, and File rejects any other scheme.
     */
    private Uri cameraImageUri;
    private CheckVersionPresenter versionPresenter;
    private CheckUserTqPresenter stagePresenter;
    private AppUpdater downloadManager;
    /**
     * The latest version-check payload. showUpdate reads it, possibly after a permission prompt,
     * so it must be set before showUpdate runs.
     */
    private CheckVersionBean versionInfo;
    public static final String CHECKOUT_DOT_ACTION = "checkout_dot";
    /**
     * Shows the checkout dot for a CHECKOUT_DOT_ACTION broadcast whose dot_flag extra is true, and
     * hides it otherwise, including when the extra is missing. Other actions and a null action are
     * ignored.
     */
    private BroadcastReceiver checkoutDotReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals(CHECKOUT_DOT_ACTION)) {
                    boolean flag = intent.getBooleanExtra("dot_flag", false);
                    if (flag) {
                        dotTabCheckout.setVisibility(View.VISIBLE);
                    } else {
                        dotTabCheckout.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
    /**
     * Static, so it outlives this activity and can be read from any class; onCheckUserTq rewrites
     * it on every response.
     */
    public static boolean isFeatureEnabled = false;
    /**
     * Guards unregisterReceiver in onDestroy, because unregistering a receiver that was never
     * registered throws IllegalArgumentException.
     */
    private boolean receiverRegistered = false;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Returns the same explicit intent as newIntent.
     */
    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.init((this));
        setContentView(R.layout.activity_main);
        // The content resizer is attached to the root content view only on devices that have an
        // on-screen navigation bar.
        if (ContentResizer.hasNavigationBar(this)) {
            ContentResizer.attachTo(findViewById(android.R.id.content));
        }
        StatusBarHelper.applyTo((Activity) this, (View) null);
        setImmersive(true);
        // Returns before the fragments, presenters and receiver are created; onResume and
        // onDestroy check for that.
        if (!isLogin()) {
            AppNavigator.logout(this);
            AppNavigator.startLoginActivity(this, false);
            return;
        }
        // All four fragments are built up front, and switchTab(0) adds the home fragment, so
        // currentFragment is set before any tab click.
        homeFragment = new HomeFragment();
        checkoutFragment = new CheckoutFragment();
        announceFragment = new AnnounceFragment();
        mineFragment = new MineFragment();
        switchTab(0, homeFragment);
        // Each presenter receives this activity as its view and reports back through the interface
        // callbacks below.
        versionPresenter = new CheckVersionPresenter(this);
        downloadManager = new AppUpdater(this);
        uploadPresenter = new ImageUploadPresenter(this);
        homePresenter = new CurrentStagePresenter(this);
        stagePresenter = new CheckUserTqPresenter(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(CHECKOUT_DOT_ACTION);
        // Registered only once login has passed; onDestroy unregisters it only then.
        registerReceiver(checkoutDotReceiver, filter);
        receiverRegistered = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking one presenter is enough, because all presenters are assigned together after the
        // login check.
        if (homePresenter == null) {
            return;
        }
        homePresenter.loadCurrentStage();
        stagePresenter.loadTqCheckUser();
        // A stored true skips the version check on every resume until downloadApp writes false
        // again.
        boolean flag = PreferenceUtils.getBoolean2("update_not_force", false);
        if (!flag) {
            versionPresenter.checkVersion2("student", "android");
        }
    }

    @Override
    public void onCheckVersion(Response<CheckVersionBean> response) {
        // Null data changes nothing else. Otherwise the version codes are compared: for example, a
        // server versionCode of 12 against an installed 11 stores the URL and leads to the dialog,
        // while 11 against 11 clears update_app_url.
        versionInfo = response.getData();
        if (response.getData() != null) {
            if (response.getData().getVersionCode() > AppUtils.getVersionCode(MiddleStudentApplication.mContext)) {
                if (!TextUtils.isEmpty(response.getData().getVersionUrl())) {
                    PreferenceUtils.putString2("update_app_url", response.getData().getVersionUrl());
                }
                // From API 23 onward storage is a runtime permission, so the dialog waits for the
                // grant; a refusal here leaves the screen as it is, because finishOnDeny is false.
                if (Build.VERSION.SDK_INT >= 23) {
                    checkStoragePermission(false, 1);
                } else {
                    showUpdate();
                }
            } else {
                PreferenceUtils.putString2("update_app_url", "");
            }
        }
    }

    /**
     * action chooses what runs on a grant: 1 shows the update dialog, and any other value crops
     * pendingImagePath. finishOnDeny closes the activity on a refusal; both callers here pass
     * false.
     */
    public void checkStoragePermission(boolean finishOnDeny, int action) {
        PermissionHelper.request(this, R.string.file_storage, PermissionHelper.STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted(@NonNull String[] permissionName) {
                if (action == 1) {
                    showUpdate();
                } else {
                    cropImage(pendingImagePath);
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permissionName) {
                if (finishOnDeny) {
                    finish();
                }
            }
        });
    }

    @Override
    public void showUpdate() {
        showUpdateDialog(versionInfo);
    }

    /**
     * Returns without any dialog when the content text is empty, even for a forced update.
     * Otherwise the text is split on newlines into one entry per line, so "a\nb" gives two
     * entries, and closing the dialog finishes this activity.
     */
    private void showUpdateDialog(CheckVersionBean info) {
        boolean isConstraint = info.isConstraint();
        String str = info.getContent();
        if (TextUtils.isEmpty(str)) {
            return;
        }
        List<String> list = Arrays.asList(str.split("\n"));
        UpdateAppDialog updateAppDialog = new UpdateAppDialog(this);
        updateAppDialog.setUpdateVersion(info.getNewVersionCode())
                .setUpdateContent(new ArrayList<>(list))
                .setForcedUpdate(isConstraint)
                .setCloseApp(new UpdateAppDialog.UpdateApp() {
                    @Override
                    public void closeApp() {
                        finish();
                    }

                    @Override
                    public void downloadApp() {
                        // Does nothing for an empty URL. Otherwise it writes false to
                        // update_not_force so later resumes check again, shows a toast, and hands
                        // the URL to AppUpdater with the app name as the title.
                        String url = info.getVersionUrl();
                        if (!TextUtils.isEmpty(url)) {
                            PreferenceUtils.putBoolean2("update_not_force", false);
                            ToastHelper.showToast(R.string.has_entered_background_download);
                            downloadManager.download(url, getResources().getString(R.string.app_name), "版本更新");
                        }
                    }
                }).show();
    }


    /**
     * The tab index passed to switchTab decides which tab bar is marked selected. Reload runs the
     * version check even when update_not_force is true, then reloads the stage.
     */
    @OnClick({R.id.btn_reset_load, R.id.home_tab, R.id.checkout_tab, R.id.announce_tab, R.id.mine_tab})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_tab:
                switchTab(0, homeFragment);
                homeTabView.setSelected(true);
                break;
            case R.id.checkout_tab:
                switchTab(1, checkoutFragment);
                break;
            case R.id.announce_tab:
                switchTab(2, announceFragment);
                break;
            case R.id.mine_tab:
                switchTab(3, mineFragment);
                break;
            case R.id.btn_reset_load:
                versionPresenter.checkVersion2("student", "android");
                homePresenter.loadCurrentStage();
                break;
        }
    }

    /**
     * Marks exactly one tab as selected: position 2 gives the flags false, false, true, false, so
     * only the announce bar is selected. A position outside 0..3 throws
     * ArrayIndexOutOfBoundsException before any fragment changes. The fragment is then shown
     * without a back-stack entry and recorded as current.
     */
    private void switchTab(int position, BaseLoadFragment fragment) {
        boolean[] selectedFlags = new boolean[]{false, false, false, false};
        selectedFlags[position] = true;
        updateTabSelection(selectedFlags[0], selectedFlags[1], selectedFlags[2], selectedFlags[3]);
        switchFragment(currentFragment, fragment, false, false);
        currentFragment = fragment;
    }

    /**
     * In the default mode the outgoing fragment is hidden, not removed, so its views and state
     * survive, and the incoming fragment is added on first use and shown on later uses. The
     * replace mode removes whatever the container holds.
     */
    public void switchFragment(Fragment from, Fragment to, boolean setAddToBackStack, boolean isFromCameraFargment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (isFromCameraFargment) {
            ft.replace(R.id.activity_main_content, to);
        } else {
            if (from != null) {
                ft.hide(from);
            }
            if (!to.isAdded()) {
                ft.add(R.id.activity_main_content, to);
            } else {
                ft.show(to);
            }
        }
        if (setAddToBackStack) {
            ft.addToBackStack(null);
        }

        // Lets the switch run even after the activity's state has been saved, at the cost that the
        // change can be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    private void updateTabSelection(boolean homeFlag, boolean chgFlag, boolean signFlag, boolean mineFlag) {
        homeTabView.setSelected(homeFlag);
        checkoutTabView.setSelected(chgFlag);
        announceTabView.setSelected(signFlag);
        mineTabView.setSelected(mineFlag);
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the last toast finishes every collected activity and
        // writes false to isAutomatic. For example, presses at t and t+1500 ms exit, while presses
        // at t and t+2500 ms show the toast again.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            ToastHelper.showToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityCollector.getInstance().finishAll();
            PreferenceUtils.putBoolean2("isAutomatic", false);
        }
    }

    /**
     * Carries the picked image across the permission prompt, because cropImage may run later from
     * the permission callback.
     */
    private String pendingImagePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                // A cancelled pick is skipped; the first path is then read with no empty check.
                if (resultCode != RESULT_OK || data == null) {
                    break;
                }
                // Only the first selected path is cropped, and any further selections are ignored.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                cropImage(pathList.get(0));
                break;
            case REQUEST_CAPTURE_IMAGE:
                if (cameraImageUri == null) {
                    break;
                }
                try {
                    // The Uri is converted through java.net.URI into a File to get a plain path. A
                    // malformed URI is only logged, and the loading indicator is not shown in that
                    // case.
                    String imgPath = Objects.requireNonNull(new File(new URI(cameraImageUri.toString()))).getPath();
                    showLoading();
                    if (!TextUtils.isEmpty(imgPath)) {
                        uploadPresenter.uploadFile2("uploadImg", imgPath);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            // result of the crop screen
            case 6709: {
                // A media-scanner broadcast for the crop directory is sent before the output is
                // read. The cropped file is uploaded only if it exists, wrapped in a one-item list
                // for the compressing upload.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File file = FileUtils.getCropImageDir();
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                this.sendBroadcast(mediaScanIntent);
                String imgPath = FileUtils.getPathFromUri(this, CropBuilder.getOutput(data));
                if (FileUtils.isExistingFile(imgPath)) {
                    showLoading();
                    List<String> list = new ArrayList<>();
                    list.add(imgPath);
                    uploadPresenter.uploadCompressedImages(this, "uploadImg", list);
                }
                break;
            }
            // result of the picture selector
            case 188:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // An empty selection does nothing. Otherwise the first item's path is kept, and
                // cropping waits for the storage permission where one is needed.
                if (list.size() > 0) {
                    pendingImagePath = list.get(0).getPath();
                    checkCropPermission();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadResult(boolean isSuccess) {
        hideLoading();
    }

    @Override
    public void onFilesUploaded(LinkedList<UpLoadFileBean> files, boolean isSuccess) {
        hideLoading();
    }

    @Override
    public void onAvatarUploaded(Response<UploadAvaterBean> response) {
        hideLoading();
    }

    /**
     * Uses the first uploaded image: its file name goes to modifyHeadImg2, its URL is stored under
     * the user name plus head_photo_url, and an update_head_url broadcast goes out.
     */
    @Override
    public void onImagesUploaded(Response<List<UpLoadFileImgBean>> response) {
        hideLoading();
        uploadPresenter.modifyHeadImg2("student", PreferenceUtils.getString2(AppConfig.userId), response.getData().get(0).getFileName(), "");
        PreferenceUtils.putString2(PreferenceUtils.getString2("user_name") + "head_photo_url", response.getData().get(0).getUrl());
        Intent intent = new Intent();
        intent.setAction("update_head_url");
        sendBroadcast(intent);
    }

    @Override
    public void onCommonResult(Response<CommonBean> response) {
        hideLoading();
    }

    @Override
    public void onHeadImgModified(Response<CommonBean> response) {
        hideLoading();
        // Reads the per-user key written in onImagesUploaded and loads it as a circle into the
        // mine fragment's head image, passing head_normal as the drawable.
        GlideUtils.loadCircle(PreferenceUtils.getString2(PreferenceUtils.getString2("user_name") + "head_photo_url"), mineFragment.headImg, R.drawable.head_normal, new GlideUtils.CircleCrop());
    }

    /**
     * Caches the stage and four URLs in preferences and puts the stage remark into the home
     * fragment's text view. homeFragment is never null here, because the presenters are created
     * after it.
     */
    @Override
    public void onCurrentStage(Response<CurrentStageBean> response) {
        PreferenceUtils.putString2(AppConfig.currentStage, response.getData().getEvaStage());
        PreferenceUtils.putString2("chengji_url", response.getData().getChengji_url());
        PreferenceUtils.putString2("jishibaogao_url", response.getData().getJishibaogao_url());
        PreferenceUtils.putString2("baogaodan_url", response.getData().getBaogaodan_url());
        PreferenceUtils.putString2("suzhidangan_url", response.getData().getSuzhidangan_url());
        homeFragment.userTime.setText(response.getData().getStage_remark());
    }

    @Override
    public void onCheckUserTq(Response<String> response) {
        // Only the exact string "1" sets the flag; any other value clears it. equals is called on
        // the data itself, so the data must not be null.
        if (response.getData().equals("1")) {
            isFeatureEnabled = true;
        } else {
            isFeatureEnabled = false;
        }
    }

    /**
     * Below API 23 no runtime grant is needed, so cropping starts at once; otherwise action 2
     * makes the grant callback crop pendingImagePath.
     */
    private void checkCropPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            checkStoragePermission(false, 2);
        } else {
            cropImage(pendingImagePath);
        }
    }

    /**
     * Clears the caches and then sets up a 1:1 crop into a new file, downlowdimg_ plus the current
     * millis with a .jpg extension, in the crop directory. mkdirs also returns false when the
     * directory already exists, so its log line does not prove a failure.
     */
    private void cropImage(String imgPath) {
        clearCropCache();
        Uri sourceUri = Uri.fromFile(new File(imgPath));
        File file = new File(FileUtils.getCropImageDir(), "downlowdimg_" + System.currentTimeMillis() + ".jpg");
        if (!file.exists()) {
            if (!file.getParentFile().mkdirs()) {
                Log.e("TAG", "文件夹创建失败");
            } else {
                Log.e("TAG", "文件夹创建成功");
            }
        }
        Uri destinationUri = Uri.fromFile(file);
        CropBuilder.of(sourceUri, destinationUri)
                .withAspect(1, 1)
                .setCircle(false)
                .start(MainActivity.this, "裁剪");
    }

    /**
     * Runs before every crop, so earlier crop outputs and compressed copies are deleted by then.
     */
    private void clearCropCache() {
        ImageUtils.deleteRecursively(ImageUtils.getOrCreateDir("/cropImg"));
        ImageUtils.deleteRecursively(ImageUtils.getOrCreateDir("/compressImage"));
    }

    @Override
    protected void onDestroy() {
        // Presenters are disposed before the base onDestroy, and each one is null-checked because
        // a logged-out start leaves them unset.
        if (uploadPresenter != null) {
            uploadPresenter.dispose();
        }
        if (versionPresenter != null) {
            versionPresenter.dispose();
        }
        if (homePresenter != null) {
            homePresenter.dispose();
        }
        super.onDestroy();
        if (receiverRegistered) {
            unregisterReceiver(checkoutDotReceiver);
        }
    }
}
