package com.xc.student.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of T; every holder must be an ItemViewHolder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    public LayoutInflater inflater;
    protected List<T> data;
    protected boolean selectMode = false;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast fails unless onCreateViewHolder returns an ItemViewHolder.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    public void bindViewHolder(final ItemViewHolder holder, final int position) {
        convert(holder, getItem(position), position);
        // Listener is read at bind time; one set later only reaches rows bound afterward.
        if (onItemClickListener != null) {
            // The captured position is the one at binding; after inserts without rebinding a click
            // may report the old index.
            holder.getItemView().setOnClickListener(view -> notifyItemClicked(holder, position, view));
        }
    }

    private void notifyItemClicked(ItemViewHolder holder, final int position, View view) {
        onItemClickListener.onItemClick(holder, position);
    }

    public abstract void convert(ItemViewHolder holder, T item, final int position);

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // The given list is kept as is, so later changes to it show through this adapter.
        this.data = data;
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if (position >= 0 && data.size() > position) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    public void addItem(T item) {
        // Null items are skipped silently; addItem and appendItem behave the same.
        if (item != null) {
            data.add(item);
            notifyDataSetChanged();
        }
    }

    public void insertItem(int position, T item) {
        if (item != null) {
            // Unlike removeItem, position is not checked here and List.add throws when out of
            // range.
            data.add(position, item);
            notifyDataSetChanged();
        }
    }

    public void appendItem(T item) {
        if (item != null) {
            data.add(item);
            notifyDataSetChanged();
        }
    }

    public void prependItem(T item) {
        if (item != null) {
            data.add(0, item);
            notifyDataSetChanged();
        }
    }

    public void appendItems(List<T> items) {
        // A null list is ignored; an empty one still triggers a full refresh.
        if (items != null) {
            this.data.addAll(items);
            notifyDataSetChanged();
        }
    }


    /**
     * Holder that keeps its root view and binds ButterKnife fields to it.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public View getItemView() {
            return itemView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(ItemViewHolder itemViewHolder, int position);
    }
}
