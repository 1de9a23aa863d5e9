/*
 * Shows the pictures of a LocalMedia list in a RecyclerView grid, loading each path through Glide,
 * plus one trailing cell for adding. The position equal to the list size is the add cell, and
 * every lower position is a picture. getItemCount adds that cell only while the list is below
 * selectMax. setMaxSelectNum and setSelectList are alternate names that forward to setSelectMax
 * and setList.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.xc.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked pictures (LocalMedia paths: local files or http URLs) followed by an "add"
 * cell while fewer than the maximum are held. The add cell calls OnAddPicClickListener, a
 * picture calls OnItemClickListener, and a picture's delete mark removes it from the list.
 * The list is kept by reference: the caller's list and this grid are the same.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final OnAddPicClickListener onAddPicClickListener;
    /**
     * Starts empty and is replaced by setList.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to nine pictures until setSelectMax changes it.
     */
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        setSelectMax(maxSelectNum);
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
        // A full redraw, because a new list can add or remove the add cell as well as pictures.
        notifyDataSetChanged();
    }

    public void setSelectList(List<LocalMedia> selectList) {
        setList(selectList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With max 9: three pictures give 4 cells (three plus add), and nine pictures give 9 cells
        // with no add cell. A list longer than the max, say 10, shows all 10.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, getItemCount never reaches position list.size(), so no add cell
        // is bound.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use one layout; onBindViewHolder toggles its parts.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.add_picture_bg);
            // Holders are reused between types, so each branch sets the visibility of both addText
            // and delete.
            holder.addText.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            // onAddPicClickListener is not null-checked, so the constructor needs a real listener.
            holder.itemView.setOnClickListener(v -> onAddPicClickListener.onAddPicClick());
            return;
        }
        holder.addText.setVisibility(View.GONE);
        holder.delete.setVisibility(View.VISIBLE);
        Glide.with(context).load(list.get(position).getPath()).into(holder.image);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, because earlier deletions
            // shift positions. The check skips a detached holder and the add cell.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // A full refresh rather than notifyItemRemoved: deleting from a full grid brings
                // the add cell back. For example, 9 of 9 gives 9 cells, and after one deletion it
                // is 8 pictures plus add, still 9.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position can be RecyclerView.NO_POSITION (-1) if the holder was detached
                // before the click.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView addText;
        final TextView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            addText = view.findViewById(R.id.tv_add_picture);
            delete = view.findViewById(R.id.tv_delete_picture);
        }
    }
}
