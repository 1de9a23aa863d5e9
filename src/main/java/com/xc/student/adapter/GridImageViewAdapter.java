/*
 * Shows a list of image paths as grid cells, loading each through GlideUtils from a fixed base URL
 * joined with the path. While selectMode is true, set by callers through setSelectMode, loading is
 * skipped. Tapping a cell opens PicShowActivity with every image in the list and the tapped
 * position.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.activity.PicShowActivity;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.PicShowBean;
import com.xc.student.utils.GlideUtils;

import java.util.ArrayList;

public class GridImageViewAdapter extends BaseRecyclerAdapter {

    public GridImageViewAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object t, int position) {
        bindImage(holder, (String) t, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindImage(ItemViewHolder holder, String image, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // While selectMode is true the cell is left as it is, so callers must rebind after
        // clearing the flag for images to appear.
        if (!selectMode) {
            GlideUtils.load("http://file-storage.example/" + image, viewHolder.fivImg);
        }
    }

    @NonNull
    public ItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_imageview, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.fiv)
        ImageView fivImg;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this::openPreview);
        }

        private void openPreview(View view) {
            ArrayList<PicShowBean> imageInfos = new ArrayList<>();
            // The full list is rebuilt on each tap, so the preview receives every image; an empty
            // path becomes just the base URL.
            for (int i = 0; i < data.size(); i++) {
                PicShowBean picShowBean = new PicShowBean();
                picShowBean.setImgUrl("http://file-storage.example/" + data.get(i));
                imageInfos.add(picShowBean);
            }
            // getLayoutPosition gives the tapped cell's current index, which is passed along with
            // the list.
            context.startActivity(PicShowActivity.newIntent(context, imageInfos, getLayoutPosition(), "", ""));
        }
    }
}
