/*
 * Binds AnswerQuestionActivity's two question labels, two answer fields and next button from the
 * inflated view, and sends clicks on the button through a debouncing listener to onViewClicked.
 * unbind clears every bound field and removes the listener.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.CleanEditTextNormal;

public class AnswerQuestionActivity_ViewBinding<T extends AnswerQuestionActivity> extends BaseActivity_ViewBinding<T> {
  private View nextStepView;

  @UiThread
  public AnswerQuestionActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup throws an exception naming the field when the id is absent from the layout.
    target.questionOne = Utils.findRequiredViewAsType(source, R.id.question_name_one, "field 'questionOne'", TextView.class);
    target.answerOne = Utils.findRequiredViewAsType(source, R.id.cetn_question_one, "field 'answerOne'", CleanEditTextNormal.class);
    target.questionTwo = Utils.findRequiredViewAsType(source, R.id.question_name_two, "field 'questionTwo'", TextView.class);
    target.answerTwo = Utils.findRequiredViewAsType(source, R.id.cetn_question_two, "field 'answerTwo'", CleanEditTextNormal.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    nextStepView = view;
    // Repeated rapid taps are filtered by the debouncing listener before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is captured before the base unbind so the fields below can still be cleared on it.
    T target = this.target;

    super.unbind();
    target.questionOne = null;
    target.answerOne = null;
    target.questionTwo = null;
    target.answerTwo = null;
    target.nextStep = null;

    // Removing the listener drops the link from the button back to the activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
