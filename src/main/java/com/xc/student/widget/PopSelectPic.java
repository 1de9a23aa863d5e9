/*
 * Shows a bottom popup with album, camera and cancel entries as soon as it is constructed, and
 * dims the host activity's window while it is open. The context has to be an Activity, because
 * init casts it to reach the window and to start the picture selector. The album and camera
 * entries open PictureSelector with request code 188, so the activity receives the chosen images
 * in its result with that code. Every tap, cancel included, then closes the popup.
 */
package com.xc.student.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.xc.student.R;
import com.xc.student.base.BaseView;

/**
 * 选择图片
 */

public class PopSelectPic extends BaseView {

    @BindView(R.id.tv_album)
    protected TextView mAlbum;
    @BindView(R.id.tv_camera)
    protected TextView mCamera;
    @BindView(R.id.tv_cancel)
    protected TextView mCancel;
    private PopupWindow pop;
    /**
     * Stays 0 unless the two-argument constructor sets it.
     */
    private int maxSelectNum;
    // 弹窗的样式
    @Override
    protected int getContentView(){
        return R.layout.layout_bottom_dialog;
    }

    public PopSelectPic(Context context) {
        super(context);
        init();
    }

    public PopSelectPic(Context context, int maxSelectNum) {
        super(context);
        this.maxSelectNum = maxSelectNum;
        init();
    }

    public PopSelectPic(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PopSelectPic(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    // 初始化布局、相机
    private void init() {
        // This view becomes the popup's content, full width and as tall as its contents. init uses
        // mAlbum, mCamera and mCancel, so they must already be bound when it runs.
        pop = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // A transparent background together with setOutsideTouchable lets taps outside the popup
        // dismiss it, and those dismissals also go through the listener below.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the whole activity window to half opacity. The dismiss listener puts it back to 1
        // on every dismissal path.
        WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) getContext()).getWindow().setAttributes(lp);
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = ((Activity) getContext()).getWindow().getAttributes();
            lp1.alpha = 1f;
            ((Activity) getContext()).getWindow().setAttributes(lp1);
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // The popup is shown right away, at the bottom edge of the activity's decor view.
        pop.showAtLocation(((Activity) getContext()).getWindow()
                .getDecorView(), Gravity.BOTTOM, 0, 0);
        final OnClickListener clickListener = (v) -> {
            switch (v.getId()) {
                case R.id.tv_camera:
                    // Camera and album share request code 188, so the result handler cannot tell
                    // them apart by code.
                    PictureSelector.create((Activity) getContext())
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(188);
                    break;
                case R.id.tv_album:
                    // When maxSelectNum is 0, which is its value after the one-argument
                    // constructors, SINGLE mode is used with a maximum of 1.
                    int mode =  maxSelectNum <=1? PictureConfig.SINGLE: PictureConfig.MULTIPLE;
                    PictureSelector.create((Activity) getContext())
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(Math.max(maxSelectNum, 1))
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .selectionMode(mode)
                            .forResult(188);
                    break;
                default:
                    break;
            }
            // Runs after every branch, so cancel, and any id not matched above, only closes the
            // popup.
            closePopupWindow();
        };
        mAlbum.setOnClickListener(clickListener);
        mCamera.setOnClickListener(clickListener);
        mCancel.setOnClickListener(clickListener);
    }

    // 关闭弹窗
    public void closePopupWindow() {
        // pop is set to null after dismissing, so later calls do nothing. No method here creates
        // it again, which means a closed instance cannot be shown a second time.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }
}
