/*
 * Wires MyPublicityActivity's two tab labels, the pager and the two underline views to their
 * layout ids. Both tab labels get debouncing listeners that pass the clicked view to the same
 * onViewClicked, which tells the tabs apart by id. unbind clears every field and both listeners,
 * and it may run only once.
 */
package com.xc.student.publicity.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.NoScrollViewPager;

public class MyPublicityActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; null means the bindings are already cleared.
   */
  private MyPublicityActivity target;

  /**
   * Kept, with dataPublicityView, so unbind can detach both tab listeners.
   */
  private View myPublicityView;

  private View dataPublicityView;

  /**
   * A missing or mistyped view throws during construction, naming the field in the message.
   */
  public MyPublicityActivity_ViewBinding(final MyPublicityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each tab label is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.my_publicity, "field 'myPublicity' and method 'onViewClicked'");
    target.myPublicity = Utils.castView(view, R.id.my_publicity, "field 'myPublicity'", TextView.class);
    myPublicityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both tabs share one handler, so onViewClicked needs the view argument to tell them apart.
    view = Utils.findRequiredView(source, R.id.data_publicity, "field 'dataPublicity' and method 'onViewClicked'");
    target.dataPublicity = Utils.castView(view, R.id.data_publicity, "field 'dataPublicity'", TextView.class);
    dataPublicityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The underline views are bound as plain View without a cast.
    target.vpPublicity = Utils.findRequiredViewAsType(source, R.id.vp_publicity, "field 'vpPublicity'", NoScrollViewPager.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  public void unbind() {
    MyPublicityActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPublicity = null;
    target.dataPublicity = null;
    target.vpPublicity = null;
    target.view1 = null;
    target.view2 = null;

    // Removing both listeners drops their references to the destroyed activity.
    myPublicityView.setOnClickListener(null);
    myPublicityView = null;
    dataPublicityView.setOnClickListener(null);
    dataPublicityView = null;

    super.unbind();
  }
}
