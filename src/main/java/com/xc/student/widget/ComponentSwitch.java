/*
 * Form row with an on/off toggle whose state is turned into a label from the ComponentBean's
 * options. init() parses the content into a list, then getContent(int) records 1 or 0 as cValue
 * and copies the name of the option with that id into content. It runs once for the starting state
 * and again on each toggle, and callers read the pair through getContent() and getcValue().
 */
package com.xc.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.bean.ComponentBean;
import com.xc.student.bean.ComponentContentBean;
import com.xc.student.bean.ComponentContentListBean;
import com.xc.student.utils.JsonUtils;

import java.util.List;

/**
 * 开关按钮，两个状态，开/关
 */
public class ComponentSwitch extends BaseView {

  @BindView(R.id.switch_name) TextView switchName;
  @BindView(R.id.switch_tb) ToggleButton tb;
  @BindView(R.id.input_five_star) ImageView fiveStar;

  private ComponentBean componentBean;

  private List<ComponentContentBean> list;
  private String content;
  private int cValue;

  public ComponentSwitch(Context context, ComponentBean componentBean) {
    super(context);

    this.componentBean = componentBean;

    init();
  }

  public ComponentSwitch(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init();
  }

  private void init() {
    if (componentBean == null) {
      return;
    }
    switchName.setText(componentBean.getName());

    if (componentBean.getIsnotnull() == 1) {
      fiveStar.setVisibility(VISIBLE);
    }else {
      fiveStar.setVisibility(INVISIBLE);
    }

    ComponentContentListBean componentEntity = JsonUtils.fromJson2(componentBean.getContent(), ComponentContentListBean.class);

    list = componentEntity.getDatas();

    // Run before any toggle so content and cValue match the button's starting state.
    getContent(tb.isChecked() ? 1 : 0);

    tb.setOnCheckedChangeListener((buttonView, isChecked) -> {
      getContent(isChecked ? 1 : 0);
    });
  }

  /**
   * 记录ToggleButton的值cValue，并将id与其相同的项的名称赋值给content
   * @param cValue ToggleButton的值 1或者0
   */
  private void getContent(int cValue) {
    this.cValue = cValue;
    for (int i = 0; i < list.size(); i++) {
      // Example: options with ids 0 and 1; checking the button gives cValue 1 and the name of
      // option 1. If no id matches, content keeps its old value.
      if (list.get(i).getId() == cValue) {
        content = list.get(i).getName();
      }
    }
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public int getcValue() {
    return cValue;
  }

  @Override protected int getContentView() {
    return R.layout.component_switch;
  }
}
