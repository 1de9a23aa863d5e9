/*
 * Gives PicShowAdapter2's setters and list access the names the input screens call. Each method
 * forwards to one inherited method and adds no logic. setColumnCount goes to setMaxCount and
 * clearData to clear.
 */
package com.xc.student.adapter;

import android.content.Context;

import com.xc.student.bean.PicShowBean;

import java.util.List;

/**
 * The input screens' picture grid: PicShowAdapter2 under the names they call.
 */
public class ImageGridAdapter extends PicShowAdapter2 {

    public ImageGridAdapter(Context context) {
        super(context);
    }

    public void setOnImageRemoveListener(OnImageRemoveListener listener) {
        // The method reference adapts this listener to the delete listener, so onImageRemoved
        // receives the position that listener gets.
        setOnItemPicDeleteListener(listener::onImageRemoved);
    }

    public void setGridWidth(int gridWidth) {
        setScreenWidth(gridWidth);
    }

    public void setItemWidth(int itemWidth) {
        setItemSize(itemWidth);
    }

    public void setColumnCount(int columnCount) {
        setMaxCount(columnCount);
    }

    public void setData(List<PicShowBean> data) {
        setList(data);
    }

    public List<PicShowBean> getData() {
        return getList();
    }

    public void clearData() {
        clear();
    }

    public interface OnImageRemoveListener {
        void onImageRemoved(int position);
    }
}
