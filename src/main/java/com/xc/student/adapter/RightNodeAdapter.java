/*
 * Shows the right column as groups. Each TemplateItemBean row has an optional section title and a
 * nested one-column list of its child TemplateBean entries. Binding a row sorts the children with
 * BeanSorter, then gives the nested RecyclerView a new ChildNodeAdapter and layout manager. A tap
 * on a child travels from ChildNodeAdapter to this adapter and on to the OnRightItemClickListener
 * with the child list and the child's position. The listener learns which group's list was tapped
 * but not the group index.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.bean.TemplateBean;
import com.xc.student.bean.TemplateItemBean;
import com.xc.student.utils.BeanSorter;

import java.util.ArrayList;
import java.util.List;

public class RightNodeAdapter extends RecyclerView.Adapter {

    private List<TemplateItemBean> items = new ArrayList<>();
    private Context context;
    private OnRightItemClickListener listener;

    public RightNodeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TemplateItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RightViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;

        view = LayoutInflater.from(context).inflate(R.layout.item_right, viewGroup, false);
        RightViewHolder holder = new RightViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RightViewHolder holder = (RightViewHolder) viewHolder;

        // An empty name hides the title container. A non-empty name shows it again, so a recycled
        // holder that was once hidden is visible again for later named rows.
        if (!TextUtils.isEmpty(items.get(i).getNodename())) {
            holder.container.setVisibility(View.VISIBLE);
            holder.nameView.setText(items.get(i).getNodename());
        } else {
            holder.container.setVisibility(View.GONE);
        }

        // The children are read fresh on each bind, so changes made to a bean's child list show up
        // when that row is rebound.
        List<TemplateBean> childs = items.get(i).getChilds();

        // Sorting runs before the child adapter is built, so the displayed order, the positions
        // reported on click and the list handed to the listener all agree.
        BeanSorter.sortTemplates(childs);

        // A new child adapter on every bind means no child data carries over from whatever group a
        // recycled holder showed before.
        ChildNodeAdapter adapter = new ChildNodeAdapter(context, childs);
        // A span count of 1 makes the grid lay the children out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        holder.childList.setLayoutManager(layoutManager);
        holder.childList.setAdapter(adapter);

        // The lambda's items parameter shadows the field here. It is the tapped group's child
        // list, not this adapter's list of groups.
        adapter.setOnRightChildClickListener((items, position) -> {
            notifyRightItemClick(items, position);
        });
    }

    private void notifyRightItemClick(List items, int position) {
        // The child list and position are forwarded unchanged, so callers index into the sorted
        // child list.
        listener.onItemRightClck(items, position);
    }

    @Override
    public int getItemCount() {
        // Counts groups, not children; each group's children are counted by its own nested
        // adapter.
        return items.size();
    }

    public void setOnRightItemClickListener(OnRightItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRightItemClickListener {
        public abstract void onItemRightClck(List<TemplateBean> childNodes, int position);
    }

    class RightViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView nameView;
        RecyclerView childList;

        private RightViewHolder(View itemView) {
            super(itemView);

            container = (LinearLayout) itemView.findViewById(R.id.ll_second);
            nameView = (TextView) itemView.findViewById(R.id.second_name);
            // Each row owns its nested RecyclerView. onBindViewHolder sets that view's layout
            // manager and adapter on every bind.
            childList = (RecyclerView) itemView.findViewById(R.id.recycleview);
        }
    }
}
