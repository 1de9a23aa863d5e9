/*
 * Shows device images in a grid and lets the user pick up to a configured number of them,
 * optionally with a leading camera tile that launches the system camera. A loader started in
 * onActivityCreated delivers all images to the grid adapter and the folders to the folder popup,
 * and choosing a folder swaps the adapter's list. Tapping an image opens PicEditActivity for
 * preview, and the selection it returns is merged into selectedUrls and mirrored onto the adapter
 * items' selected flags. The preview button label counts selectedUrls. Each selection change,
 * capture or finish request is reported through SelectionListener, which the host sets with
 * setSelectorListener.
 */
package com.xc.student.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.activity.PicEditActivity;
import com.xc.student.adapter.ImageSelectAdapter;
import com.xc.student.base.BaseLoadFragment;
import com.xc.student.bean.Folder;
import com.xc.student.bean.MultiImageSelectorBean;
import com.xc.student.bean.PicShowAddBean;
import com.xc.student.bean.PicShowBean;
import com.xc.student.utils.FileUtils;
import com.xc.student.utils.MediaImageLoader;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.widget.popu.FolderPopu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择Fragment
 */
public class MultiImageSelectorFragment extends BaseLoadFragment implements View.OnClickListener, ImageSelectAdapter.OnImageSelectListener, MediaImageLoader.ImageLoadListener, FolderPopu.IListener {

    // 请求加载系统照相机
    private static final int REQUEST_CAMERA = 100;
    /**
     * Request codes that tell the camera result apart from the preview editor's result in
     * onActivityResult.
     */
    private static final int REQUEST_PREVIEW = 101;

    // 结果数据
    private ArrayList<String> selectedUrls = new ArrayList<>();

    /**
     * The loader reports back through onImagesLoaded and onFoldersLoaded because this fragment
     * registers itself as its listener.
     */
    private MediaImageLoader folderLoader;//图片所在文件夹加载器
    private ImageSelectAdapter imageAdapter;
    private FolderPopu folderPopup;

    /**
     * Host callback; every call site checks it for null, so leaving it unset just drops the
     * notifications.
     */
    private SelectionListener selectorListener;
    private MultiImageSelectorBean selectorBean;
    /**
     * Destination of the current camera capture, created just before the camera is launched. It is
     * kept across saved instance state, deleted when the capture is cancelled and handed to the
     * listener when the capture succeeds.
     */
    private File cameraImageFile;

    @BindView(R.id.grid)
    GridView mGridView;

    @BindView(R.id.footer)
    RelativeLayout mPopupAnchorView;

    @BindView(R.id.category_btn)
    TextView mCategoryText;

    @BindView(R.id.preview)
    TextView mPreviewBtn;


