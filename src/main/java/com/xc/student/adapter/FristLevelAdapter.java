/*
 * Lists first-level evaluation nodes, one row per EvaFristLevelReponse, showing a numbered name, a
 * count and an add label. Both the add label's visibility and row clicks depend on the stage
 * string in preferences. Only in Data_Input is the label shown and a click forwarded to the
 * ItemClickListener, together with the whole list and the clicked position.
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
import com.xc.student.bean.EvaFristLevelReponse;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;

import java.util.List;

public class FristLevelAdapter extends BaseRecyclerAdapter {

    private ItemClickListener listener;

    public FristLevelAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object t, int position) {
        bindItem(holder, (EvaFristLevelReponse) t,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void bindItem(ItemViewHolder holder,EvaFristLevelReponse bean, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // position + 1 numbers the rows from 1, so the first item passes 1 and its node name to
        // the name_report format string.
        viewHolder.nameReport.setText(context.getString(R.string.name_report
                , position + 1,bean.getNodename()));
        viewHolder.countReport.setText(context.getString(R.string.count_report, bean.getCount()));
        // The stage is read on each bind, so a stage change appears only after the rows are bound
        // again.
        if (PreferenceUtils.getString2(AppConfig.currentStage).equals("Data_Input")) {
            viewHolder.addReport.setVisibility(View.VISIBLE);
        } else {
            viewHolder.addReport.setVisibility(View.GONE);
        }
    }

    @NonNull
    public ItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_frist_level, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_name_report)
        TextView nameReport;
        @BindView(R.id.tv_count_report)
        TextView countReport;
        @BindView(R.id.tv_add_report)
        TextView addReport;

        public ViewHolder(View view) {
            super(view);
            // The click listener is set once, when the holder is created, and it reads
            // getLayoutPosition at click time, so it follows the row if it moves.
            view.setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            if (PreferenceUtils.getString2(AppConfig.currentStage).equals("Data_Input")) {
                // setListener must have been called, or a click in Data_Input throws
                // NullPointerException.
                listener.onItemCilck(data, getLayoutPosition());
            }
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemCilck(List<EvaFristLevelReponse> item,int position);
    }
}
