/*
 * Binds the list view's RecyclerView from the inflated layout and releases it on unbind. The view
 * must be present with that id and type, or binding fails at construction.
 */
package com.xc.student.inputinfo.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class CompetitionActivitiesListView_ViewBinding implements Unbinder {
    private CompetitionActivitiesListView target;

    public CompetitionActivitiesListView_ViewBinding(CompetitionActivitiesListView target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_competition, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CompetitionActivitiesListView target = this.target;
        // Clearing target before nulling the field makes a second unbind() throw instead of
        // silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
    }
}
