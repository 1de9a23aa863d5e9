/*
 * Abstract input view whose bound grid shows picture thumbnails, starting with an add-picture
 * placeholder. Subclasses call init once the grid is bound; it sizes the items, wires up the
 * adapter and sets a click handler that opens a full-screen viewer at the tapped index. setPicData
 * fills the grid from a comma-separated URL string. onItemPicDelete removes an entry and reports
 * the remaining URLs to the subclass through notifyData. showDeleteDialog broadcasts a confirmed
 * delete of this view's item.
 */
package com.xc.student.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.activity.PicShowActivity;
import com.xc.student.adapter.PicShowAdapter2;
import com.xc.student.base.BaseView;
import com.xc.student.bean.PicShowBean;
import com.xc.student.utils.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础输入框
 */
public abstract class BaseInputView extends BaseView implements PicShowAdapter2.OnPicDeleteListener{

    protected static final int MAXLENGTH = 300;
    protected PicShowAdapter2 mAdapter;

    protected int position;
    private int PICWIDTH;
    private int PICDISTANCE;


    private List<PicShowBean> picShowBeans = new ArrayList<>();

    protected BaseInputView(Context context) {
        super(context);
    }

    protected BaseInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected BaseInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindView(R.id.pic_gridview)
    NoScrollGridView gridView;

    private int itemWidth;

    protected void init() {
        PICWIDTH = DeviceInfoUtils.getScreenWidth(mContext) -
                DeviceInfoUtils.dip2px(mContext, 15.0F) * 2;  //列表面图片距离屏幕两边的距离
        PICDISTANCE = DeviceInfoUtils.dip2px(mContext, 5.0F); //gridView列之间的间隔
        // Three columns share the width with two gaps: if dip2px gives 45 for 15dp and 15 for 5dp
        // on a 1080-pixel screen, PICWIDTH is 990, PICDISTANCE is 15 and each item is (990 - 30) /
        // 3 = 320 pixels.
        itemWidth = (PICWIDTH - PICDISTANCE * 2) / 3;
        mAdapter = new PicShowAdapter2(mContext);
        mAdapter.setOnItemPicDeleteListener(this);
        mAdapter.setSpacing(DeviceInfoUtils.dip2px(mContext, 5.0F));
        mAdapter.setScreenWidth(PICWIDTH);
        // The placeholder bean carries only a drawable and is the first entry of the field list.
        PicShowBean picShowBean = new PicShowBean();
        picShowBean.setDefalutImg(R.drawable.upload_add_picture);
        picShowBeans.add(picShowBean);
        gridView.setAdapter(mAdapter);
        mAdapter.setList(picShowBeans);

        gridView.setFocusableInTouchMode(false);
        // Inside this lambda, position is the tapped grid index and shadows the field; the local
        // list holds fresh beans that copy only each item's URL.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            List<PicShowBean> picShowBeans = new ArrayList<>();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                PicShowBean bean = new PicShowBean();
                bean.setImgUrl(mAdapter.getItem(i).getImgUrl());
                picShowBeans.add(bean);
            }
            mContext.startActivity(PicShowActivity.newIntent(mContext, (ArrayList<PicShowBean>) picShowBeans, position, "", ""));

        });
    }

    protected abstract void notifyData(String imgUrl);

    /**
     * 赋值
     */
    public void setPicData(String picUrls,boolean switchView) {
        mAdapter.setEditable(switchView);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        gridView.setLayoutParams(params);

        if (!TextUtils.isEmpty(picUrls)) {
            // For example, "a,,b," yields a, an empty string and b, because split drops only
            // trailing empty strings. Each becomes a bean appended to the field list, after the
            // placeholder and after any items from earlier calls.
            String[] imgs = picUrls.split(",");
            for (int i = 0; i < imgs.length; i++) {
                PicShowBean bean = new PicShowBean();
                bean.setImgUrl(imgs[i]);
                picShowBeans.add(bean);
            }

            mAdapter.setMaxCount(3);
            mAdapter.setItemSize(itemWidth);
            gridView.setAdapter(mAdapter);
            mAdapter.setList(picShowBeans);
        } else {
            // A null or empty string clears the adapter instead.
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除图片
     */
    @Override
    public void onItemPicDelete(int i) {
        mAdapter.getList().remove(i);
        mAdapter.notifyDataSetChanged();
        // Joins the remaining URLs with '|': with a, b and c present and index 1 removed,
        // notifyData receives "a|c".
        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < mAdapter.getCount(); index++) {
            sb.append(mAdapter.getItem(index).getImgUrl());
            if (index != mAdapter.getCount() - 1) {
                sb.append("|");
            }
        }

        notifyData(sb.toString());
    }

    /**
     * 删除对话框
     */
    protected void showDeleteDialog(final String content) {

        // Only the confirm button sends the broadcast. It carries this view's position field and
        // the given content to any receiver registered for "input_info".
        NormalRemindDialog remindDialog = new NormalRemindDialog(mContext, v -> {
            if (v.getId() == R.id.sure_btn) {
                Intent intent = new Intent("input_info");
                intent.putExtra("input_position", position);
                intent.putExtra("input_delete_method_item", content);
                mContext.sendBroadcast(intent);
            }
        });
        remindDialog.setContentText(R.string.input_item_delete_remind_content);
        remindDialog.setRightBtnText(R.string.delete);
        remindDialog.show();
    }
}
