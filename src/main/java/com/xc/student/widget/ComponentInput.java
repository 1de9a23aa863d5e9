/*
 * Form row for free text input, labelled from a ComponentBean and marked with a star when the
 * field is required. The bean-taking constructor sets the activity and bean before init(), which
 * reads both.
 */
package com.xc.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseView;
import com.xc.student.bean.ComponentBean;
import com.xc.student.utils.KeyboardUtils;

public class ComponentInput extends BaseView {

  @BindView(R.id.input_five_star) ImageView fiveStar;
  @BindView(R.id.input_name) TextView tvName;
  @BindView(R.id.et_input) EditText etInput;

  private BaseActivity context;
  private ComponentBean componentBean;

  public ComponentInput(BaseActivity context, ComponentBean componentBean) {
    super(context);
    this.context = context;
    this.componentBean = componentBean;

    init();
  }

  /**
   * Inflation from XML leaves componentBean null, so init() skips the bean-driven setup.
   */
  public ComponentInput(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init();
  }

  private void init() {
    // The hint is set before the null check, so rows inflated from XML get it too.
    etInput.setHint("请输入");
    if (componentBean == null) {
      return;
    }
    tvName.setText(componentBean.getName());

    // The keyboard is hidden once, as the row is built, through the stored activity.
    KeyboardUtils.hideKeyboard(context);

    // A value of 1 shows the star and attaches MyTextWatcher; otherwise the star is hidden but
    // keeps its space.
    if (componentBean.getIsnotnull() == 1) {
      fiveStar.setVisibility(VISIBLE);
      etInput.addTextChangedListener(new MyTextWatcher(context));
    }else {
      fiveStar.setVisibility(INVISIBLE);
    }
  }

  @Override protected int getContentView() {
    return R.layout.component_input_textview;
  }
}
