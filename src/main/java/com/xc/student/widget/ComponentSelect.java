/*
 * Form row that lets the user pick one option from a popup list. init() parses the ComponentBean's
 * content into a list of CommonSelectBean options, shows the option whose id equals the default
 * value, and on a click opens NormalManagerPopu. The chosen option's name goes to tvInput and its
 * id to the hidden tvId, where other code can read it.
 */
package com.xc.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseView;
import com.xc.student.bean.CommonSelectBean;
import com.xc.student.bean.ComponentBean;
import com.xc.student.bean.SelectArrayBean;
import com.xc.student.utils.JsonUtils;
import com.xc.student.utils.KeyboardUtils;

public class ComponentSelect extends BaseView {

  @BindView(R.id.select_five_star) ImageView fiveStar;
  @BindView(R.id.select_name) TextView tvName;
  @BindView(R.id.select_tv_input) TextView tvInput;
  @BindView(R.id.select_tv_id) TextView tvId;
  @BindView(R.id.rl_select) RelativeLayout rlSelect;

  private BaseActivity context;
  private ComponentBean componentBean;

  public ComponentSelect(BaseActivity context, ComponentBean componentBean) {
    super(context);
    this.context = context;
    this.componentBean = componentBean;

    init();
  }

  public ComponentSelect(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init();
  }

  private void init() {

    if (componentBean == null) {
      return;
    }
    tvName.setText(componentBean.getName());

    // The hidden view holds the chosen option's id; "0" until an option is chosen.
    tvId.setText("0");

    if (componentBean.getIsnotnull() == 1) {
      fiveStar.setVisibility(VISIBLE);
      // The watcher is attached before the default is filled in below, so showing a matching
      // default also passes through it.
      tvInput.addTextChangedListener(new MyTextWatcher(context));
    }else {
      fiveStar.setVisibility(INVISIBLE);
    }

    SelectArrayBean selectArrayBean = JsonUtils.fromJson2(componentBean.getContent(), SelectArrayBean.class);

    // 将默认的ID展示的文本框上
    for (int i = 0; i < selectArrayBean.getDatas().size(); i++) {
      // Every option is checked, so if several ids match the default the last one is shown; if
      // none match, tvId stays "0". Example: default "3" over ids "1" and "3" shows the name of
      // option "3".
      if (((CommonSelectBean) selectArrayBean.getDatas().get(i)).getId().equals(componentBean.getDefaultValue())) {
        tvInput.setText(((CommonSelectBean) selectArrayBean.getDatas().get(i)).getName());
        tvId.setText(((CommonSelectBean) selectArrayBean.getDatas().get(i)).getId());
      }
    }

    rlSelect.setOnClickListener(v -> {
      KeyboardUtils.hideKeyboard(context);

      // A new popup is built on each click over the same parsed list, and position indexes that
      // list.
      NormalManagerPopu popu = new NormalManagerPopu<>(context, selectArrayBean.getDatas(), (v1, position) -> {
        tvInput.setText(((CommonSelectBean) selectArrayBean.getDatas().get(position)).getName());
        tvId.setText(((CommonSelectBean) selectArrayBean.getDatas().get(position)).getId());
      });

      popu.show();

    });

  }

  @Override protected int getContentView() {
    return R.layout.component_select_textview;
  }
}
