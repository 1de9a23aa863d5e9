/*
 * Form row for choosing a date: it labels the field from a ComponentBean, marks it when required,
 * and opens a date picker from an icon, writing the picked date into the input as text formatted
 * by DateUtils. The bean-taking constructor stores the activity and bean before calling init(),
 * because init() reads both to set labels and listeners.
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
import com.xc.student.utils.DateUtils;
import com.xc.student.utils.KeyboardUtils;
import com.xc.student.utils.PickerDialogs;

public class ComponentDatetimepicker extends BaseView {

  @BindView(R.id.select_five_star) ImageView fiveStar;
  @BindView(R.id.select_name) TextView tvName;
  @BindView(R.id.date_et_input) EditText etInput;
  @BindView(R.id.img_datepicker) ImageView imgPicker;

  private BaseActivity context;
  private ComponentBean componentBean;

  public ComponentDatetimepicker(BaseActivity context, ComponentBean componentBean) {
    super(context);
    this.context = context;
    this.componentBean = componentBean;

    init();
  }

  /**
   * This constructor never sets componentBean or context, so init() skips the bean-driven setup
   * when the view is inflated from XML.
   */
  public ComponentDatetimepicker(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init();
  }

  private void init() {
    if (componentBean == null) {
      return;
    }

    tvName.setText(componentBean.getName());
    etInput.setHint("请选择");

    // Only 1 means required: the star shows and a MyTextWatcher watches the input; any other value
    // hides the star with INVISIBLE, which keeps its space.
    if (componentBean.getIsnotnull() == 1) {
      fiveStar.setVisibility(VISIBLE);
      etInput.addTextChangedListener(new MyTextWatcher(context));
    }else {
      fiveStar.setVisibility(INVISIBLE);
    }

    imgPicker.setOnClickListener(v -> {
      KeyboardUtils.hideKeyboard(context);

      // The trimmed current text goes to the picker, so an empty box passes an empty string.
      String etTime = etInput.getText().toString().trim();
      PickerDialogs.showCyclicDatePicker(context, etTime, false, date -> {
        etInput.setText(DateUtils.formatDate(date));
        etInput.setTextColor(getResources().getColor(R.color.rgb333333));
      });
    });
  }

  @Override protected int getContentView() {
    return R.layout.component_input_datetimepicker;
  }
}
