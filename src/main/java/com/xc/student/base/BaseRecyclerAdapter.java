/*
 * Keeps the rows in one list that every getter returns and every mutator edits, each change ending
 * in notifyDataSetChanged so all visible rows rebind. Holders are created through createHolder and
 * onCreateItemHolder, with view types taken from getItemType. After a row is bound,
 * attachItemClick wires the optional click listener to the row's root view with the bind-time
 * position. Null items passed to the add, insert, append and prepend methods, and a null list
 * passed to appendItems, are ignored rather than stored.
 */
package com.xc.student.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of T; every holder is a BaseViewHolder. The subclasses bind rows under
 * several hook names; onBindViewHolder runs the chain convert → bindViewHolder → bindItem →
 * onBindViewHolder2 → onBindItem, so whichever one a subclass overrides is reached.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    public LayoutInflater inflater;
    protected List<T> data;
    /**
     * Always the same list object as data, set here and again in setData, so edits through either
     * name show in the other.
     */
    protected List<T> items;
    protected boolean selectMode = false;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        items = data;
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
        return getItemType(position);
    }

    /**
     * Hook for getItemViewType; the default 0 gives every row one view type, which is then passed
     * to onCreateItemHolder.
     */
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    /**
     * Returns null unless a subclass overrides it, so each subclass has to build its own holder
     * here.
     */
    public BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of type ItemViewHolder take the full hook chain from convert; any other
        // BaseViewHolder skips straight to onBindItem, so for those rows a subclass reaches only
        // the onBindItem, bindItem(BaseViewHolder) and bindViewHolder(BaseViewHolder) hooks.
        if (holder instanceof ItemViewHolder) {
            bindViewHolder((ItemViewHolder) holder, position);
        } else {
            onBindItem((BaseViewHolder) holder, getItem(position), position);
            attachItemClick((BaseViewHolder) holder, position);
        }
    }

    public void bindViewHolder(final ItemViewHolder holder, final int position) {
        convert(holder, getItem(position), position);
        attachItemClick(holder, position);
    }

    private void attachItemClick(final BaseViewHolder holder, final int position) {
        // A listener set after rows are bound reaches them only when they are next bound.
        if (onItemClickListener != null) {
            // The position is captured at bind time; every mutator calls notifyDataSetChanged,
            // which rebinds rows and refreshes this captured value.
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(holder, position));
            holder.itemView.setOnLongClickListener(view -> {
                onItemClickListener.onItemLongClick(holder, position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

    public void convert(ItemViewHolder holder, T item, final int position) {
        // The call picks the ItemViewHolder overload by the holder's static type; an override of
        // any link that does not call super ends the chain there.
        bindViewHolder(holder, item, position);
    }

    public void bindViewHolder(ItemViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    public void bindItem(ItemViewHolder holder, T item, int position) {
        onBindViewHolder2(holder, item, position);
    }

    public void onBindViewHolder2(ItemViewHolder holder, T item, int position) {
        onBindItem(holder, item, position);
    }

    public void onBindItem(BaseViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    public void bindItem(BaseViewHolder holder, T item, int position) {
        bindViewHolder(holder, item, position);
    }

    /**
     * End of the chain; with no override in a subclass, rows are left unbound.
     */
    public void bindViewHolder(BaseViewHolder holder, T item, int position) {
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getList() {
        return data;
    }

    public void setData(List<T> data) {
        // The adapter keeps its own copy (null gives an empty list), so a caller that edits its
        // list and the adapter's rows in step, or clears the adapter, changes each list once.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        this.items = this.data;
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        setData(items);
    }

    public void setList(List<T> list) {
        setData(list);
    }

    public void clearItems() {
        clear();
    }

    public void addData(List<T> items) {
        appendItems(items);
    }

    public void clearData() {
        clear();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions, including negatives, are ignored; for example removeItem(3) on a
        // three-row list changes nothing.
        if (position >= 0 && data.size() > position) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    public void addItem(T item) {
        // addItem and appendItem have the same effect.
        if (item != null) {
            data.add(item);
            notifyDataSetChanged();
        }
    }

    public void insertItem(int position, T item) {
        if (item != null) {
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

    /**
     * Appends in the given order after the current last row; the list passed in is not kept.
     */
    public void appendItems(List<T> items) {
        if (items != null) {
            this.data.addAll(items);
            notifyDataSetChanged();
        }
    }


    /**
     * Holder that binds ButterKnife fields to its root view.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        private boolean editable;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }
    }

    /**
     * Holder that keeps its root view.
     */
    public static class ItemViewHolder extends BaseViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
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
        void onItemClick(BaseViewHolder itemViewHolder, int position);

        default void onItemLongClick(BaseViewHolder itemViewHolder, int position) {
        }
    }
}
