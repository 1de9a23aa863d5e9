/*
 * Lists the lines of text that describe an app update, one string per item_update_app_recyclerview
 * row. onCreateViewHolder builds a ViewHolder from the inherited inflater. convert casts each item
 * to String and hands it to bindContent, which writes it to the row's TextView.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;

public class UpdateAppAdapter extends BaseRecyclerAdapter {

    @Override
    public void convert(ItemViewHolder holder, Object item, int position) {
        // Items must be Strings; any other type throws ClassCastException on this cast.
        bindContent(holder, (String) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public UpdateAppAdapter(Context context) {
        super(context);
    }

    public void bindContent(ItemViewHolder holder, String vh, int position) {
        if (holder instanceof ViewHolder) {
            UpdateAppAdapter.ViewHolder vh2 = (UpdateAppAdapter.ViewHolder) holder;
            // A null item skips setText, so the view keeps the text it already had.
            if (vh != null) {
                vh2.tvContent.setText(vh);
            }
        }
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new UpdateAppAdapter.ViewHolder(inflater.inflate(R.layout.item_update_app_recyclerview, parent, false));
    }

    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_item_update_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
