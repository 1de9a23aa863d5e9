/*
 * Base for editable rows that hold at most three images, kept as one pipe-separated URL string.
 * initView builds the grid and its adapter and registers this view as the adapter's remove
 * listener. setImages fills the grid and hides the add button once there are three images.
 * Removing an image rebuilds the string and hands it to the subclass through saveImages. The add
 * button opens the image picker with the remaining quota. Both adding and confirmed deletion
 * announce the row's position in an input_info broadcast.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.activity.MultiImageSelectorActivity;
import com.xc.student.activity.PicShowActivity;
import com.xc.student.adapter.ImageGridAdapter;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseView;
import com.xc.student.bean.MultiImageSelectorBean;
import com.xc.student.bean.PicShowBean;
import com.xc.student.dialog.ConfirmDialog;
import com.xc.student.utils.ScreenUtils;
import com.xc.student.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：基础信息对应的输入Item
 */

public abstract class BaseInputView extends BaseView implements ImageGridAdapter.OnImageRemoveListener{
    /**
     * Row index sent in both input_info broadcasts. Subclasses set it, for example
     * CaseDescriptionView.setDate.
     */
    protected int position;
    @BindView(R.id.pic_add_view)
    ImageView picAddView;
    @BindView(R.id.pic_gridview)
    NoScrollGridView gridView;
    private int gridWidth;
    private int spacing;
    private int itemWidth;
    protected ImageGridAdapter imageAdapter;
    protected BaseInputView(Context context) {
        super(context);
    }

    protected BaseInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected BaseInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void initView() {
        //图片区域宽度
        gridWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context,15)*2;
        spacing = ScreenUtils.dp2px(context,5);
        itemWidth = (gridWidth - spacing*2)/3;
        imageAdapter = new ImageGridAdapter(context);
        // Registering here sends the adapter's remove events to onImageRemoved.
        imageAdapter.setOnImageRemoveListener(this);
        imageAdapter.setSpacing(ScreenUtils.dp2px(context,5));
        imageAdapter.setGridWidth(gridWidth);
        gridView.setFocusableInTouchMode(false);
        // The lambda parameter position shadows the field: here it is the index of the tapped
        // image, not the row index.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<PicShowBean> urls = new ArrayList<>();
            for (int i=0;i<imageAdapter.getCount();i++){
                PicShowBean bean = new PicShowBean();
                bean.setImgUrl(imageAdapter.getItem(i).getImgUrl());
                urls.add(bean);
            }
            context.startActivity(PicShowActivity.newIntent(context,urls,position,"",""));
        });
    }

    protected void setImages(String images,boolean b){
        imageAdapter.setEditable(b);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        gridView.setLayoutParams(params);
        if (!TextUtils.isEmpty(images)){
            String[] strings = images.split("\\|");
            List<PicShowBean> urls = new ArrayList<>();
            for (int i=0;i<strings.length;i++){
                PicShowBean bean = new PicShowBean();
                bean.setImgUrl(strings[i]);
                urls.add(bean);
            }
            // Three or more images hide the add button, so "a|b" shows it and "a|b|c" hides it.
            if (urls.size()>=3){
                picAddView.setVisibility(GONE);
            }else{
                picAddView.setVisibility(VISIBLE);
            }
            imageAdapter.setColumnCount(3);
            imageAdapter.setItemWidth(itemWidth);
            gridView.setAdapter(imageAdapter);
            imageAdapter.setData(urls);
        }else{
            picAddView.setVisibility(VISIBLE);
            imageAdapter.clearData();
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onImageRemoved(int position) {
        // Removes the item from the adapter's own list, then refreshes the grid. position must be
        // a valid index in that list.
        imageAdapter.getData().remove(position);
        imageAdapter.notifyDataSetChanged();
        // For example, removing index 1 from [a, b, c] leaves 2 images, so the add button shows
        // again and the saved string becomes "a|c".
        if (imageAdapter.getCount()<3){
            picAddView.setVisibility(VISIBLE);
        }else{
            picAddView.setVisibility(GONE);
        }
        StringBuffer buffer = new StringBuffer();
        // Joins the remaining URLs with a pipe between items and none at the end. Removing the
        // last image saves an empty string.
        for (int i=0;i<imageAdapter.getCount();i++){
            buffer.append(imageAdapter.getItem(i).getImgUrl());
            if (i!=imageAdapter.getCount()-1){
                buffer.append("|");
            }
        }
        saveImages(buffer.toString());
    }

    @OnClick(R.id.pic_add_view)
    public void onViewClicked(View view) {
        // BaseView's click handling runs first for every click bound to this method.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.pic_add_view:
                //基础信息添加图片
                int maxCount = 3;
                if (imageAdapter!=null){
                    // Quota left under the three-image cap. For example, two images leave room for
                    // one more.
                    maxCount = 3-imageAdapter.getCount();
                }
                // When the grid is full, nothing is launched. Otherwise the picker opens with
                // request code 1, which needs context to be a BaseActivity, or the cast throws.
                if (maxCount>0){
                    MultiImageSelectorBean bean = new MultiImageSelectorBean();
                    bean.setMaxSelectedCount(maxCount);
                    ((BaseActivity)context).startActivityForResult(MultiImageSelectorActivity.newIntent(context,bean),1);
                }
                // This broadcast is sent whether or not the picker opened.
                Intent intent = new Intent("input_info");
                intent.putExtra("input_position",position);
                context.sendBroadcast(intent);
                break;
            default:break;
        }
    }

    /** Asks, then sends the broadcast that deletes this row (method: "prize_level", "opus", "patent"). */
    protected void deleteItem(String method){
        showDeleteDialog(method);
    }

    protected void showDeleteDialog(String imgUrl){
        // The dialog reports which of its buttons was pressed, and only the confirm button leads
        // to a broadcast.
        ConfirmDialog dialog = new ConfirmDialog(context,view -> onDeleteConfirmed(imgUrl,view));
        dialog.setContentText(R.string.input_item_delete_remind_content);
        dialog.setSureText(R.string.delete);
        dialog.show();
    }

    private void onDeleteConfirmed(String imgUrl,View view){
        switch (view.getId()){
            case R.id.sure_btn:
                Intent intent = new Intent("input_info");
                intent.putExtra("input_position",position);
                // Puts the string passed in through deleteItem under input_delete_method_item,
                // next to the row position.
                intent.putExtra("input_delete_method_item",imgUrl);
                context.sendBroadcast(intent);
                break;
            default:break;
        }
    }

    /**
     * Receives the pipe-joined URLs left after a removal, for example "a|c", or an empty string
     * when none remain.
     */
    protected abstract void saveImages(String s);
}
