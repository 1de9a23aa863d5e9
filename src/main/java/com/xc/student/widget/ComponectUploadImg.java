/*
 * Form field for attaching up to three pictures or other media to a ComponentBean. When a bean is
 * given, construction fills in the name, remark and required marker. It then sets up a
 * three-column grid whose adapter receives selectList and maxSelectNum. Tapping the add tile asks
 * for storage write permission; once it is granted, the keyboard is hidden and the picture picker
 * popup opens. Tapping a chosen item previews it by media type, and getSelectList and getAdapter
 * expose the chosen media to the owner.
 */
package com.xc.student.widget;

import android.Manifest;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.xc.student.R;
import com.xc.student.adapter.GridImageAdapter;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseView;
import com.xc.student.bean.ComponentBean;
import com.xc.student.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片
 */
public class ComponectUploadImg extends BaseView {

    private GridImageAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * The same limit is given to the adapter and to PopSelectPic.
     */
    private int maxSelectNum = 3;
    private List<LocalMedia> selectList = new ArrayList<>();

    @BindView(R.id.upload_name)
    TextView tvName;

    @BindView(R.id.upload_remark)
    TextView tvRemark;

    @BindView(R.id.input_five_star)
    ImageView fiveStar;

    private ComponentBean componentBean;

    /**
     * Set by the activity constructor; the AttributeSet constructor sets it when the inflating
     * context is a BaseActivity, and leaves componentBean null.
     */
    private BaseActivity context;

    public ComponectUploadImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context instanceof BaseActivity ? (BaseActivity) context : null;
        init();
    }

    public ComponectUploadImg(BaseActivity context, ComponentBean componentBean) {
        super(context);
        this.context = context;
        this.componentBean = componentBean;
        init();
    }

    private void init() {
        // Without a bean, as through the AttributeSet constructor, the labels keep their layout
        // text and only the grid is set up.
        if (componentBean != null) {
            tvName.setText(componentBean.getName());
            tvRemark.setText(componentBean.getRemark());

            if (componentBean.getIsnotnull() == 1) {
                fiveStar.setVisibility(View.VISIBLE);
            } else {
                fiveStar.setVisibility(View.INVISIBLE);
            }
        }
        initWidget();
    }

    /**
     * 初始化选择器
     */
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context,
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // onAddPicClickListener is a field initializer, so it is already set when the constructor
        // reaches this line.
        adapter = new GridImageAdapter(context, onAddPicClickListener);
        adapter.setSelectList(selectList);
        adapter.setMaxSelectNum(maxSelectNum);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener((position, v) -> {
            // The list must not be empty, and position indexes selectList directly.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                // The case comments give 1 as image, 2 as video and 3 as audio, and other values
                // do nothing. Images open a preview over the whole list at position; video and
                // audio play only this item's path.
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(context).externalPicturePreview(position, selectList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(context).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(context).externalPictureAudio(media.getPath());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    GridImageAdapter.OnAddPicClickListener onAddPicClickListener = () -> {
        // The lambda reads the context field when tapped, not when created. requestEach emits one
        // result for the single permission requested.
        new RxPermissions(context)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Permission permission) -> {
                    if (permission.granted) {
                        // 用户已经同意该权限
                        KeyboardUtils.hideKeyboard(context);
                        // The popup is created with the limit, and this view does not keep it.
                        new PopSelectPic(context, maxSelectNum);

                    } else {
                        // On denial only a short toast is shown, and the request is made again on
                        // the next tap.
                        Toast.makeText(context, "拒绝", Toast.LENGTH_SHORT).show();
                    }
                });
    };


    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public GridImageAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getContentView() {
        return R.layout.component_upload_picture;
    }
}
