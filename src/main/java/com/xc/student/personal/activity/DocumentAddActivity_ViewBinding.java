/*
 * Fills DocumentAddActivity's three @BindView fields from the layout and routes clicks on the add
 * area and the replace button to onViewClicked. documentPhoto is bound as a field only. The two
 * clickable views are also kept in this class so unbind can remove their listeners. unbind clears
 * the activity's fields and listeners, then lets BaseActivity_ViewBinding release its own part.
 */
package com.xc.student.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.RoundImageView;

public class DocumentAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DocumentAddActivity target;

  private View documentAddView;

  private View documentUpdatePhotoView;

  public DocumentAddActivity_ViewBinding(final DocumentAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or is not a RoundImageView.
    target.documentPhoto = Utils.findRequiredViewAsType(source, R.id.document_photo, "field 'documentPhoto'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.document_add, "field 'documentAdd' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it to the field.
    target.documentAdd = Utils.castView(view, R.id.document_add, "field 'documentAdd'", LinearLayout.class);
    documentAddView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession, then
    // forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.document_update_photo, "field 'documentUpdatePhoto' and method 'onViewClicked'");
    target.documentUpdatePhoto = Utils.castView(view, R.id.document_update_photo, "field 'documentUpdatePhoto'", Button.class);
    documentUpdatePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the activity's fields can still be
    // nulled below.
    DocumentAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentPhoto = null;
    target.documentAdd = null;
    target.documentUpdatePhoto = null;

    documentAddView.setOnClickListener(null);
    documentAddView = null;
    documentUpdatePhotoView.setOnClickListener(null);
    documentUpdatePhotoView = null;

    // The base binding is released last, after this class's views.
    super.unbind();
  }
}
