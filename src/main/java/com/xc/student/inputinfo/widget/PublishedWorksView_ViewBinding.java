/*
 * Connects a PublishedWorksView to its inflated layout. The constructor looks up each field's view
 * by id in source and assigns it. For the four clickable views it also installs a listener that
 * forwards the click to onViewClicked, and it keeps those views in its own fields. unbind later
 * uses them to detach the listeners, clears every reference, and then lets the base binding unbind
 * its part.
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

public class PublishedWorksView_ViewBinding extends BaseInputView_ViewBinding {
  private PublishedWorksView target;

  /**
   * Held only so unbind can remove the click listener from the same view it was set on.
   */
  private View deleteClick;
  private View rangeClick;
  private View timeClick;
  private View addNewClick;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public PublishedWorksView_ViewBinding(final PublishedWorksView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view found is not
    // of the stated class.
    view = Utils.findRequiredView(source, R.id.publishedWorksView_delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.publishedWorksView_delete, "field 'delete'", TextView.class);
    deleteClick = view;
    // Butter Knife's debouncing listener ignores further clicks that arrive right after one is
    // dispatched, until the next frame, so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views forward to the same method, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.titleInput = Utils.findRequiredViewAsType(source, R.id.publishedWorksView_title_input, "field 'titleInput'", EditText.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.publishedWorksView_name_input, "field 'nameInput'", EditText.class);
    target.issueInput = Utils.findRequiredViewAsType(source, R.id.publishedWorksView_issue_input, "field 'issueInput'", EditText.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.publishedWorksView_range_choose, "field 'range'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_publishedWorksView_range, "field 'rangeChoose' and method 'onViewClicked'");
    target.rangeChoose = Utils.castView(view, R.id.ll_publishedWorksView_range, "field 'rangeChoose'", RelativeLayout.class);
    rangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.publishedWorksView_time_choose, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_publishedWorksView_time, "field 'timeChoose' and method 'onViewClicked'");
    target.timeChoose = Utils.castView(view, R.id.ll_publishedWorksView_time, "field 'timeChoose'", RelativeLayout.class);
    timeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishedWorksView_add_new, "field 'addNew' and method 'onViewClicked'");
    target.addNew = Utils.castView(view, R.id.publishedWorksView_add_new, "field 'addNew'", LinearLayout.class);
    addNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // bottom is bound as a plain View, so no cast is needed.
    target.bottom = Utils.findRequiredView(source, R.id.publishedWorksView_bottom, "field 'bottom'");
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_publishedWorksView_index, "field 'llIndex'", LinearLayout.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.publishedWorksView_prompt, "field 'prompt'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.publishedWorksView_item_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishedWorksView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.titleInput = null;
    target.nameInput = null;
    target.issueInput = null;
    target.range = null;
    target.rangeChoose = null;
    target.time = null;
    target.timeChoose = null;
    target.addNew = null;
    target.bottom = null;
    target.llIndex = null;
    target.prompt = null;
    target.title = null;

    // Listeners are removed after the target's fields are cleared; the click views are this
    // class's own references, so they are still available here.
    deleteClick.setOnClickListener(null);
    deleteClick = null;
    rangeClick.setOnClickListener(null);
    rangeClick = null;
    timeClick.setOnClickListener(null);
    timeClick = null;
    addNewClick.setOnClickListener(null);
    addNewClick = null;

    // The base binding is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
