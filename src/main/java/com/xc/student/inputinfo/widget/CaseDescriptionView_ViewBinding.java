/*
 * Binder for CaseDescriptionView that builds on the add-button and grid binding of its superclass.
 * It binds the evaluation view, the description container, the date label and its container, and
 * the four edit fields. Taps on the time container go to the view's onViewClicked through a
 * debouncing listener. unbind clears these fields, detaches that click listener and then calls the
 * superclass unbind.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;

public class CaseDescriptionView_ViewBinding extends BaseInputView_ViewBinding {
  private CaseDescriptionView target;

  private View viewTimeContainer;

  public CaseDescriptionView_ViewBinding(final CaseDescriptionView target, View source) {
    // The superclass binds the add button and the grid first. Its click listener also calls the
    // overridden onViewClicked.
    super(target, source);

    this.target = target;

    View view;
    target.evaluationView = Utils.findRequiredViewAsType(source, R.id.evaluationView, "field 'evaluationView'", EvaluationView.class);
    target.itemDescContainer = Utils.findRequiredViewAsType(source, R.id.item_desc_container, "field 'itemDescContainer'", LinearLayout.class);
    target.timeContent = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'timeContent'", TextView.class);
    // The time container is both a field and a click source, so it is looked up once and kept in
    // viewTimeContainer for unbind.
    view = Utils.findRequiredView(source, R.id.time_container, "field 'timeContainer' and method 'onViewClicked'");
    target.timeContainer = Utils.castView(view, R.id.time_container, "field 'timeContainer'", RelativeLayout.class);
    viewTimeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.placeContent = Utils.findRequiredViewAsType(source, R.id.place_content, "field 'placeContent'", EditText.class);
    target.prizeContent = Utils.findRequiredViewAsType(source, R.id.prize_content, "field 'prizeContent'", EditText.class);
    target.witnessContent = Utils.findRequiredViewAsType(source, R.id.witness_content, "field 'witnessContent'", EditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", EditText.class);
    target.descCount = Utils.findRequiredViewAsType(source, R.id.desc_count, "field 'descCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseDescriptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluationView = null;
    target.itemDescContainer = null;
    target.timeContent = null;
    target.timeContainer = null;
    target.placeContent = null;
    target.prizeContent = null;
    target.witnessContent = null;
    target.editDesc = null;
    target.descCount = null;

    // Detaching the listener drops its reference to the target, which the anonymous listener
    // captured.
    viewTimeContainer.setOnClickListener(null);
    viewTimeContainer = null;

    super.unbind();
  }
}
