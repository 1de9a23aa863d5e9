/*
 * Edits the self-statement text of a FormulationeEditBean. A watcher set up by every constructor
 * copies each change, trimmed, into the bound bean. setData binds a bean, fills the box and sets
 * whether it can be edited. The whole block is hidden when the bean is null or its showBG flag is
 * false.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.inputinfo.bean.FormulationeEditBean;

/**
 * 自述：一段文字，写回绑定的 FormulationeEditBean；只在达标（showBG）时显示。
 */
public class FormulationeEditView extends BaseView {
    @BindView(R.id.formulatione_container)
    LinearLayout container;
    @BindView(R.id.formulatione_input)
    EditText input;

    private FormulationeEditBean bean;

    public FormulationeEditView(Context context) {
        super(context);
        initView();
    }

    public FormulationeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FormulationeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before setData has bound a bean, typed text is not stored anywhere.
                if (bean != null) {
                    bean.setRemark(s.toString().trim());
                }
            }
        });
    }

    public void setData(FormulationeEditBean bean, boolean editable) {
        if (bean == null || !bean.isShowBG()) {
            container.setVisibility(GONE);
            return;
        }
        container.setVisibility(VISIBLE);
        // The bean is assigned first: setText fires the watcher, which writes the same text back.
        this.bean = bean;
        input.setText(bean.getRemark());
        // Enabling is set after the text, so a read-only bean still shows its stored remark; with
        // editable false the user cannot change it.
        input.setEnabled(editable);
    }

    @Override
    protected int getContentView() {
        return R.layout.view_formulatione;
    }
}
