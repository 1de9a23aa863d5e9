/*
 * Shows one evaluation entry as a single line "name : content", with the name part and the content
 * part in different colours. It builds a SpannableString from the EvaFristtBean and does nothing
 * when no bean is given.
 */
package com.xc.student.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.bean.EvaFristtBean;

public class EvaInputWidget extends BaseView {

  @BindView(R.id.tv_eva_frist) TextView evaFrist;

  private EvaFristtBean evaFristtBean;

  public EvaInputWidget(Context context, EvaFristtBean evaFristtBean) {
    super(context);
    this.evaFristtBean = evaFristtBean;

    init();
  }

  public EvaInputWidget(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    init();
  }

  private void init() {
    if (evaFristtBean == null) {
      return;
    }
    // 判断content是否为空
    String sampleText = !TextUtils.isEmpty(evaFristtBean.getContent()) ?
        evaFristtBean.getName() + " : " + evaFristtBean.getContent().trim() :
        evaFristtBean.getName() + " : ";

    // Both spans split at name length plus 3, the length of " : ". Example: name "Math" and
    // content " good " give "Math : good", grey 0 to 7 and black 7 to 11; with empty content the
    // black span covers no characters. Only the content is trimmed, so the split stays exact.
    SpannableString content = new SpannableString(sampleText);

    // 标题的样式
    content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rgb999999)), 0, evaFristtBean.getName().length() +3,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    // 内容的样式
    content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), evaFristtBean.getName().length() +3, sampleText.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    evaFrist.setText(content);

  }

  @Override protected int getContentView() {
    return R.layout.componect_eva_frist;
  }
}
