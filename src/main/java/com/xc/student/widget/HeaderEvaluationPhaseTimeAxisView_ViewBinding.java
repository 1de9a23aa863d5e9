/*
 * Fills the content container, title and header fields of a HeaderEvaluationPhaseTimeAxisView from
 * the views found under source, and unbind sets those fields back to null.
 */
package com.xc.student.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

/**
 * Binds the header, content and title views of HeaderEvaluationPhaseTimeAxisView.
 */
public class HeaderEvaluationPhaseTimeAxisView_ViewBinding implements Unbinder {
    private HeaderEvaluationPhaseTimeAxisView target;

    public HeaderEvaluationPhaseTimeAxisView_ViewBinding(HeaderEvaluationPhaseTimeAxisView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view has another
        // type, so a layout mismatch shows up at bind time.
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HeaderEvaluationPhaseTimeAxisView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentContainer = null;
        target.titleView = null;
        target.headerContainer = null;
    }
}
