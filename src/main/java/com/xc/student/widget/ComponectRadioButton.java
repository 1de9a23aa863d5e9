/*
 * Single-choice form field built from a ComponentBean. It shows the name, a required marker and
 * one radio option for each entry in the bean's JSON content. The first option starts checked.
 * rbText and rbId hold the checked option's label and id; onCheckedChanged updates them and the
 * getters read them.
 */
package com.xc.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.bean.ComponentBean;
import com.xc.student.bean.ComponentContentBean;
import com.xc.student.bean.ComponentContentListBean;
import com.xc.student.utils.JsonUtils;

import java.util.List;

/**
 * 单选框
 *
 */

public class ComponectRadioButton extends BaseView implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radio_name)
    TextView tvName;

    @BindView(R.id.evaluation_selector)
    RadioGroup rgSelector;

    @BindView(R.id.input_five_star)
    ImageView fiveStar;

    private ComponentBean componentBean;

    private List<ComponentContentBean> list;

    private String rbText;

    private int rbId;

    public ComponectRadioButton(Context context, ComponentBean componentBean) {
        super(context);
        this.componentBean = componentBean;
        init();
    }

    public ComponectRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (componentBean != null) {
            init();
        }
    }

    private void init() {
        tvName.setText(componentBean.getName());

        // INVISIBLE rather than GONE keeps the marker's space when the field is optional.
        if (componentBean.getIsnotnull() == 1) {
            fiveStar.setVisibility(View.VISIBLE);
        } else {
            fiveStar.setVisibility(View.INVISIBLE);
        }

        // Content is JSON holding the option list; an empty list leaves no option selected.
        list = JsonUtils.fromJson2(componentBean.getContent(), ComponentContentListBean.class).getDatas();

        for (int i = 0; i < list.size(); i++) {
            // Inflated with the group as parent but not attached, so the group's layout params
            // apply; the view is added after setup.
            View radioButton = LayoutInflater.from(mContext).inflate(R.layout.component_radio_button, rgSelector, false);
            MyRadioButton rb = (MyRadioButton) radioButton.findViewById(R.id.meet_the_standard);
            rb.setText(list.get(i).getName());
            // The view id is the option's list index, which lets onCheckedChanged map a checked id
            // back to the list.
            rb.setId(i);

            if (i == 0){
                //默认选中第一个
                rb.setChecked(true);
            }
            rgSelector.addView(radioButton);
        }

        if (!list.isEmpty()) {
            rbText = list.get(0).getName();
            // The id of the checked option, the first one by default.
            rbId = list.get(0).getId();
        }
        // The listener is registered after the default check, so checking the first option does
        // not call onCheckedChanged. The values above are set directly instead, and stay null and
        // 0 for an empty list.
        rgSelector.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MyRadioButton radionButton = (MyRadioButton) findViewById(checkedId);
        rbText = radionButton.getText().toString();
        // With options A (id 7) and B (id 9), checking B gives checkedId 1, rbText "B" and rbId 9.
        rbId = list.get(checkedId).getId();
    }

    public String getRbText() {
        return rbText;
    }

    public int getRbId() {
        return rbId;
    }

    @Override
    protected int getContentView() {
        return R.layout.componect_radio_group;
    }
}
