/*
 * Wires an EvaluationDetailHeader's four @BindView fields to views found by id in the given root,
 * and clears them on unbind. No click listeners are attached here; the close button's handler is
 * set in the header itself. Note the parameters: source is the object receiving the fields, and
 * view is the root being searched.
 */
package com.xc.student.inputinfo.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class EvaluationDetailHeader_ViewBinding implements Unbinder {
    private EvaluationDetailHeader target;

    public EvaluationDetailHeader_ViewBinding(EvaluationDetailHeader source, View view) {
        this.target = source;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all four ids.
        source.evaluationDetail = Utils.findRequiredViewAsType(view, R.id.evaluation_detail, "field 'evaluationDetail'", TextView.class);
        source.toastDetailContainer = Utils.findRequiredViewAsType(view, R.id.header_evaluation_toast, "field 'toastDetailContainer'", RelativeLayout.class);
        source.recyclerView = Utils.findRequiredViewAsType(view, R.id.header_evaluation_recycleView, "field 'recyclerView'", RecyclerView.class);
        source.close = Utils.findRequiredViewAsType(view, R.id.header_evaluation_close, "field 'close'", ImageView.class);
    }

    @Override
    public void unbind() {
        EvaluationDetailHeader target = this.target;
        // unbind is one-shot. A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.evaluationDetail = null;
        target.toastDetailContainer = null;
        target.recyclerView = null;
        target.close = null;
    }
}
