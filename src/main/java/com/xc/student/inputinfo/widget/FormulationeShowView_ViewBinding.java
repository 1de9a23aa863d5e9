/*
 * Butter Knife binding for FormulationeShowView: finds container and content in source, failing on
 * a missing id or wrong type, and unbind clears them.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class FormulationeShowView_ViewBinding implements Unbinder {
  private FormulationeShowView target;

  public FormulationeShowView_ViewBinding(FormulationeShowView target, View source) {
    this.target = target;

    // The quoted description only names the field in the error raised when the lookup fails.
    target.container = Utils.findRequiredViewAsType(source, R.id.show_formulatione_container, "field 'container'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.show_formulatione_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    FormulationeShowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.content = null;
  }
}
