/*
 * Lists progress nodes. Each row shows the node name, a progress bar whose maximum is the node
 * count and whose value is the finished count, and a rounded percentage. Bar drawables and
 * percentage text colours cycle through five pairs chosen by the row position modulo 5, so rows 0
 * and 5 look alike. setNodes replaces the list and redraws it. A tap passes the full node list and
 * the tapped position to the registered OnNodeClickListener.
 */
package com.xc.student.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.bean.NodeProgressBean;

import java.util.ArrayList;
import java.util.List;

public class NodeProgressAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so the row count is 0 before setNodes supplies data.
     */
    private List<NodeProgressBean> nodes = new ArrayList<>();
    private Context context;
    private OnNodeClickListener listener;

    public NodeProgressAdapter(Context context) {
        this.context = context;
    }

    public void setNodes(List<NodeProgressBean> nodes) {
        this.nodes = nodes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NodeProgressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_node_progress, viewGroup, false);
        NodeProgressViewHolder holder = new NodeProgressViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NodeProgressViewHolder holder = (NodeProgressViewHolder) viewHolder;
        NodeProgressBean node = nodes.get(position);
        holder.titleView.setText(node.getNodeName());
        // The bar's maximum is set before its progress, so the finished count is measured against
        // this node's total and not an earlier row's.
        holder.progressBar.setMax(node.getNodeCount());
        holder.progressBar.setProgress(node.getFinishedCount());
        // If either count is zero, the row shows a plain 0 without the percent format. This also
        // keeps the division below from running with a zero node count.
        if (node.getFinishedCount() == 0 || node.getNodeCount() == 0) {
            holder.percentView.setText(String.valueOf(0));
        } else {
            // The int product is taken before the float division. For example, 3 finished of 7
            // gives 300 / 7.0 = 42.857, which rounds to 43 for the str_percent format.
            float percent = node.getFinishedCount() * 100 / (float) node.getNodeCount();
            holder.percentView.setText(context.getString(R.string.str_percent, Math.round(percent)));
        }

        //按position % 5 來區分進度條的顏色
        Drawable drawable;
        int color;

        // The position picks the colour pair, for example position 7 gives 7 % 5 = 2, the third
        // pair. The colour therefore follows the row's place and not the node itself.
        switch (position % 5) {
            case 0:
                drawable = context.getResources().getDrawable(R.drawable.progressbar_sxpd);
                color = context.getResources().getColor(R.color.rgb0265FF);
                break;
            case 1:
                drawable = context.getResources().getDrawable(R.drawable.progressbar_sxjk);
                color = context.getResources().getColor(R.color.rgbC48010);
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.drawable.progressbar_sysp);
                color = context.getResources().getColor(R.color.rgb417505);
                break;
            case 3:
                drawable = context.getResources().getDrawable(R.drawable.progressbar_szxy);
                color = context.getResources().getColor(R.color.rgbBD10E0);
                break;
            case 4:
                drawable = context.getResources().getDrawable(R.drawable.progressbar_zhsj);
                color = context.getResources().getColor(R.color.rgbD0021B);
                break;
            default:
                //預設循環使用的drawable與color
                drawable = context.getResources().getDrawable(R.drawable.progressbar_sxpd);
                color = context.getResources().getColor(R.color.rgb0265FF);
                break;
        }

        // A drawable is set on every bind, so a recycled bar never keeps the colours of the row it
        // showed before.
        holder.progressBar.setProgressDrawable(drawable);
        holder.percentView.setTextColor(color);

    }

    /**
     * Runs the bar's progress from 0 up to the given value over 1000 ms. Each animation frame
     * passes the current int value to updateProgress.
     */
    private void animateProgress(ProgressBar bar, int progress) {
        ValueAnimator anim = ValueAnimator.ofInt(0, progress).setDuration(1000);
        anim.addUpdateListener(animation -> updateProgress(bar, animation));
        anim.start();
    }

    private static void updateProgress(ProgressBar bar, ValueAnimator animation) {
        // ofInt produces Integer animated values, so the cast matches what the animator delivers.
        int progress = (Integer) animation.getAnimatedValue();
        bar.setProgress(progress);
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }


    public void setOnNodeClickListener(OnNodeClickListener listener) {
        this.listener = listener;
    }

    class NodeProgressViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ProgressBar progressBar;
        TextView percentView;

        public NodeProgressViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_sxpd);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_sxpd);
            percentView = (TextView) itemView.findViewById(R.id.tv_sxpd_progress);

            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View view) {
            // Like the other adapters here, the listener receives the whole list plus the layout
            // position and looks up the tapped node itself.
            listener.onItemCilck(nodes, getLayoutPosition());
        }
    }

    public interface OnNodeClickListener {
        public abstract void onItemCilck(List<NodeProgressBean> items, int postion);
    }
}
