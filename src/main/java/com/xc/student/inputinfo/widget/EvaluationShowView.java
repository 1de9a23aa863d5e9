/*
 * A read-only display of an evaluation result. setData writes the meet_the_standard string, the
 * not_to_standard string or empty text, depending on the bean's tri-state choice.
 * setViewVisibility switches between the content row and an empty placeholder. The two calls are
 * independent, so the caller sets text and visibility separately.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.inputinfo.bean.EvaluationBean;

public class EvaluationShowView extends BaseView {
    @BindView(R.id.show_evaluation_title)
    TextView title;
    @BindView(R.id.show_evaluation_select)
    TextView evaluation;
    @BindView(R.id.show_evaluation_empty)
    TextView emptyView;
    @BindView(R.id.show_evaluation_content)
    RelativeLayout content;

    public EvaluationShowView(Context context) {
        super(context);
    }

    public EvaluationShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluationShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getContentView() {
        return R.layout.view_evaluation_show;
    }

    public void setData(EvaluationBean data) {
        // A null bean and a null (unset) choice both clear the text. The setText helper is called
        // with a String here and with a string resource id below.
        if (data == null || data.getChoice() == null) {
            setText(evaluation, "");
            return;
        }
        if (data.getChoice()) {
            setText(evaluation, R.string.meet_the_standard);
        }
        else {
            setText(evaluation, R.string.not_to_standard);
        }
    }

    // set item容器显示还是无空间显示
    public void setViewVisibility(boolean hasData) {
        // After each call, exactly one of content and emptyView is visible.
        if (hasData) {
            content.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
