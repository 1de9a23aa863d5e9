/*
 * Multi-line form field that caps its text at MAXLENGTH characters, shows a running count and
 * notifies the hosting activity after every change. init() labels it from the ComponentBean, uses
 * the bean's remark as hint, and installs a TextWatcher that cuts excess characters just before
 * the cursor and refreshes the counter.
 */
package com.xc.student.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseView;
import com.xc.student.bean.ComponentBean;

public class ComponentTextarea extends BaseView {

  protected final static int MAXLENGTH = 300;
  private CharSequence temp; //监听前的文本
  private int selectionStart;
  private int selectionEnd;
  @BindView(R.id.textarea_name) TextView taname;
  @BindView(R.id.editor_detail) EditText etDetail;
  @BindView(R.id.desc_count) TextView tvCount;
  @BindView(R.id.input_five_star) ImageView fiveStar;

  private BaseActivity context;
  private ComponentBean componentBean;

  public ComponentTextarea(BaseActivity context, ComponentBean componentBean) {
    super(context);
    this.context = context;
    this.componentBean = componentBean;

    init();
  }

  public ComponentTextarea(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    init();
  }

  private void init() {

    if (componentBean == null) {
      return;
    }
    taname.setText(componentBean.getName());

    etDetail.setHint(componentBean.getRemark());

    if (componentBean.getIsnotnull() == 1) {
      fiveStar.setVisibility(VISIBLE);
    }else {
      fiveStar.setVisibility(INVISIBLE);
    }

    // The counter's "300" is written literally here and below, so changing MAXLENGTH needs these
    // strings changed too.
    tvCount.setText("0/300");
    etDetail.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
        temp = s;
      }

      @Override public void onTextChanged(CharSequence s, int start, int before,
          int count) {

      }

      @Override public void afterTextChanged(Editable s) {

        //用来存放光标的位置
        selectionStart = etDetail.getSelectionStart();
        selectionEnd = etDetail.getSelectionEnd();

        //超过规定的字数，删除多余的字符，并且重置光标的位置
        if (temp.length() > MAXLENGTH) {
          // Example: temp holding 303 characters with the cursor at 303 gives excess 3, so
          // characters 300 to 303 are removed; Math.max keeps the start from going below 0.
          int excess = temp.length() - MAXLENGTH;
          s.delete(Math.max(0, selectionStart - excess), selectionEnd);
          etDetail.setText(s);
          etDetail.setSelection(s.length());
        }
        // The count uses the trimmed text, so whitespace-only input reads 0/300.
        int len = s.toString().trim().length();
        if (len > 0) {
          tvCount.setText(len + "/300");
        }else {
          tvCount.setText("0/300");
        }
        // Runs on every change, whether or not text was cut.
        context.onInputChanged();
      }
    });

  }

  @Override protected int getContentView() {
    return R.layout.component_textarea;
  }
}
