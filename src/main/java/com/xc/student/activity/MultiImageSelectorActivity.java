/*
 * Lets the user pick or capture images, then either returns their paths or uploads them and
 * returns the upload results. onCreate creates the presenter and checks permissions. Only
 * onPermissionsGranted reads the selector options and shows the grid fragment, so selectorBean is
 * null until then. The fragment reports picks through onSelectionChanged, a capture through
 * onImageCaptured and a done request through onFinishRequested. An upload starts with
 * prepareUpload, and onFilesUploaded empties the compress folder, sets the result and finishes.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.CommonBean;
import com.xc.student.bean.MultiImageSelectorBean;
import com.xc.student.bean.UpLoadFileBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.bean.UploadAvaterBean;
import com.xc.student.fragment.MultiImageSelectorFragment;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.ImageUploadPresenter;
import com.xc.student.utils.ImageUtils;
import com.xc.student.view.UploadView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 多选图片
 */
public class MultiImageSelectorActivity extends BaseActivity implements UploadView, MultiImageSelectorFragment.SelectionListener {
    /** 图片多选对象 */
    private MultiImageSelectorBean selectorBean;
    /** 图片多选界面 */
    private MultiImageSelectorFragment selectorFragment;
    /** 是否在上传图片前，先压缩 */
    private boolean compressBeforeUpload;
    /** 是否是最后一页 */
    private boolean isLastPage;
    /** 已选择的图片路径列表 */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    // 文件上传控制器（包括：批量、头像上传）
    private ImageUploadPresenter presenter;

    /**
     * The bean travels as a Serializable extra; onPermissionsGranted later hands the whole extras
     * bundle to the fragment as its arguments.
     */
    public static Intent newIntent(Context context, MultiImageSelectorBean selectorBean) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("imageSelectorBean", selectorBean);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_default);
        setTitle(R.string.camera_roll);
        presenter = new ImageUploadPresenter(this);
        checkPermissions(this);
    }

    @Override
    public void onTitleRightTextClick() {
        super.onTitleRightTextClick();

        // With nothing selected, the tap is ignored and the screen stays open.
        if (selectedPaths == null || selectedPaths.size() == 0) {
            //未选择图片
            return;
        }

        if (selectorBean.isUploadImage()) {
            showLoadingDialog();
            prepareUpload();

            // prepareUpload empties the compressed folder and resets the flag to false, so the
            // presenter compresses the chosen images before it uploads them.
            presenter.uploadFiles(this, "/mobile/api/growth", "uploadImg", this.selectedPaths, compressBeforeUpload);
        } else {
            // Without an upload, a result is set only when isGoBack is true; otherwise the screen
            // finishes with no result data.
            if (selectorBean.isGoBack()) {
                setSelectionResult(null);
            }
            finish();
        }
    }

    @Override
    public void onImageCaptured(File file) {
        // A capture replaces any earlier picks, so exactly one path is returned or uploaded.
        selectedPaths.clear();
        selectedPaths.add(file.getAbsolutePath());
        if (selectorBean.isUploadImage()) {
            prepareUpload();

            presenter.uploadFiles(this, "/mobile/api/growth", "uploadImg", selectedPaths, compressBeforeUpload);
        } else {
            if (selectorBean.isGoBack()) {
                setSelectionResult(file);
            }

            finish();
        }
    }

    @Override
    public void onSelectionChanged(ArrayList<String> tempPaths, int maxCount) {
        // Keeps the fragment's own list object rather than a copy; the label shows the count over
        // the maximum, for example (3/9).
        this.selectedPaths = tempPaths;
        setRightText(getResources().getString(R.string.complete) + "(" + tempPaths.size() + "/" + maxCount + ")");
    }

    @Override
    public void onFinishRequested() {
        // A finish request from the grid behaves exactly like tapping the title's right text.
        this.onTitleRightTextClick();
    }

    /**
     * 返回选择的图片列表
     * @param file 单张图片文件，可为空
     */
    private void setSelectionResult(File file) {
        Intent data = new Intent();
        // select_result always carries the path list; select_result_for_header is added only for a
        // captured file.
        data.putStringArrayListExtra("select_result", selectedPaths);
        if (file != null) {
            data.putExtra("select_result_for_header", file.getAbsolutePath());
        }
        setResult(RESULT_OK, data);
    }

    /**
     * 压缩图片设置
     * @param compress 是否压缩
     */
    @Override
    public void onUploadResult(boolean compress) {
        // Set by the presenter; prepareUpload resets it to false before each upload.
        this.compressBeforeUpload = compress;
    }

    /**
     * 批量上传图片成功处理
     * @param upLoadFileImgBeanList 上传结果信息
     * @param isLastPage 是否是最后一页
     */
    @Override
    public void onFilesUploaded(LinkedList<UpLoadFileBean> upLoadFileImgBeanList, boolean isLastPage) {
        this.isLastPage = isLastPage;

        //删除临时文件夹数据
        ImageUtils.deleteRecursively(ImageUtils.getCompressDir());

        dismissLoadingDialog();

        Intent data = new Intent();
        // The upload results are copied into an ArrayList and stored under select_result, the same
        // key the no-upload path uses for plain paths.
        ArrayList<UpLoadFileBean> uploadFileArr = new ArrayList(upLoadFileImgBeanList);
        data.putExtra("select_result", uploadFileArr);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onAvatarUploaded(Response<UploadAvaterBean> response) {
    }

    @Override
    public void onImagesUploaded(Response<List<UpLoadFileImgBean>> response) {
    }

    @Override
    public void onCommonResult(Response<CommonBean> response) {
    }

    @Override
    public void onHeadImgModified(Response<CommonBean> response) {
    }

    @Override
    public void onPermissionsGranted() {
        super.onPermissionsGranted();

        //清理临时目录
        ImageUtils.deleteRecursively(ImageUtils.getCompressDir());

        final Bundle extras = getIntent().getExtras();
        // A missing bean is replaced by a default one, so later code can rely on selectorBean
        // being set.
        selectorBean = (MultiImageSelectorBean) extras.getSerializable("imageSelectorBean");
        if (selectorBean == null) {
            selectorBean = new MultiImageSelectorBean();
        }

        selectorFragment = new MultiImageSelectorFragment();
        selectorFragment.setArguments(extras);
        selectorFragment.setSelectorListener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment was just created and so is never added yet, which means replace always
        // runs.
        if (!selectorFragment.isAdded()) {
            fragmentTransaction.replace(R.id.image_grid, selectorFragment);
        }
        // Allowing state loss lets the commit go through even if the activity state has already
        // been saved.
        fragmentTransaction.commitAllowingStateLoss();

        // Shows the current count against getMaxSelectedCount, for example (0/9) before any pick.
        setRightText(getResources().getString(R.string.complete) + "(" + selectedPaths.size() + "/" + selectorBean.getMaxSelectedCount() + ")");
    }

    private void prepareUpload() {
        // The flag tells the presenter that compressed copies are ready; none are before an upload.
        this.compressBeforeUpload = false;
        // Resets the presenter's file list before each upload run.
        presenter.clearFileList();
        // The same folder as getCompressDir, which is also emptied after upload succeeds.
        ImageUtils.deleteRecursively(ImageUtils.getOrCreateDir("/compressImage"));
    }
}
