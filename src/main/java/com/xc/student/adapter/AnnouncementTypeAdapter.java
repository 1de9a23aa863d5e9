/*
 * Shows a plain list of strings, one per row. bindViewHolder casts each item to String and
 * bindName writes it into the row's only TextView.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;

public class AnnouncementTypeAdapter extends BaseRecyclerAdapter {

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object itemData, int position) {
        // The data list must hold Strings; any other item type fails on this cast.
        bindName(holder, (String) itemData, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public AnnouncementTypeAdapter(Context context) {
        super(context);
    }

    public void bindName(ItemViewHolder holder, String item, int pos) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The string is set exactly as given; the code does not replace a null or empty value.
        viewHolder.tvName.setText(item);
    }

    @NonNull
    public ItemViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, leaving RecyclerView to
        // add it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_announcement_type, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerAdapter.ItemViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
