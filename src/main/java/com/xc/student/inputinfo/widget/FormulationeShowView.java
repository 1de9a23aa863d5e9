/*
 * Read-only counterpart of FormulationeEditView: setData shows the bean's remark through the
 * inherited setTextValue, or hides the whole container when the bean is null or showBG is false.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.inputinfo.bean.FormulationeEditBean;

/**
 * 自述（只读）；只在达标（showBG）时显示。
 */
public class FormulationeShowView extends BaseView {
    @BindView(R.id.show_formulatione_container)
    LinearLayout container;
    @BindView(R.id.show_formulatione_content)
    TextView content;

    public FormulationeShowView(Context context) {
        super(context);
    }

    public FormulationeShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormulationeShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unlike the edit view, nothing here keeps the bean, so later changes to it appear only after
     * setData is called again.
     */
    public void setData(FormulationeEditBean bean) {
        if (bean == null || !bean.isShowBG()) {
            container.setVisibility(GONE);
            return;
        }
        container.setVisibility(VISIBLE);
        setTextValue(content, bean.getRemark());
    }

    @Override
    protected int getContentView() {
        return R.layout.view_formulatione_show;
    }
}
