/*
 * Connects a PublishedWorksShowView to its layout. After the base binding has run, the constructor
 * looks up each of the eight view ids in source and assigns the result to the matching field, and
 * unbind clears those fields again.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xc.student.R;

public class PublishedWorksShowView_ViewBinding extends BaseInputShowView_ViewBinding {
  private PublishedWorksShowView target;

  public PublishedWorksShowView_ViewBinding(PublishedWorksShowView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so the layout must contain all eight ids.
    target.number = Utils.findRequiredViewAsType(source, R.id.show_works_number, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.show_works_title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.show_works_name, "field 'name'", TextView.class);
    target.issue = Utils.findRequiredViewAsType(source, R.id.show_works_issue, "field 'issue'", TextView.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.show_works_range, "field 'range'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.show_works_time, "field 'time'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.show_view_empty, "field 'emptyView'", TextView.class);
    target.contair = Utils.findRequiredViewAsType(source, R.id.show_works_contair, "field 'contair'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PublishedWorksShowView target = this.target;
    // unbind works only once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.title = null;
    target.name = null;
    target.issue = null;
    target.range = null;
    target.time = null;
    target.emptyView = null;
    target.contair = null;

    // This class's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
