/*
 * Lists ToastDetailBean entries as numbered text rows, at most five of them. setDetails hands the
 * list to the base setData and getItemCount caps the row count. bindViewHolder casts each item and
 * passes it to bindDetail, which writes the numbered text into the single TextView of each row.
 */
package com.xc.student.inputinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.inputinfo.bean.ToastDetailBean;

import java.util.List;

public class ToastDetailAdapter extends BaseRecyclerAdapter {

    public ToastDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item, int pos) {
        ToastDetailBean toastDetailBean = (ToastDetailBean) item;
        bindDetail(holder, toastDetailBean, pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holders of other types and null beans are ignored; a null bean leaves the TextView with
     * whatever text the reused holder last showed.
     */
    public void bindDetail(BaseViewHolder holder, ToastDetailBean toastDetailBean, int pos) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        if (null != toastDetailBean) {
            StringBuffer view = new StringBuffer();
            // Numbering starts at 1: position 0 with content "abc" shows "1、abc".
            view.append(String.valueOf(pos + 1) + "、" + toastDetailBean.getContent());
            vh.toastDetail.setText(view.toString());
        }
    }

    public void setDetails(List<ToastDetailBean> details) {
        setData(details);
    }

    // Shows at most five entries
    @Override
    public int getItemCount() {
        // With eight entries this returns 5, so only positions 0 to 4 are created and bound.
        return data.size() > 5 ? 5 : data.size();
    }


    /**
     * All rows share item_toast_detail; viewType is not consulted.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_toast_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_toast_view)
        TextView toastDetail;

        public ViewHolder(View view) {
            super(view);
        }

    }

}
