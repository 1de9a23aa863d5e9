/*
 * Adapter whose rows are each a CompetitionActivitiesView. Binding only switches the view's add
 * control, so it is visible on the last row and hidden on all the others.
 */
package com.xc.student.inputinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.inputinfo.bean.CompetitionActivitiesBean;
import com.xc.student.inputinfo.widget.CompetitionActivitiesView;

public class CompetitionActivitiesAdapter extends BaseRecyclerAdapter{

    class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder{
        @BindView(R.id.competitionActivitiesView)
        CompetitionActivitiesView competitionActivitiesView;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public CompetitionActivitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data, int position) {
        // The list must hold CompetitionActivitiesBean items, or this cast throws.
        bindCompetitionActivities(holder,(CompetitionActivitiesBean) data,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public void bindCompetitionActivities(BaseViewHolder holder, CompetitionActivitiesBean data, int position) {
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder)holder;
            // For a null item nothing is set, so the row keeps the add visibility it had before.
            if(data!=null) {
                // With three items, positions 0 and 1 hide the add control and position 2 shows
                // it.
                if(position==getList().size()-1){
                    viewHolder.competitionActivitiesView.setAddCompetitionVisibility(true);
                }else{
                    viewHolder.competitionActivitiesView.setAddCompetitionVisibility(false);
                }
            }
        }
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater held by the base adapter.
        return new ViewHolder(inflater.inflate(R.layout.item_view_competition_activities_list, parent, false));
    }
}
