/*
 * Shows a row of uploaded pictures, each laid out at a set width and height, with an optional
 * delete button. getView reuses rows through the PicShowViewHolder tag and forces the picture's
 * layout size to itemWidth by itemHeight. An item with no URL shows an add-picture icon, and the
 * delete button is visible only while editable is true. A tap on delete reports the row position,
 * read from the button's tag, to the OnPicDeleteListener if one is set. Removing the item is left
 * to that listener.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xc.student.R;
import com.xc.student.base.BaseListAdapter;
import com.xc.student.bean.PicShowBean;
import com.xc.student.utils.DeviceInfoUtils;
import com.xc.student.utils.GlideUtils;

/**
 * 上传图片列表适配器
 */

public class PicShowAdapter2 extends BaseListAdapter<PicShowBean> {
    private OnPicDeleteListener listener;
    /**
     * Limit held for callers through getMaxCount and setMaxCount. It defaults to 3.
     */
    private int maxCount = 3;
    //屏幕宽度
    private int screenWidth = DeviceInfoUtils.getScreenWidth(mContext);
    //图片间距
    private int spacing = 0;

    /**
     * Both stay 0 until setItemSize or setItemHeight is called, so until then the picture is laid
     * out at zero size.
     */
    private int itemWidth;
    private int itemHeight;
    private boolean editable;

    public PicShowAdapter2(Context context) {
        super(context);
        // Spacing starts as 10 dp converted to pixels by dip2px, and setSpacing can replace it.
        spacing = DeviceInfoUtils.dip2px(context, 10.0F);
    }

    class PicShowViewHolder {
        ImageView deleteView;
        ImageView picView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        PicShowViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new PicShowViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.pic_show_item, null);
            viewHolder.picView = (ImageView) view.findViewById(R.id.pic_item);
            viewHolder.deleteView = (ImageView) view.findViewById(R.id.delete);
            view.setTag(viewHolder);

        } else {
            viewHolder = (PicShowViewHolder) view.getTag();
        }

        // The cast requires pic_item to sit inside a RelativeLayout in pic_show_item. Any other
        // parent layout makes it throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                viewHolder.picView.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        viewHolder.picView.setLayoutParams(params);

        // A null URL marks the slot used for adding a new picture.
        if (getItem(position).getImgUrl() == null) {
            GlideUtils.loadResource(R.drawable.upload_add_picture, viewHolder.picView);
        } else {
            GlideUtils.loadWithPlaceholder(getItem(position).getImgUrl(), viewHolder.picView, R.drawable.soededed);
        }

        viewHolder.deleteView.setTag(position);
        viewHolder.deleteView.setOnClickListener(
                (v) -> onDeleteClick(v)
        );

        if (editable) {
            viewHolder.deleteView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteView.setVisibility(View.GONE);
        }
        return view;
    }

    private void onDeleteClick(View view) {
        int position = (int) view.getTag();
        if (this.listener != null) {
            this.listener.onItemPicDelete(position);
        }
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Sets a square size. Call setItemHeight afterwards to get a rectangle: setItemSize(200) then
     * setItemHeight(150) gives 200 by 150, while the reverse order gives 200 by 200.
     */
    public void setItemSize(int itemSize) {
        itemWidth = itemSize;
        itemHeight = itemSize;

    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }


    public void setOnItemPicDeleteListener(OnPicDeleteListener l) {
        this.listener = l;
    }

    public interface OnPicDeleteListener {
        void onItemPicDelete(int position);
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }


}
