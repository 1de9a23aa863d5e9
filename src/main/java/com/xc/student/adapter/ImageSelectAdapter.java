/*
 * Renders picked images as rows. Each row is either an "add" cell or a local image with a
 * checkmark and a selection mask. getView reuses rows through the ImageViewHolder stored as the
 * view's tag. It switches visibility by whether the item is a PicShowAddBean, and loads the image
 * only when its path names an existing file. Tapping a checkmark reads the row position back from
 * the checkmark's tag and reports it to the registered OnImageSelectListener. The adapter only
 * shows isSelected when it next redraws the row.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.base.BaseListAdapter;
import com.xc.student.bean.PicShowAddBean;
import com.xc.student.bean.PicShowBean;
import com.xc.student.utils.GlideUtils;

import java.io.File;

/**
 * 图片选择列表适配器
 */

public class ImageSelectAdapter extends BaseListAdapter<PicShowBean> {

    public ImageSelectAdapter(Context context) {
        super(context);
    }

    /**
     * Receives checkmark taps. It must be set before any checkmark is tapped, because onImageClick
     * calls it without a check.
     */
    private OnImageSelectListener listener;

    /**
     * Caches the four child views of list_item_image so that recycled rows skip findViewById.
     */
    class ImageViewHolder {
        ImageView imageView;
        ImageView checkmark;
        View mask;
        TextView addButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ImageViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ImageViewHolder();
            view = mInflater.inflate(R.layout.list_item_image, parent, false);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.image);
            viewHolder.checkmark = (ImageView) view.findViewById(R.id.checkmark);
            viewHolder.mask = view.findViewById(R.id.mask);
            viewHolder.addButton=(TextView) view.findViewById(R.id.add_btn);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ImageViewHolder) view.getTag();
        }
        if (getItem(position) instanceof PicShowAddBean) {
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.checkmark.setVisibility(View.GONE);
            viewHolder.addButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.checkmark.setVisibility(View.VISIBLE);
            viewHolder.addButton.setVisibility(View.GONE);
            // A path with no file on disk shows the soededed drawable directly instead of asking
            // Glide to load it.
            File file = new File(getItem(position).getImgUrl());
            if (file.exists()) {
                GlideUtils.loadWithPlaceholder(getItem(position).getImgUrl(), viewHolder.imageView, R.drawable.soededed);
            } else {
                viewHolder.imageView.setImageResource(R.drawable.soededed);
            }

        }
        // The mask follows isSelected for every item, including the add cell.
        if (getItem(position).isSelected()) {
            viewHolder.mask.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mask.setVisibility(View.GONE);
        }


        viewHolder.checkmark.setSelected(getItem(position).isSelected());
        // The position is tagged again on every bind, so a recycled checkmark always reports the
        // row it now shows. For example, a view first used for row 2 and reused for row 9 reports
        // 9.
        viewHolder.checkmark.setTag(position);
        viewHolder.checkmark.setOnClickListener(
                (v) -> onImageClick(v)
        );

        return view;
    }

    private void onImageClick(View v) {
        int position = (int) v.getTag();
        listener.onImageSelected(position);
    }

    public void setOnImageSelectListener(OnImageSelectListener l) {
        listener = l;
    }

    public interface OnImageSelectListener {
        void onImageSelected(int position);
    }
}
