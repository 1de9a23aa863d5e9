/*
 * Shows one row per checkout node. Each row has the node name, a progress line of counts, and a
 * dot whose visibility depends on rejections. bindCheckoutProgress casts each item to
 * CheckoutProgressBean, fills the text, and colours the name by the row's position. Rows are
 * inflated from item_checkout_progress into the inner ViewHolder.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.CheckoutProgressBean;

public class CheckoutProgressAdapter extends BaseRecyclerAdapter {

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object itemData, int position) {
        bindCheckoutProgress(holder, (CheckoutProgressBean) itemData, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public CheckoutProgressAdapter(Context context) {
        super(context);
    }

    public void bindCheckoutProgress(ItemViewHolder holder, CheckoutProgressBean item, int pos) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(item.getNodename());
        // The three counts are filled into the checkout_progress string resource in this order:
        // rejected, passed, submitted.
        viewHolder.progress.setText(context.getString(R.string.checkout_progress, item.getRejectCount(), item.getPassCount(), item.getSubmitedCount()));
        // The dot is shown only when the node has rejections.
        if (item.getRejectCount() > 0) {
            viewHolder.ivDot.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the dot also gives up its space when there are no
            // rejections.
            viewHolder.ivDot.setVisibility(View.GONE);
        }
        // cycle the node name through five colors by position
        int color = 0;
        // The colour repeats every five rows; for example, pos 7 gives 7 % 5 = 2, so the name is
        // drawn in rgb63A32C. Only a negative pos gives a remainder outside 0 to 4 and reaches the
        // default branch.
        switch (pos % 5) {
            case 0:
                color = context.getResources().getColor(R.color.rgb006AFA);
                break;
            case 1:
                color = context.getResources().getColor(R.color.rgbF8B045);
                break;
            case 2:
                color = context.getResources().getColor(R.color.rgb63A32C);
                break;
            case 3:
                color = context.getResources().getColor(R.color.rgbCD67F5);
                break;
            case 4:
                color = context.getResources().getColor(R.color.rgbF85839);
                break;
            default:
                color = context.getResources().getColor(R.color.rgb006AFA);
                break;
        }
        // The colour is set on every bind, so a recycled row never keeps the colour of its earlier
        // position.
        viewHolder.name.setTextColor(color);
    }

    @NonNull
    public ItemViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_checkout_progress, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerAdapter.ItemViewHolder {

        @BindView(R.id.tv_checkout_name)
        TextView name;

        @BindView(R.id.tv_checkout_pro)
        TextView progress;

        @BindView(R.id.dot_checkout)
        ImageView ivDot;

        /**
         * The constructor is private, but the enclosing adapter can still call it because
         * ViewHolder is nested inside it.
         */
        private ViewHolder(View view) {
            super(view);
        }
    }
}
