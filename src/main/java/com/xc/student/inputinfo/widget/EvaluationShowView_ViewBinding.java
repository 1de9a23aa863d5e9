/*
 * Binds EvaluationShowView's four fields to views found by id in the given root, and nulls them on
 * unbind. No listeners are attached. source is the object receiving the fields, and view is the
 * root being searched.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class EvaluationShowView_ViewBinding implements Unbinder {
    private EvaluationShowView target;

    public EvaluationShowView_ViewBinding(EvaluationShowView source, View view) {
        this.target = source;

        source.title = Utils.findRequiredViewAsType(view, R.id.show_evaluation_title, "field 'title'", TextView.class);
        source.evaluation = Utils.findRequiredViewAsType(view, R.id.show_evaluation_select, "field 'evaluation'", TextView.class);
        source.emptyView = Utils.findRequiredViewAsType(view, R.id.show_evaluation_empty, "field 'emptyView'", TextView.class);
        // content is cast to RelativeLayout, so a different widget at that id makes the lookup
        // throw.
        source.content = Utils.findRequiredViewAsType(view, R.id.show_evaluation_content, "field 'content'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EvaluationShowView target = this.target;
        // Once the binding is cleared, a further unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.evaluation = null;
        target.emptyView = null;
        target.content = null;
    }
}
