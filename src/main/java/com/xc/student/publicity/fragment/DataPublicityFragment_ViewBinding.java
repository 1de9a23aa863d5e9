/*
 * Binds the class-name label, list, class bar and empty-state views of the data fragment by id,
 * and sends clicks on the class-name label to onViewClicked; unbind releases them all.
 */
package com.xc.student.publicity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;

public class DataPublicityFragment_ViewBinding implements Unbinder {
  private DataPublicityFragment target;

  /**
   * Kept so that unbind can remove the click listener from the label.
   */
  private View viewTvClassName;

  public DataPublicityFragment_ViewBinding(final DataPublicityFragment target, View source) {
    this.target = target;

    View view;
    // The label is fetched once as a plain view so that the same reference can be cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName' and method 'onViewClicked'");
    target.tvClassName = Utils.castView(view, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    viewTvClassName = view;
    // The debouncing listener drops clicks that come too soon after one already handled, so a
    // double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", XRecyclerView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DataPublicityFragment target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.rvClassList = null;
    target.llClass = null;
    target.logoImage = null;
    target.descView = null;
    target.rlEmpty = null;

    viewTvClassName.setOnClickListener(null);
    viewTvClassName = null;
  }
}
