/*
 * Shows a vertical list of competition activity entries. Each constructor sets up the RecyclerView
 * with a linear layout manager and an adapter, and setData hands a list to that adapter.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.inputinfo.adapter.CompetitionActivitiesAdapter;
import com.xc.student.inputinfo.bean.CompetitionActivitiesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：有关比赛奖励情况的列表
 */

public class CompetitionActivitiesListView extends BaseView {
    @BindView(R.id.recycleView_competition)
    RecyclerView recycleView;
    private CompetitionActivitiesAdapter adapter;
    private List<CompetitionActivitiesBean> items;
    public CompetitionActivitiesListView(Context context) {
        super(context);
        setupRecyclerView();
    }

    public CompetitionActivitiesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRecyclerView();
    }

    public CompetitionActivitiesListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupRecyclerView();
    }

    /**
     * Runs from every constructor after the superclass constructor, because it uses recycleView.
     */
    private void setupRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        adapter = new CompetitionActivitiesAdapter(context);
        recycleView.setAdapter(adapter);
    }

    public void setData(List<CompetitionActivitiesBean> list){
        // A null list becomes an empty one, so the adapter is never given null. The same list
        // reference is stored in items and passed to the adapter.
        if (list==null){
            list = new ArrayList<>();
        }
        items = list;
        adapter.setData(list);
    }

    @Override
    protected int getContentView() {
        return R.layout.view_competition_activities_list;
    }
}
