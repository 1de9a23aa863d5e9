/*
 * Binds FirstEvaluationActivity's list view and summary button to views in the given source view,
 * using ButterKnife's required-view lookup, and clears both fields on unbind.
 */
package com.xc.student.inputinfo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class FirstEvaluationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FirstEvaluationActivity target;

    public FirstEvaluationActivity_ViewBinding(FirstEvaluationActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview_first_evaluation, "field 'listview'", ListView.class);
        target.summaryView = Utils.findRequiredViewAsType(source, R.id.summary_view, "field 'summaryView'", Button.class);
    }

    @Override
    public void unbind() {
        FirstEvaluationActivity target = this.target;
        // A second unbind call fails here instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.summaryView = null;

        super.unbind();
    }
}