    public MultiImageSelectorFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multi_image;
    }


    @Override
    public void initView(View view) {
        mCategoryText.setText(R.string.folder_all);
        mPreviewBtn.setOnClickListener(this);
        mCategoryText.setOnClickListener(this);

        // Arguments must be set, since getArguments() is dereferenced directly; a missing bean
        // falls back to default settings.
        selectorBean = (MultiImageSelectorBean) getArguments().getSerializable("imageSelectorBean");
        if (selectorBean == null) {
            selectorBean = new MultiImageSelectorBean();
        }

        imageAdapter = new ImageSelectAdapter(getActivity());
        imageAdapter.setOnImageSelectListener(this);
        // When nothing is selected yet, the preview button starts disabled with its plain label.
        if (selectedUrls == null || selectedUrls.size() <= 0) {
            mPreviewBtn.setText(R.string.preview);
            mPreviewBtn.setEnabled(false);
        }
        mGridView.setAdapter(imageAdapter);
        // The listener only unregisters itself on the first layout pass; the pre-Jelly Bean branch
        // calls the older name of the same removal method.
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });
        // Item taps go to onGridItemClick, while selection toggling arrives separately from the
        // adapter through onImageSelected.
        mGridView.setOnItemClickListener((parent, view1, position, id) -> onGridItemClick(parent, view1, position, id));
    }

    /**
     * 图片点击监听
     */
    private void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The camera tile is the PicShowAddBean that onImagesLoaded prepends, so tapping it
        // launches the camera instead of the preview.
        if (imageAdapter.getItem(position) instanceof PicShowAddBean) {
            openCamera();
        } else {
            boolean isShowCamera = false;
            // A first item with an empty URL counts as a leading tile, and the index passed to the
            // editor then drops by one: with the tile at 0, a tap on grid position 3 opens picture
            // 2.
            if (!TextUtils.isEmpty(imageAdapter.getItem(0).getImgUrl())) {
                isShowCamera = false;
            } else {
                isShowCamera = true;
            }
            StringBuffer buffer = new StringBuffer();
            // Each item with a URL becomes one comma-separated entry, and selected ones get the
            // suffix "&selected=true"; items a (selected) and b yield "a&selected=true,b".
            for (int i = 0; i < imageAdapter.getCount(); i++) {
                if(!TextUtils.isEmpty(imageAdapter.getItem(i).getImgUrl())) {
                    buffer.append(imageAdapter.getItem(i).getImgUrl());
                    if (imageAdapter.getItem(i).isSelected()) {
                        buffer.append("&selected=true");
                    }
                    if (i != imageAdapter.getCount() - 1) {
                        buffer.append(",");
                    }
                }
            }
            // The image set is stored under this preference key, while the editor itself is given
            // an empty list, the tapped index, the maximum count and true.
            PreferenceUtils.putString2("native_pic_file_url",buffer.toString());
            startActivityForResult(PicEditActivity.newIntent(getActivity(), new ArrayList<PicShowBean>(), isShowCamera==true?(position-1):position, selectorBean.getMaxSelectedCount(), true), REQUEST_PREVIEW);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (cameraImageFile != null) {
            // Saving the capture path lets onActivityCreated restore it if the fragment is
            // recreated while the camera app is in front, so the later result still finds its
            // file.
            outState.putString("shot_image", cameraImageFile.getAbsolutePath());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        folderPopup = new FolderPopu(getActivity());
        folderPopup.setFolderPopuIListener(this);
        // Loader id 0 on the activity's LoaderManager loads all images. folderPopup must exist
        // before the loader starts, because onFoldersLoaded writes into it.
        folderLoader = new MediaImageLoader(getActivity());
        folderLoader.setListener(this);
        // 初始化，加载所有图片
        getActivity().getLoaderManager().initLoader(0, null, folderLoader);

        // Restores the path saved by onSaveInstanceState, but only when no file is already held,
        // so a live capture target is not replaced.
        if (savedInstanceState != null && cameraImageFile == null) {
            Object object = savedInstanceState.get("shot_image");
            if (object instanceof String) {
                String shot_image = (String) object;
                if (!TextUtils.isEmpty(shot_image)) {
                    cameraImageFile = new File(shot_image);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result only matters for the camera, where the pre-created file is deleted; a
        // cancelled preview leaves the selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    if (cameraImageFile != null) {
                        // A capture replaces any grid selection: the list is cleared before the
                        // file is handed to the listener.
                        selectedUrls.clear();
                        if (selectorListener != null) {
                            selectorListener.onImageCaptured(cameraImageFile);
                        }
                    }
                    break;
                case REQUEST_PREVIEW:
                    // isFinish asks the host to close, but only after the merged selection has
                    // been reported.
                    boolean isFinish = data.getBooleanExtra("isFinish", false);
                    ArrayList<PicShowBean> list = (ArrayList<PicShowBean>) data.getSerializableExtra("selectedPics");
                    // Merges the editor's list into selectedUrls: selected entries are added once,
                    // deselected ones are removed, and URLs absent from the returned list keep
                    // their current state.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelected()) {
                            if (!selectedUrls.contains(list.get(i).getImgUrl()))
                                selectedUrls.add(list.get(i).getImgUrl());
                        } else {
                            if (selectedUrls.contains(list.get(i).getImgUrl()))
                                selectedUrls.remove(list.get(i).getImgUrl());
                        }
                    }
                    // Resets every adapter item's flag from selectedUrls so the grid matches the
                    // merged result.
                    for (int i = 0; i < imageAdapter.getCount(); i++) {
                        if (selectedUrls.contains(imageAdapter.getItem(i).getImgUrl())) {
                            imageAdapter.getItem(i).setSelected(true);
                        } else {
                            imageAdapter.getItem(i).setSelected(false);
                        }
                    }
                    imageAdapter.notifyDataSetChanged();
                    updatePreviewButton(selectedUrls.size());
                    if (selectorListener != null) {
                        selectorListener.onSelectionChanged(selectedUrls, selectorBean.getMaxSelectedCount());
                    }
                    if (isFinish) {
                        if (selectorListener != null) {
                            selectorListener.onFinishRequested();
                        }
                    }
                    break;
            }
        } else {
            /**
             * 如果拍照时取消操作
             */
            if (requestCode == REQUEST_CAMERA) {
                // The camera was given this file before it ran, so on cancel it is removed rather
                // than left behind unused.
                if (cameraImageFile != null && cameraImageFile.exists()) {
                    cameraImageFile.delete();
                }
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = mGridView.getHeight();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });
        super.onConfigurationChanged(newConfig);
    }


    /**
     * 打开相机
     */
    private void openCamera() {
        // The camera starts only if some activity handles ACTION_IMAGE_CAPTURE and the device
        // reports a camera. The file Uri in EXTRA_OUTPUT tells the camera app where to write the
        // full-size picture.
        PackageManager packageManager = getActivity().getPackageManager();
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (openCameraIntent.resolveActivity(getActivity().getPackageManager()) != null && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            cameraImageFile = FileUtils.createImageFile(getActivity());
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
            startActivityForResult(openCameraIntent, REQUEST_CAMERA);
        } else {
            ToastHelper.showToast(R.string.msg_no_camera);
        }
    }

    /**
     * 选择图片操作
     */
    private void toggleSelection(int position) {
        // A URL already in the list is deselected. Otherwise it is added unless the list has
        // reached the maximum; with a maximum of 9 and 9 chosen, the tap only shows a toast.
        if (selectedUrls.contains(imageAdapter.getItem(position).getImgUrl())) {
            imageAdapter.getItem(position).setSelected(false);
            selectedUrls.remove(imageAdapter.getItem(position).getImgUrl());
        } else {
            // 判断选择数量问题
            if (selectorBean.getMaxSelectedCount() == selectedUrls.size()) {
                ToastHelper.showToast("\u53ea\u80fd\u9009\u53d6" + selectorBean.getMaxSelectedCount() + "\u5f20\u56fe");
                return;
            }
            imageAdapter.getItem(position).setSelected(true);
            selectedUrls.add(imageAdapter.getItem(position).getImgUrl());
            if (!selectedUrls.contains(imageAdapter.getItem(position).getImgUrl())) {
                selectedUrls.add(imageAdapter.getItem(position).getImgUrl());
            }
        }

        // Every accepted change refreshes the grid, the preview label and the host, in that order.
        imageAdapter.notifyDataSetChanged();
        updatePreviewButton(selectedUrls.size());
        if (selectorListener != null) {
            selectorListener.onSelectionChanged(selectedUrls, selectorBean.getMaxSelectedCount());
        }
    }

    /**
     * 是否显示预览
     */
    private void updatePreviewButton(int count) {
        // With 3 selections the label becomes the preview string followed by "(3)"; zero disables
        // the button and restores the plain label.
        if (count > 0) {
            mPreviewBtn.setEnabled(true);
            StringBuffer buffer = new StringBuffer();
            buffer.append(getResources().getString(R.string.preview));
            buffer.append("(");
            buffer.append(count);
            buffer.append(")");
            mPreviewBtn.setText(buffer.toString());
        } else {
            mPreviewBtn.setEnabled(false);
            mPreviewBtn.setText(getResources().getString(R.string.preview));
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.category_btn:
                showFolderPopup();
                break;
            case R.id.preview:
                // Preview shows only the selected images, all flagged selected, starting at index
                // 0 with the maximum set to their count. Its result returns through the same
                // REQUEST_PREVIEW merge.
                ArrayList<PicShowBean> list = new ArrayList<>();
                for (int i = 0; i < selectedUrls.size(); i++) {
                    PicShowBean bean = new PicShowBean();
                    bean.setImgUrl(selectedUrls.get(i));
                    bean.setSelected(true);
                    list.add(bean);
                }
                startActivityForResult(PicEditActivity.newIntent(getActivity(), list, 0, list.size(), true), REQUEST_PREVIEW);
                break;
        }

    }

    private void showFolderPopup() {
        // Below Honeycomb no folder list is shown. Otherwise the popup is created on demand and
        // anchored to the category text, using the footer's height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // 3.0以下不显示文件夹列表
        } else {
            if (folderPopup == null) {
                folderPopup = new FolderPopu(getActivity());
            }
            folderPopup.show(mCategoryText, mPopupAnchorView.getHeight());
        }
    }


    @Override
    public void onImagesLoaded(List<PicShowBean> images) {
        // The camera tile goes at index 0 of the loaded list, which is what the PicShowAddBean and
        // empty-first-URL checks in onGridItemClick rely on.
        if (selectorBean.isShowCamera()) {
            images.add(0, new PicShowAddBean());
        }
        imageAdapter.setList(images);
    }

    @Override
    public void onFoldersLoaded(List<Folder> folders) {
        folderPopup.setFolders(folders);
    }

    @Override
    public void onImageSelected(int position) {
        toggleSelection(position);
    }

    @Override
    public void onItemClicked(Folder folder) {
        // A null folder keeps the current list and label; a folder's images are set as given,
        // without adding a camera tile.
        if (folder != null) {
            imageAdapter.setList(folder.getImages());
            mCategoryText.setText(folder.getName());
        }
        // The scroll runs 100 ms later through a new Handler on the current thread's looper, after
        // the adapter has taken the new list.
        new Handler().postDelayed(() -> scrollToTop(), 100);
    }


    /**
     * 滚动GridView到顶部
     */
    private void scrollToTop() {
        mGridView.smoothScrollToPosition(0);
    }


    public void setSelectorListener(SelectionListener selectorListener) {
        this.selectorListener = selectorListener;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Callbacks to the host: a finished capture, every change to the selected URLs together with
     * the maximum, and a request to finish once the preview editor asks for it.
     */
    public interface SelectionListener {
        void onImageCaptured(File imgFile);

        void onSelectionChanged(ArrayList<String> imgUrls, int maxSelectCount);

        void onFinishRequested();
    }
}
