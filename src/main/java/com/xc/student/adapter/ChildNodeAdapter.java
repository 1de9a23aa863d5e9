/*
 * Shows a list of TemplateBean entries as buttons, each labelled with its node name and coloured
 * by whether the bean reports itself as clicked. RightNodeAdapter builds one of these for each
 * group row and registers a click listener on it. Tapping a row hands that listener this adapter's
 * current list plus the tapped layout position, so changing the selection is left to the listener.
 * setItems swaps the list and redraws every row.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.xc.student.R;
import com.xc.student.bean.TemplateBean;

import java.util.List;

public class ChildNodeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TemplateBean> items;
    private OnRightChildClickListener listener;

    /**
     * Package-private, so instances are created inside this package, as RightNodeAdapter does
     * while binding. The list reference is stored as given.
     */
    ChildNodeAdapter(Context context, List<TemplateBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<TemplateBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;

        view = LayoutInflater.from(context).inflate(R.layout.item_right_child, viewGroup, false);
        ChildViewHolder holder = new ChildViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        holder.typeButton.setText(items.get(i).getNodename());
        // Both branches set both the text colour and the fill. A recycled button therefore never
        // keeps the previous row's selected look.
        if (items.get(i).isClicked()) {
            holder.typeButton.setTextColor(context.getResources().getColor(R.color.white));
            holder.typeButton.setBackgroundColor(context.getResources().getColor(R.color.rgb5691FB));
        } else {
            holder.typeButton.setTextColor(context.getResources().getColor(R.color.rgb333333));
            holder.typeButton.setBackgroundColor(context.getResources().getColor(R.color.rgbE8F0FF));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built or reset with null and still
        // lay out.
        return items == null ? 0 : items.size();
    }

    void setOnRightChildClickListener(OnRightChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnRightChildClickListener {
        public abstract void onItemRightChildClck(List<TemplateBean> items, int position);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        Button typeButton;

        private ChildViewHolder(View itemView) {
            super(itemView);
            typeButton = (Button) itemView.findViewById(R.id.type_title);

            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View view) {
            // The whole list goes to the listener rather than one bean, so it can clear other
            // flags and set the tapped one. getLayoutPosition is the row's index as currently laid
            // out.
            listener.onItemRightChildClck(items, getLayoutPosition());
        }
    }
}
