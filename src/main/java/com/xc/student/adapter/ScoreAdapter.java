/*
 * Shows a list of subject scores, one item_score row per ScoreBean, each made of a subject label
 * and a score. onCreateViewHolder always builds the same ViewHolder. convert casts each item to
 * ScoreBean before bindScore writes the two texts.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.ScoreBean;

/**
 * 功能模块：成绩
 */

public class ScoreAdapter extends BaseRecyclerAdapter {

    @Override
    public void convert(ItemViewHolder holder, Object item, int position) {
        // The adapter's items are untyped, so any item that is not a ScoreBean throws
        // ClassCastException here.
        bindScore(holder, (ScoreBean) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createScoreHolder(parent, viewType);
    }

    public ScoreAdapter(Context context) {
        super(context);
    }

    public void bindScore(ItemViewHolder holder, ScoreBean data, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            // The subject gets a trailing colon: a getKemu() of Math shows as "Math:".
            vh.name.setText(data.getKemu() + ":");
            vh.score.setText(data.getScore());
        }
    }

    /**
     * viewType is ignored, and every row uses the item_score layout.
     */
    public ItemViewHolder createScoreHolder(ViewGroup parent, int viewType) {
        View view;
        ItemViewHolder holder = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_score, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }


    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.score_name)
        TextView name;
        @BindView(R.id.score_score)
        TextView score;


        public ViewHolder(View view) {
            super(view);
        }
    }

}
