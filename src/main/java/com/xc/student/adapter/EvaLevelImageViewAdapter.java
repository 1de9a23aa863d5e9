/*
 * Shows evaluation levels, each as a title over a three-column grid of images. bindEvaLevel splits
 * the item's content into image entries and gives them to a new GridImageViewAdapter on the row's
 * nested RecyclerView. It also swaps in a scroll listener that sets the grid adapter's select mode
 * from the scroll state. The holder keeps that listener so the next bind of a recycled row can
 * remove it before adding its own.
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
import com.xc.student.bean.EvaFristtBean;
import com.xc.student.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaLevelImageViewAdapter extends BaseRecyclerAdapter {

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object itemData, int position) {
        bindEvaLevel(holder, (EvaFristtBean) itemData, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public EvaLevelImageViewAdapter(Context context) {
        super(context);
    }

    public void bindEvaLevel(ItemViewHolder holder, EvaFristtBean item, int pos) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(item.getName());
        // content holds a comma separated list of images
        List<String> imgs = new ArrayList<>();
        // Null content gives an empty grid. An empty string still gives one empty entry, because
        // "".split(",") returns an array holding one empty string; "a.jpg,b.jpg" gives two
        // entries.
        if (item.getContent() != null) {
            imgs.addAll(Arrays.asList(item.getContent().split(",")));
        }
        // A new three-column vertical layout manager is created on every bind.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, FullyGridLayoutManager.VERTICAL, false);
        viewHolder.recyclerView.setLayoutManager(manager);
        // The grid adapter is made again on every bind, so the scroll listener below must belong
        // to this bind, since it captures this adapter.
        final GridImageViewAdapter adapter = new GridImageViewAdapter(context);
        adapter.setData(imgs);

        // The listener added by an earlier bind of this recycled holder is removed first;
        // otherwise old listeners would pile up and keep driving grid adapters that are no longer
        // shown.
        if (viewHolder.scrollListener != null) {
            viewHolder.recyclerView.removeOnScrollListener(viewHolder.scrollListener);
        }
        viewHolder.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. Any other state (dragging or
                // settling) turns select mode on, and returning to idle turns it off and refreshes
                // the whole grid.
                if (newState != 0) {
                    adapter.setSelectMode(true);
                } else {
                    adapter.setSelectMode(false);
                    adapter.notifyDataSetChanged();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        viewHolder.recyclerView.addOnScrollListener(viewHolder.scrollListener);
        // The adapter is set after the listener is attached, replacing whatever adapter the
        // recycled row had before.
        viewHolder.recyclerView.setAdapter(adapter);
    }

    @NonNull
    public ItemViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.componect_grid_imageview, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerAdapter.ItemViewHolder {

        @BindView(R.id.grid_tv_title)
        TextView tvTitle;

        @BindView(R.id.recycler)
        RecyclerView recyclerView;

        /**
         * Remembers the listener added by the last bind so that the next bind can remove it; it is
         * null until the first bind.
         */
        RecyclerView.OnScrollListener scrollListener;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
