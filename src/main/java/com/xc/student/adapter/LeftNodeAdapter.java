/*
 * Renders the left column of node names from TemplateNodeBean entries. A row whose bean is marked
 * clicked shows a choice icon, a white background and blue text; every other row gets a pale
 * background and dark text. The list starts empty and is replaced wholesale by setItems, which
 * redraws everything. A tap reaches the OnLeftItemClickListener only as a position. The caller
 * therefore holds the data, and the highlight moves only when the clicked flags change and the
 * adapter is redrawn.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.bean.TemplateNodeBean;

import java.util.ArrayList;
import java.util.List;

public class LeftNodeAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list so the row count is 0 before setItems is called.
     */
    private List<TemplateNodeBean> items = new ArrayList<>();
    private Context context;
    private OnLeftItemClickListener listener;

    public LeftNodeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TemplateNodeBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LeftViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;

        view = LayoutInflater.from(context).inflate(R.layout.item_left, viewGroup, false);
        LeftViewHolder holder = new LeftViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        LeftViewHolder holder = (LeftViewHolder) viewHolder;

        holder.nameView.setText(items.get(i).getNodename());
        // The selected look sets the icon, the background and the text colour together, and the
        // else branch resets all three. Rebinding a reused row therefore clears any earlier
        // highlight.
        if (items.get(i).isClicked()) {
            holder.chooseIcon.setVisibility(View.VISIBLE);
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.rgb0265FF));

        } else {
            // INVISIBLE rather than GONE keeps the icon's space reserved, so the name text does
            // not shift sideways when the selection moves.
            holder.chooseIcon.setVisibility(View.INVISIBLE);
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.rgbF1F6FF));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.rgb333333));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0. A null passed to setItems then shows no rows
        // instead of failing.
        if (items == null || items.size() == 0) return 0;

        return items.size();
    }

    public void setOnItemLeftClickListener(OnLeftItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnLeftItemClickListener {
        public abstract void onItemLeftClck(int position);
    }

    class LeftViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        ImageView chooseIcon;
        TextView nameView;

        private LeftViewHolder(View itemView) {
            super(itemView);

            container = (RelativeLayout) itemView.findViewById(R.id.rl_item_left);
            chooseIcon = (ImageView) itemView.findViewById(R.id.img_left_choose);
            nameView = (TextView) itemView.findViewById(R.id.left_name);

            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View view) {
            // Only the index is passed here. The listener must look up the bean in its own copy of
            // the list.
            listener.onItemLeftClck(getLayoutPosition());
        }
    }
}
