/*
 * Keeps the rows in a mutable list and answers getCount, getItem and getItemId straight from it.
 * Subclasses write getView and can build rows with mInflater. setList and clear change the data
 * and then call notifyDataSetChanged so the ListView redraws.
 */
package com.xc.student.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of T.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Starts as an empty list, so getCount returns 0 before setList is ever called.
     */
    protected List<T> list = new ArrayList<>();

    public BaseListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    public void setList(List<T> list) {
        // A null argument becomes a new empty list, so the other methods never see null. A
        // non-null list is kept by reference and not copied.
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public void clear() {
        // Empties the list in place, so a list that was passed to setList or obtained from getList
        // is emptied too.
        list.clear();
        notifyDataSetChanged();
    }
}
